/*
 * Presenter for the "mine" screen: each public method shows a progress dialog, sends one request
 * through the NetworkUtils singleton, and closes the dialog in every callback branch. Results go
 * back to the view only through the MineFace passed to the constructor. User info and circle info
 * each arrive as a User object, while the location update sends nothing back. The constructor
 * hands the activity to setActivity before any request method can run.
 */
package com.elsanix.thousandnight.ui.mine;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.yixia.camera.util.Log;

import java.util.ArrayList;

/**
 * "我的"P
 */
public class MineP extends PresenterBase {


    /**
     * View callback, set once in the constructor and used by the user and circle callbacks.
     */
    private MineFace face;

    public MineP(MineFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    // 获取user信息
    public void getUserInfo() {
        showProgressDialog();
        // Only the single-User success branch forwards data; the String and list branches just
        // close the dialog, so in those shapes the view receives nothing.
        NetworkUtils.getNetworkUtils().home(new HttpBack<User>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<User> results) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(User results) {
                dismissProgressDialog();
                face.setUserInfo(results);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // Error code "300101" is the only failure the view hears about: a new User
                // carrying that code in its sign field goes to setUserInfo, so the view tells this
                // case apart by the sign value; other failures only close the dialog.
                if ("300101".equals(error_code)) {
                    User results = new User();
                    results.setSign("300101");
                    face.setUserInfo(results);
                }
                dismissProgressDialog();

            }

        });
    }

    //	获取user圈子信息
    public void getCircleInfo(String groupId) {
        showProgressDialog();
        // groupId is passed through unchanged; as with user info, only the single-User branch
        // reaches the view, via setCircleInfo, and failures close the dialog without telling the
        // view.
        NetworkUtils.getNetworkUtils().homeCircle(groupId, new HttpBack<User>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                Log.e("TAG", "111gk");
            }

            @Override
            public void onSuccess(ArrayList<User> results) {
                dismissProgressDialog();
                Log.e("TAG", "222gk");
            }

            @Override
            public void onSuccess(User results) {
                dismissProgressDialog();
                Log.e("TAG", "333gk");
                face.setCircleInfo(results);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
            }

        });
    }

    //    更新经纬度
    public void geteditInfo(String lat, String lng) {
        showProgressDialog();
        // Latitude and longitude are sent as strings; every outcome only closes the dialog, so the
        // caller gets no confirmation or error.
        NetworkUtils.getNetworkUtils().geteditInfo(lat, lng, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<Object> results) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object results) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Implemented by the view; the circle callback also receives a User rather than a separate
     * type.
     */
    public interface MineFace {
        void setUserInfo(User user);

        void setCircleInfo(User user);
    }
}
