/*
 * Holds the details of one album picture as seven String fields with plain getter and setter
 * pairs; unlike PicBean it does not implement Serializable.
 */
package com.elsanix.thousandnight.beans.album;

/**相册图片详情*/
public class PicDetailBean {
    String albumId;//专辑ID
    /**
     * Counts are stored as strings, so any sum or comparison needs parsing by the caller, and a
     * non-numeric value fails there, not here.
     */
    String downCount;//下载量
    String paths;//图片路径
    String picId;//图片ID
    /**
     * Also a string, so sorting by picNo compares text: "10" sorts before "9" unless it is parsed
     * first.
     */
    String picNo;//图片序号
    String shareNo;//转发量
    String viewCount;//浏览量

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getDownCount() {
        return downCount;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public String getPaths() {
        return paths;
    }

    public void setPaths(String paths) {
        this.paths = paths;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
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

    public String getPicNo() {
        return picNo;
    }

    public void setPicNo(String picNo) {
        this.picNo = picNo;
    }
}
