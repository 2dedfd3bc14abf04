/*
 * Shows the bound mobile number and opens PhoneChangeUI with it.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.content.Intent;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 绑定的手机号: shows the number (extra "mobile") and leads on to changing it.
 */
public class PhoneUI extends BaseUI {
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    private String mobile;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_phone;
    }

    @Override
    protected void setControlBasis() {
        setTitle("手机号码");
        mobile = getIntent().getStringExtra("mobile");
        if (mobile == null) {
            // Without the "mobile" extra, the number comes from the user held by application.
            mobile = application.getUserBean().getMobile();
        }
        tv_mobile.setText(mobile);
    }

    @Override
    protected void prepareData() {
    }

    @OnClick(R.id.tv_phone_change)
    void changePhone() {
        Intent intent = new Intent(this, PhoneChangeUI.class);
        // The number forwarded is the one shown, whichever source it came from.
        intent.putExtra("mobile", mobile);
        startActivity(intent);
        // Closing here drops this screen from the back stack, so leaving the change screen does
        // not return to it.
        finish();
    }
}
