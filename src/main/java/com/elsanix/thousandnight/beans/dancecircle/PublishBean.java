/*
 * Wraps a success flag with a PublishBeanPhoto payload; success starts false and data null, so
 * check both before use.
 */
package com.elsanix.thousandnight.beans.dancecircle;

public class PublishBean {
    private boolean success;
    private PublishBeanPhoto data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public PublishBeanPhoto getData() {
        return data;
    }

    public void setData(PublishBeanPhoto data) {
        this.data = data;
    }
}
