package com.tencent.ilivesdk.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for Tencent's iLive SDK (not served), a renderer: one video sub view; touches go to
 * its gesture listener.
 */
public class AVVideoView extends View {
    private GestureDetector detector;

    public AVVideoView(Context context) {
        super(context);
    }

    public void setGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        detector = new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector != null && detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
