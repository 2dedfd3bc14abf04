/*
 * Wraps one PublishBeanPhotoFileInfoNewTwo under the name videoSize; it stays null until
 * setVideoSize is called.
 */
package com.elsanix.thousandnight.beans.dancecircle;

public class PublishBeanPhotoFileInfoNewOne {
    private PublishBeanPhotoFileInfoNewTwo videoSize;

    public PublishBeanPhotoFileInfoNewTwo getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(PublishBeanPhotoFileInfoNewTwo videoSize) {
        this.videoSize = videoSize;
    }
}
