/*
 * Holds one interaction entry as seven Strings: type, relatedId and pcid, the content, a nickname
 * and thumb, and a time text; getters and setters only.
 */
package com.elsanix.thousandnight.beans.Chat;

public class InteractionChatBean {
    /**
     * type is kept as raw text; this class does not map it to cases.
     */
    private String type;
    /**
     * relatedId is a String id, null unless set.
     */
    private String relatedId;
    private String pcid;
    private String content;
    private String nickName;
    private String thumb;
    /**
     * timestr is display text, not a timestamp.
     */
    private String timestr;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public String getPcid() {
        return pcid;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }
}
