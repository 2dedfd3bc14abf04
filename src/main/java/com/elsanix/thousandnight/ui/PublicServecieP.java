/*
 * Sends a request to collect or un-collect a song sheet and keeps the progress dialog up until a
 * reply comes. Results go back through Face: only a success delivered as a String calls
 * setCollect. The object and list forms of success just close the dialog, and a failure shows the
 * server's message.
 */
package com.elsanix.thousandnight.ui;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;

import java.util.ArrayList;

/**
 * Collecting things for the user: a song sheet, collected or no longer.
 */
public class PublicServecieP extends PresenterBase {
    /**
     * The screen that is told when the change succeeds.
     */
    private Face face;

    public PublicServecieP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /** ltype "1" collects, "0" un-collects the sheet; stype says what kind of sheet it is. */
    public void addOrCancleMusicSheet(String ltype, String stype, String sheetId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().addOrCancleMusicSheet(ltype, stype, sheetId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                // Only this form of success changes the screen's collect state.
                face.setCollect();
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<Object> list) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                makeText(msg);
                dismissProgressDialog();
            }
        });
    }

    public interface Face {
        void setCollect();
    }
}
