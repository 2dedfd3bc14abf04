/*
 * Wraps one ArrayList of LecturerDetailBean, a class from this same package since none is
 * imported, behind a getter and setter.
 */
package com.elsanix.thousandnight.beans;

import java.util.ArrayList;

/**
 * @remark 老师列表的实体类
 */
public class TearchBean {

    private ArrayList<LecturerDetailBean> lecturerList;

    public ArrayList<LecturerDetailBean> getLecturerList() {
        return lecturerList;
    }

    public void setLecturerList(ArrayList<LecturerDetailBean> lecturerList) {
        this.lecturerList = lecturerList;
    }
}
