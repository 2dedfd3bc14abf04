package com.umeng.socialize.media;

/**
 * Stand-in for Umeng's share SDK (not to be had): a web link to share.
 */
public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        this.url = url;
    }
}
