package com.elsanix.thousandnight;

import android.app.Application;

import com.elsanix.thousandnight.beans.User;

/**
 * The application: holds the login token ("c") and the logged-in user for every screen.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * The login token; empty while nobody is logged in.
     */
    private String c = "";
    private User userBean;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c == null ? "" : c;
    }

    public User getUserBean() {
        return userBean;
    }

    public void setUserBean(User userBean) {
        this.userBean = userBean;
    }
}
