/*
 * Holds one online user's userId, mobile, nickName and thumb as Strings; nickName and thumb are
 * declared between the accessors but behave like the other fields.
 */
package com.elsanix.thousandnight.beans;

public class OnlineListBean {
    private String userId;
    /**
     * mobile is kept as text, so leading zeros or a plus sign survive unchanged.
     */
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private String thumb;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
