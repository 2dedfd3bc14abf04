/*
 * Holds one region as an id and a regionName, both Strings with plain accessors, so an id such as
 * "01" keeps its leading zero.
 */
package com.elsanix.thousandnight.beans.Region;

public class ProvinceBean {
    private String id;
    private String regionName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
