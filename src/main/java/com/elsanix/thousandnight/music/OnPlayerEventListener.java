package com.elsanix.thousandnight.music;

import com.elsanix.thousandnight.beans.MusicBean;

/**
 * What the player service tells the screen that shows it.
 */
public interface OnPlayerEventListener {
    /** Another song is now the playing one. */
    void onChange(MusicBean music);

    void onPlayerStart();

    void onPlayerPause();

    /** The playing position (ms) and the length of the song (ms). */
    void onPublish(int progress, int max);

    void onBufferingUpdate(int percent);

    void onTimer(long remain);

    void onMusicListUpdate();
}
