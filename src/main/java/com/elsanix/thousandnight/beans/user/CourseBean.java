package com.elsanix.thousandnight.beans.user;

public class CourseBean {
    private String courseId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
