/*
 * Pairs a list of RelatedCoursesBean entries with one LecturerDetailBean, each behind its own
 * getter and setter; both stay null until set, and the getter returns the list object itself.
 */
package com.elsanix.thousandnight.beans;

import java.util.ArrayList;

public class DetailsClassBean {

    private ArrayList<RelatedCoursesBean> lecturerRelatedCourses;
    private LecturerDetailBean lecturerDetail;

    public ArrayList<RelatedCoursesBean> getLecturerRelatedCourses() {
        return lecturerRelatedCourses;
    }

    public void setLecturerRelatedCourses(ArrayList<RelatedCoursesBean> lecturerRelatedCourses) {
        this.lecturerRelatedCourses = lecturerRelatedCourses;
    }

    public LecturerDetailBean getLecturerDetail() {
        return lecturerDetail;
    }

    public void setLecturerDetail(LecturerDetailBean lecturerDetail) {
        this.lecturerDetail = lecturerDetail;
    }
}
