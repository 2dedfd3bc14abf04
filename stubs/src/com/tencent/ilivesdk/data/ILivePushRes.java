package com.tencent.ilivesdk.data;

import java.util.List;

/**
 * Stand-in for Tencent's iLive SDK (not served): a push's channel and play URLs.
 */
public class ILivePushRes {
    private final long chnlId;
    private final List<String> urls;

    public ILivePushRes(long chnlId, List<String> urls) {
        this.chnlId = chnlId;
        this.urls = urls;
    }

    public long getChnlId() {
        return chnlId;
    }

    public List<String> getUrls() {
        return urls;
    }
}
