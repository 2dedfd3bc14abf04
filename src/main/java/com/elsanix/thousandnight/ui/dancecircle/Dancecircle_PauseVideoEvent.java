/*
 * Event object carrying one boolean that tells dance-circle video listeners whether to play or
 * pause playback.
 */
package com.elsanix.thousandnight.ui.dancecircle;

class Dancecircle_PauseVideoEvent {


    /**
     * 自定义视频播放事件  参数playOrPause
     */

    private boolean playOrPause;

    public Dancecircle_PauseVideoEvent(boolean playOrPause) {
        super();
        this.playOrPause = playOrPause;
    }


    public boolean isPlayOrPause() {
        return playOrPause;

    }
}
