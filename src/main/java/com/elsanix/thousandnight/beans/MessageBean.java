/*
 * Holds one message: a numeric cmd plus nickname, content, sender userId and vipstatus as text,
 * read and written through plain accessors.
 */
package com.elsanix.thousandnight.beans;

public class MessageBean {
    /**
     * cmd is a primitive int, so an unset bean reports 0, not null; code that branches on cmd
     * cannot tell an unset value from a real 0.
     */
    private int cmd;
    private String nickname;
    private String content;
    private String userId;
    private String vipstatus;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVipstatus() {
        return vipstatus;
    }

    public void setVipstatus(String vipstatus) {
        this.vipstatus = vipstatus;
    }
}
