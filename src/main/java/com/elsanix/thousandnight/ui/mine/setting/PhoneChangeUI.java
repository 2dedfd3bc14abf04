/*
 * Lets a user change the account's mobile number. The old number arrives through the intent and is
 * shown masked. A send-code tap asks CodeP for a code, and a save tap asks UpdateMobileP to submit
 * the change. Both presenters pull their input back through the getters here and report through
 * Success, sendSMSSuccess or sendSMSFaile. After a successful send, the handler runs a one-minute
 * countdown that keeps the send button disabled.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.thousandnight.Event.RefreshUserEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.login.loginp.CodeP;

import org.greenrobot.eventbus.EventBus;

public class PhoneChangeUI extends BaseUI implements CodeP.CodeFace, UpdateMobileP.Face {

    @BindView(R.id.tv_oldmobile)
    TextView tv_oldmobile;
    @BindView(R.id.edit_loginpwd)
    EditText edit_loginpwd;
    @BindView(R.id.edit_newmobile)
    EditText edit_newmobile;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.tv_sendcode)
    TextView tv_sendcode;

    private CodeP codeP;//验证码

    private UpdateMobileP updateMobileP;//更改手机号

    /**
     * Old number from the "mobile" intent extra; getOldTel returns it unchanged.
     */
    private String mobile;//手机号


    @Override
    protected void back() {
        this.finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_phone_change;
    }

    @Override
    protected void setControlBasis() {
        setTitle("修改手机号");
        mobile = getIntent().getStringExtra("mobile");
        if (!mobile.equals("")) {
            // Keeps the first three characters and everything from the eighth on, e.g.
            // "13812345678" becomes "138****5678".
            String maskNumber = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            tv_oldmobile.setText(maskNumber);
        }

    }

    @Override
    protected void prepareData() {
        updateMobileP = new UpdateMobileP(this, getActivity());
        codeP = new CodeP(this, getActivity());
    }

    @OnClick(R.id.tv_sendcode)
    void tosend() {
        codeP.sendCode();
        // Disabled right away so the button can't be tapped while the request is pending.
        // sendSMSFaile re-enables it; on success the countdown takes over.
        tv_sendcode.setClickable(false);
    }

    @OnClick(R.id.tv_save)
    void tosave() {
        updateMobileP.updatemobile();
    }

    @Override
    public String getOldTel() {
        return mobile;
    }

    @Override
    public String getCode() {
        return edit_code.getText().toString();
    }

    @Override
    public String getPWD() {
        return edit_loginpwd.getText().toString();
    }

    @Override
    public String getNewTel() {
        return edit_newmobile.getText().toString();
    }

    @Override
    public void Success() {
        makeText("修改成功");
        EventBus.getDefault().post(new RefreshUserEvent());
        TabUI.getTabUI().setCurrentTab(4);
        getActivity().finish();
    }

    @Override
    public String getTel() {
        // Reads the same new-number field as getNewTel, so CodeP is given the number being
        // switched to, not the old one.
        return edit_newmobile.getText().toString();
    }

    @Override
    public String getType() {
        return "3";
    }

    @Override
    public void sendSMSSuccess() {
        handler.sendEmptyMessage(0);
    }

    @Override
    public void sendSMSFaile() {
        tv_sendcode.setClickable(true);
    }


    /**
     * Countdown state shared by every handler message. Each message shows the current value and
     * decrements it, so the label runs from 60s down to 1s, one step a second. The next message,
     * at 0, resets the value to 60 and restores the button.
     */
    private int second = 60;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (second == 0) {
                second = 60;
                tv_sendcode.setClickable(true);
                tv_sendcode.setText("获取验证码");
            } else {
                tv_sendcode.setText(second + "s 后点击重发");
                second--;
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        handler.sendEmptyMessage(0);
                    }
                }, 1000);
            }
        }
    };
}
