package com.elsanix.thousandnight.music.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elsanix.thousandnight.MyApplication;

/**
 * The player's settings kept between runs.
 */
public class Preferences {
    private static final String PLAY_MODE = "play_mode";

    private static SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences("music", Context.MODE_PRIVATE);
    }

    public static int getPlayMode() {
        return preferences().getInt(PLAY_MODE, 0);
    }

    public static void setPlayMode(int mode) {
        preferences().edit().putInt(PLAY_MODE, mode).apply();
    }
}
