/*
 * Opens HomeUI for a user id through open, which waits for the expected page title and then for
 * background work to settle before returning. Other users' pages are checked for the follow
 * toggle, the activities list behind rl_hd, and the report screen behind the top-right button.
 * User 1's page is checked for numeric counts, for deleting a moment published earlier in the same
 * test, and for the edit-profile screen. setUp installs user 1 as the current user, so a page
 * opened for id 1 is one's own.
 */
package com.elsanix.thousandnight.ui.mine.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.ui.mine.info.PersonInfoUI;
import com.elsanix.thousandnight.ui.square.SquarePublishUI;
import com.elsanix.thousandnight.ui.square.SquareReportUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A dancer's home page (HomeUI): the profile and its counts, follow, my moments, the activities they
 * joined, and the top-right button that edits one's own profile or reports another's.
 */
@RunWith(RobolectricTestRunner.class)
public class DancerHomeTest {

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        User me = new User();
        me.setUserId("1");
        MyApplication.getInstance().setUserBean(me);
    }

    /**
     * The title text is the signal that the profile answer arrived; idleUntilQuiet then lets the
     * remaining requests finish, so callers can read the lists straight away.
     */
    private static HomeUI open(String userid, String title) {
        Intent intent = new Intent(MyApplication.getInstance(), HomeUI.class).putExtra("userid", userid);
        HomeUI ui = Robolectric.buildActivity(HomeUI.class, intent).setup().get();
        Backend.idleUntil(() -> title.equals(ui.tv_home_title.getText().toString()));
        Backend.idleUntilQuiet();
        return ui;
    }

    @Test
    public void followAnotherDancerAndSeeTheirActivities() {
        HomeUI ui = open("2", "广场舞队长的主页");
        // another test may have followed them already: a tap turns the label over
        String after = "关注".equals(ui.tv_home_attent.getText().toString()) ? "已关注" : "关注";
        ui.tv_home_attent.performClick();
        Backend.idleUntil(() -> after.equals(ui.tv_home_attent.getText().toString()));

        ui.findViewById(R.id.rl_hd).performClick();
        // rl_hd switches the page to the activities list; its visibility is checked at once,
        // before any items load.
        assertEquals(View.VISIBLE, ui.xrv_actlist.getVisibility());
        Backend.idleUntil(() -> ui.xrv_actlist.getAdapter().getItemCount() > 0);

        // On another user's page ll_right leads to the report screen, carrying that user's id as
        // id.
        ui.findViewById(R.id.ll_right).performClick();
        Intent report = shadowOf(ui).getNextStartedActivity();
        assertEquals(SquareReportUI.class.getName(), report.getComponent().getClassName());
        assertEquals("2", report.getStringExtra("id"));
    }

    @Test
    public void activitiesShowAfterMoreMomentsWereLoaded() {
        HomeUI ui = open("2", "广场舞队长的主页");
        // onLoadMore is called directly to fetch a further page of moments, and the activities tab
        // must still fill its list afterwards.
        ui.onLoadMore();
        Backend.idleUntilQuiet();
        ui.findViewById(R.id.rl_hd).performClick();
        Backend.idleUntil(() -> ui.xrv_actlist.getAdapter().getItemCount() > 0);
    }

    @Test
    public void myPageShowsMyCountsAndMomentsAndOneIsDeleted() {
        // A moment is published first so the own page has a known row to delete; the wait ends
        // when SquarePublishUI is finishing.
        SquarePublishUI publish = Robolectric.buildActivity(SquarePublishUI.class).setup().get();
        ((EditText) publish.findViewById(R.id.edit_content)).setText("我的主页动态");
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(R.id.tv_right).performClick();
        Backend.idleUntil(publish::isFinishing);

        HomeUI ui = open("1", "千夜舞者的主页");
        // Each of the four counts must be a plain non-negative integer; \d+ rejects an empty text
        // or any placeholder.
        for (TextView count : new TextView[]{ui.tv_home_attention, ui.tv_home_fans, ui.tv_home_zan, ui.tv_home_criticism}) {
            assertTrue(count.getText().toString().matches("\\d+"));
        }
        Backend.idleUntil(() -> ui.xrv_list.getAdapter().getItemCount() > 0);
        // The row count is taken before the delete, so the last check demands exactly one fewer,
        // for example 3 shown becoming 2.
        int shown = ui.xrv_list.getAdapter().getItemCount();
        Screens.row(ui.xrv_list, "我的主页动态").findViewById(R.id.iv_dynamic_delete).performClick();
        // The delete asks for confirmation in a dialog, and its positive button performs it.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        Backend.idleUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shown - 1, ui.xrv_list.getAdapter().getItemCount());
    }

    @Test
    public void ownPageEditsTheProfile() {
        HomeUI ui = open("1", "千夜舞者的主页");
        // On one's own page the follow label is hidden and the right icon shown; isShown also
        // needs every ancestor to be visible.
        assertFalse(ui.tv_home_attent.isShown());
        assertTrue(ui.findViewById(R.id.iv_right).isShown());
        ui.findViewById(R.id.ll_right).performClick();
        assertEquals(PersonInfoUI.class.getName(), shadowOf(ui).getNextStartedActivity().getComponent().getClassName());
    }
}
