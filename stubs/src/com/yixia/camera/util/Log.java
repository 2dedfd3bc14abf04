package com.yixia.camera.util;

/**
 * Stand-in for the VCamera SDK's (com.yixia.camera, not to be had) log helper, handing on to
 * android.util.Log.
 */
public class Log {
    private static final String TAG = "VCamera";

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
