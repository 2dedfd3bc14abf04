/*
 * Pairs an album id with its title, both Strings, with plain getters and setters.
 */
package com.elsanix.thousandnight.beans;

public class AlbumBean {
    private String albumId;
    private String title;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
