package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served):
 * a footer of three dots; while loading, the dots take turns being large.
 */
public class BallPulseFooter extends View implements RefreshFooter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    private boolean loading;
    private int beat;
    /**
     * The enlarged dot moves on every 250 ms by redrawing. The library's footer instead animates
     * each ball's scale smoothly, with the balls staggered in time.
     */
    private final Runnable pulse = new Runnable() {
        @Override
        public void run() {
            beat = (beat + 1) % 3;
            invalidate();
            if (loading) {
                postDelayed(this, 250);
            }
        }
    };

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        this.spinnerStyle = style;
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            paint.setColor(colors[1]);
        }
        invalidate();
    }

    @Override
    public void onStateChanged(RefreshState state) {
        boolean nowLoading = state == RefreshState.Loading;
        if (nowLoading && !loading) {
            loading = true;
            post(pulse);
        } else if (!nowLoading) {
            loading = false;
            removeCallbacks(pulse);
            beat = 0;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getHeight() / 6f, 6 * getResources().getDisplayMetrics().density);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            float radius = loading && i == beat ? r * 1.4f : r;
            canvas.drawCircle(cx + (i - 1) * r * 4, cy, radius, paint);
        }
    }
}
