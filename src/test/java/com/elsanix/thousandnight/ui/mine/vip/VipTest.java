/*
 * Opens VipUI, waits for the price rows added to ll_vip_prices, taps the first one and checks the
 * intent it starts for ConfirmPayUI. The extras tie the first membership to its payment: paytype
 * 2, fid 1 and price 30.
 */
package com.elsanix.thousandnight.ui.mine.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.home.fragment.course.ConfirmPayUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 会员中心: the server's memberships are listed and a tap goes to 确认支付 to open that one.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void aMembershipGoesToPayingForIt() {
        MyApplication.getInstance().setC("token-13800000001");
        VipUI vip = Robolectric.buildActivity(VipUI.class).setup().get();
        LinearLayout prices = vip.findViewById(R.id.ll_vip_prices);
        // Rows are added only after the server answers, so the layout stays empty until then.
        Backend.idleUntil(() -> prices.getChildCount() > 0);
        prices.getChildAt(0).performClick();
        // Idling the main looper runs any work the tap posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = shadowOf(vip).getNextStartedActivity();
        assertEquals(ConfirmPayUI.class.getName(), pay.getComponent().getClassName());
        // paytype must be stored as an int; any other kind of extra would read back as the default
        // 0.
        assertEquals(2, pay.getIntExtra("paytype", 0));
        assertEquals("1", pay.getStringExtra("fid"));
        assertEquals("30", pay.getStringExtra("price"));
    }
}
