package com.elsanix.thousandnight.ui;

import android.app.Activity;

import com.elsanix.thousandnight.MyApplication;

/**
 * PresenterBase for presenters that work for a plain Activity.
 */
public class PresenterBases extends PresenterBase {

    public void setActivity(Activity activity) {
        this.activity = activity;
        application = (MyApplication) activity.getApplication();
    }
}
