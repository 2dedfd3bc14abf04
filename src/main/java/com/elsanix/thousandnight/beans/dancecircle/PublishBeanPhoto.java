/*
 * Groups two nested file-info objects; both start null and are set only through their setters,
 * with no link kept between them.
 */
package com.elsanix.thousandnight.beans.dancecircle;

/**
 * 发布动态    restful
 */
public class PublishBeanPhoto {
    /**
     * The only field of this field's type is videoSize, one level further down.
     */
    private PublishBeanPhotoFileInfoNewOne executedFiles;
    private PublishBeanPhotoFileInfo fileInfo;

    public PublishBeanPhotoFileInfoNewOne getExecutedFiles() {
        return executedFiles;
    }

    public void setExecutedFiles(PublishBeanPhotoFileInfoNewOne executedFiles) {
        this.executedFiles = executedFiles;
    }

    public PublishBeanPhotoFileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(PublishBeanPhotoFileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }
}
