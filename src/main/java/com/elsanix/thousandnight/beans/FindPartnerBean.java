/*
 * Wraps one list of DanceHallLists entries; it is null until set, and the getter returns that same
 * list object.
 */
package com.elsanix.thousandnight.beans;

import java.util.ArrayList;

public class FindPartnerBean {


    private ArrayList<DanceHallLists> DanceHallList;

    public ArrayList<DanceHallLists> getDanceHallList() {
        return DanceHallList;
    }

    public void setDanceHallList(ArrayList<DanceHallLists> danceHallList) {
        DanceHallList = danceHallList;
    }
}
