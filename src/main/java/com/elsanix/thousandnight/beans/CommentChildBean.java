/*
 * Holds three strings, commentId, nickName and content, each set and read directly.
 */
package com.elsanix.thousandnight.beans;

/**
 * A reply under a comment.
 */
public class CommentChildBean {
    /**
     * Null until setCommentId runs; no constructor fills any field, so all three start null.
     */
    private String commentId;
    private String nickName;
    private String content;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
