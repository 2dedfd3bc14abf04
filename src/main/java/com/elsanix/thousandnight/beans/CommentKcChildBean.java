/*
 * Holds five string values for one course comment, with a getter and setter for each and no
 * checks.
 */
package com.elsanix.thousandnight.beans;

/**
 * One comment on a course.
 */
public class CommentKcChildBean {
    private String nickName;
    private String thumb;
    private String content;
    /**
     * Kept as a String, not a number; any numeric use needs the caller to parse it, and null or
     * non-numeric input is accepted as given.
     */
    private String grade;
    /**
     * Stored exactly as given; no date parsing or format check happens here.
     */
    private String createTime;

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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
