/*
 * Holds five text values for a live session, each set and read back through its own accessor pair
 * with no checks, so any of them is null until its setter runs.
 */
package com.elsanix.thousandnight.beans;

public class LiveCreatBean {
    private String userId;
    private String sdkId;
    private String coverPath;
    /**
     * liveId is stored apart from userId and sdkId, and nothing here derives one from another, so
     * callers must set each of them.
     */
    private String liveId;
    private String title;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSdkId() {
        return sdkId;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
