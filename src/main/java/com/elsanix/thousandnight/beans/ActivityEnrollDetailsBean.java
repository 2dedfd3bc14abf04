/*
 * Holds one activity entry's details: the entrant's nickname, thumb, age text, user id and gender,
 * plus the entry's content, media path and image. It also carries its like count and flags for
 * whether it is the user's own, followed or liked. Only getters and setters, no logic.
 */
package com.elsanix.thousandnight.beans;

public class ActivityEnrollDetailsBean {
    private String content;
    private String ageStr;
    private String nickName;
    /**
     * The like count is a String, unlike the int flags below.
     */
    private String likeNum;
    /**
     * An int here, unlike the String user ids of the other beans.
     */
    private int userId;
    /**
     * A real boolean, while isFocus, isLike and gender are ints whose values this class does not
     * interpret.
     */
    private boolean isme;
    private String enrollId;
    private String thumb;
    private int isFocus;
    private int isLike;
    private int gender;
    /**
     * Media path and image are separate fields, and each stays null unless set.
     */
    private String mediaPath;
    private String img;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAgeStr() {
        return ageStr;
    }

    public void setAgeStr(String ageStr) {
        this.ageStr = ageStr;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isIsme() {
        return isme;
    }

    public void setIsme(boolean isme) {
        this.isme = isme;
    }

    public String getEnrollId() {
        return enrollId;
    }

    public void setEnrollId(String enrollId) {
        this.enrollId = enrollId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
