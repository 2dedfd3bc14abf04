/*
 * Measures and empties the app's internal cache folder, and the external one too whenever external
 * storage is mounted. Sizes are summed recursively over every file and formatted in steps of 1024
 * with two decimals. Deletion walks each tree depth-first, so each folder is already empty when
 * its own delete is tried.
 */
package com.elsanix.thousandnight.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The settings screen's cache: the app's internal and external cache folders, measured and
 * emptied together.
 */
public class CleanMessageUtil {

    /** Total size of both cache folders as text, e.g. "0K", "1.25MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache is counted only when the storage is mounted; a null folder would add
        // 0 anyway.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /** Deletes everything inside both cache folders (the folders stay). */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null on an I/O error or when the folder can't be read; nothing is
        // deleted then.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children go first, because File.delete fails on a folder that is not empty.
                deleteDir(child);
            }
            // The result is ignored: a file that can't be deleted stays, and the loop goes on with
            // the rest.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A null or missing folder, such as an absent external cache, adds 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Each step divides by 1024 and stops at the first unit whose value is at least 1. For
     * example, 1,310,720 bytes is 1280 KB, which is 1.25 MB, giving "1.25MB". Fewer than 1024
     * bytes give "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Rounded half up to two places: 1536 bytes gives 1.5, shown as "1.50KB".
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
