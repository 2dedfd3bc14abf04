package com.elsanix.thousandnight.beans;

/**
 * A song sheet the user has collected; stype "1" a sheet, "2" a classification, "3" a user's sheet.
 */
public class CollectBean extends MySheetBean {
    private String stype;

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }
}
