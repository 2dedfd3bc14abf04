/*
 * Changes the signed-in user's login password: save() checks the three fields in turn, sends the
 * old and new password through NetworkUtils.updatepwd, and on a plain-string success stores the
 * new one in PreferencesUtil under "pwd" and closes the screen. A failure shows the server's
 * message and leaves the fields open for another try.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.widget.EditText;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 修改登录密码: the old password and the new one twice.
 */
public class LoginPwdEditUI extends BaseUI {
    @BindView(R.id.et_pwd_edit_old)
    EditText et_pwd_edit_old;
    @BindView(R.id.et_pwd_edit_new1)
    EditText et_pwd_edit_new1;
    @BindView(R.id.et_pwd_edit_new2)
    EditText et_pwd_edit_new2;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_login_pwd_edit;
    }

    @Override
    protected void setControlBasis() {
        setTitle("修改登录密码");
    }

    @Override
    protected void prepareData() {
    }

    @OnClick(R.id.tv_pwd_edit_save)
    void save() {
        // The old password is only checked for being non-empty; each check shows its message and
        // returns, so one tap shows at most one message.
        String old = et_pwd_edit_old.getText().toString();
        final String pwd = et_pwd_edit_new1.getText().toString();
        if (old.isEmpty()) {
            makeText("请输入原密码");
            return;
        }
        // Length is counted in chars, so "12345" is refused and "123456" passes; the repeat field
        // is compared only after this check.
        if (pwd.length() < 6) {
            makeText("新密码不能少于6位");
            return;
        }
        if (!pwd.equals(et_pwd_edit_new2.getText().toString())) {
            makeText("两次输入的密码不一致");
            return;
        }
        // pwd is final because the callback reads it after save() has returned.
        NetworkUtils.getNetworkUtils().updatepwd(old, pwd, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {
                // the saved login is replayed at the next start, so it keeps the new password
                PreferencesUtil.getInstance().saveData("pwd", pwd);
                makeText("修改成功");
                finish();
            }

            @Override
            public void onSuccess(ArrayList<Object> data) {
            }

            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
            }
        });
    }
}
