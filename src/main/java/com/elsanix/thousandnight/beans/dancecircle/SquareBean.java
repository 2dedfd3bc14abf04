/*
 * Holds an item's avatar, name, userId, id, content, counts, time, an int isattention flag, a list
 * of url strings, a type, a list of Commtent objects and a firstFrame string. Everything is set
 * and read through plain accessors with no checks, so any field may be null.
 */
package com.elsanix.thousandnight.beans.dancecircle;

import java.util.ArrayList;
import java.util.List;

public class SquareBean {
    private String avatar;
    private String name;
    private String content;
    /**
     * totalLike, commentTotal and forward are counts kept as text, so they must be null-checked
     * and parsed before any arithmetic.
     */
    private String totalLike;
    private String commentTotal;
    private String forward;
    private String time;
    /**
     * The only int among the scalar fields; it defaults to 0 when never set.
     */
    private int isattention;
    /**
     * Declared as ArrayList rather than List, so setUrls accepts only an ArrayList and a List of
     * another kind must be copied into one first.
     */
    private ArrayList<String> urls;
    private String type;
    /**
     * The getter returns the stored list, not a copy, and it is null when none was set.
     */
    private List<Commtent> commtentList;
    private String userId;
    private String id;
    /**
     * A separate string from urls; nothing here keeps it in step with that list.
     */
    private String firstFrame;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(String totalLike) {
        this.totalLike = totalLike;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

    public String getForward() {
        return forward;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIsattention() {
        return isattention;
    }

    public void setIsattention(int isattention) {
        this.isattention = isattention;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Commtent> getCommtentList() {
        return commtentList;
    }

    public void setCommtentList(List<Commtent> commtentList) {
        this.commtentList = commtentList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }
}
