/*
 * Reaches the music VIP page the way a user does, from the vip-center link on MusicFragment, and
 * checks what it shows for each login token. open sets the token and hosts MusicFragment in a bare
 * FragmentActivity. It then clicks the link and builds MusicVipActivity from the started intent.
 * Last, it waits until both the price text and the status text are filled. setUp opens the page
 * with a non-member token, and the member test opens it again with another token. The tests check
 * the status text, that an unpaid purchase leaves the records empty, and that the records need a
 * login.
 */
package com.elsanix.thousandnight.ui.musicclip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicFragment;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.musicvip.MusicVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The music VIP page from the music page: my status (a member's end date), a year bought with Alipay (its stand-in
 * answers unpaid), my purchase records.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicVipPageTest {
    private MusicVipActivity vip;

    @Before
    public void setUp() {
        open("token-13800000001");
    }

    /**
     * Can run more than once in a test; each call starts Backend again and replaces vip, so later
     * asserts read the newest page.
     */
    private void open(String token) {
        Backend.start();
        MyApplication.getInstance().setC(token);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before its requests
        // are waited on and its link is clicked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MusicFragment()).commitNow();
        Backend.idleUntilQuiet();
        host.findViewById(R.id.tv_home_music_vipcenter).performClick();
        // The click's startActivity is recorded only after the main looper runs, so
        // getNextStartedActivity would be null without this.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(host).getNextStartedActivity();
        vip = Robolectric.buildActivity(MusicVipActivity.class, intent).setup().get();
        TextView year = vip.findViewById(R.id.tv_twelvemonths);
        TextView status = vip.findViewById(R.id.tv_viptime);
        // Both texts are filled asynchronously; waiting on them keeps the asserts from reading
        // empty views.
        Backend.idleUntil(() -> year.getText().length() > 0 && status.getText().length() > 0);
    }

    @Test
    public void yearBoughtWithAlipayStaysUnpaidAndOutOfTheRecords() {
        assertEquals("您还不是会员哦", ((TextView) vip.findViewById(R.id.tv_viptime)).getText().toString());
        assertEquals("¥168.0", ((TextView) vip.findViewById(R.id.tv_twelvemonths)).getText().toString());
        // Selects the lv_zfb payment option and pays; the wait ends only when the 支付失败 toast
        // shows.
        vip.findViewById(R.id.lv_zfb).performClick();
        vip.findViewById(R.id.tv_pay).performClick();
        Backend.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        vip.findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        Intent records = shadowOf(vip).getNextStartedActivity();
        PurchaseHistoryActivity history = Robolectric.buildActivity(PurchaseHistoryActivity.class, records).setup().get();
        // The history screen signals an empty record list with the 暂无消费记录 toast, after which its
        // adapter must have no rows.
        Backend.idleUntil(() -> "暂无消费记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) history.findViewById(R.id.rv_puchasehistory)).getAdapter().getCount());
    }

    @Test
    public void aMemberSeesWhenTheMembershipEnds() {
        // Replaces the page built in setUp with one loaded for this token, whose status shows an
        // end date instead of the non-member text.
        open("token-teacher-4");
        assertEquals("2027-01-01 10:00", ((TextView) vip.findViewById(R.id.tv_viptime)).getText().toString());
    }

    @Test
    public void recordsNeedLogin() {
        // With an empty token, the records link must start LoginUI instead of
        // PurchaseHistoryActivity.
        MyApplication.getInstance().setC("");
        vip.findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginUI.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }
}
