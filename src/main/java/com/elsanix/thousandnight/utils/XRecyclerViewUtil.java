package com.elsanix.thousandnight.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.elsanix.expand.xrecyclerview.XRecyclerView;

/**
 * An XRecyclerView inside a scrolling page: as tall as all its rows, the page scrolls instead of
 * it.
 */
public class XRecyclerViewUtil extends XRecyclerView {
    public XRecyclerViewUtil(Context context) {
        super(context);
    }

    public XRecyclerViewUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
