/*
 * Pairs a string key with a list of CourseConditionQuery.ClassIfication entries.
 */
package com.elsanix.thousandnight.beans;

import java.util.ArrayList;

public class DanceClassificationBean {
    private String key;
    private ArrayList<CourseConditionQuery.ClassIfication> getCn;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Returns the getCn list itself, not a copy; it is null until setGetCn runs.
     */
    public ArrayList<CourseConditionQuery.ClassIfication> getGetCn() {
        return getCn;
    }

    public void setGetCn(ArrayList<CourseConditionQuery.ClassIfication> getCn) {
        this.getCn = getCn;
    }
}
