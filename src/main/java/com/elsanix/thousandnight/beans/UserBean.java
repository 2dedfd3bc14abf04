package com.elsanix.thousandnight.beans;

import java.io.Serializable;

/**
 * A login's answer: the token (c) and the user.
 */
public class UserBean implements Serializable {
    private String c;
    private User user;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
