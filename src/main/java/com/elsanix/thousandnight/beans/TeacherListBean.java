/*
 * Holds a user id and a nick name with a selection flag, all read and written through plain
 * accessors with no checks.
 */
package com.elsanix.thousandnight.beans;

public class TeacherListBean {
    /**
     * Starts false, as Java does for boolean fields; its accessor pair is isIsseclect and
     * setIsseclect.
     */
    private boolean isseclect;
    private String userId;
    private String nickName;

    public boolean isIsseclect() {
        return isseclect;
    }

    public void setIsseclect(boolean isseclect) {
        this.isseclect = isseclect;
    }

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
}
