/*
 * Holds one song sheet: its sheetId, name, cover and musicCount, all Strings with plain accessors.
 */
package com.elsanix.thousandnight.beans;

public class MySheetBean {
    private String sheetId;
    private String name;
    private String cover;
    /**
     * musicCount is text, so sorting or summing sheets by it needs parsing first; compared as
     * strings, "9" sorts after "10".
     */
    private String musicCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMusicCount() {
        return musicCount;
    }

    public void setMusicCount(String musicCount) {
        this.musicCount = musicCount;
    }

    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }
}
