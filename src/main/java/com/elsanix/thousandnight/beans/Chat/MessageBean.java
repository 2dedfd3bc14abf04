/*
 * Plain holder for one chat message: nine String fields, each with a getter and setter that store
 * and return the value unchanged, with no checks or defaults, so an unset field reads as null.
 */
package com.elsanix.thousandnight.beans.Chat;

public class MessageBean {
    /**
     * Fields are package-private, so classes in this package can also read and write them
     * directly, bypassing the accessors.
     */
    String letterId;
    String fromId;
    String toId;
    String content;
    /**
     * Read state is kept as text, not a boolean, so callers compare string values; nothing here
     * parses it.
     */
    String isRead;
    String timestr;//消息时间String
    String fromimg;
    String toimg;
    String utype;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromimg() {
        return fromimg;
    }

    public void setFromimg(String fromimg) {
        this.fromimg = fromimg;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getLetterId() {
        return letterId;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToimg() {
        return toimg;
    }

    public void setToimg(String toimg) {
        this.toimg = toimg;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }
}
