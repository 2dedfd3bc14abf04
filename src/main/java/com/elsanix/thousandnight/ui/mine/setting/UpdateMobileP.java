/*
 * Validates and submits a phone-number change. updatemobile reads the password, new number and
 * code from the Face and stops with a toast at the first check that fails. The password must equal
 * the one saved in preferences under "pwd". Only then does it show a progress dialog and call the
 * network layer. A string success notifies Face.Success, while the other success variants and any
 * failure just close the dialog; a failure also shows the server message.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import java.util.ArrayList;

public class UpdateMobileP extends PresenterBase {



    private UpdateMobileP presenter;

    private UpdateMobileP.Face face;

    public UpdateMobileP(UpdateMobileP.Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void updatemobile() {

        if (TextUtils.isEmpty(face.getPWD())) {
            makeTexts("请输入密码");
            return;
        }

        // When no password is saved, the empty default cannot match, because empty input was
        // already rejected above.
        String pwd = (String) PreferencesUtil.getInstance().getData("pwd", "");
        if (!face.getPWD().equals(pwd)) {
            makeTexts("登录密码输入错误");
            return;
        }

        if (TextUtils.isEmpty(face.getNewTel())) {
            makeTexts("请输入新手机号");
            return;
        }

        if (TextUtils.isEmpty(face.getCode())) {
            makeTexts("请输入验证码");
            return;
        }

        showProgressDialog();
        // The old number is sent without any local check.
        NetworkUtils.getNetworkUtils().updatemobile(face.getOldTel(), face.getPWD(), face.getNewTel(), face.getCode(), new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                face.Success();
            }

            @Override
            public void onSuccess(ArrayList<Object> data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }


    public interface Face {
        String getPWD();

        String getOldTel();

        String getNewTel();

        String getCode();

        void Success();
    }


}
