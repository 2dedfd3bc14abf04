/*
 * Holds one song sheet's details: cover, name, singer, owner userId, playCount, likeCount,
 * musicCount and isLike, all Strings with plain accessors.
 */
package com.elsanix.thousandnight.beans;

public class SheetDetialBean {
    private String cover;
    private String userId;
    private String name;
    /**
     * The three counts are text, so adding one to likeCount after a like means parsing,
     * incrementing and writing the value back, for example "41" becomes "42".
     */
    private String playCount;
    private String likeCount;
    /**
     * isLike is a String, not a boolean; it is null until set, so comparisons should start from
     * the literal to avoid a NullPointerException.
     */
    private String isLike;
    private String musicCount;
    private String singer;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getMusicCount() {
        return musicCount;
    }

    public void setMusicCount(String musicCount) {
        this.musicCount = musicCount;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }
}
