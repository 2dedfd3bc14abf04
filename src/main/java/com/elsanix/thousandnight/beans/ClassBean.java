/*
 * Holds three lists, two of ParamBean and one of LecturerBean, each behind a plain getter and
 * setter that does no checking or copying.
 */
package com.elsanix.thousandnight.beans;

import java.util.ArrayList;

public class ClassBean {
    /**
     * Null until setRecommend is called; the getter hands back the same list object, so edits made
     * through it change this bean.
     */
    private ArrayList<ParamBean> recommend;
    private ArrayList<ParamBean> general;
    private ArrayList<LecturerBean> recommendLecturerList;

    public ArrayList<ParamBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(ArrayList<ParamBean> recommend) {
        this.recommend = recommend;
    }

    public ArrayList<ParamBean> getGeneral() {
        return general;
    }

    public void setGeneral(ArrayList<ParamBean> general) {
        this.general = general;
    }

    public ArrayList<LecturerBean> getRecommendLecturerList() {
        return recommendLecturerList;
    }

    public void setRecommendLecturerList(ArrayList<LecturerBean> recommendLecturerList) {
        this.recommendLecturerList = recommendLecturerList;
    }
}
