/*
 * Presenter for the home screen that sends four requests through the shared NetworkUtils instance:
 * sign-in info, sign-in, the red-packet count and claiming one red packet. Each result goes back
 * to the HomeFace given in the constructor. Every request passes an anonymous HttpBack with three
 * onSuccess overloads and onFailure. For each request only one overload forwards data to the face,
 * and the others do nothing. Failures show a non-empty server message through the base-class
 * makeText.
 */
package com.elsanix.thousandnight.ui.home;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.HomeSignBean;
import com.elsanix.thousandnight.beans.RedCountBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * HomeUI的P层
 */
public class HomeP extends PresenterBase {
    /**
     * View callback target. It is never null-checked, so a null face fails at the first forwarded
     * result.
     */
    private HomeFace face;

    public HomeP(HomeFace face, FragmentActivity activity) {
        this.face = face;
        // Hands the activity to PresenterBase, whose makeText and dismissProgressDialog helpers
        // are called from the callbacks below.
        setActivity(activity);
    }

    /**
     * 获得签到信息
     */
    public void signInfo() {
        // Sign-in info arrives through the single-object overload only. List and string results
        // are ignored.
        NetworkUtils.getNetworkUtils().signInfo(new HttpBack<HomeSignBean>() {
            @Override
            public void onSuccess(ArrayList<HomeSignBean> result) {

            }

            @Override
            public void onSuccess(HomeSignBean result) {
                face.setSign(result);
            }

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
                // This failure handler also calls dismissProgressDialog, unlike the failure
                // handlers of the other three requests.
                dismissProgressDialog();
            }
        });
    }

    public void sign() {
        // Sign-in success is reported through the String overload, so signSuccess carries no
        // payload.
        NetworkUtils.getNetworkUtils().sign(new HttpBack<Object>() {
            @Override
            public void onSuccess(ArrayList<Object> result) {

            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onSuccess(String result) {
                face.signSuccess();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
            }
        });
    }

    /**
     * 获得要领红包
     */
    public void getredcount() {
        NetworkUtils.getNetworkUtils().getredcount(new HttpBack<RedCountBean>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onSuccess(ArrayList<RedCountBean> result) {
                // For the count request the list overload only closes the dialog, while the object
                // overload at setRedCount delivers the data.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(RedCountBean result) {
                face.setRedCount(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
            }
        });
    }

    /**
     * 领取红包
     *
     * @param rcid
     */
    public void getred(final String rcid) {
        // rcid is final so the anonymous callback can echo it back to setRedSuccess and the view
        // knows which packet was claimed.
        NetworkUtils.getNetworkUtils().getred(rcid, new HttpBack<RedCountBean>() {
            @Override
            public void onSuccess(ArrayList<RedCountBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(RedCountBean result) {

            }

            @Override
            public void onSuccess(String result) {
                face.setRedSuccess(rcid);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
            }
        });
    }

    /**
     * Implemented by the home view; each method matches one request above.
     */
    public interface HomeFace {
        /**
         * 领取红包
         *
         * @param rcid
         */
        void setRedSuccess(String rcid);

        /**
         * 获得要领红包
         *
         * @param result
         */
        void setRedCount(RedCountBean result);

        /**
         * 获得要签到信息
         *
         * @param result
         */
        void setSign(HomeSignBean result);


        /**
         * 签到
         */
        void signSuccess();
    }

}
