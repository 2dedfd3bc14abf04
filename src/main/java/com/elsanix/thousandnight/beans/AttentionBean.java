/*
 * Holds a user entry as four Strings, role, user id, nickname and thumb, with getters and setters
 * only.
 */
package com.elsanix.thousandnight.beans;

public class AttentionBean {
    /**
     * role is kept as raw text; nothing here checks its values.
     */
    private String role;
    private String userId;
    private String nickName;
    private String thumb;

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
