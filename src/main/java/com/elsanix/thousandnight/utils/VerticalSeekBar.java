/*
 * Reuses SeekBar's horizontal drawing and logic by swapping width and height in measuring and
 * sizing, and by rotating the canvas for drawing. Touches are handled here instead of by SeekBar:
 * the finger's height is mapped to progress and passed through setProgress. setProgress re-runs
 * the size pass so the thumb is placed again.
 */
package com.elsanix.thousandnight.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar standing upright: drawn turned a quarter, the bottom is 0 and the top is the maximum;
 * a touch sets the progress from its height.
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass lays out its track along what it takes as width, which here is the view's
        // height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured with the specs swapped, then the result is swapped back so the view is tall and
        // narrow.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        c.rotate(-90);
        // After the canvas is turned a quarter turn back, shifting by the height brings the
        // drawing back into the view's bounds.
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // At least 1, so a touch before layout does not divide by zero.
                int height = Math.max(1, getHeight());
                // The top is the maximum: with max 100 and height 400, y = 100 gives 100 − 25 =
                // 75. setProgress keeps values from a finger outside the view within 0..max.
                setProgress(getMax() - (int) (getMax() * event.getY() / height));
                break;
            default:
                break;
        }
        return true;
    }
}
