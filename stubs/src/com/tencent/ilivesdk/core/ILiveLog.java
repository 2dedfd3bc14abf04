package com.tencent.ilivesdk.core;

/**
 * Stand-in for Tencent's iLive SDK (not served): its log, to android.util.Log.
 */
public class ILiveLog {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
