/*
 * Holds one activity entry: its title, img and enrollId, each a String with a plain getter and
 * setter and no checks.
 */
package com.elsanix.thousandnight.beans.MyInfo;

public class MyActivitiesBean {
    private String title;
    private String img;
    private String enrollId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getEnrollId() {
        return enrollId;
    }

    public void setEnrollId(String enrollId) {
        this.enrollId = enrollId;
    }
}
