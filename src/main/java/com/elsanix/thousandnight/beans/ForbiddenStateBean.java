/*
 * Holds a single String, isBulletChat, behind a getter and setter; toString wraps it in single
 * quotes, printing isBulletChat='null' until set.
 */
package com.elsanix.thousandnight.beans;

public class ForbiddenStateBean {

    private String isBulletChat;

    public String getIsBulletChat() {
        return isBulletChat;
    }

    public void setIsBulletChat(String isBulletChat) {
        this.isBulletChat = isBulletChat;
    }

    @Override
    public String toString() {
        return "ForbiddenStateBean{" +
                "isBulletChat='" + isBulletChat + '\'' +
                '}';
    }
}
