/*
 * Maps each MainEnumTAB constant to its position in values(); getEnumUtils lazily creates one
 * shared instance and reuses it, and getIdx looks positions up.
 */
package com.elsanix.thousandnight.enums;

import java.util.HashMap;
import java.util.Map;

public class MainEnumUtils {
    private Map<MainEnumTAB, Integer> mapEnumTAB;

    private static MainEnumUtils enumUtils;

    public MainEnumUtils() {
        mapEnumTAB = new HashMap<MainEnumTAB, Integer>();
        MainEnumTAB[] enumArr = MainEnumTAB.values();
        for (int i = 0; i < enumArr.length; i++) {
            // i follows declaration order, so the first constant maps to 0 and the third to 2.
            mapEnumTAB.put(enumArr[i], i);
        }
    }

    public static MainEnumUtils getEnumUtils() {
        if (enumUtils == null) {
            enumUtils = new MainEnumUtils();
        }
        return enumUtils;
    }

    public Map<MainEnumTAB, Integer> getMapEnumTAB() {
        return mapEnumTAB;
    }

    public int getIdx(MainEnumTAB enumTAB) {
        // A key not in the map, such as null, yields null, and unboxing it to int throws
        // NullPointerException.
        return mapEnumTAB.get(enumTAB);
    }
}
