/*
 * Holds two strings and an int userId, each with a plain getter and setter.
 */
package com.elsanix.thousandnight.beans;

public class LecturerDetailBean {
    private String point;
    private String lecturerBanner;
    /**
     * An int, so it reads 0 when never set, unlike the String fields beside it, which read null.
     */
    private int userId;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getLecturerBanner() {
        return lecturerBanner;
    }

    public void setLecturerBanner(String lecturerBanner) {
        this.lecturerBanner = lecturerBanner;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
