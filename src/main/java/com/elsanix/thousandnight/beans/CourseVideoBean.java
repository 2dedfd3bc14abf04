package com.elsanix.thousandnight.beans;

/**
 * One episode of a course; videoUrl is empty until the course is bought (or free).
 */
public class CourseVideoBean {
    private String videoId;
    private String videoName;
    private String videoUrl;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
