package com.elsanix.thousandnight.beans;

public class CourseListBean {
    private String isVipShow;
    private String albumId;
    private String albumName;
    private String albumPrice;
    private String albumCover;
    private String albumEpisode;
    private String danceTypeName;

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
}
