/*
 * Holds one course's details as strings, the teacher fields in the same flat object, and an
 * ArrayList of CourseVideoBean episodes. Each field has a getter and setter that only read or
 * write it; nothing here computes one value from another or checks them against each other.
 */
package com.elsanix.thousandnight.beans;

import java.util.ArrayList;

/**
 * A course (or album) with its episodes and the user's flags: collect "1" collected, isBuy "1"
 * bought or free.
 */
public class CourseDetialBean {
    private String courseId;
    private String courseName;
    private String courseCover;
    /**
     * A String, so no rounding or currency handling happens here; arithmetic needs the caller to
     * parse it, and a null or odd value is kept as given.
     */
    private String coursePrice;
    /**
     * Not tied to videoList: setting one never updates the other, so this count and the list size
     * can differ.
     */
    private String courseEpisode;
    private String grade;
    private String watchAmount;
    /**
     * Kept as a String flag, so a test for "1" must use equals; comparing with == checks identity,
     * not content.
     */
    private String collect;
    /**
     * Same String flag rule as collect; it is null until set, which a check written as
     * "1".equals(isBuy) treats as false.
     */
    private String isBuy;
    /**
     * The setter keeps the caller's list itself, so adding or removing episodes through
     * getVideoList changes this bean's list too.
     */
    private ArrayList<CourseVideoBean> videoList;
    private String introduce;
    /**
     * The teacher fields sit flat in this class rather than in a nested object, and each one is
     * set independently of the others.
     */
    private String teacherId;
    private String teacherName;
    private String teacherPoint;
    private String teacherThumb;
    private String teacherCourseCount;
    private String danceTypeName;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseEpisode() {
        return courseEpisode;
    }

    public void setCourseEpisode(String courseEpisode) {
        this.courseEpisode = courseEpisode;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getWatchAmount() {
        return watchAmount;
    }

    public void setWatchAmount(String watchAmount) {
        this.watchAmount = watchAmount;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public ArrayList<CourseVideoBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(ArrayList<CourseVideoBean> videoList) {
        this.videoList = videoList;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherPoint() {
        return teacherPoint;
    }

    public void setTeacherPoint(String teacherPoint) {
        this.teacherPoint = teacherPoint;
    }

    public String getTeacherThumb() {
        return teacherThumb;
    }

    public void setTeacherThumb(String teacherThumb) {
        this.teacherThumb = teacherThumb;
    }

    public String getTeacherCourseCount() {
        return teacherCourseCount;
    }

    public void setTeacherCourseCount(String teacherCourseCount) {
        this.teacherCourseCount = teacherCourseCount;
    }

    public String getDanceTypeName() {
        return danceTypeName;
    }

    public void setDanceTypeName(String danceTypeName) {
        this.danceTypeName = danceTypeName;
    }
}
