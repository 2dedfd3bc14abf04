package com.elsanix.thousandnight.beans;

/**
 * One membership on sale in the VIP centre: fid is what openmember buys.
 */
public class MemberBean {
    private String fid;
    private String name;
    private String coursePrice;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }
}
