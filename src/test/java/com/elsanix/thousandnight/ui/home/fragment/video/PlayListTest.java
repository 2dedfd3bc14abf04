/*
 * Builds PlayListActivity with the same extras a collection list uses, waits until its
 * RecyclerView holds that collection's two videos, then taps the view with id rl and checks that
 * the activity is finishing.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The one-page swipe feed (PlayListActivity): a collection's videos play in it, and its back
 * corner closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayListTest {

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    @Test
    public void aCollectionPlaysInTheFeedAndBackCloses() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PlayListActivity.class)
                .putExtra("title", "爵士舞合集").putExtra("parentid", "4").putExtra("isHot", "0")
                .putExtra("orderField", "create_time").putExtra("orderDirection", "desc");
        PlayListActivity ui = Robolectric.buildActivity(PlayListActivity.class, start).setup().get();
        RecyclerView videos = ui.findViewById(R.id.recyclerview);
        // The wait is for exactly two items, the videos of parent 4.
        Backend.idleUntil(() -> videos.getAdapter().getItemCount() == 2);

        // performClick runs the listener at once, so finishing is checked without idling.
        ui.findViewById(R.id.rl).performClick();
        assertTrue(ui.isFinishing());
    }
}
