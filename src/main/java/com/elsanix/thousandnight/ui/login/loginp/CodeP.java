/*
 * Sends an SMS verification code and drives the send button's 60-second countdown for ForgetPwdUI
 * and RegisterUI, which implement CodeFace. A screen disables its button and calls sendCode. It
 * then gets either sendSMSSuccess, where it starts countDown, or sendSMSFaile, where it re-enables
 * the button.
 */
package com.elsanix.thousandnight.ui.login.loginp;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.TextView;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 验证码P层: sends the SMS code to CodeFace's phone for CodeFace's purpose (getType).
 */
public class CodeP extends PresenterBase {
    private CodeFace face;

    public CodeP(CodeFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void sendCode() {
        // An empty phone still calls sendSMSFaile, so the caller's disabled button becomes usable
        // again.
        if (TextUtils.isEmpty(face.getTel())) {
            makeTexts("请输入手机号");
            face.sendSMSFaile();
            return;
        }
        showProgressDialog();
        // The phone is read from the face again here. Only the onSuccess(String) overload reacts,
        // and both it and onFailure dismiss the progress dialog.
        NetworkUtils.getNetworkUtils().sendcode(face.getTel(), face.getType(), new HttpBack<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onSuccess(String msg) {
                dismissProgressDialog();
                makeTexts("验证码已发送");
                face.sendSMSSuccess();
            }

            @Override
            public void onSuccess(ArrayList<Object> data) {
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
                makeText(msg);
                face.sendSMSFaile();
            }
        });
    }

    /**
     * Counts the send button down from 60 s, then lets it send again.
     */
    public void countDown(final TextView button) {
        button.setClickable(false);
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is rounded up to whole seconds: with 1200 ms left, (1200 +
                // 999) / 1000 = 2, so the label reads "2s" and never "0s" before onFinish.
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setText("获取验证码");
                button.setClickable(true);
            }
        }.start();
    }

    public interface CodeFace {
        String getTel();

        /**
         * "1" register, "2" reset the password, "3" change the phone, "4" bind a phone.
         */
        String getType();

        void sendSMSSuccess();

        void sendSMSFaile();
    }
}
