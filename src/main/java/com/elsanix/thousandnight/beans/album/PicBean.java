/*
 * Holds one album picture as two strings; implementing Serializable lets instances pass through
 * Java serialization, and both String fields go with them.
 */
package com.elsanix.thousandnight.beans.album;

import java.io.Serializable;

/**相册图片列表*/
public class PicBean implements Serializable {
    String paths;
    String picId;

    public String getPaths() {
        return paths;
    }

    public void setPaths(String paths) {
        this.paths = paths;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }
}
