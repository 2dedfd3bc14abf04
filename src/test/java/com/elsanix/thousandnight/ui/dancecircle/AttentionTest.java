/*
 * Checks the follow list page as user 1. The test first follows user 4 through guanzhu if the
 * server list lacks that user, then hosts AttentionFragment in a plain activity. It taps user 4's
 * row to open OtherHomeUI, then taps that row's tv_attention button; afterwards the row disappears
 * and the server list no longer holds user 4. following reads the server list directly through a
 * Following answer, so the final check does not depend on the page.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.elsanix.thousandnight.Answer;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.AttentionBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.mine.home.OtherHomeUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The circle's "关注" page (AttentionFragment): whom I follow, and unfollowing one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class AttentionTest {

    @Before
    public void setUp() {
        Backend.start();
        CircleFeedTest.logIn("1", "13800000001");
    }

    /**
     * Collects the user ids of the returned rows into text, each followed by a comma. For example,
     * users 2 and 4 give "2,4,".
     */
    private static class Following extends Answer<AttentionBean> implements HttpBack<AttentionBean> {
        @Override
        public void onSuccess(ArrayList<AttentionBean> rows) {
            text = "";
            for (AttentionBean row : rows) {
                text += row.getUserId() + ",";
            }
        }
    }

    private static boolean following(String userId) {
        Following list = new Following();
        NetworkUtils.getNetworkUtils().getmyAttentionList("1", "1000", "", "1", list);
        Backend.idleUntil(list::answered);
        return list.text.contains(userId + ",");
    }

    @Test
    public void openAndUnfollowSomeoneIFollow() {
        // Follows user 4 only when not already followed, so the page has the row to tap either
        // way.
        if (!following("4")) {
            Answer<Object> follow = new Answer<>();
            NetworkUtils.getNetworkUtils().guanzhu("4", follow);
            Backend.idleUntil(follow::answered);
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AttentionFragment page = new AttentionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Backend.idleUntilQuiet();
        View[] row = new View[1];
        // The one-element array lets the lambda store the row it found for use after the wait.
        Backend.idleUntil(() -> (row[0] = CircleFeedTest.find(page.xrv_common, R.id.tv_attention_name, "舞蹈老师")) != null);

        row[0].performClick();
        Intent home = shadowOf(host).getNextStartedActivity();
        assertEquals(OtherHomeUI.class.getName(), home.getComponent().getClassName());
        assertEquals("4", home.getStringExtra("userid"));
        // The row also passes a role extra, "2" for user 4.
        assertEquals("2", home.getStringExtra("role"));

        row[0].findViewById(R.id.tv_attention).performClick();
        Backend.idleUntil(() -> CircleFeedTest.find(page.xrv_common, R.id.tv_attention_name, "舞蹈老师") == null);
        // The server list is read again, to confirm the unfollow took effect beyond the page.
        assertEquals(false, following("4"));
    }
}
