/*
 * Opens the full-screen picture viewer ThroughImgsUI on the second of two pictures served from
 * Server.HOST, and checks that tapping a page closes it.
 */
package com.elsanix.thousandnight.ui.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class ThroughImgsTest {

    @Test
    public void viewMomentPicturesFullScreenAndTapToClose() {
        Intent intent = new Intent(MyApplication.getInstance(), ThroughImgsUI.class)
                .putExtra("imgs", new ArrayList<>(Arrays.asList(Server.HOST + "/media/avatar.png", Server.HOST + "/media/guide.png")))
                .putExtra("pos", 1);
        ThroughImgsUI ui = Robolectric.buildActivity(ThroughImgsUI.class, intent).setup().get();
        ViewPager pager = ui.findViewById(R.id.viewpager);
        // A "pos" of 1 selects the second page. The counter shows position plus one over the
        // count: 1 + 1 = 2, out of 2 pictures.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) ui.findViewById(R.id.tv_count)).getText().toString());

        // Takes the pager's last child view as the page to tap.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(ui.isFinishing());
    }
}
