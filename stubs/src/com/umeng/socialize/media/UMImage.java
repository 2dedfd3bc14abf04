package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng's share SDK (not to be had): an image to share, by address or drawable.
 */
public class UMImage extends BaseMediaObject {
    private int resource;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resource) {
        this.resource = resource;
    }
}
