package com.elsanix.thousandnight.ui.home.fragment.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.user.BalanceBean;
import com.elsanix.thousandnight.ui.home.fragment.album.ChoiceAlbumP;
import com.elsanix.thousandnight.ui.userp.BalanceP;
import com.elsanix.thousandnight.utils.PayUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Buying: an order is created unpaid; coins that cover it pay it; Alipay and WeChat Pay (billing
 * stand-ins) leave it unpaid, and an unpaid order opens no paid content.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private FragmentActivity activity;
    /** What the presenters handed to their view, by method name. */
    private final Map<String, Object> told = new HashMap<>();
    /** What the view answers, by getter name. */
    private final Map<String, Object> asks = new HashMap<>();

    @Before
    public void setUp() {
        Backend.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** A view of a presenter: getters answer from asks, every other call is kept in told. */
    @SuppressWarnings("unchecked")
    <T> T view(Class<T> face) {
        return (T) Proxy.newProxyInstance(face.getClassLoader(), new Class[]{face}, (proxy, method, args) -> {
            if (method.getName().startsWith("get")) {
                return asks.get(method.getName());
            }
            told.put(method.getName(), args == null ? "" : args[0]);
            return null;
        });
    }

    private Object await(String name) {
        Backend.idleUntil(() -> told.containsKey(name));
        return told.remove(name);
    }

    private ConfirmPayP buy(String token, String fid) {
        MyApplication.getInstance().setC(token);
        ConfirmPayP pay = new ConfirmPayP(view(ConfirmPayP.ChoiceCourseFace.class), activity);
        asks.put("getFid", fid);
        asks.put("getOType", "1");
        pay.buycourse();
        asks.put("getNum", ((BuyLiveBean) await("setBuyLiveBean")).getNum());
        return pay;
    }

    private String bought(String fid) {
        new ChoiceAlbumP(view(ChoiceAlbumP.CourseFace.class), activity).isVipVideo(fid, "");
        return (String) await("setSuccessVideo");
    }

    @Test
    public void coinsCoveringTheOrderPayIt() {
        ConfirmPayP pay = buy("token-13800000001", "102");
        assertEquals("1", bought("102"));
        asks.put("getQianye", "80");
        pay.getalipayconfigs();
        assertTrue(((String) await("setAliayPays")).contains("total_amount=.00"));
        assertEquals("0", bought("102"));
        new BalanceP(view(BalanceP.Face.class), activity).getBalance();
        assertEquals("20", ((BalanceBean) await("setBalance")).getBalance());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() {
        ConfirmPayP pay = buy("token-13800000002", "101");
        asks.put("getQianye", "99999");
        pay.getalipayconfigs();
        Backend.idleUntil(() -> "千夜币不足！".equals(ShadowToast.getTextOfLatestToast()));

        asks.put("getQianye", "0");
        pay.getalipayconfigs();
        String alipay = (String) await("setAliayPays");
        assertTrue(alipay.contains("total_amount=30.00"));
        PayUtils.getInstance().alipay(alipay, activity, view(PayUtils.AlipayResult.class));
        await("payFalue");

        pay.getwechatconfigs();
        String wechat = JSON.parseObject((String) await("setWxBeans")).getString("msg");
        assertEquals("30.0", JSON.parseObject(wechat).getString("paymoney"));

        pay.payqianyeVideo("30", "101", "2", (String) asks.get("getNum"));
        Backend.idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(told.containsKey("setSuccessVideo"));
        assertEquals("1", bought("101"));
    }
}
