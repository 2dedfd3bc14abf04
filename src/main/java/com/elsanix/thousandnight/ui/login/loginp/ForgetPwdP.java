/*
 * Checks the reset form in a fixed order and, if every check passes, sends the phone, code and new
 * password to the server, calling Face.resetSuccess when it answers with success. Each failed
 * check shows one message and stops, so the user sees only the first problem.
 */
package com.elsanix.thousandnight.ui.login.loginp;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 忘记密码P层: sets a new password for the phone, proved by its SMS code.
 */
public class ForgetPwdP extends PresenterBase {
    private Face face;

    public ForgetPwdP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void resetPwd() {
        if (TextUtils.isEmpty(face.getTel())) {
            makeTexts("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(face.getCode())) {
            makeTexts("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(face.getPWD())) {
            makeTexts("请输入密码");
            return;
        }
        // The length counts the trimmed text, so "  abc12  " is 5 characters and is rejected.
        if (face.getPWD().length() < 6) {
            makeTexts("您输入的密码过于简单");
            return;
        }
        // An empty second field fails here, since the first is already known to be non-empty.
        if (!face.getPWD().equals(face.getPWD2())) {
            makeTexts("两次输入的密码不一致");
            return;
        }
        showProgressDialog();
        NetworkUtils.getNetworkUtils().forgetpwd(face.getTel(), face.getCode(), face.getPWD(), new HttpBack<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onSuccess(String msg) {
                dismissProgressDialog();
                makeTexts("密码修改成功");
                face.resetSuccess();
            }

            @Override
            public void onSuccess(ArrayList<Object> data) {
            }

            // On failure the server's message is shown and the form stays open for another try.
            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
                makeText(msg);
            }
        });
    }

    public interface Face {
        String getTel();

        String getCode();

        String getPWD();

        String getPWD2();

        void resetSuccess();
    }
}
