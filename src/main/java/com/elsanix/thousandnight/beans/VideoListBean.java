/*
 * Holds one video entry: ids, name, cover, url, counts and like state, all as strings with no
 * checks. It implements Serializable with only string fields, so an entry can go through Java
 * serialization whole; with no serialVersionUID declared, any change to the fields changes its
 * serialized form.
 */
package com.elsanix.thousandnight.beans;

import java.io.Serializable;

public class VideoListBean implements Serializable {
    /**
     * paramId, videoId, parentId and id are four separate identifiers; nothing here ties one to
     * another.
     */
    private String paramId;
    private String name;
    private String videoId;
    private String cover;
    private String viewNum;
    private String parentId;
    private String isLike;
    /**
     * The only field named with an underscore; its accessors follow it as getVideo_count and
     * setVideo_count, so any mapping by property name must use that spelling.
     */
    private String video_count;
    private String url;
    /**
     * The watch-history entry's id, in the watch history.
     */
    private String id;

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getVideo_count() {
        return video_count;
    }

    public void setVideo_count(String video_count) {
        this.video_count = video_count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
