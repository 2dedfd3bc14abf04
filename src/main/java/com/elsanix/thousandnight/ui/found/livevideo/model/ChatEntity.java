/*
 * Plain bean for one live room chat entry: sender id and name, a context string, an int type and a
 * vip status string. Each field is null or zero until set.
 */
package com.elsanix.thousandnight.ui.found.livevideo.model;

public class ChatEntity {
    private String userid;
    private String senderName;
    private String context;
    /**
     * The type is stored as given; nothing here checks its range.
     */
    private int type;
    private String vipstatus;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVipstatus() {
        return vipstatus;
    }

    public void setVipstatus(String vipstatus) {
        this.vipstatus = vipstatus;
    }
}
