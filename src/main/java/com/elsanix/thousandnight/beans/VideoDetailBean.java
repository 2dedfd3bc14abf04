/*
 * Describes one video: cover, url, name, counts and like state as strings, plus a list of
 * OtherVideoBean entries in ovideo. Every field is stored and returned as given, with no checks.
 */
package com.elsanix.thousandnight.beans;

import java.util.List;

public class VideoDetailBean {
    private String cover;
    private String url;
    private String name;
    /**
     * commentNum and viewNum are counts held as text, so a caller must parse them and handle null.
     */
    private String commentNum;
    /**
     * A string rather than a boolean, so it is tested by comparing text.
     */
    private String isLike;
    private String viewNum;
    private String videoId;
    /**
     * Null until setOvideo runs; the getter returns the stored list itself, not a copy.
     */
    private List<OtherVideoBean> ovideo;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getViewNum() {
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public List<OtherVideoBean> getOvideo() {
        return ovideo;
    }

    public void setOvideo(List<OtherVideoBean> ovideo) {
        this.ovideo = ovideo;
    }
}
