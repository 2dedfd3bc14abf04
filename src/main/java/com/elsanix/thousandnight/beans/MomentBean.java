/*
 * Holds one moment as fifteen String fields with a getter and setter each, covering the poster,
 * the moment's own text and media, and its counters and time. No setter validates or converts
 * anything, so every field stays null until it is set.
 */
package com.elsanix.thousandnight.beans;

public class MomentBean {
    private String content;
    private String thumb;
    private String nickName;
    private String ageStr;
    private String gender;
    private String mediaPath;
    private String type;
    private String img;
    /**
     * commentNum and likeNum are text, so showing a changed count means parsing, adding and
     * writing back, for example "12" becomes "13" only through Integer.parseInt and
     * String.valueOf.
     */
    private String commentNum;
    /**
     * createTimeStr is kept as already-formatted text; nothing here parses or formats a date.
     */
    private String createTimeStr;
    private String likeNum;
    /**
     * isLike is a String, not a boolean, so tests must compare its text; it is null until set, and
     * calling equals on it then would throw, so compare from the literal side.
     */
    private String isLike;
    private String momentId;
    private String role;
    private String userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAgeStr() {
        return ageStr;
    }

    public void setAgeStr(String ageStr) {
        this.ageStr = ageStr;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
