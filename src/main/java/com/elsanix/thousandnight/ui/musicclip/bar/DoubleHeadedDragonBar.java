package com.elsanix.thousandnight.ui.musicclip.bar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs over a range 0..max (the editor's seconds): the picked window lies between
 * them. Dragging moves the nearer thumb; the callback hears the values while dragging and at the end.
 */
public class DoubleHeadedDragonBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float max = 100;
    private float minValue;
    private float maxValue = 100;
    private boolean draggingMin;
    private Bitmap background;
    private DhdBarCallBack callBack;

    public DoubleHeadedDragonBar(Context context) {
        this(context, null);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        // A negative max becomes 0, and x() then puts every value at the left edge.
        this.max = Math.max(max, 0);
        invalidate();
    }

    public void setMinValue(int value) {
        minValue = value;
        invalidate();
    }

    public void setMaxValue(int value) {
        maxValue = value;
        invalidate();
    }

    public void setCallBack(DhdBarCallBack callBack) {
        this.callBack = callBack;
    }

    public void setBackgroundImg(Bitmap bitmap) {
        background = bitmap;
    }

    private float x(float value) {
        // With max 100 and width 500, value 30 is drawn at x 150.
        return max == 0 ? 0 : value / max * getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (background != null) {
            canvas.drawBitmap(background, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        paint.setColor(0x55FF4081);
        canvas.drawRect(x(minValue), 0, x(maxValue), getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(x(minValue) - 3, 0, x(minValue) + 3, getHeight(), paint);
        canvas.drawRect(x(maxValue) - 3, 0, x(maxValue) + 3, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        // With width 500 and max 60, a touch at x 250 gives 30, and one at x 600 is clamped to 60.
        float value = Math.max(0, Math.min(max, event.getX() / getWidth() * max));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Min is chosen when it is nearer, or when the touch is left of it; so with both
                // thumbs at 40, a touch at 30 pulls min left and one at 50 pulls max right.
                draggingMin = Math.abs(value - minValue) < Math.abs(value - maxValue)
                        || (value < minValue);
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                move(value);
                if (callBack != null) {
                    callBack.onEndTouch(minValue, maxValue);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void move(float value) {
        if (draggingMin) {
            // The dragged thumb stops at the other one: with max at 40, dragging min to 55 leaves
            // it at 40.
            minValue = Math.min(value, maxValue);
        } else {
            maxValue = Math.max(value, minValue);
        }
        if (callBack != null) {
            callBack.getCurrentProgress(minValue, maxValue);
        }
        invalidate();
    }

    public interface DhdBarCallBack {
        /**
         * Both receive values in units of max, e.g. 12.5 and 40 with max 60, not fractions.
         */
        void onEndTouch(float minPercentage, float maxPercentage);

        void getCurrentProgress(float minPercentage, float maxPercentage);
    }
}
