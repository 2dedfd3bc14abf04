package com.acrcloud.rec.utils;

/**
 * Stands in for ACRCloud's recognition SDK: its log switch.
 */
public class ACRCloudLogger {
    private static boolean log;

    public static void setLog(boolean on) {
        log = on;
    }

    public static boolean isLog() {
        return log;
    }
}
