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
 * 充值: an amount is turned into coins at the server's ratio and goes to 确认支付; no amount is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinRechargeTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void anAmountGoesToPayingForItsCoins() {
        MyApplication.getInstance().setC("token-13800000001");
        CoinRechargeUI recharge = Robolectric.buildActivity(CoinRechargeUI.class).setup().get();
        TextView money = recharge.findViewById(R.id.tv_money);
        Backend.idleUntil(() -> {
            money.setText("5");
            return "50".equals(((TextView) recharge.findViewById(R.id.tv_qianyebi)).getText().toString());
        });
        money.setText("");
        recharge.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入充值金额！", ShadowToast.getTextOfLatestToast());

        money.setText("5");
        recharge.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = shadowOf(recharge).getNextStartedActivity();
        assertEquals(ConfirmPayUI.class.getName(), pay.getComponent().getClassName());
        assertEquals("充值千夜币(50)", pay.getStringExtra("name"));
        assertEquals("5", pay.getStringExtra("price"));
    }
}
