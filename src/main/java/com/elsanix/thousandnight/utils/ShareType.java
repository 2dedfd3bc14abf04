/*
 * String codes "1" to "3" naming the kind of content being shared.
 */
package com.elsanix.thousandnight.utils;

public class ShareType {
    public static final String CONTENT = "1";
    public static final String MUISC = "2";
    public static final String VEDIO = "3";
}
