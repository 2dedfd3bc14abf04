/*
 * Holds twelve string fields for a list entry: an album group, a course group, danceTypeName and
 * isVipShow, each with a getter and setter.
 */
package com.elsanix.thousandnight.beans;

public class CourseListBean {
    /**
     * Stored as a String, so a caller testing it must compare text; an unset value is null.
     */
    private String isVipShow;
    /**
     * The album fields and the course fields below are separate; nothing in the class keeps one
     * group empty when the other is set, so both may carry values at once.
     */
    private String albumId;
    private String albumName;
    /**
     * Prices stay strings here, as do episode counts; no parsing or format check is done when they
     * are set.
     */
    private String albumPrice;
    private String albumCover;
    private String albumEpisode;
    private String danceTypeName;
    /**
     * Starts the course group, which mirrors the album group field for field: id, name, price,
     * cover and episode.
     */
    private String courseId;
    private String courseName;
    private String coursePrice;
    private String courseCover;
    private String courseEpisode;

    public String getIsVipShow() {
        return isVipShow;
    }

    public void setIsVipShow(String isVipShow) {
        this.isVipShow = isVipShow;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumPrice() {
        return albumPrice;
    }

    public void setAlbumPrice(String albumPrice) {
        this.albumPrice = albumPrice;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }

    public String getAlbumEpisode() {
        return albumEpisode;
    }

    public void setAlbumEpisode(String albumEpisode) {
        this.albumEpisode = albumEpisode;
    }

    public String getDanceTypeName() {
        return danceTypeName;
    }

    public void setDanceTypeName(String danceTypeName) {
        this.danceTypeName = danceTypeName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseEpisode() {
        return courseEpisode;
    }

    public void setCourseEpisode(String courseEpisode) {
        this.courseEpisode = courseEpisode;
    }
}
