/*
 * Holds one id string, null until setId is called.
 */
package com.elsanix.thousandnight.beans.dancecircle;

public class PublishBeanPhotoFileInfo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
