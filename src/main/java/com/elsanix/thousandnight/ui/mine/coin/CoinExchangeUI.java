/*
 * Redeems a coin code in two server steps through CoinExchangeP. balancecode looks the code up and
 * reports its amount, and only then does usebalancecode spend it. The code and amount are kept in
 * fields between the steps and handed to CoinExchangeResultUI, after which this screen closes.
 */
package com.elsanix.thousandnight.ui.mine.coin;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;

import butterknife.BindView;

/**
 * 兑换码: looks the code up, then uses it; the result screen shows the coins it brought.
 */
public class CoinExchangeUI extends BaseUI implements CoinExchangeP.Face {
    @BindView(R.id.tv_coin_name)
    TextView tv_coin_name;
    @BindView(R.id.et_coin_content)
    EditText et_coin_content;
    private CoinExchangeP coinExchangeP;
    /**
     * The code is kept from confirm so the second step and the result screen use the same code,
     * even if the text field changes meanwhile.
     */
    private String code;
    private String money;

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
        setTitle("兑换码");
        tv_coin_name.setText("请输入兑换码");
        coinExchangeP = new CoinExchangeP(this, getActivity());
    }

    @Override
    protected void prepareData() {
    }

    void confirm() {
        code = et_coin_content.getText().toString().trim();
        if (code.isEmpty()) {
            makeText("请输入兑换码");
            return;
        }
        coinExchangeP.balancecode(code);
    }

    @Override
    public void balancecode(String money) {
        // The amount is stored because the usebalancecode callback carries no amount.
        this.money = money;
        coinExchangeP.usebalancecode(code);
    }

    @Override
    public void usebalancecode() {
        Intent intent = new Intent(this, CoinExchangeResultUI.class);
        intent.putExtra("code", code);
        intent.putExtra("money", money);
        startActivity(intent);
        finish();
    }
}
