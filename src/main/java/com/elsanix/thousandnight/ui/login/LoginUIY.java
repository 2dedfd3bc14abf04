/*
 * Logs a user in with phone and password, or through WeChat or QQ, where UMShareAPI first fetches
 * the platform's uid, avatar and name. Each route sets type and then calls LoginP.login, which
 * reads the fields back through the LoginFace getters. Its success callbacks post refresh events
 * and close the screen. onResume also closes it whenever getC() is already non-empty, which covers
 * coming back from RegisterUI after a registration.
 */
package com.elsanix.thousandnight.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elsanix.thousandnight.Event.RefreshMsgEvent;
import com.elsanix.thousandnight.Event.RefreshShoppingCentreEvent;
import com.elsanix.thousandnight.Event.RefreshUserEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.UserBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.loginp.LoginP;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 登录: phone and password, or WeChat / QQ; links to register and to reset the password. Once
 * someone is logged in (here, or by registering) the screens are told and this one closes.
 */
public class LoginUIY extends BaseUI implements LoginP.LoginFace, View.OnClickListener {
    /**
     * Login types: "1" phone and password, "2" WeChat, "3" QQ.
     */
    private String type = "1";
    /**
     * These hold the platform uid, avatar URL and name from the last completed authorization. They
     * stay set after a later phone login, which is why the two authorize getters check type.
     */
    private String authorize;
    private String thumb;
    private String nikename;
    private EditText et_login_phone;
    private EditText et_login_pwd;
    private LoginP loginP;

    @Override
    protected int getLayout() {
        return R.layout.ui_login_y;
    }

    @Override
    protected void setControlBasis() {
        setTitle("登录");
        et_login_phone = findViewById(R.id.et_login_phone);
        et_login_pwd = findViewById(R.id.et_login_pwd);
        for (int id : new int[]{R.id.tv_login, R.id.tv_login_register, R.id.tv_login_forget, R.id.tv_login_wechat, R.id.tv_login_qq}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void prepareData() {
        loginP = new LoginP(this, getActivity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so a login finished elsewhere, such as by
        // registering, also posts the refresh events and closes it.
        if (!TextUtils.isEmpty(application.getC())) {
            loggedIn();
        }
    }

    @Override
    protected void back() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // type is reset to phone login here because an earlier WeChat or QQ attempt may
                // have left it at "2" or "3".
                type = "1";
                loginP.login();
                break;
            case R.id.tv_login_register:
                startActivity(new Intent(this, RegisterUI.class));
                break;
            case R.id.tv_login_forget:
                startActivity(new Intent(this, ForgetPwdUI.class));
                break;
            case R.id.tv_login_wechat:
                authorize(SHARE_MEDIA.WEIXIN, "2");
                break;
            case R.id.tv_login_qq:
                authorize(SHARE_MEDIA.QQ, "3");
                break;
        }
    }

    /**
     * Asks the platform for the user's id, avatar and name, then logs in with them.
     */
    private void authorize(SHARE_MEDIA platform, final String platformType) {
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // type is set only once authorization succeeds, so an error or a cancel leaves the
                // previous type in place.
                type = platformType;
                authorize = data.get("uid");
                thumb = data.get("iconurl");
                nikename = data.get("name");
                loginP.login();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                makeText("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                makeText("取消授权");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI so the listener passed to getPlatformInfo can
        // receive the platform's answer when it comes back through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The three refresh events are posted before finish so the message, user and shopping screens
     * reload for the new session.
     */
    private void loggedIn() {
        EventBus.getDefault().post(new RefreshMsgEvent());
        EventBus.getDefault().post(new RefreshUserEvent());
        EventBus.getDefault().post(new RefreshShoppingCentreEvent());
        finish();
    }

    @Override
    public String getTel() {
        return et_login_phone.getText().toString().trim();
    }

    @Override
    public String getPWD() {
        return et_login_pwd.getText().toString().trim();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getWechatAuthorize() {
        // Example: after a QQ authorization type is "3", so this returns "" and getqqAuthorize
        // returns the uid. After tapping phone login both return "", even though authorize still
        // holds the uid.
        return "2".equals(type) ? authorize : "";
    }

    @Override
    public String getqqAuthorize() {
        return "3".equals(type) ? authorize : "";
    }

    @Override
    public String getThumb() {
        return thumb;
    }

    @Override
    public String getNikename() {
        return nikename;
    }

    @Override
    public void loginSuccess() {
        makeText("登录成功");
        loggedIn();
    }

    /**
     * A third-party account without a phone binds one first.
     */
    @Override
    public void ThireLoginSuccess(UserBean result) {
        if (TextUtils.isEmpty(result.getUser().getMobile())) {
            // BindMobileUI is started before loggedIn finishes this screen, so it ends up on top
            // of the screen that opened the login.
            startActivity(new Intent(this, BindMobileUI.class));
        }
        loggedIn();
    }

    @Override
    public String loginToken() {
        return null;
    }

    @Override
    public void setOneclickLogin() {
        // A one-click login is handled the same as a normal login.
        loginSuccess();
    }
}
