/*
 * Shows the outcome of redeeming a code. A non-empty "money" extra means success and shows the
 * code and amount; otherwise only the failure text is shown. The OK button just closes the screen.
 */
package com.elsanix.thousandnight.ui.mine.coin;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;

import butterknife.BindView;

/**
 * The redeemed code (extras "code", "money"): the coins it brought, or that it brought none.
 */
public class CoinExchangeResultUI extends BaseUI {
    @BindView(R.id.ll_exchange_result_success)
    LinearLayout ll_exchange_result_success;
    @BindView(R.id.tv_exchange_result_fail)
    TextView tv_exchange_result_fail;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_coin_exchange_result;
    }

    @Override
    protected void setControlBasis() {
        setTitle("兑换结果");
        String money = getIntent().getStringExtra("money");
        // Example: money "50" shows the success block with "50千夜币". A missing or empty extra shows
        // the failure text instead, and the two views are always set opposite.
        boolean success = !TextUtils.isEmpty(money);
        ll_exchange_result_success.setVisibility(success ? View.VISIBLE : View.GONE);
        tv_exchange_result_fail.setVisibility(success ? View.GONE : View.VISIBLE);
        tv_code.setText(getIntent().getStringExtra("code"));
        tv_money.setText(money + "千夜币");
        // OK and back both only finish, returning to the screen below, since CoinExchangeUI has
        // already closed itself.
        tv_ok.setOnClickListener(v -> finish());
    }

    @Override
    protected void prepareData() {
    }
}
