/*
 * Pairs one applyTime String with an ArrayList of LiveBean entries; since nothing is imported for
 * it, LiveBean here is a class in this same package, not the nested LivePreviewBean.LiveBean.
 */
package com.elsanix.thousandnight.beans;

import java.util.ArrayList;

/**
 直播结果实体类
 */
public class LiveResultBean {
    private String applyTime;
    private ArrayList<LiveBean> live;

    public ArrayList<LiveBean> getLive() {
        return live;
    }

    public void setLive(ArrayList<LiveBean> live) {
        this.live = live;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }
}
