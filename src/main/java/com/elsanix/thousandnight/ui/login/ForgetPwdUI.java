/*
 * Lets a user who lost the password set a new one. The phone field feeds CodeP, which sends an SMS
 * code, and the code and the two password fields feed ForgetPwdP, which checks them and calls the
 * server. Both presenters read the fields back through the Face getters below and report back
 * through sendSMSSuccess, sendSMSFaile and resetSuccess.
 */
package com.elsanix.thousandnight.ui.login;

import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.loginp.CodeP;
import com.elsanix.thousandnight.ui.login.loginp.ForgetPwdP;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 忘记密码: a new password, twice, for the phone proved by its SMS code.
 */
public class ForgetPwdUI extends BaseUI implements ForgetPwdP.Face, CodeP.CodeFace {
    @BindView(R.id.et_forget_pwd_phone)
    EditText et_forget_pwd_phone;
    @BindView(R.id.et_forget_pwd_code)
    EditText et_forget_pwd_code;
    @BindView(R.id.et_forget_pwd_pwd)
    EditText et_forget_pwd_pwd;
    @BindView(R.id.et_forget_pwd_pwd2)
    EditText et_forget_pwd_pwd2;
    @BindView(R.id.tv_forget_pwd_code)
    TextView tv_forget_pwd_code;
    private ForgetPwdP forgetPwdP;
    private CodeP codeP;

    @Override
    protected int getLayout() {
        return R.layout.ui_forget_pwd;
    }

    @Override
    protected void setControlBasis() {
        setTitle("忘记密码");
    }

    @Override
    protected void prepareData() {
        forgetPwdP = new ForgetPwdP(this, getActivity());
        codeP = new CodeP(this, getActivity());
    }

    @Override
    protected void back() {
        finish();
    }

    @OnClick(R.id.tv_forget_pwd_code)
    public void code() {
        // The button is disabled before the request so a second tap can't send another code.
        // sendSMSFaile turns it back on, and after a success CodeP's countdown does.
        tv_forget_pwd_code.setClickable(false);
        codeP.sendCode();
    }

    @OnClick(R.id.tv_forget_pwd_confirm)
    public void confirm() {
        forgetPwdP.resetPwd();
    }

    @Override
    public String getTel() {
        return et_forget_pwd_phone.getText().toString().trim();
    }

    @Override
    public String getType() {
        // This is purpose "2" in CodeFace.getType's list, the password reset.
        return "2";
    }

    @Override
    public void sendSMSSuccess() {
        codeP.countDown(tv_forget_pwd_code);
    }

    @Override
    public void sendSMSFaile() {
        tv_forget_pwd_code.setClickable(true);
    }

    @Override
    public String getCode() {
        return et_forget_pwd_code.getText().toString().trim();
    }

    @Override
    public String getPWD() {
        return et_forget_pwd_pwd.getText().toString().trim();
    }

    @Override
    public String getPWD2() {
        return et_forget_pwd_pwd2.getText().toString().trim();
    }

    @Override
    public void resetSuccess() {
        // Closing returns to whichever screen opened this one, such as LoginUIY.
        finish();
    }
}
