package com.umeng.socialize.media;

/**
 * Stand-in for Umeng's share SDK (not to be had): a video address to share.
 */
public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        this.url = url;
    }
}
