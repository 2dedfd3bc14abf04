/*
 * Learns the row height from the first laid-out child; after that, onMeasure fixes the height to
 * whole rows and onDraw draws the lines, and before it both act as a plain RecyclerView. Each
 * layout and scroll step restyles the attached children through the adapter's updateView. An idle
 * state either snaps a partly scrolled row by smoothScrollBy or, when the rows are aligned, hands
 * the selected row to a ScrollPickerAdapter.
 */
package com.elsanix.thousandnight.ui.musicclip.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical wheel picker on a RecyclerView with a ScrollPickerAdapter. It shows the adapter's
 * visible number of rows, snaps a settled scroll to whole rows, marks the row in the selected slot
 * (the adapter's selectedItemOffset from the top) between two lines, and reports that row to the
 * adapter's OnScrollListener.
 */
public class ScrollPickerView extends RecyclerView {

    private final Paint linePaint = new Paint();
    /**
     * Stays 0 until a child has a height; it is set once, so every row is taken to be as tall as
     * the first.
     */
    private int itemHeight;

    public ScrollPickerView(Context context) {
        this(context, null);
    }

    public ScrollPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPickerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The line is at least one pixel wide, else one dp.
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        // Makes sure onDraw runs, so the lines are drawn over the rows.
        setWillNotDraw(false);
    }

    private IPickerViewOperation operation() {
        return getAdapter() instanceof IPickerViewOperation ? (IPickerViewOperation) getAdapter() : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        IPickerViewOperation op = operation();
        if (op != null && itemHeight > 0) {
            // A row height of 40 px and 3 visible rows measure 120 px high, whatever the parent
            // offered.
            setMeasuredDimension(getMeasuredWidth(), itemHeight * op.getVisibleItemNumber());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (itemHeight == 0 && getChildCount() > 0 && getChildAt(0).getHeight() > 0) {
            itemHeight = getChildAt(0).getHeight();
            // The new height needs another measure; posting asks for it after this layout pass
            // ends.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
        // Restyles on each layout so the selected row is marked before any scroll.
        updateViews();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        updateViews();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        View first = lm.findViewByPosition(lm.findFirstVisibleItemPosition());
        if (first == null) {
            return;
        }
        int top = first.getTop();
        if (top != 0) {
            // snap to a whole row; the next idle state reports the selection
            smoothScrollBy(0, -top > first.getHeight() / 2 ? first.getHeight() + top : top);
            return;
        }
        View selected = selectedView();
        // Only a ScrollPickerAdapter has notifySelected; other IPickerViewOperation adapters are
        // styled but not told.
        if (selected != null && getAdapter() instanceof ScrollPickerAdapter) {
            ((ScrollPickerAdapter<?>) getAdapter()).notifySelected(selected);
        }
    }

    /** The row in the selected slot, or null before layout. */
    private View selectedView() {
        IPickerViewOperation op = operation();
        if (op == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        View first = lm.findViewByPosition(lm.findFirstVisibleItemPosition());
        if (first == null) {
            return null;
        }
        int position = lm.findFirstVisibleItemPosition();
        // Uses the same half-row rule as the snap, so while dragging the highlight sits on the row
        // the snap will settle on.
        if (first.getTop() < -first.getHeight() / 2) {
            position++;
        }
        return lm.findViewByPosition(position + op.getSelectedItemOffset());
    }

    private void updateViews() {
        IPickerViewOperation op = operation();
        if (op == null) {
            return;
        }
        View selected = selectedView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            op.updateView(child, child == selected);
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        IPickerViewOperation op = operation();
        if (op == null || itemHeight == 0) {
            return;
        }
        linePaint.setColor(op.getLineColor());
        // With offset 1 and height 40, lines at y 40 and 80 frame the second row.
        float top = op.getSelectedItemOffset() * itemHeight;
        c.drawLine(0, top, getWidth(), top, linePaint);
        c.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
