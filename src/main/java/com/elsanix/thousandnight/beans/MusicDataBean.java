/*
 * Holds a song's numeric musicid with its url and name; musicid is a primitive long, so an unset
 * bean reports 0, not null.
 */
package com.elsanix.thousandnight.beans;

public class MusicDataBean {
    private long musicid;
    private String url;
    private String name;

    public long getMusicid() {
        return musicid;
    }

    public void setMusicid(long musicid) {
        this.musicid = musicid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
