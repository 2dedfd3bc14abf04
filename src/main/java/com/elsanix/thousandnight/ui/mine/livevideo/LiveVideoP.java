/*
 * Loads one user's live-stream list page by page and deletes single entries over the network. It
 * reports results back to the hosting screen through the Face callbacks. The screen supplies the
 * user id, page number and page size, and the page number decides whether results replace or
 * extend the list. Both requests show a progress dialog before calling out, and the callbacks
 * dismiss it.
 */
package com.elsanix.thousandnight.ui.mine.livevideo;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class LiveVideoP extends PresenterBase {

    /**
     * Callback target that supplies request parameters and receives results; set once in the
     * constructor.
     */
    private Face face;

    public LiveVideoP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Contract the hosting screen implements: three getters feed the list request, and the
     * remaining methods receive list results, delete success and list failure.
     */
    public static interface Face {
        public String getUserId_2();

        public int getPageNo();

        public String getPageSize();

        public void setLive(ArrayList<LiveBean> result);

        public void addLive(ArrayList<LiveBean> result);

        public void DelSuccess();

        public void setFailure();
    }

    public void myLiveList() {
        showProgressDialog();
        // The int page number becomes a string by concatenation (for example 2 becomes "2"), while
        // the page size is already a string and passes through unchanged.
        NetworkUtils.getNetworkUtils().myLiveList(face.getUserId_2(), face.getPageNo() + "", face.getPageSize(), new HttpBack<LiveBean>() {
            @Override
            public void onSuccess(LiveBean result) {

            }

            @Override
            public void onSuccess(ArrayList<LiveBean> result) {
                dismissProgressDialog();
                // The page number is read again when the response arrives. Page 1 (first load or
                // pull-to-refresh) replaces the list through setLive, while page 3 from a
                // load-more appends through addLive.
                if (face.getPageNo() == 1) {
                    face.setLive(result);
                } else {
                    face.addLive(result);
                }
            }

            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // The message is shown first, and setFailure then lets the screen restore its page
                // counter.
                makeText(error_msg);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }


    public void myLiveDelete(String listid) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().myLiveDelete(listid, new HttpBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The Object success branch only closes the dialog; the screen is not told of the
                // deletion here.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<Object> result) {

            }

            @Override
            public void onSuccess(String result) {
                // Only this String success branch reports the deletion, through DelSuccess.
                dismissProgressDialog();
                face.DelSuccess();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }
}
