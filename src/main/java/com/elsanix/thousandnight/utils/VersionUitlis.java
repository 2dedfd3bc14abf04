package com.elsanix.thousandnight.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App version helpers for the settings screen's update check.
 */
public class VersionUitlis {

    /** The installed app's versionName, or "" when it cannot be read. */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted versions part by part as numbers: 1 when version1 is newer, -1 when older,
     * 0 when equal (a missing part counts as 0, so "1.2" equals "1.2.0").
     */
    public static int compareVersion(String version1, String version2) {
        if (version1 == null || version2 == null) {
            return 0;
        }
        String[] a = version1.trim().split("\\.");
        String[] b = version2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
