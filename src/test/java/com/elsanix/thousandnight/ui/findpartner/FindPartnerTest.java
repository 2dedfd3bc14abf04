/*
 * Tests the partner search screen, a post's detail page and deleting a post, with the Backend
 * started and setC given user 1's token before each test. rows, pick and tapFirstRow are public so
 * FindPartnerFragmentTest can reuse them. rows counts xrv_found_dance's items, pick clicks one row
 * in a filter's spinerList popup, and tapFirstRow lays the list out and clicks its first child.
 * The filter test narrows the list step by step to no rows and back to one, then opens that post
 * and the publish screen. The detail tests check another author's post and then the author's own,
 * which they delete.
 */
package com.elsanix.thousandnight.ui.findpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elsanix.thousandnight.Answer;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.chat.ChatUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Finding a dance partner: the list and its four filters, a post's detail, chatting with its
 * author.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPartnerTest {

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    /**
     * Reads the adapter count rather than the child views, so it does not depend on the list
     * having been laid out.
     */
    public static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.xrv_found_dance)).getAdapter().getItemCount();
    }

    /**
     * Picks a row of a filter's drop-down (closing it again, as a tap on the row does), and waits
     * for the list it asks for: answers to earlier picks may land in any order.
     */
    public static void pick(Activity screen, int filter, int position) {
        // The filter click opens its popup, and idling lets it show so getLatestPopupWindow finds
        // it.
        screen.findViewById(filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup is dismissed before the item click, and its list stays reachable through
        // getContentView.
        popup.dismiss();
        ListView list = popup.getContentView().findViewById(R.id.spinerList);
        // performItemClick is given no view, and the position serves as both position and id.
        list.performItemClick(null, position, position);
        Backend.idleUntilQuiet();
    }

    public static void tapFirstRow(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.xrv_found_dance);
        // measure(0, 0) is an unspecified measure. The layout at 1000 by 1000 then gives the list
        // children, so getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
    }

    @Test
    public void filtersNarrowThePostsDownToNothingAndARowOpensItsDetail() {
        FindPartnerActivity screen = Robolectric.buildActivity(FindPartnerActivity.class).setup().get();
        Backend.idleUntil(() -> rows(screen) >= 3);
        Backend.idleUntilQuiet();

        // the province list comes from the regions: 北京市 first
        Backend.idleUntil(() -> {
            // pick is repeated inside the wait until the label reads 北京市, since row 1 may not be
            // that province until the region list has arrived.
            pick(screen, R.id.rl_found_dance_1, 1);
            return "北京市".equals(((TextView) screen.findViewById(R.id.tv_found_dance_1)).getText().toString());
        });
        // Each filter keeps the earlier picks: third filter row 1 leaves 2 rows, fourth filter row
        // 2 leaves 1, rl_shuiping row 2 leaves 0, and rl_shuiping row 0 brings back 1.
        pick(screen, R.id.rl_found_dance_3, 1);
        Backend.idleUntil(() -> rows(screen) == 2);
        pick(screen, R.id.rl_found_dance_4, 2);
        Backend.idleUntil(() -> rows(screen) == 1);
        pick(screen, R.id.rl_shuiping, 2);
        Backend.idleUntil(() -> rows(screen) == 0);
        pick(screen, R.id.rl_shuiping, 0);
        Backend.idleUntil(() -> rows(screen) == 1);

        tapFirstRow(screen);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(DancePartnerdetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The remaining post has id 2, passed as an int extra.
        assertEquals(2, intent.getIntExtra("id", 0));

        // Idles the main looper before the publish click, so the click bound by the row tap no
        // longer holds iv_publish off.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.iv_publish).performClick();
        // a bound click holds further clicks off until the main looper runs again
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ReleasePartnerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * shown waits until the nickname is filled. detail only builds the screen and is used directly
     * where just a toast is expected.
     */
    private static DancePartnerdetailsActivity shown(int id) {
        DancePartnerdetailsActivity detail = detail(id);
        Backend.idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_dance_nickname)).length() > 0);
        return detail;
    }

    private static DancePartnerdetailsActivity detail(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DancePartnerdetailsActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(DancePartnerdetailsActivity.class, intent).setup().get();
    }

    @Test
    public void aPostShowsItsAuthorsDetailAndOpensAChatWithThem() {
        // Post 3's author is user 2 while user 1 is logged in, so the delete icon is hidden and
        // the bottom button opens ChatUI with uid 2.
        DancePartnerdetailsActivity detail = shown(3);
        assertEquals("广场舞队长", ((TextView) detail.findViewById(R.id.tv_dance_nickname)).getText().toString());
        assertEquals("女", ((TextView) detail.findViewById(R.id.tv_dance_sex)).getText().toString());
        assertEquals("摩登", ((TextView) detail.findViewById(R.id.tv_dance_dancesName)).getText().toString());
        assertEquals("上海市", ((TextView) detail.findViewById(R.id.tv_dance_region)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_deletes).getVisibility());

        detail.findViewById(R.id.tv_Confirmrelease).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatUI.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("uid"));
        shadowOf(Looper.getMainLooper()).idle();

        // ll_right opens a popup, and the check only needs its tv_share_cancle view to be present.
        detail.findViewById(R.id.ll_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tv_share_cancle, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_share_cancle).getId());
    }

    @Test
    public void theAuthorDeletesTheirPostFromItsDetail() {
        // User 2 publishes a post directly through NetworkUtils and reads its id from the answer,
        // so the test has a fresh post of its own to delete.
        MyApplication.getInstance().setC("token-13800000002");
        Answer<Object> published = new Answer<>();
        NetworkUtils.getNetworkUtils().getSavedancepartner("22", "1", "160", "1", "3", "1", "学校", "就一周", "", "上海市", published);
        Backend.idleUntil(published::answered);
        int id = ((JSONObject) published.value).getIntValue("id");

        DancePartnerdetailsActivity detail = shown(id);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_deletes).getVisibility());
        TextView chat = detail.findViewById(R.id.tv_Confirmrelease);
        // On one's own post the chat button must not be clickable. Its text color must still reach
        // a contrast of at least 4.5 against the backdrop that Screens computes.
        assertFalse(chat.isClickable());
        // greyed out: its white word reads on the grey behind the outline
        assertTrue(ColorUtils.calculateContrast(chat.getCurrentTextColor(), Screens.backdrop(chat)) >= 4.5);
        // After the delete toast, opening the same id again must end in the not-found toast.
        detail.findViewById(R.id.iv_deletes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        detail(id);
        Backend.idleUntil(() -> "信息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
