package com.elsanix.thousandnight.beans;

public class OtherVideoBean {
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
