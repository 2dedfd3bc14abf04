/*
 * Holds one video record as plain get/set pairs: the video's own name, URL, price and sort value,
 * plus course, album, comment and user details. Nothing is validated or derived. Each setter
 * stores its argument as given and each getter returns it, so the object only carries data between
 * whatever fills it and whatever reads it. Apart from the text fields, the only state is two
 * booleans, check and isover, and isover can be read through three differently named accessors.
 */
package com.elsanix.thousandnight.beans;

/**
 * Fields are declared in scattered places between the accessors, but position does not affect
 * their defaults: every String starts as null and every boolean as false until a setter runs.
 */
public class VideoBean {
    private String albumEpisode;
    private String albumId;
    private String albumIsChange;
    private String isVipShow;
    private String cover;
    private boolean check=false;//选中与否

    /**
     * Prices are kept as text, so "9.90" comes back as "9.90". Any arithmetic on coursePrice or
     * videoPrice is left to the caller, who must cope with null or non-numeric text.
     */
    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    private String danceTypeName;
    private String coursePrice;


    public String getDanceTypeName() {
        return danceTypeName;
    }

    public void setDanceTypeName(String danceTypeName) {
        this.danceTypeName = danceTypeName;
    }

    public String getCourseEpisode() {
        return courseEpisode;
    }

    public void setCourseEpisode(String courseEpisode) {
        this.courseEpisode = courseEpisode;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    private String courseEpisode;
    private String courseCover;
    private String courseName;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getAlbumEpisode() {
        return albumEpisode;
    }

    public void setAlbumEpisode(String albumEpisode) {
        this.albumEpisode = albumEpisode;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumIsChange() {
        return albumIsChange;
    }

    public void setAlbumIsChange(String albumIsChange) {
        this.albumIsChange = albumIsChange;
    }

    public String getIsVipShow() {
        return isVipShow;
    }

    public void setIsVipShow(String isVipShow) {
        this.isVipShow = isVipShow;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Changes only this flag and touches no other field, so selection state is held separately in
     * each bean instance.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * isover, getIsover and isIsover all return the same field, so they always agree, and
     * setIsover is the only writer. Removing any one of the three names breaks callers that use
     * that name.
     */
    public boolean isover() {
        return isover;
    }

    public boolean getIsover() {
        return isover;
    }

    public boolean isIsover() {
        return isover;
    }

    public void setIsover(boolean isover) {
        this.isover = isover;
    }

    /**
     * Left at the boolean default, so a bean whose setIsover was never called reports false
     * through all three accessors.
     */
    private boolean isover;
    private String point;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoIntroduce() {
        return videoIntroduce;
    }

    public void setVideoIntroduce(String videoIntroduce) {
        this.videoIntroduce = videoIntroduce;
    }

    private String videoIntroduce;

    /**
     * isDel is a String rather than a boolean, and this class never interprets it: whatever marker
     * is stored is passed through unchanged.
     */
    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    private String isDel;
    private String videoUrl;
    private String videoId;

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    private String lastUpdateTime;
    private String videoName;
    private String videoSort;
    private String videoPrice;
    private String thumb;
    /**
     * Grades and counts are text as well. Comparing them as Strings orders "12" before "9", so
     * they need parsing before any numeric comparison.
     */
    private String comentGrade;
    private String createTime;
    private String nickName;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    private String courseId;
    private String commentCount;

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

    /**
     * videoSort is also a String, so sorting beans by plain String comparison puts "10" ahead of
     * "2".
     */
    public String getVideoSort() {
        return videoSort;
    }

    public void setVideoSort(String videoSort) {
        this.videoSort = videoSort;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getComentGrade() {
        return comentGrade;
    }

    public void setComentGrade(String comentGrade) {
        this.comentGrade = comentGrade;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
