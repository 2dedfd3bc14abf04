/*
 * Holds the screen a presenter reports to, plus one progress dialog made on first use and toast
 * helpers. setActivity must run first, or these helpers do nothing. Presenters show the dialog
 * before a request and dismiss it on each result.
 */
package com.elsanix.thousandnight.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.Toast;

import com.elsanix.thousandnight.MyApplication;

/**
 * Base of the presenters: the screen they work for, its progress dialog and its messages.
 */
public class PresenterBase {
    Activity activity;
    protected MyApplication application;
    private ProgressDialog progressDialog;

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
        application = (MyApplication) activity.getApplication();
    }

    public FragmentActivity getActivity() {
        // The cast holds only when the stored screen is a FragmentActivity.
        return (FragmentActivity) activity;
    }

    public void showProgressDialog() {
        // A finishing screen gets no dialog, since it is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Made once and reused, so repeated calls show the same dialog; touches outside it do not
        // close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was made or it is already hidden, so every result path may
        // call it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void makeText(String text) {
        if (activity != null) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A message in the middle of the screen, for prompts about the user's input.
     */
    public void makeTexts(String text) {
        if (activity != null) {
            Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
