/*
 * Requests nearby partners for the coordinates the screen supplies through Face and hands the list
 * back through setResulet. The progress dialog opens before the call and every callback dismisses
 * it. Only the list-success branch passes data on, and a failure shows the error message.
 */
package com.elsanix.thousandnight.ui.mine.nearbyfriend;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.NearbyFriendBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class NearbyFriendP extends PresenterBase {

    /**
     * Supplies the coordinates and receives the result list; set in the constructor.
     */
    Face face;

    public NearbyFriendP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getfindnearbypartner() {
        showProgressDialog();
        // Longitude and latitude are read as strings at call time and passed through unchanged.
        NetworkUtils.getNetworkUtils().getfindnearbypartner(face.getlongitude(), face.getlatitude(), new HttpBack<NearbyFriendBean>() {
            @Override
            public void onSuccess(NearbyFriendBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<NearbyFriendBean> result) {
                dismissProgressDialog();
                // The dialog is closed before the result is handed to the screen.
                face.setResulet(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }

    public static interface Face {
        public String getlongitude();

        public String getlatitude();

        public void setResulet(ArrayList<NearbyFriendBean> result);
    }
}
