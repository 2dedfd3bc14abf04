package com.elsanix.thousandnight.beans;

import java.io.Serializable;

/**
 * The launch ad: its image, a whole URL on the backend.
 */
public class GuideBean implements Serializable {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
