/*
 * Holds a momentId and its content as two strings, both null until their setters run.
 */
package com.elsanix.thousandnight.beans.user;

public class DynamicBean {
    private String momentId;
    private String content;

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
