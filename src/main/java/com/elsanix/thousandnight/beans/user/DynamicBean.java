package com.elsanix.thousandnight.beans.user;

public class DynamicBean {
    private String momentId;

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }
}
