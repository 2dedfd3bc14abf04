/*
 * Each tap on 录制 starts a fresh background ffmpeg run for a fixed two-second 320x240 clip named by
 * the current time; success is posted to the main thread with a null first frame, and
 * captureSuccess is never called, since no picture is ever taken.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.util.Arrays;

/**
 * Stand-in for CameraView's JCameraView (com.cjt2325.cameralibrary): the camera is a device this
 * host hasn't got. The record button records from a test-pattern source instead: Debian's ffmpeg
 * writes a short MP4 under the save path, and the listener hears recordSuccess with its path. The
 * left button is the view's back button.
 */
public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView recordButton;
    private final TextView leftButton;
    private String saveVideoPath;
    private JCameraListener listener;
    private ClickListener leftClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recordButton = new TextView(context);
        recordButton.setText("录制");
        recordButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                record();
            }
        });
        addView(recordButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        leftButton = new TextView(context);
        leftButton.setText("返回");
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
        addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
        new File(path).mkdirs();
    }

    public void setFeatures(int state) {
        recordButton.setVisibility(state == BUTTON_STATE_ONLY_CAPTURE ? GONE : VISIBLE);
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.listener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    /**
     * Empty here, while the library's view starts and stops the camera in onResume and onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    private void record() {
        final File video = new File(saveVideoPath, "video_" + System.currentTimeMillis() + ".mp4");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done;
                try {
                    Process process = new ProcessBuilder(Arrays.asList("ffmpeg", "-y", "-loglevel", "error",
                            "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=15",
                            "-pix_fmt", "yuv420p", video.getPath())).redirectErrorStream(true).start();
                    done = process.waitFor() == 0 && video.isFile();
                } catch (Exception e) {
                    done = false;
                }
                final boolean recorded = done;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (recorded && listener != null) {
                            listener.recordSuccess(video.getPath(), null);
                        }
                    }
                });
            }
        }).start();
    }
}
