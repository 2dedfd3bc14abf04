package com.elsanix.thousandnight.beans;

public class CourseListBean {
    private String isVipShow;
    private String albumId;
    private String albumName;
    private String albumPrice;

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
}
