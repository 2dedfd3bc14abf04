package com.yixia.camera.util;

/**
 * Stand-in for the VCamera SDK's (com.yixia.camera, not to be had) string helper.
 */
public class StringUtils {
    /** True for null and "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
