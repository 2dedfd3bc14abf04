/*
 * Position comes from a clock, not decoded frames: elapsed() scales the uptime since playingSince
 * by speed and adds the stored position, so 500 ms at speed 2 from position 1000 gives 2000.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Stand-in for dueeeke's DKVideoPlayer video view (a renderer; no decoding here): it keeps the url
 * and the state (playing, paused, position at the set speed), learns the length with Debian's
 * ffprobe, and tells the controller the app sets of each change.
 */
public class IjkVideoView extends FrameLayout implements MediaPlayerControl {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int PLAYER_NORMAL = 10;

    protected String mCurrentUrl;
    protected String mTitle;
    protected PlayerConfig mPlayerConfig = new PlayerConfig.Builder().build();
    protected BaseVideoController mVideoController;
    protected int mCurrentPlayState = STATE_IDLE;
    private volatile long duration;
    private long position;
    private long playingSince;
    private float speed = 1f;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayerConfig(PlayerConfig config) {
        mPlayerConfig = config;
    }

    public void setUrl(String url) {
        mCurrentUrl = url;
        duration = 0;
        position = 0;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setVideoController(BaseVideoController controller) {
        removeView(mVideoController);
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void start() {
        if (mCurrentUrl == null || isPlaying()) {
            return;
        }
        if (duration == 0) {
            // The length arrives later from a background ffprobe, so getDuration gives 0 just
            // after the first start, and until it arrives playback never ends by itself.
            probe(mCurrentUrl);
        }
        if (mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            position = 0;
        }
        playingSince = SystemClock.uptimeMillis();
        setState(STATE_PLAYING);
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            position = getCurrentPosition();
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            start();
        }
    }

    public void stopPlayback() {
        position = 0;
        setState(STATE_IDLE);
    }

    public void release() {
        stopPlayback();
    }

    @Override
    public boolean isPlaying() {
        // Completion or a loop is noticed only when a caller asks isPlaying or the position;
        // nothing fires when the time runs out.
        if (mCurrentPlayState == STATE_PLAYING && duration > 0 && elapsed() >= duration) {
            if (mPlayerConfig.isLooping) {
                position = 0;
                playingSince = SystemClock.uptimeMillis();
            } else {
                position = duration;
                setState(STATE_PLAYBACK_COMPLETED);
            }
        }
        return mCurrentPlayState == STATE_PLAYING;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public long getCurrentPosition() {
        return isPlaying() ? elapsed() : position;
    }

    @Override
    public void seekTo(long pos) {
        position = pos;
        playingSince = SystemClock.uptimeMillis();
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        playingSince = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    @Override
    public void stopFullScreen() {
        if (mVideoController != null) {
            mVideoController.setPlayerState(PLAYER_NORMAL);
        }
    }

    private long elapsed() {
        return position + (long) ((SystemClock.uptimeMillis() - playingSince) * speed);
    }

    private void setState(int state) {
        mCurrentPlayState = state;
        if (mVideoController != null) {
            mVideoController.setPlayState(state);
        }
    }

    /** The length in milliseconds, as ffprobe reads it from the url's header. */
    private void probe(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                            "-of", "default=noprint_wrappers=1:nokey=1", url).redirectErrorStream(true).start();
                    String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
                    if (p.waitFor() == 0 && line != null && url.equals(mCurrentUrl)) {
                        duration = (long) (Double.parseDouble(line.trim()) * 1000);
                    }
                } catch (Exception e) {
                    // the length stays unknown (0)
                }
            }
        }).start();
    }
}
