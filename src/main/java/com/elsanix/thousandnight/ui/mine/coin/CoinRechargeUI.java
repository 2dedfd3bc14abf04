/*
 * Screen where the user types a cash amount and sees how many coins it buys before moving to
 * payment. On setup it caps the amount field at seven characters and asks BalanceP for the
 * exchange ratio. When setBalanceratio returns, the ratio is stored, and every later edit
 * multiplies the amount by it. Confirm will not proceed until a ratio has arrived and a coin
 * figure other than "0" is shown. It then opens ConfirmPayUI with the amount and a descriptive
 * name.
 */
package com.elsanix.thousandnight.ui.mine.coin;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.user.BalanceBean;
import com.elsanix.thousandnight.beans.user.BalanceratioBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.home.fragment.course.ConfirmPayUI;
import com.elsanix.thousandnight.ui.userp.BalanceP;

import java.math.BigDecimal;

public class CoinRechargeUI extends BaseUI implements BalanceP.Face {

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_qianyebi)
    TextView tv_qianyebi;

    BalanceP balanceP;

    BalanceratioBean balanceratioBean;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_coin_recharge;
    }

    @Override
    protected void setControlBasis() {
        setTitle("充值");
        balanceP = new BalanceP(this, getActivity());
        InputFilter[] filters = {new InputFilter.LengthFilter(7)}; //限制仅能输入7位
        tv_money.setFilters(filters);
    }

    @Override
    protected void prepareData() {
        // The ratio arrives asynchronously, so edits made before setBalanceratio runs show the
        // error text instead of a result.
        balanceP.getBalanceratio(); //获取兑换比率
        tv_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field resets the coin figure to "0", which confirm treats as no
                // amount entered.
                if (tv_money.getText().toString().equals("")) {
                    tv_qianyebi.setText("0");
                } else {
                    if (balanceratioBean == null) {
                        makeText("获取兑换千夜币比率失败！");
                    } else {
                        String etmoney = tv_money.getText().toString();
                        String value = balanceratioBean.getValue();
                        BigDecimal money = new BigDecimal(etmoney);
                        BigDecimal values = new BigDecimal(value);
                        // BigDecimal keeps the product exact: typing 12 with a ratio of "1.5"
                        // shows 18.0.
                        BigDecimal multiply = money.multiply(values);
                        tv_qianyebi.setText(multiply.toString());
                    }

                }
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    void confirm() {
        if (balanceratioBean == null) {
            makeText("获取兑换千夜币比率失败！");
            return;
        }
        if (tv_qianyebi.getText().toString().equals("0")) {
            makeText("请输入充值金额！");
            return;
        }
        Intent intent = new Intent(getActivity(), ConfirmPayUI.class);
        // The coin count is embedded in the display name, while price carries the cash amount the
        // user typed.
        intent.putExtra("name", "充值千夜币(" + tv_qianyebi.getText().toString() + ")");
        intent.putExtra("price", tv_money.getText().toString());
        intent.putExtra("fid", "");
        intent.putExtra("type", "0");
        intent.putExtra("paytype", 3);
        startActivity(intent);
    }

    @Override
    public void setBalance(BalanceBean balance) {

    }

    @Override
    public void setBalanceratio(BalanceratioBean datas) {
        balanceratioBean = datas;
    }
}
