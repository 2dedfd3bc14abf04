package com.elsanix.thousandnight;

import android.app.Application;
import android.content.Intent;

import android.text.TextUtils;

import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.beans.UserBean;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.found.livevideo.busniess.InitBusinessHelper;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.util.ArrayList;

/**
 * The application: holds the login token ("c") and the logged-in user for every screen, and
 * starts the music player service.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * The login token; empty while nobody is logged in.
     */
    private String c = "";
    private User userBean;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        InitBusinessHelper.initApp(this);
        // The player runs from the start: screens and the push receiver reach it through AppCache.
        startService(new Intent(this, PlayService.class));
        restoreSession();
    }

    /**
     * A returning user is logged in again with what LoginP saved: the saved token holds until
     * the same login, replayed, brings the user back. A one-click or WeChat login saves nothing
     * to replay, so when the replay fails the user is fetched with the saved token, which is
     * dropped only when the server no longer knows it.
     */
    private void restoreSession() {
        final PreferencesUtil preferences = PreferencesUtil.getInstance();
        String token = (String) preferences.getData("token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        setC(token);
        String opendid = (String) preferences.getData("opendid", "");
        NetworkUtils.getNetworkUtils().login((String) preferences.getData("dtype", "1"),
                (String) preferences.getData("account", ""), (String) preferences.getData("pwd", ""),
                opendid, opendid, (String) preferences.getData("thumb", ""),
                (String) preferences.getData("nikename", ""), new HttpBack<UserBean>() {
                    @Override
                    public void onSuccess(UserBean result) {
                        setC(result.getC());
                        setUserBean(result.getUser());
                        preferences.saveData("token", result.getC());
                    }

                    @Override
                    public void onSuccess(String msg) {
                    }

                    @Override
                    public void onSuccess(ArrayList<UserBean> data) {
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        NetworkUtils.getNetworkUtils().home(new HttpBack<User>() {
                            @Override
                            public void onSuccess(User user) {
                                setUserBean(user);
                            }

                            @Override
                            public void onSuccess(String msg) {
                            }

                            @Override
                            public void onSuccess(ArrayList<User> data) {
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                // 300101: the saved token is no longer valid
                                if ("300101".equals(code)) {
                                    setC("");
                                }
                            }
                        });
                    }
                });
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c == null ? "" : c;
    }

    public User getUserBean() {
        return userBean;
    }

    /**
     * The logged-in user, also signed in to the live SDK, so that a viewer can join a live room.
     */
    public void setUserBean(User userBean) {
        this.userBean = userBean;
        if (userBean != null) {
            ILiveLoginManager.getInstance().iLiveLogin(userBean.getTencentIdentity(), userBean.getTencentSign(), new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });
        }
    }
}
