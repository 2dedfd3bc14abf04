package com.elsanix.thousandnight.beans;

import java.util.ArrayList;

public class ClassBean {
    private ArrayList<ParamBean> recommend;
    private ArrayList<ParamBean> general;
    private ArrayList recommendLecturerList;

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

    public ArrayList getRecommendLecturerList() {
        return recommendLecturerList;
    }

    public void setRecommendLecturerList(ArrayList recommendLecturerList) {
        this.recommendLecturerList = recommendLecturerList;
    }
}
