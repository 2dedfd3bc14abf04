package com.acrcloud.rec;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for ACRCloud's recognition SDK, a service that can't be had: no microphone is heard
 * here, so a recognition listens for a moment (telling the volume) and answers in the service's
 * shape: status 1001 "No result", or, when a test has set what the microphone hears
 * (setHeard), status 0 with that song under metadata.music.
 */
public class ACRCloudClient {
    private static final long LISTEN_MS = 1000;
    private static String heardTitle;
    private static String heardArtist;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ACRCloudConfig config;
    private Runnable answer;

    /** What the microphone hears from now on; a null title is silence. */
    public static void setHeard(String title, String artist) {
        heardTitle = title;
        heardArtist = artist;
    }

    public boolean initWithConfig(ACRCloudConfig config) {
        if (config == null || config.acrcloudListener == null || config.context == null) {
            return false;
        }
        this.config = config;
        return true;
    }

    public boolean startRecognize() {
        if (config == null || answer != null) {
            return false;
        }
        if (config.recorderConfig.isVolumeCallback) {
            config.acrcloudListener.onVolumeChanged(0);
        }
        answer = new Runnable() {
            @Override
            public void run() {
                answer = null;
                config.acrcloudListener.onResult(new ACRCloudResult(result()));
            }
        };
        handler.postDelayed(answer, LISTEN_MS);
        return true;
    }

    private static String result() {
        try {
            JSONObject json = new JSONObject();
            JSONObject status = new JSONObject();
            json.put("status", status);
            status.put("version", "1.0");
            if (heardTitle == null) {
                status.put("code", 1001);
                status.put("msg", "No result");
                return json.toString();
            }
            status.put("code", 0);
            status.put("msg", "Success");
            JSONObject music = new JSONObject();
            music.put("title", heardTitle);
            music.put("artists", new JSONArray().put(new JSONObject().put("name", heardArtist)));
            json.put("metadata", new JSONObject().put("music", new JSONArray().put(music)));
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void cancel() {
        if (answer != null) {
            handler.removeCallbacks(answer);
            answer = null;
        }
    }

    public void release() {
        cancel();
        config = null;
    }
}
