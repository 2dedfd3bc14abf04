/*
 * Draws expanding, fading circles behind the children of a RelativeLayout. startRippleAnimation
 * records a start time, and onDraw derives each ring's size from the time elapsed since then.
 * onDraw schedules its own next frame while the running flag stays set. stopRippleAnimation clears
 * the flag, so the next frame draws nothing and stops rescheduling.
 */
package com.elsanix.thousandnight.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Rings spreading from the middle while song recognition listens: started and stopped by the
 * screen, which asks whether it is running.
 */
public class RippleAnimationView extends RelativeLayout {
    /**
     * One ring grows from the centre to the edge in this many milliseconds.
     */
    private static final long PERIOD = 3000L;
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public RippleAnimationView(Context context) {
        this(context, null);
    }

    public RippleAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless this is cleared, so without it no ring would appear.
        setWillNotDraw(false);
        paint.setColor(0x55FF4081);
    }

    public boolean isRippleRunning() {
        return running;
    }

    public void startRippleAnimation() {
        // A second start while running leaves startTime alone, so the rings do not jump back.
        if (!running) {
            running = true;
            startTime = System.currentTimeMillis();
            invalidate();
        }
    }

    public void stopRippleAnimation() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f;
        long elapsed = System.currentTimeMillis() - startTime;
        for (int i = 0; i < RINGS; i++) {
            // Rings are staggered by a third of the period. At 2500 ms, ring 1 gets (2500 + 1000)
            // % 3000 / 3000 ≈ 0.17 of the largest radius, which is half the shorter side.
            float phase = ((elapsed + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
            paint.setAlpha((int) (0x55 * (1 - phase)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * phase, paint);
        }
        // This gives about 25 frames a second; the loop ends by itself once running is false.
        postInvalidateDelayed(40);
    }
}
