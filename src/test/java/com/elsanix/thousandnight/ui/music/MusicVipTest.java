/*
 * Drives VipPriceP and PayUtils directly, with the test class as the callback for both. Each step
 * stores its answer in a field, and the next step waits until that field is non-null before using
 * it. The chain runs prices, then order number, then Alipay string, then payment result, then
 * membership status. The order cannot change, because each call takes the previous answer.
 * Callbacks the flow does not reach are left empty.
 */
package com.elsanix.thousandnight.ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.BuySinglemMusicVipBean;
import com.elsanix.thousandnight.beans.SelectUserMusicVipBean;
import com.elsanix.thousandnight.beans.SignatureBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.beans.VipPriceBean;
import com.elsanix.thousandnight.beans.WeChatBean;
import com.elsanix.thousandnight.ui.musicclip.getvipprice.VipPriceP;
import com.elsanix.thousandnight.utils.PayUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Music membership bought as the player does it: prices, an order, Alipay, which answers unpaid,
 * so the user stays a non-member.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicVipTest implements VipPriceP.VipPrice, PayUtils.AlipayResult {
    private FragmentActivity activity;
    /**
     * Each of these fields stays null until its callback arrives, and null is what the waits test
     * for.
     */
    private ArrayList<VipPriceBean> prices;
    private String orderNum;
    private String alipay;
    /**
     * A boxed Boolean rather than a boolean, so null can mean no answer yet, apart from a false
     * answer.
     */
    private Boolean paid;
    private SelectUserMusicVipBean status;

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void yearMembershipOrderIsLeftUnpaid() {
        VipPriceP vip = new VipPriceP(this, activity);
        vip.getVipPrice();
        Backend.idleUntil(() -> prices != null);
        // The second price entry is expected to be the year membership, with vipType 1.
        assertEquals(1, prices.get(1).getVipType());

        // The membership id is turned into a String by concatenation.
        vip.getbuylive("" + prices.get(1).getMusicVipId(), "5", "");
        Backend.idleUntil(() -> orderNum != null);
        vip.getalipayMusicVip(orderNum);
        Backend.idleUntil(() -> alipay != null);
        // The Alipay answer is JSON. Its msg field must carry the new order number.
        String msg = JSON.parseObject(alipay).getString("msg");
        assertTrue(msg.contains(orderNum));
        PayUtils.getInstance().alipay(msg, activity, this);
        Backend.idleUntil(() -> paid != null);
        // The fake payment answers through payFalue, which sets false.
        assertEquals(false, paid);

        vip.getIsVip("1");
        Backend.idleUntil(() -> status != null);
        // After an unpaid order the user is still reported as a non-member (0).
        assertEquals(0, status.getMusicVip());
    }

    public void setVipPrice(ArrayList<VipPriceBean> list) {
        prices = list;
    }

    public void setbuylive(BuyLiveBean bean) {
        orderNum = bean.getNum();
    }

    public void setalipayMusicVip(String string) {
        alipay = string;
    }

    public void setIsVip(SelectUserMusicVipBean bean) {
        status = bean;
    }

    public void paySuccess() {
        paid = true;
    }

    public void payFalue() {
        paid = false;
    }

    /**
     * Empty because the interfaces require these methods and this flow never needs their data.
     */
    public void setSelectUserMusicVip(SelectUserMusicVipBean bean) {
    }

    public void setBuySinglemMusicVip(BuySinglemMusicVipBean bean) {
    }

    public void setUsersingleMusicVip(BaseBean bean) {
    }

    public void setUserMusicStatus(UserMusicStatusBean bean) {
    }

    public void setwechatpayMusicVip(WeChatBean bean) {
    }

    public void setSignature(SignatureBean bean) {
    }

    public void setUserMusicClip() {
    }

    public void setUserExtract() {
    }

    public void setErrors(String errors) {
    }
}
