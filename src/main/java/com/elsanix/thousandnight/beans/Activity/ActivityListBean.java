/*
 * Holds one activity with getters and setters only, no checks. Every value is a String except
 * enrolls, a list of MyActivitiesBean entries.
 */
package com.elsanix.thousandnight.beans.Activity;

import com.elsanix.thousandnight.beans.MyInfo.MyActivitiesBean;

import java.util.List;

/**
 * An activity: its title, picture, intro text, time, how many signed up and their entries.
 */
public class ActivityListBean {
    private String activityId;
    private String title;
    private String img;
    private String content;
    /**
     * Time is kept as ready text; no date type is stored.
     */
    private String timeStr;
    /**
     * A count stored as a String, as received, not as a number.
     */
    private String enrollNum;
    /**
     * Null until set; the bean does not create an empty list.
     */
    private List<MyActivitiesBean> enrolls;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getEnrollNum() {
        return enrollNum;
    }

    public void setEnrollNum(String enrollNum) {
        this.enrollNum = enrollNum;
    }

    public List<MyActivitiesBean> getEnrolls() {
        return enrolls;
    }

    public void setEnrolls(List<MyActivitiesBean> enrolls) {
        this.enrolls = enrolls;
    }
}
