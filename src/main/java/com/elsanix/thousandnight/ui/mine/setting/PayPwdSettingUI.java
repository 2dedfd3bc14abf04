/*
 * Sets the payment password after SMS verification. CodeP, made in setControlBasis, sends the code
 * when the code button is tapped, reading the number through getTel() and the type through
 * getType(), and answers sendSMSSuccess so the button counts down. save() then posts the phone,
 * code and password to NetworkUtils.setpaypwd and closes on a plain-string success; on failure it
 * shows the server's message.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.loginp.CodeP;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 支付密码: the bound phone, an SMS code sent to it, and the new payment password.
 */
public class PayPwdSettingUI extends BaseUI implements CodeP.CodeFace {
    @BindView(R.id.et_pay_pwd_phone)
    EditText et_pay_pwd_phone;
    @BindView(R.id.et_pay_pwd_code)
    EditText et_pay_pwd_code;
    @BindView(R.id.tv_pay_pwd_code)
    TextView tv_pay_pwd_code;
    @BindView(R.id.et_pay_pwd_pwd)
    EditText et_pay_pwd_pwd;
    private CodeP codeP;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_pay_pwd_setting;
    }

    @Override
    protected void setControlBasis() {
        setTitle("支付密码");
        codeP = new CodeP(this, getActivity());
    }

    @Override
    protected void prepareData() {
    }

    @OnClick(R.id.tv_pay_pwd_code)
    void code() {
        // Uses the codeP made in setControlBasis; CodeP reads the phone itself through getTel().
        codeP.sendCode();
    }

    @OnClick(R.id.tv_pay_pwd_save)
    void save() {
        // The phone field is not checked here; getTel() passes on whatever it holds at this
        // moment, even if it was edited after the code was sent.
        if (et_pay_pwd_code.getText().toString().isEmpty()) {
            makeText("请输入验证码");
            return;
        }
        // matches needs the whole text to fit, so "123456" passes, while "12345" and "12a456"
        // fail.
        if (!et_pay_pwd_pwd.getText().toString().matches("\\d{6}")) {
            makeText("请输入6位数字支付密码");
            return;
        }
        NetworkUtils.getNetworkUtils().setpaypwd(getTel(), et_pay_pwd_code.getText().toString(),
                et_pay_pwd_pwd.getText().toString(), new HttpBack<Object>() {
                    @Override
                    public void onSuccess(String data) {
                        makeText("设置成功");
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

    @Override
    public String getTel() {
        return et_pay_pwd_phone.getText().toString();
    }

    /**
     * The code goes to a registered phone, as for a password reset.
     */
    @Override
    public String getType() {
        return "2";
    }

    @Override
    public void sendSMSSuccess() {
        // The code button is handed over so CodeP can run its countdown on it; a failed send
        // leaves the button untouched.
        codeP.countDown(tv_pay_pwd_code);
    }

    @Override
    public void sendSMSFaile() {
    }
}
