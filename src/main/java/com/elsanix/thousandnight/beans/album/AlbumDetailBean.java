/*
 * Holds an album's id, title, counts and picture list, read and written through plain accessors.
 */
package com.elsanix.thousandnight.beans.album;

import java.util.List;

/**相册详情*/
public class AlbumDetailBean {
    /**
     * These fields have no access modifier, so code in the same package can read or change them
     * directly, bypassing the setters.
     */
    String albumId;
    String title;
    /**
     * This count and the three below it are strings, so a caller parses them before any
     * arithmetic.
     */
    String picNo;//图片数
    String shareNo;//转发量
    String viewCount;//浏览量
    String downCount;//下载量
    /**
     * The getter returns the stored list itself, so additions through it change this bean.
     */
    List<PicBean> pics;//图片列表

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicNo() {
        return picNo;
    }

    public void setPicNo(String picNo) {
        this.picNo = picNo;
    }

    public String getShareNo() {
        return shareNo;
    }

    public void setShareNo(String shareNo) {
        this.shareNo = shareNo;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getDownCount() {
        return downCount;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public List<PicBean> getPics() {
        return pics;
    }

    public void setPics(List<PicBean> pics) {
        this.pics = pics;
    }
}
