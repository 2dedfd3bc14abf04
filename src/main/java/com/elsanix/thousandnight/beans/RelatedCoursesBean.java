/*
 * Holds one related course: its courseId, courseName, courseCover, coursePrice, courseEpisode and
 * paramName, all Strings with plain accessors and no checks.
 */
package com.elsanix.thousandnight.beans;

public class RelatedCoursesBean {
    private String courseName;
    /**
     * coursePrice is text, so "0.00" and a missing price (null) are different values, and code
     * that treats a price as zero must handle both.
     */
    private String coursePrice;
    private String courseId;
    private String courseCover;
    private String courseEpisode;
    /**
     * paramName holds a name, not a paramId, so it cannot be matched to a ParamBean by id.
     */
    private String paramName;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseEpisode() {
        return courseEpisode;
    }

    public void setCourseEpisode(String courseEpisode) {
        this.courseEpisode = courseEpisode;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }
}
