/*
 * Registers a new account. CodeP sends an SMS code to the typed phone, and RegisterP reads the
 * phone, code, password, invite code and nickname back through the RegisterFace getters. The
 * complete button only reaches RegisterP when the agreement box is checked, and a success closes
 * the screen.
 */
package com.elsanix.thousandnight.ui.login;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.loginp.CodeP;
import com.elsanix.thousandnight.ui.login.loginp.RegisterP;
import com.elsanix.thousandnight.ui.mine.setting.AboutUsUI;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 注册: phone, SMS code, password, invite code and nickname; a registered user is logged in.
 */
public class RegisterUI extends BaseUI implements RegisterP.RegisterFace, CodeP.CodeFace {
    @BindView(R.id.et_register_phone)
    EditText et_register_phone;
    @BindView(R.id.et_register_code)
    EditText et_register_code;
    @BindView(R.id.et_register_pwd)
    EditText et_register_pwd;
    @BindView(R.id.et_register_invitecode)
    EditText et_register_invitecode;
    @BindView(R.id.tv_register_code)
    TextView tv_register_code;
    @BindView(R.id.cb_register_agreement)
    CheckBox cb_register_agreement;
    @BindView(R.id.tv_register_agreement)
    TextView tv_register_agreement;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    private RegisterP registerP;
    private CodeP codeP;

    @Override
    protected int getLayout() {
        return R.layout.ui_register;
    }

    @Override
    protected void setControlBasis() {
        setTitle("注册");
    }

    @Override
    protected void prepareData() {
        registerP = new RegisterP(this, getActivity());
        codeP = new CodeP(this, getActivity());
    }

    @Override
    protected void back() {
        finish();
    }

    @OnClick(R.id.tv_register_code)
    public void code() {
        // The button is disabled before sending so repeated taps don't send again. sendSMSFaile
        // re-enables it, and after a success CodeP's countdown does.
        tv_register_code.setClickable(false);
        codeP.sendCode();
    }

    @OnClick(R.id.tv_register_agreement)
    public void toagreement() {
        Intent intent = new Intent(this, AboutUsUI.class);
        intent.putExtra("title", "注册协议");
        // The agreement page is the service host from the string resources followed by this path,
        // shown in AboutUsUI under the title extra.
        intent.putExtra("url", getString(R.string.service_host_address) + "/htmlfive/single.do?type=11");
        startActivity(intent);
    }

    @OnClick(R.id.tv_register_login)
    public void login() {
        // Closing returns to the screen below, which for a user who came from LoginUIY is the
        // login screen.
        finish();
    }

    @OnClick(R.id.tv_register_complete)
    public void complete() {
        // The box is checked here, before any field validation in RegisterP, so an unchecked box
        // stops registration even when every field is filled.
        if (!cb_register_agreement.isChecked()) {
            makeText("请阅读并同意注册协议");
            return;
        }
        registerP.register();
    }

    @Override
    public String getTel() {
        return et_register_phone.getText().toString().trim();
    }

    @Override
    public String getType() {
        // This is purpose "1", registration, in CodeFace.getType's list.
        return "1";
    }

    @Override
    public void sendSMSSuccess() {
        codeP.countDown(tv_register_code);
    }

    @Override
    public void sendSMSFaile() {
        tv_register_code.setClickable(true);
    }

    @Override
    public String getCode() {
        return et_register_code.getText().toString().trim();
    }

    @Override
    public String getPWD() {
        return et_register_pwd.getText().toString().trim();
    }

    @Override
    public String getInviteCode() {
        return et_register_invitecode.getText().toString().trim();
    }

    @Override
    public String getNickName() {
        return et_nickname.getText().toString().trim();
    }

    @Override
    public void registerSuccess() {
        makeText("注册成功");
        // If getC() is non-empty after registration, LoginUIY's onResume closes the login screen
        // as well.
        finish();
    }
}
