package com.elsanix.expand.utils;

import android.content.Context;

/**
 * Stand-in for the maker's helper library (com.elsanix.expand, not served): display sizes.
 */
public class DisplayUtil {
    /** A dimension resource in whole pixels. */
    public static int getDimen(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
