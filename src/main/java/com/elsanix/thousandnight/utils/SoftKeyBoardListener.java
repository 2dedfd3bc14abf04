/*
 * Watches every global layout of the activity's decor view and compares the visible window height
 * with a stored baseline. The first layout only sets the baseline. After that, a shrink or growth
 * of more than 200 px calls keyBoardShow or keyBoardHide with the difference and moves the
 * baseline to the new height. Changes of 200 px or less are ignored and leave the baseline where
 * it is.
 */
package com.elsanix.thousandnight.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes: the visible height of the activity's window
 * shrinks or grows by more than 200 px.
 */
public class SoftKeyBoardListener {
    /**
     * Zero means no layout has been seen yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                } else if (rootViewVisibleHeight - visibleHeight > 200) {
                    // Before setListener is called, events are dropped but the baseline still
                    // moves, so a later listener is not told about a keyboard already open.
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
