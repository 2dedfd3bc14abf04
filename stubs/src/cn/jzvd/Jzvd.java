package cn.jzvd;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Stand-in for JiaoZiVideoPlayer's Jzvd (cn.jzvd; the served 7.0.5 to 7.7.0 lack
 * resetAllVideos, which the app calls): a renderer view that keeps its url and title and whether
 * it plays, and learns the length with Debian's ffprobe. One video plays at a time, as in the
 * library.
 */
public class Jzvd extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 4;
    static Jzvd current;
    static int videoImageDisplayType;

    public int state = STATE_NORMAL;
    public String url;
    public String title;
    public int screen;
    private volatile long duration;

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setVideoImageDisplayType(int type) {
        videoImageDisplayType = type;
    }

    /** Stops the video that plays, if any. */
    public static void resetAllVideos() {
        if (current != null) {
            current.state = STATE_NORMAL;
            current = null;
        }
    }

    public void setUp(String url, String title, int screen) {
        this.url = url;
        this.title = title;
        this.screen = screen;
        state = STATE_NORMAL;
        duration = 0;
    }

    public void startVideo() {
        resetAllVideos();
        state = STATE_PLAYING;
        current = this;
        final String source = url;
        new Thread(() -> {
            try {
                Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                        "-of", "default=noprint_wrappers=1:nokey=1", source).redirectErrorStream(true).start();
                String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
                if (p.waitFor() == 0 && line != null && source.equals(url)) {
                    duration = (long) (Double.parseDouble(line.trim()) * 1000);
                }
            } catch (Exception e) {
                // the length stays unknown (0)
            }
        }).start();
    }

    /** The length in milliseconds, as ffprobe reads it from the url (0 while unknown). */
    public long getDuration() {
        return duration;
    }

    /** Turns the player full screen when the phone is held sideways; the stand-in has no full screen. */
    public static class JZAutoFullscreenListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
