/*
 * Drives the Weimob sign-in flow: it fetches an open access token and an open user id, exchanges
 * them for an appTicket, and logs out. Each request shows a progress dialog, calls NetworkUtils
 * with an HttpBack, and closes the dialog in whichever callback fires. Only the success variant
 * that carries data passes a result on to the Face view, and failures only show the server message
 * as a toast. wmLogin takes the token and user id that the first two calls hand to Face, so
 * callers run those two calls first.
 */
package com.elsanix.thousandnight.weimeng;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.wmbeans.OpenAccressTokenBean;
import com.elsanix.thousandnight.beans.wmbeans.OpenUserIdBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微盟登录
 */

public class WeiMobP extends PresenterBase {
    /**
     * Receives every result. It is set only in the constructor, and no callback checks it for
     * null.
     */
    private Face face;

    public WeiMobP(Face face, FragmentActivity activity) {
        this.face = face;
        // Registers the activity with the base presenter, which supplies the dialog and toast
        // helpers that every request below uses.
        setActivity(activity);
    }

    /*
     *  获取openAccressToken
     */
    public void getAccressToen() {
        // Each of the four callbacks dismisses this dialog, so it closes whatever form the
        // response takes.
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getopenAccressToken(new HttpBack<OpenAccressTokenBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<OpenAccressTokenBean> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(OpenAccressTokenBean openAccressTokenBean) {
                dismissProgressDialog();
                face.getAccressToken(openAccressTokenBean);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // On failure the view is not called, so it gets no token and must not wait for
                // one.
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }

    /*
    * 获取openUserId
    * */
    public void getOpenUserId() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getopenuserid(new HttpBack<OpenUserIdBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<OpenUserIdBean> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(OpenUserIdBean openUserIdBean) {
                dismissProgressDialog();
                face.getOpenUserId(openUserIdBean);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 微盟登录
     */
    public void wmLogin(String accesstoken, String openUserId) {
        showProgressDialog();
        // Typed as Object, so the raw string callback is the one that carries the login result.
        NetworkUtils.getNetworkUtils().wmLogin(accesstoken, openUserId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                try {
                    // For example, {"data":{"appTicket":"abc"}} calls face.wmLogin("abc"). A
                    // missing data object or appTicket throws JSONException, which shows as a
                    // toast, and Face is not called.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String appTicket = data.getString("appTicket");
                    face.wmLogin(appTicket);
                } catch (JSONException e) {
                    e.printStackTrace();
                    makeText(e.getMessage());
                }
            }

            @Override
            public void onSuccess(ArrayList<Object> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object bean) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }


    /*
    *退出登录
    * */
    public void getLogout(String token, String openUserId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().wmLogout(token, openUserId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String result) {
                // Unlike login, the dialog here is dismissed after parsing, at the end of this
                // callback.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // For example, {"data":true} reports true. Any parse error reports false, so a
                    // string response always reaches the view.
                    boolean data = jsonObject.getBoolean("data");
                    face.wmLogout(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    face.wmLogout(false);
                }
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<Object> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object aBoolean) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }


    //    网络请求返回
    public interface Face {
        //        微盟登录，退出
        void getAccressToken(OpenAccressTokenBean openAccressTokenBean);

        /**
         * Receives the bean parsed from the open user id request. It is called only on the bean
         * success path.
         */
        void getOpenUserId(OpenUserIdBean openUserIdBean);

        /**
         * Receives the appTicket read from the data object of the login response.
         */
        void wmLogin(String appTicket);

        /**
         * True only when the logout response's data field parsed as true. It is false when the
         * field is false or parsing failed.
         */
        void wmLogout(boolean aBoolean);

    }

}
