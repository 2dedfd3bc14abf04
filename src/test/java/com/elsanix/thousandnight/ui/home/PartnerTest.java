/*
 * Tests the partner page, the second child of the Home tab's HomeFragment, and the dance-hall
 * detail screen, using the Backend helper. dropDown opens a filter, dismisses the pop-up at once
 * and returns its ListView, and pick clicks a position in it. After each pick the test waits for a
 * new row count. The detail tests build DanceDetialUI directly from a danceHallId extra under two
 * tokens: one posts a comment, the other shares and messages.
 */
package com.elsanix.thousandnight.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.chat.ChatUI;
import com.elsanix.thousandnight.ui.found.dance.DanceDetialUI;
import com.elsanix.thousandnight.ui.home.fragment.PartnerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The partner page of the Home tab: dance-hall posts filtered by province, dance and partner
 * type, and a post's detail with its comments.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static int rows(View page) {
        // Counts adapter items rather than laid-out children, so it works before any layout pass.
        return ((RecyclerView) page.findViewById(R.id.xrv_found_dance)).getAdapter().getItemCount();
    }

    /**
     * Opens a filter's drop-down and hands back its list, closing it again (a showing pop-up
     * would not show anew).
     */
    private static ListView dropDown(View page, int filter) {
        page.findViewById(filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pop-up the click just opened is the application's latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Dismissed before returning because a pop-up still showing would not show again on the
        // next click; the list inside is still read afterwards.
        popup.dismiss();
        return popup.getContentView().findViewById(R.id.spinerList);
    }

    private static void pick(View page, int filter, int position) {
        // The view is null and the position doubles as the item id.
        dropDown(page, filter).performItemClick(null, position, position);
    }

    @Test
    public void filtersNarrowTheListDownToNothingAndARowOpensItsDetail() {
        MyApplication.getInstance().setC("token-13800000001");
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        // The test expects the first top-level fragment to be the home fragment; its second child
        // is the partner page.
        Fragment home = tabs.getSupportFragmentManager().getFragments().get(0);
        PartnerFragment partner = (PartnerFragment) home.getChildFragmentManager().getFragments().get(1);
        View page = partner.getView();
        Backend.idleUntil(() -> rows(page) == 3);
        Backend.idleUntilQuiet();
        // the drop-downs fill from the regions and dance categories
        Backend.idleUntil(() -> dropDown(page, R.id.rl_found_dance_3).getCount() == 4);

        // Filter 1 at index 1 gives 北京市 and two rows, filter 3 at index 3 gives one row, and
        // filter 4 at index 1 gives none. Filter 4 at index 0 brings back one row, so index 0
        // lifts that filter.
        pick(page, R.id.rl_found_dance_1, 1);
        Backend.idleUntil(() -> rows(page) == 2);
        assertEquals("北京市", ((TextView) page.findViewById(R.id.tv_found_dance_1)).getText().toString());
        pick(page, R.id.rl_found_dance_3, 3);
        Backend.idleUntil(() -> rows(page) == 1);
        pick(page, R.id.rl_found_dance_4, 1);
        Backend.idleUntil(() -> rows(page) == 0);

        pick(page, R.id.rl_found_dance_4, 0);
        Backend.idleUntil(() -> rows(page) == 1);
        RecyclerView list = page.findViewById(R.id.xrv_found_dance);
        // A layout pass is needed before the list has a child to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        assertEquals(DanceDetialUI.class.getName(), intent.getComponent().getClassName());
        // The single row left after filtering is hall 3.
        assertEquals("3", intent.getStringExtra("danceHallId"));
    }

    @Test
    public void detailShowsThePostAndTakesAComment() {
        MyApplication.getInstance().setC("token-13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DanceDetialUI.class).putExtra("danceHallId", "2");
        DanceDetialUI detail = Robolectric.buildActivity(DanceDetialUI.class, intent).setup().get();
        Backend.idleUntil(() -> "国标舞比赛搭档".equals(((TextView) detail.findViewById(R.id.tv_dance_detail_title)).getText().toString()));
        Backend.idleUntilQuiet();
        assertEquals("女", ((TextView) detail.findViewById(R.id.tv_dance_detail_partner)).getText().toString());

        ((EditText) detail.findViewById(R.id.et_replay_content)).setText("我想报名");
        // After publishing, both the comment count and the message counter read 1, and the input
        // box is emptied.
        detail.findViewById(R.id.tv_replay_publish).performClick();
        Backend.idleUntil(() -> "评论(1)".equals(((TextView) detail.findViewById(R.id.tv_comment_num)).getText().toString())
                && "1".equals(((TextView) detail.findViewById(R.id.tv_dance_detail_message)).getText().toString()));
        assertEquals("", ((EditText) detail.findViewById(R.id.et_replay_content)).getText().toString());
    }

    @Test
    public void detailSharesThePostAndWritesToThePoster() throws Exception {
        MyApplication.getInstance().setC("token-13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DanceDetialUI.class).putExtra("danceHallId", "2");
        DanceDetialUI detail = Robolectric.buildActivity(DanceDetialUI.class, intent).setup().get();
        Backend.idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_dance_detail_title)).getText().length() > 0);
        Backend.idleUntilQuiet();

        // With this token, the share button shows and opens a pop-up. The share page for id 2 must
        // be served and contain the post's title.
        assertTrue(detail.findViewById(R.id.iv_right).isShown());
        detail.findViewById(R.id.iv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertTrue(Backend.get(detail.getString(R.string.service_host_address) + detail.getString(R.string.sharedance) + "?id=2").contains("国标舞比赛搭档"));

        detail.findViewById(R.id.iv_dance_detail_message).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        // Messaging from the detail opens ChatUI with uid 2.
        assertEquals(ChatUI.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("uid"));
    }
}
