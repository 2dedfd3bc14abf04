/*
 * Opens ConfirmPayUI with name, price, fid and otype extras, then waits until both the order
 * number, starting with QY, and the coin field are filled, since the order is made as the screen
 * opens. confirm types an amount into the coin field and clicks confirm. The result is read from
 * the toast, from the next started activity, or from the 我的订单 list that orders fetches for a
 * status through Screens.ask. The order number shown on screen ties each payment attempt to the
 * order list checked afterwards.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 确认支付: the order is made on opening; coins that cover it pay it and 支付成功 opens; coins
 * short are refused; Alipay and WeChat Pay end unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmPayTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    private static ConfirmPayUI open(String token, String fid, String price) {
        MyApplication.getInstance().setC(token);
        Intent intent = new Intent(MyApplication.getInstance(), ConfirmPayUI.class)
                .putExtra("name", "课程").putExtra("price", price).putExtra("fid", fid).putExtra("otype", "1");
        ConfirmPayUI pay = Robolectric.buildActivity(ConfirmPayUI.class, intent).setup().get();
        // Both conditions must hold: the order number has come back from the server and
        // tv_confirm_pay_qianye has been filled.
        Backend.idleUntil(() -> text(pay, R.id.tv_confirm_pay_order_no).startsWith("QY")
                && !text(pay, R.id.tv_confirm_pay_qianye).isEmpty());
        Backend.idleUntilQuiet();
        return pay;
    }

    private static String text(ConfirmPayUI pay, int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    /** The order numbers 我的订单 lists under the status. */
    private static String orders(String status) {
        // getorderlist is called with "1", "100" and the status, and Screens.ask turns its
        // callback into the returned String in which order numbers are searched.
        return Screens.ask(back -> NetworkUtils.getNetworkUtils().getorderlist("1", "100", status, back));
    }

    private static void confirm(ConfirmPayUI pay, String coins) {
        ((EditText) pay.findViewById(R.id.et_confirm_pay_qianye)).setText(coins);
        // The coin text is set before the click so the confirm handler reads this amount; the
        // looper is idled afterwards so toasts and starts have run.
        pay.findViewById(R.id.tv_confirm_pay_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void coinsThatCoverTheOrderPayIt() {
        ConfirmPayUI pay = open("token-13800000002", "102", "8");
        // 80 coins cover 8 yuan at the coin ratio.
        Backend.idleUntil(() -> {
            ((EditText) pay.findViewById(R.id.et_confirm_pay_qianye)).setText("80");
            return "¥ 0.00".equals(text(pay, R.id.tv_yprice));
        });
        confirm(pay, "80");
        // peek leaves the Intent queued, so the getNextStartedActivity on the next line still
        // returns it.
        Backend.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(PaySuccessUI.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // paid, it waits for its rating in 我的订单
        assertTrue(orders("1").contains(text(pay, R.id.tv_confirm_pay_order_no)));
    }

    @Test
    public void coinsShortAndTheBillingServicesLeaveItUnpaid() {
        ConfirmPayUI pay = open("token-13800000002", "101", "30");
        // The 千夜币不足！ toast is asserted straight after confirm, with no wait, so the refusal must
        // happen on the main looper within that idle.
        confirm(pay, "99999");
        assertEquals("千夜币不足！", ShadowToast.getTextOfLatestToast());

        // An empty coin field with the payment choice left as it is must end in the 支付失败 toast,
        // which arrives later, hence the wait.
        confirm(pay, "");
        Backend.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        ((android.widget.RadioButton) pay.findViewById(R.id.rb_confirm_pay_wx)).setChecked(true);
        confirm(pay, "");
        // The WeChat callback screen is built by hand and given a PayResp. errCode -2 is the SDK's
        // user-cancel code and must produce the 支付取消 toast, and getType of a PayResp is
        // COMMAND_PAY_BY_WX.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = -2;
        wx.onResp(resp);
        assertEquals(ConstantsAPI.COMMAND_PAY_BY_WX, resp.getType());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // After the cancel nothing is started from the pay screen, and the order is still listed
        // under status "0".
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(orders("0").contains(text(pay, R.id.tv_confirm_pay_order_no)));
    }
}
