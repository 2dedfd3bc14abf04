package com.dueeeke.videoplayer.controller;

/**
 * Stand-in for dueeeke's DKVideoPlayer (not to be had): what a controller may ask of the player.
 */
public interface MediaPlayerControl {
    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    void stopFullScreen();
}
