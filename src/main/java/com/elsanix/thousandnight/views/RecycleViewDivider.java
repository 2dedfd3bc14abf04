/*
 * getItemOffsets reserves dividerHeight pixels after every item, and onDraw paints a rectangle
 * into that gap for each attached child. The rectangle spans the list's padded width for a
 * vertical list, or its padded height otherwise.
 */
package com.elsanix.thousandnight.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given height (px) and colour after each row of a list, below the row for a
 * vertical list, right of it for a horizontal one.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Compared with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item gets the gap too, so a divider follows it as well.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the items are drawn, so the strips lie under them. Vertical example:
        // a child ending at y=200 with height 2 gets a strip from y=200 to 202, between the
        // parent's left and right padding.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + dividerHeight, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
