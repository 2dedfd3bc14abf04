/*
 * Describes one banner by its image URL plus jumpType, link, dataId and musicdata, each with a
 * getter and setter only.
 */
package com.elsanix.thousandnight.beans;

public class BannerBean {
    private String imageUrl;
    /**
     * jumpType is the only int; its values are not interpreted in this class.
     */
    private int jumpType;
    private String link;
    private String dataId;
    /**
     * musicdata is a single String, not a parsed object.
     */
    private String musicdata;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getMusicdata() {
        return musicdata;
    }

    public void setMusicdata(String musicdata) {
        this.musicdata = musicdata;
    }
}
