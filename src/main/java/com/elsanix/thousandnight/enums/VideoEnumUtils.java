/*
 * Maps each VideoEnumTAB constant to its index in values(); the static accessor builds one shared
 * instance on first call and returns it afterwards.
 */
package com.elsanix.thousandnight.enums;

import java.util.HashMap;
import java.util.Map;

public class VideoEnumUtils {
    private Map<VideoEnumTAB, Integer> mapEnumTAB;

    private static VideoEnumUtils enumUtils;

    public VideoEnumUtils() {
        mapEnumTAB = new HashMap<VideoEnumTAB, Integer>();
        VideoEnumTAB[] enumArr = VideoEnumTAB.values();
        for (int i = 0; i < enumArr.length; i++) {
            mapEnumTAB.put(enumArr[i], i);
        }
    }

    public static VideoEnumUtils getEnumUtils() {
        if (enumUtils == null) {
            enumUtils = new VideoEnumUtils();
        }
        return enumUtils;
    }

    public Map<VideoEnumTAB, Integer> getMapEnumTAB() {
        // Returns the stored map itself, so changes made through it alter what getIdx returns.
        return mapEnumTAB;
    }

    public int getIdx(VideoEnumTAB enumTAB) {
        // An absent key such as null gives null, which throws NullPointerException when unboxed to
        // int.
        return mapEnumTAB.get(enumTAB);
    }
}
