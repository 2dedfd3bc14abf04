package com.elsanix.thousandnight.ui.mine.coin;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;

import butterknife.BindView;

/**
 * The payment password for a 千夜币 payment (extra "name", what is paid): hands the typed
 * password back to the caller as "paypwd".
 */
public class CoinPayPwdUI extends BaseUI {
    @BindView(R.id.tv_coin_name)
    TextView tv_coin_name;
    @BindView(R.id.et_coin_content)
    EditText et_coin_content;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_coin_exchange;
    }

    @Override
    protected void setControlBasis() {
        setTitle("支付密码");
        tv_coin_name.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void prepareData() {
    }

    void confirm() {
        String pwd = et_coin_content.getText().toString();
        if (!pwd.matches("\\d{6}")) {
            makeText("请输入6位数字支付密码");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("paypwd", pwd));
        finish();
    }
}
