/*
 * Pairs a User profile with an int isFocus flag; isFocus defaults to 0 and userInfo to null until
 * set.
 */
package com.elsanix.thousandnight.beans;

public class UserCenterBean {
    private int isFocus;
    private User userInfo;

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }
}
