package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Stand-in for dueeeke's DKVideoPlayer (not to be had): the base of a player's control layer. It
 * inflates the subclass's layout and is told the player and each change of its state.
 */
public abstract class BaseVideoController extends FrameLayout {
    protected MediaPlayerControl mMediaPlayer;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    protected abstract int getLayoutId();

    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /** One of IjkVideoView's STATE_ values. */
    public void setPlayState(int playState) {
    }

    /** IjkVideoView.PLAYER_NORMAL or PLAYER_FULL_SCREEN. */
    public void setPlayerState(int playerState) {
    }
}
