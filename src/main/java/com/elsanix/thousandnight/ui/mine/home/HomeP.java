/*
 * Presenter for a user's home page: it loads user-center data, loads circle details for a user,
 * follows a user, and sends a fans request by focus id. Each method shows a progress dialog, calls
 * NetworkUtils with an HttpBack, and dismisses the dialog in every success overload and in
 * onFailure. Results reach the view through Face, and the HttpBack success overload (string, list
 * or single object) that forwards data differs from call to call. Failures produce no message
 * except in getFans, which shows the server's text.
 */
package com.elsanix.thousandnight.ui.mine.home;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.beans.UserCenterBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.yixia.camera.util.Log;

import java.util.ArrayList;

public class HomeP extends PresenterBase {
    /**
     * Set once in the constructor; every callback reports to this view.
     */
    private Face face;

    public HomeP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public interface Face {
        void setMineInfo(UserCenterBean groupBean);
        void setCircleInfo(User user);
        void guanzhusSuccess();
        void setfansSuccess();
    }

    public void getUserInfo(String userid) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().index(userid, new HttpBack<UserCenterBean>() {
            @Override
            public void onSuccess(ArrayList<UserCenterBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(UserCenterBean result) {
                face.setMineInfo(result);
                dismissProgressDialog();
            }
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            // Closes the dialog without any message or view callback, so the view gets no signal
            // that loading failed.
            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }
    public void getCircleInfo(String id,String userid) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().homeCircleOnline(id,userid, new HttpBack<User>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                // Each success overload logs a different tag, which shows the shape of the
                // response that arrived; only the single User result reaches setCircleInfo.
                Log.e("TAG","111gk");
            }

            @Override
            public void onSuccess(ArrayList<User> result) {
                dismissProgressDialog();
                Log.e("TAG","222gk");
            }

            @Override
            public void onSuccess(User result) {
                dismissProgressDialog();
                Log.e("TAG","333gk");
                face.setCircleInfo(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    public void guanzhu(String bgzUserId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().guanzhu(bgzUserId,  new HttpBack<Object>() {
            // Both the raw-string and single-object successes report the follow through
            // guanzhusSuccess, so the view is told whichever of these shapes the server returns;
            // the list overload does not report it.
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                face.guanzhusSuccess();

            }

            @Override
            public void onSuccess(ArrayList<Object> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object result) {
                face.guanzhusSuccess();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }
    public void getFans(String focusId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getfans(focusId,  new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                face.setfansSuccess();
            }

            @Override
            public void onSuccess(ArrayList<Object> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }
}
