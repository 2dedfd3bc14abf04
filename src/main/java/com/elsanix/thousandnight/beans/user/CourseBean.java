/*
 * Holds a course's id, name, cover and validDays, all strings set and read with no checks.
 */
package com.elsanix.thousandnight.beans.user;

public class CourseBean {
    private String courseId;
    private String courseName;
    private String courseCover;
    /** Days the course stays open to me. */
    private String validDays;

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

    /**
     * Returns the text as stored; a caller needing a number of days must parse it and handle null.
     */
    public String getValidDays() {
        return validDays;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
    }
}
