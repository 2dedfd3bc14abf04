/*
 * Phone-binding screen: BindMobileP and CodeP read the form back through the Face getters, and
 * CodeP also reports the outcome of the code request. Both presenters are created in prepareData,
 * so the button handlers depend on it having run. The code button is disabled while a request is
 * out, turned back on by sendSMSFaile and handed to codeP.countDown on success. A successful bind
 * shows a toast and finishes.
 */
package com.elsanix.thousandnight.ui.login;

import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.loginp.BindMobileP;
import com.elsanix.thousandnight.ui.login.loginp.CodeP;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 绑定手机: gives the logged-in account a phone number and a password.
 */
public class BindMobileUI extends BaseUI implements BindMobileP.Face, CodeP.CodeFace {
    @BindView(R.id.et_bind_mobile_phone)
    EditText et_bind_mobile_phone;
    @BindView(R.id.et_bind_mobile_code)
    EditText et_bind_mobile_code;
    @BindView(R.id.et_bind_mobile_pwd)
    EditText et_bind_mobile_pwd;
    @BindView(R.id.tv_bind_mobile_code)
    TextView tv_bind_mobile_code;
    private BindMobileP bindMobileP;
    private CodeP codeP;

    @Override
    protected int getLayout() {
        return R.layout.ui_bind_mobile;
    }

    @Override
    protected void setControlBasis() {
        setTitle("绑定手机");
    }

    @Override
    protected void prepareData() {
        bindMobileP = new BindMobileP(this, getActivity());
        codeP = new CodeP(this, getActivity());
    }

    @Override
    protected void back() {
        finish();
    }

    @OnClick(R.id.tv_bind_mobile_code)
    public void code() {
        // Disabling before sending keeps repeated taps from sending more than one request at a
        // time.
        tv_bind_mobile_code.setClickable(false);
        codeP.sendCode();
    }

    @OnClick(R.id.tv_bind_mobile_confirm)
    public void complete() {
        bindMobileP.getbundlingphone();
    }

    @Override
    public String getTel() {
        // Phone, code and password are all trimmed before the presenters see them.
        return et_bind_mobile_phone.getText().toString().trim();
    }

    @Override
    public String getType() {
        // A fixed type that the presenters read; it does not depend on the form.
        return "4";
    }

    @Override
    public void sendSMSSuccess() {
        codeP.countDown(tv_bind_mobile_code);
    }

    @Override
    public void sendSMSFaile() {
        tv_bind_mobile_code.setClickable(true);
    }

    @Override
    public String getCode() {
        return et_bind_mobile_code.getText().toString().trim();
    }

    @Override
    public String getPWD() {
        return et_bind_mobile_pwd.getText().toString().trim();
    }

    @Override
    public void SureSuccess() {
        makeText("绑定成功");
        finish();
    }
}
