/*
 * Checks the circle tab of TabUI when logged out and when logged in; each test builds TabUI with
 * Robolectric and reaches the circle fragment's view through circle. Logged out, the view must
 * show lin_nologin, hide the viewpager and start LoginUI when lin_tologin is tapped. Logged in, it
 * must show four titled tabs, find the user in the online list served by the Backend, keep four
 * pages after a RefreshShoppingCentreEvent, and hand over to a visible MineFragment on tab 4.
 * Backend.start runs before each test.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.Event.RefreshShoppingCentreEvent;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.enums.MainEnumTAB;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The circle tab (DanceCircleActivity): the login entry, or its four pages once logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class DanceCircleTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Selects the tab at the ordinal of MainEnumTAB.CIRCLE and lets the Backend settle. It then
     * scans the support fragments for the DanceCircleActivity one and returns its root view. If no
     * such fragment is attached, it fails the test with an AssertionError rather than returning
     * null.
     */
    private static View circle(TabUI tabs) {
        tabs.setCurrentTab(MainEnumTAB.CIRCLE.ordinal());
        Backend.idleUntilQuiet();
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DanceCircleActivity) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no circle tab");
    }

    @Test
    public void loggedOutTheCircleOffersLogin() {
        // The empty setC value must be in place before TabUI is built, because the circle view's
        // state is checked right after setup.
        MyApplication.getInstance().setC("");
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        View circle = circle(tabs);
        assertEquals(View.VISIBLE, circle.findViewById(R.id.lin_nologin).getVisibility());
        assertEquals(View.GONE, circle.findViewById(R.id.viewpager).getVisibility());
        circle.findViewById(R.id.lin_tologin).performClick();
        // The click happens inside the fragment, but the started LoginUI intent is read from
        // TabUI's shadow, because a fragment starts activities through its host.
        Intent login = shadowOf(tabs).getNextStartedActivity();
        assertEquals(LoginUI.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void loggedInTheCircleShowsItsPagesAndGoesOnline() throws Exception {
        // CircleFeedTest.logIn puts user 1 in place before TabUI is built, so the circle opens in
        // its logged-in form.
        CircleFeedTest.logIn("1", "13800000001");
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        View circle = circle(tabs);
        TabLayout titles = circle.findViewById(R.id.tab_title);
        assertEquals(4, titles.getTabCount());
        // Index 3 is the fourth and last title, and its text must match the partner page's title.
        assertEquals("找舞伴", titles.getTabAt(3).getText().toString());
        // Fetches the online list from the server on each poll until it contains this user's
        // nickname. An IOException is rethrown as IllegalStateException, so a failed request ends
        // the wait instead of counting as false.
        Backend.idleUntil(() -> {
            try {
                return Backend.get(NetworkUtils.getHost() + "/api/online_List").contains("千夜舞者");
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });

        // logging in again (LoginUI posts this) keeps the four pages
        EventBus.getDefault().post(new RefreshShoppingCentreEvent());
        // Runs the work posted on the main looper before the pager and the titles are counted
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((ViewPager) circle.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(4, titles.getTabCount());

        // the last tab is Mine
        tabs.setCurrentTab(4);
        assertTrue(tabs.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment && f.isVisible()));
    }
}
