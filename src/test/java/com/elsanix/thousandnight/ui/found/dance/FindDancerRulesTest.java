/*
 * Posts find-partner entries through addFindDancer three times: with the ninth argument empty,
 * with the last two date arguments swapped, and then with both right. It expects the two refusal
 * messages in turn and then success. Setup happens inside the test, since the class has only this
 * one.
 */
package com.elsanix.thousandnight.ui.found.dance;

import static org.junit.Assert.assertEquals;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.network.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The backend's rules for a find-partner post, behind RelealseDanceUI's own checks: every part is
 * required and the dates run forwards.
 */
@RunWith(RobolectricTestRunner.class)
public class FindDancerRulesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aPostNeedsEveryPartAndDatesInOrder() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        NetworkUtils net = NetworkUtils.getNetworkUtils();
        // Only the ninth argument differs from the successful call, as "" instead of "找舞伴", and
        // that alone is refused as incomplete.
        assertEquals("fail:请填写完整的舞伴信息", Screens.ask(b -> net.addFindDancer("2", "1", "51", "拉丁舞", "", "",
                "1", "入门", "", "周末练习", "310000", "上海市", "121.4", "31.2", "静安区", "2026-12-20", "2026-12-27", b)));
        // Same fields as the successful call, but the end date is earlier than the start date,
        // which is refused.
        assertEquals("fail:结束时间不能早于开始时间", Screens.ask(b -> net.addFindDancer("2", "1", "51", "拉丁舞", "", "",
                "1", "入门", "找舞伴", "周末练习", "310000", "上海市", "121.4", "31.2", "静安区", "2026-12-27", "2026-12-20", b)));
        // With every part set and the dates forwards, the post is accepted.
        assertEquals("ok:发布成功", Screens.ask(b -> net.addFindDancer("2", "1", "51", "拉丁舞", "", "",
                "1", "入门", "找舞伴", "周末练习", "310000", "上海市", "121.4", "31.2", "静安区", "2026-12-20", "2026-12-27", b)));
    }
}
