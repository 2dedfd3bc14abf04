package com.elsanix.thousandnight.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * The app's video view: the player's IjkVideoView as it is, under the name the layouts use.
 */
public class MyIjkVideoView extends IjkVideoView {

    public MyIjkVideoView(Context context) {
        super(context);
    }

    public MyIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
