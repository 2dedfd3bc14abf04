package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent's iLive SDK (not served), a renderer: the video root view. It draws no
 * video; once a room is entered it holds one sub view and tells its listener.
 */
public class AVRootView extends FrameLayout {
    public interface onSubViewCreatedListener {
        void onSubViewCreated();
    }

    private final List<AVVideoView> subViews = new ArrayList<>();
    private onSubViewCreatedListener subCreatedListener;
    private int gravity;
    private boolean autoOrientation = true;

    public AVRootView(Context context) {
        super(context);
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setAutoOrientation(boolean auto) {
        autoOrientation = auto;
    }

    public void setSubCreatedListener(onSubViewCreatedListener listener) {
        subCreatedListener = listener;
    }

    public AVVideoView getViewByIndex(int index) {
        return index < subViews.size() ? subViews.get(index) : null;
    }

    /**
     * Called by the room when it is entered.
     */
    public void createSubViews() {
        if (subViews.isEmpty()) {
            AVVideoView view = new AVVideoView(getContext());
            subViews.add(view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (subCreatedListener != null) {
            subCreatedListener.onSubViewCreated();
        }
    }
}
