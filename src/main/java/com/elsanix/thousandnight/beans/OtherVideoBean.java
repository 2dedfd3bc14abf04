/*
 * Holds one video entry: its videoId, name, cover and viewNum, all Strings with plain accessors
 * and no checks.
 */
package com.elsanix.thousandnight.beans;

public class OtherVideoBean {
    private String videoId;
    private String name;
    private String cover;
    /**
     * viewNum is text, so it is shown as given; sorting by it or adding to it needs parsing first.
     */
    private String viewNum;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getViewNum() {
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }
}
