/*
 * Carries one comment as plain String fields: comment id, author's user id, nickname and thumb,
 * the text and a creation-time string; it has only getters and setters.
 */
package com.elsanix.thousandnight.beans;

/**
 * A comment on an activity entry: who wrote it, the text and when.
 */
public class ActivityCommentBean {
    private String commentId;
    /**
     * A String here, while ActivityEnrollDetailsBean keeps userId as an int.
     */
    private String userId;
    private String nickName;
    private String thumb;
    private String content;
    /**
     * Stored as text ready to show; no timestamp is kept.
     */
    private String createTimeStr;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
