package com.elsanix.thousandnight.beans;

/**
 * A viewer of a live (getAudienceInfo / liveview): who, and the picture shown in the audience strip.
 */
public class ViewListBean {
    private String userId;
    private String nickName;
    private String thumb;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
