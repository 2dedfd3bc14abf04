/*
 * Runs two login flows and persists their results: login() for phone, password or third-party
 * logins described by a LoginFace, and loginOne() for one-click login with a token from the Face.
 * Both show a progress dialog, call NetworkUtils and dismiss the dialog in each callback. On a
 * UserBean result, both store the token and user in the application object and save the account
 * details to PreferencesUtil. They then resume JPush with the user id as alias and call back into
 * the Face.
 */
package com.elsanix.thousandnight.ui.login.loginp;

import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.elsanix.thousandnight.beans.UserBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import java.util.ArrayList;

/**
 * 登录P层
 *
 */
public class LoginP extends PresenterBase {

    /**
     * Supplies the form and third-party values and receives both flows' success callbacks.
     */
    private LoginFace face;


    public LoginP(LoginFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void login() {
        // Only type "1" is checked locally; any other type goes straight to the request with
        // whatever values the Face returns, possibly empty.
        if ("1".equals(face.getType())) {
            if (TextUtils.isEmpty(face.getTel())) {
                makeTexts("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(face.getPWD())) {
                makeTexts("请输入密码");
                return;
            }
        }
        showProgressDialog();
        // Every Face value is sent regardless of type, so fields unrelated to the chosen method
        // still reach the server.
        NetworkUtils.getNetworkUtils().login(face.getType(), face.getTel(),
                face.getPWD(), face.getWechatAuthorize(), face.getqqAuthorize(), face.getThumb(), face.getNikename(),new HttpBack<UserBean>() {

                    @Override
                    public void onSuccess(String data) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ArrayList<UserBean> result) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(UserBean result) {
                        dismissProgressDialog();
                        application.setC(result.getC());
                        application.setUserBean(result.getUser());
                        // Saves what the user entered, not what the server returned, including the
                        // raw password; the qq authorize value is stored under the key "opendid".
                        PreferencesUtil.getInstance().saveData("account", face.getTel());
                        PreferencesUtil.getInstance().saveData("pwd", face.getPWD());
                        PreferencesUtil.getInstance().saveData("dtype", face.getType());
                        PreferencesUtil.getInstance().saveData("opendid", face.getqqAuthorize());
                        PreferencesUtil.getInstance().saveData("thumb", face.getThumb());
                        PreferencesUtil.getInstance().saveData("nikename", face.getNikename());
                        // The token saved here is the same value just passed to application.setC.
                        PreferencesUtil.getInstance().saveData("token", result.getC());
                        PreferencesUtil.getInstance().saveData("uid", result.getUser().getUserId());
                        JPushInterface.resumePush(getActivity());
                        // Sets the push alias to the user id with sequence 0 so pushes can target
                        // this account.
                        JPushInterface.setAlias(getActivity(),0,result.getUser().getUserId()+"");
                        // Type "1" gets a no-argument callback, and every other type receives the
                        // full UserBean.
                        if (face.getType().equals("1")) {
                            face.loginSuccess();
                        } else {
                            face.ThireLoginSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(String error_code, String error_msg) {
                        makeText(error_msg);
                        dismissProgressDialog();
                    }
                });
    }

    private SharedPreferences sp;


    //一键登录
    public void loginOne() {
        // No local checks run here; the request carries only the token from face.loginToken().
        showProgressDialog();
        NetworkUtils.getNetworkUtils().loginbyjg(face.loginToken(), new HttpBack<UserBean>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<UserBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(UserBean result) {
                dismissProgressDialog();
                application.setC(result.getC());
                application.setUserBean(result.getUser());
                // No form was filled in this flow, so every saved value comes from the server's
                // user object, and the password is stored as an empty string.
                PreferencesUtil.getInstance().saveData("account", result.getUser().getMobile());
                PreferencesUtil.getInstance().saveData("pwd", "");
                PreferencesUtil.getInstance().saveData("dtype", result.getUser().getType());
                PreferencesUtil.getInstance().saveData("opendid", result.getUser().getQqAuthorize());
                PreferencesUtil.getInstance().saveData("thumb", result.getUser().getThumb());
                PreferencesUtil.getInstance().saveData("nikename", result.getUser().getNickName());
                PreferencesUtil.getInstance().saveData("token", result.getC());
                PreferencesUtil.getInstance().saveData("uid", result.getUser().getUserId());
                JPushInterface.resumePush(getActivity());
                JPushInterface.setAlias(getActivity(),0,result.getUser().getUserId()+"");
                // Reached only after the session, saved values and push alias are all set.
                face.setOneclickLogin();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // Shows the server message before dismissing the dialog, the same order as in
                // login().
                makeText(error_msg);
                dismissProgressDialog();
            }
        });

    }

    public interface LoginFace {

        public String getTel();// 获取手机号

        public String getPWD();// 获取密码

        /**
         * Compared against "1" to choose between the phone-and-password path and the third-party
         * path.
         */
        public String getType();//获取登录方式

        public String getqqAuthorize();

        public String getThumb();

        public String getNikename();

        public String getWechatAuthorize();

        public void loginSuccess();

        public void ThireLoginSuccess(UserBean userBean); //三方登录成功

        //极光登录的Token
        public String loginToken();

        //一键登录成功
        public void setOneclickLogin();

    }
}
