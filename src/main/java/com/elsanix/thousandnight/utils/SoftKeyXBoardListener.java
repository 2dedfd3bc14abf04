/*
 * Uses the same height comparison as SoftKeyBoardListener, but the listener is fixed in the
 * constructor and called directly, so it must not be null. Each global layout of the decor view
 * compares the visible height with a baseline set on the first layout. A change beyond 200 px
 * either way fires the matching callback and becomes the new baseline.
 */
package com.elsanix.thousandnight.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard comes up or goes down in the activity's window, with its height.
 */
public class SoftKeyXBoardListener {
    private int rootViewVisibleHeight;

    public SoftKeyXBoardListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Positive when the window shrank; going from 1100 back to 1920 gives -820, so
                // keyBoardHide(820) is called.
                int change = rootViewVisibleHeight - visibleHeight;
                if (change > 200) {
                    listener.keyBoardShow(change);
                    rootViewVisibleHeight = visibleHeight;
                } else if (change < -200) {
                    listener.keyBoardHide(-change);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
