/*
 * Seeds the backend with moments through the network client, then checks the two pages of the
 * square tab in TabUI. publish() posts as one account and leaves that token set, so a test sets
 * its own token afterwards. The follow test opens the new moment from the first page into
 * SquareDetailUI. The nearby test sets the device location and checks the order of two moments on
 * the second page.
 */
package com.elsanix.thousandnight.ui.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.TabUI;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The square tab's pages: 关注, the moments of the users I follow; 附近, the moments nearest my device.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareFeedTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * The reply text must be exactly "ok:发布成功", so a failed post stops the test here.
     */
    private static void publish(String content, String lat, String lng) {
        MyApplication.getInstance().setC("token-13800000002");
        assertEquals("ok:发布成功", Screens.ask(back -> NetworkUtils.getNetworkUtils().momentAdd(content, "1", lat, lng,
                new HashMap<>(), "", "0", back)));
    }

    /** The square tab's page (0 关注, 1 附近) once it shows rows. */
    private static RecyclerView page(TabUI tabs, int index) {
        // Takes the page by the pager's child index, then waits until its adapter holds at least
        // one row.
        RecyclerView list = (RecyclerView) ((ViewPager) tabs.findViewById(R.id.vp_square)).getChildAt(index);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void momentOfAFollowedUserOpensItsDetail() {
        // The nanoTime suffix makes the text unique, so moments left by earlier runs or tests
        // can't be mistaken for this one.
        String content = "关注的动态" + System.nanoTime();
        publish(content, "", "");
        MyApplication.getInstance().setC("token-teacher-4");
        User me = new User();
        me.setUserId("4");
        MyApplication.getInstance().setUserBean(me);
        // ufans for user "2" is sent only when the followed-moments list does not already hold the
        // new moment.
        if (!Screens.ask(back -> NetworkUtils.getNetworkUtils().momentList("1", "", "", "1", "1", back)).contains(content)) {
            Screens.ask(back -> NetworkUtils.getNetworkUtils().ufans("2", back));
        }
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        Backend.idleUntilQuiet();
        tabs.findViewById(R.id.rb_tab_2).performClick();
        Screens.row(page(tabs, 0), content).performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(SquareDetailUI.class.getName(), open.getComponent().getClassName());
        SquareDetailUI ui = Robolectric.buildActivity(SquareDetailUI.class, open).setup().get();
        Backend.idleUntil(() -> content.equals(ui.tv_attention_content.getText().toString()));
    }

    @Test
    public void nearbyListsTheNearestFirstLoggedOut() {
        String near = "近处" + System.nanoTime();
        String far = "远处" + System.nanoTime();
        // Both moments lie at latitude -60.0 and the device at longitude 10.0. A degree of
        // longitude there spans about 55.6 km, so the near one (0.01°) is about 0.56 km away and
        // the far one (0.5°) about 27.8 km.
        publish(near, "-60.0", "10.01");
        publish(far, "-60.0", "10.5");
        MyApplication.getInstance().setC("");
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(-60.0);
        here.setLongitude(10.0);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        Backend.idleUntilQuiet();
        tabs.findViewById(R.id.rb_tab_2).performClick();
        tabs.findViewById(R.id.rb_square_nearby).performClick();
        assertEquals(1, ((ViewPager) tabs.findViewById(R.id.vp_square)).getCurrentItem());
        RecyclerView list = page(tabs, 1);
        // The test takes a lower child index as a row listed higher, so the near moment must come
        // first.
        assertTrue(list.indexOfChild(Screens.row(list, near)) < list.indexOfChild(Screens.row(list, far)));
    }
}
