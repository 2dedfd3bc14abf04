package com.sdk.util;

/**
 * Stand-in for the network SDK's (com.sdk, not served) helpers.
 */
public class SdkUtils {
    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    public static void log(String tag, String msg, Boolean debug) {
        if (debug != null && debug) {
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }
}
