/*
 * Holds one comment's id, nickname, text, time and thumb strings, plus two separate lists of
 * CommentChildBean; every accessor only reads or writes its own field.
 */
package com.elsanix.thousandnight.beans;

import java.util.List;

public class CommentBean {
    private String commentId;
    private String nickName;
    private String content;
    private String createTime;
    /**
     * Kept apart from childComment although both hold CommentChildBean; setting one list leaves
     * the other untouched, and either stays null until it is set.
     */
    private List<CommentChildBean> secondCommend;
    private String thumb;
    /**
     * Stored by reference: the list passed to setChildComment is the one getChildComment returns,
     * so later changes the caller makes to it show up here.
     */
    private List<CommentChildBean> childComment;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<CommentChildBean> getSecondCommend() {
        return secondCommend;
    }

    public void setSecondCommend(List<CommentChildBean> secondCommend) {
        this.secondCommend = secondCommend;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<CommentChildBean> getChildComment() {
        return childComment;
    }

    public void setChildComment(List<CommentChildBean> childComment) {
        this.childComment = childComment;
    }
}
