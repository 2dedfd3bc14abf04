package com.elsanix.thousandnight.beans;

public class DanceHallLists {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
