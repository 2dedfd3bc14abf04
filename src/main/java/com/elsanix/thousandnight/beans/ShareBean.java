/*
 * Wraps a single shareId String, which is null until setShareId is called.
 */
package com.elsanix.thousandnight.beans;

public class ShareBean {
    private String shareId;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
