package com.elsanix.thousandnight.beans;

public class DanceHallBean {
    private String danceHallId;

    public String getDanceHallId() {
        return danceHallId;
    }

    public void setDanceHallId(String danceHallId) {
        this.danceHallId = danceHallId;
    }
}
