/*
 * Gives the location service a last known network location, opens 附近舞友 from the Mine tab, and
 * checks that exactly one dancer is listed with a name and a distance. Clicking that row must
 * start HomeUI for user 3. The location is set before TabUI is built, so it is already present
 * when the nearby screen starts.
 */
package com.elsanix.thousandnight.ui.mine.nearbyfriend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.enums.MainEnumTAB;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.mine.MineFragment;
import com.elsanix.thousandnight.ui.mine.home.HomeUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 附近舞友 from the Mine tab: the dancers whose last location is within 50 km of my device's.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {
    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    @Test
    public void dancersNearMyLocationOpenTheirHomePage() {
        // The coordinates are fixed so that the distance in the row text comes out as 1.4km.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.90);
        here.setLongitude(116.41);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // setLastKnownLocation fills Robolectric's shadow of the system LocationManager, for the
        // network provider only.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        TabUI tab = Robolectric.buildActivity(TabUI.class).setup().get();
        tab.setCurrentTab(MainEnumTAB.MINE.ordinal());
        Backend.idleUntilQuiet();
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                fragment.getView().findViewById(R.id.ll_mine_nearby).performClick();
            }
        }
        // Idling the main looper runs anything the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(tab).getNextStartedActivity();
        assertEquals(NearbyFriendUI.class.getName(), open.getComponent().getClassName());
        NearbyFriendUI ui = Robolectric.buildActivity(NearbyFriendUI.class, open).setup().get();
        ListView list = ui.findViewById(R.id.lv_nearby_friend);
        Backend.idleUntil(() -> list.getCount() > 0);
        // The count is checked again after the wait, so a second, unexpected dancer fails the test
        // instead of being ignored.
        assertEquals(1, list.getCount());
        // The row item is a plain string: the name, two spaces, then the distance with one decimal
        // and km.
        assertEquals("微信舞友  1.4km", list.getItemAtPosition(0));

        // performItemClick with a null view and id 0 still calls the list's item click listener
        // for position 0.
        list.performItemClick(null, 0, 0);
        Intent home = shadowOf(ui).getNextStartedActivity();
        assertEquals(HomeUI.class.getName(), home.getComponent().getClassName());
        assertEquals("3", home.getStringExtra("userid"));
    }
}
