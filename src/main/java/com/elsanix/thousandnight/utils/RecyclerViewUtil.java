package com.elsanix.thousandnight.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list inside a scrolling page: as tall as all its rows, the page scrolls instead of it.
 */
public class RecyclerViewUtil extends RecyclerView {
    public RecyclerViewUtil(Context context) {
        super(context);
    }

    public RecyclerViewUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
