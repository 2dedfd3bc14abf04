/*
 * Drives the coin recharge path in Robolectric. The coin screen's recharge button starts the
 * recharge screen. There the entered amount is shown converted into coins, and the confirm button
 * starts the payment confirmation screen, passing a name that carries that coin count. The payment
 * screen is then built from that intent, shows an order number starting with QY, and its confirm
 * tap ends in a 支付失败 toast. An empty amount is tried first and must only produce a toast.
 */
package com.elsanix.thousandnight.ui.mine.coin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.home.fragment.course.ConfirmPayUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 千夜币 → 充值: an amount is turned into coins at the server's ratio and goes to 确认支付, where
 * Alipay leaves it unpaid; no amount is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinRechargeTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void anAmountGoesToPayingForItsCoinsAndStaysUnpaid() {
        MyApplication.getInstance().setC("token-13800000001");
        CoinUI coin = Robolectric.buildActivity(CoinUI.class).setup().get();
        Backend.idleUntilQuiet();
        coin.findViewById(R.id.tv_coin_recharge).performClick();
        // getNextStartedActivity returns and removes the intent the click started; feeding it into
        // buildActivity gives CoinRechargeUI the same extras the app passed.
        Intent open = shadowOf(coin).getNextStartedActivity();
        CoinRechargeUI recharge = Robolectric.buildActivity(CoinRechargeUI.class, open).setup().get();
        TextView money = recharge.findViewById(R.id.tv_money);
        // The amount is set inside the condition, so every check sees tv_qianyebi updated afresh
        // rather than one conversion done before the ratio was known; 5 entered and 50 expected
        // means ten coins per unit of amount.
        Backend.idleUntil(() -> {
            money.setText("5");
            return "50".equals(((TextView) recharge.findViewById(R.id.tv_qianyebi)).getText().toString());
        });
        // Clearing the field exercises the empty-amount branch, where the confirm click must toast
        // instead of moving on.
        money.setText("");
        recharge.findViewById(R.id.tv_confirm).performClick();
        // Idling the main looper runs whatever the click posted before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入充值金额！", ShadowToast.getTextOfLatestToast());

        money.setText("5");
        recharge.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = shadowOf(recharge).getNextStartedActivity();
        // The name extra embeds the converted coin count, 50 for the amount 5, not the money
        // amount.
        assertEquals("充值千夜币(50)", pay.getStringExtra("name"));
        ConfirmPayUI confirm = Robolectric.buildActivity(ConfirmPayUI.class, pay).setup().get();
        TextView order = confirm.findViewById(R.id.tv_confirm_pay_order_no);
        // The order number arrives asynchronously, and only a QY-prefixed text counts as the order
        // being shown; idleUntilQuiet then lets the remaining work finish before the pay button is
        // tapped.
        Backend.idleUntil(() -> order.getText().toString().startsWith("QY"));
        Backend.idleUntilQuiet();
        confirm.findViewById(R.id.tv_confirm_pay_confirm).performClick();
        // The last expectation is the 支付失败 toast after the pay tap, the unpaid outcome.
        Backend.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
