/*
 * Opens my courses from TabUI's Mine tab and checks both list pages. The valid-course fragment
 * must show a row with 剩余200天 and the expiring-course fragment one with 剩余5天. Tapping the 剩余200天
 * row must start CourseDetialUI for course 101, and building that screen from the intent must lead
 * to a player with a positive duration. setUp puts a User with id 1 on the application as well as
 * calling setC, so screens that read the current user find one.
 */
package com.elsanix.thousandnight.ui.mine.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.enums.MainEnumTAB;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.mine.MineFragment;
import com.elsanix.thousandnight.ui.mine.course.fragment.ExpiringFragment;
import com.elsanix.thousandnight.ui.mine.course.fragment.MrvFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My courses from the Mine tab: those still open (opening one's detail) and those about to expire.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCourseTest {
    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        User user = new User();
        user.setUserId("1");
        MyApplication.getInstance().setUserBean(user);
    }

    /**
     * Screens.row reports a missing row by throwing AssertionError; this helper turns that into
     * false so it can sit in a wait condition instead of ending the test on the first empty check.
     */
    private static boolean shows(Fragment page, String text) {
        try {
            Screens.row((android.view.ViewGroup) page.getView().findViewById(R.id.xrv_common), text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    @Test
    public void myValidAndExpiringCourses() {
        TabUI tab = Robolectric.buildActivity(TabUI.class).setup().get();
        // The ordinal of MINE is used as the tab index, so the tab order has to follow the enum's
        // declaration order.
        tab.setCurrentTab(MainEnumTAB.MINE.ordinal());
        Backend.idleUntilQuiet();
        // The Mine fragment is found by type among the attached fragments; if none matched, no
        // click would happen and no activity would be started.
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                fragment.getView().findViewById(R.id.ll_mine_course).performClick();
            }
        }
        MyCourseUI ui = Robolectric.buildActivity(MyCourseUI.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        assertTrue(Screens.titlesStandOut(ui.findViewById(R.id.tl_course)));
        MrvFragment valid = null;
        ExpiringFragment expiring = null;
        for (Fragment fragment : ui.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MrvFragment) {
                valid = (MrvFragment) fragment;
            } else if (fragment instanceof ExpiringFragment) {
                expiring = (ExpiringFragment) fragment;
            }
        }
        // The found fragments are copied into new locals because valid and expiring are reassigned
        // in the loop and so cannot be captured by the lambda.
        MrvFragment open = valid;
        ExpiringFragment soon = expiring;
        // Both lists share one wait, so neither row is tapped until both have loaded; && skips the
        // valid page while the expiring page still lacks its row.
        Backend.idleUntil(() -> shows(soon, "剩余5天") && shows(open, "剩余200天"));

        Screens.row((android.view.ViewGroup) open.getView().findViewById(R.id.xrv_common), "剩余200天").performClick();
        Intent detail = shadowOf(ui).getNextStartedActivity();
        assertEquals(CourseDetialUI.class.getName(), detail.getComponent().getClassName());
        // The courseId extra ties the tapped 剩余200天 row to course 101.
        assertEquals("101", detail.getStringExtra("courseId"));
        // a course listed is one I may watch: its first episode plays
        CourseDetialUI course = Robolectric.buildActivity(CourseDetialUI.class, detail).setup().get();
        // The duration is only known once the source has been prepared, so a value above zero is
        // the sign that playback got going.
        Backend.idleUntil(() -> ((IjkVideoView) course.findViewById(R.id.ijk_player)).getDuration() > 0);
    }
}
