package com.elsanix.thousandnight.ui.home.fragment.video.comm;

/**
 * Tells the video feed to play (true) or pause (false) its current video.
 */
public class PauseVideoEvent {
    private boolean playOrPause;

    public PauseVideoEvent(boolean playOrPause) {
        this.playOrPause = playOrPause;
    }

    public boolean isPlayOrPause() {
        return playOrPause;
    }
}
