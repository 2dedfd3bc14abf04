/*
 * Hosts FindPartnerFragment alone in a plain AppCompatActivity and drives it with the list helpers
 * of FindPartnerTest. The test waits for at least three posts, picks row 2 of the fourth filter
 * and expects fewer rows. A tap on the first row must then start DancePartnerdetailsActivity.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.findpartner.DancePartnerdetailsActivity;
import com.elsanix.thousandnight.ui.findpartner.FindPartnerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The circle's "找舞伴" page: partner posts, filtered, each opening its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPartnerFragmentTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * commitNow attaches the fragment synchronously into the host's content frame, so its views
     * exist by the time this returns.
     */
    private static AppCompatActivity open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FindPartnerFragment()).commitNow();
        return host;
    }

    @Test
    public void browseFilterAndOpenAPartnerPost() {
        MyApplication.getInstance().setC("token-13800000001");
        AppCompatActivity host = open();
        // There are two waits: first until three rows are there, then until the Backend is quiet.
        // This keeps the total taken next from being read while a page is still loading.
        Backend.idleUntil(() -> FindPartnerTest.rows(host) >= 3);
        Backend.idleUntilQuiet();
        int all = FindPartnerTest.rows(host);
        // only women: the seeded men's post goes
        FindPartnerTest.pick(host, R.id.rl_found_dance_4, 2);
        // The test only needs the count to drop below the unfiltered total, not a specific number.
        Backend.idleUntil(() -> FindPartnerTest.rows(host) < all);

        FindPartnerTest.tapFirstRow(host);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(DancePartnerdetailsActivity.class.getName(), detail.getComponent().getClassName());
    }
}
