package com.elsanix.expand.utils;

/**
 * Stand-in for the maker's helper library (com.elsanix.expand, not served): its log helper,
 * a short form of android.util.Log under one tag.
 */
public class Log {
    private static final String TAG = "thousandnight";

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }
}
