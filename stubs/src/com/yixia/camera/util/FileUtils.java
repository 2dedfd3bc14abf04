package com.yixia.camera.util;

import java.io.File;

/**
 * Stand-in for the VCamera SDK's (com.yixia.camera, not to be had) file helper: real deletes.
 */
public class FileUtils {
    /** Deletes the file at path; true when it is gone. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** Deletes the directory at path with everything under it; true when it is gone. */
    public static boolean deleteDir(String path) {
        return path != null && deleteDir(new File(path));
    }

    private static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return !dir.exists() || dir.delete();
    }
}
