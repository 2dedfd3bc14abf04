/*
 * Holds one watched-course record: its bid, course id and episode, cover, video name and video
 * sort, all Strings with plain accessors and no checks.
 */
package com.elsanix.thousandnight.beans.LookRecord;

public class WatchCourseRecordBean {
    private String bid;
    private String courseEpisode;
    private String courseId;
    private String cover;
    private String videoName;
    /**
     * videoSort and courseEpisode are text, so if records are ordered by comparing them as
     * strings, "10" sorts before "9" unless they are parsed as numbers first.
     */
    private String videoSort;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getCourseEpisode() {
        return courseEpisode;
    }

    public void setCourseEpisode(String courseEpisode) {
        this.courseEpisode = courseEpisode;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoSort() {
        return videoSort;
    }

    public void setVideoSort(String videoSort) {
        this.videoSort = videoSort;
    }
}
