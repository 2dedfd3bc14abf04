/*
 * Covers find-partner posts from three screens with the token of user 13800000001 and
 * Clicks.enable() called first. found reaches FoundDanceUI through the Home tab's 约舞 shortcut in
 * TabUI and waits for both the posts and the filter options. place builds PlaceChoiceUI and waits
 * for its first address lookup. The tests filter posts by partner type, drag the map to move the
 * picked point, and fill and publish a post in RelealseDanceUI. That post takes its place from the
 * place screen's result and is then looked up through positionList.
 */
package com.elsanix.thousandnight.ui.found.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;

import butterknife.internal.Clicks;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.beans.DanceHallBean;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Find-partner posts: browse them by partner type (FoundDanceUI, the Home tab's 约舞), pick a place
 * on the map (PlaceChoiceUI) and publish a post (RelealseDanceUI).
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseDanceTest {

    @Before
    public void setUp() {
        Backend.start();
        Clicks.enable();
        MyApplication.getInstance().setC("token-13800000001");
    }

    /**
     * Runs the main looper's pending tasks now; it is used between taps so that the work posted by
     * the previous tap has run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PlaceChoiceUI place(Intent intent) {
        PlaceChoiceUI place = Robolectric.buildActivity(PlaceChoiceUI.class, intent).setup().get();
        // dzSearch fills when the address of the starting point has come back; the quiet wait then
        // lets the rest of the map setup finish.
        Backend.idleUntil(() -> place.dzSearch.getText().length() > 0);
        Backend.idleUntilQuiet();
        return place;
    }

    /** The Home tab's 约舞 shortcut, its posts loaded. */
    private static FoundDanceUI found() {
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        Backend.idleUntilQuiet();
        // Finds the HomeFragment among the tab's fragments; get() throws NoSuchElementException if
        // none is there.
        Fragment home = tabs.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        // The 约舞 shortcut tv_home_dance lives in the view of HomeFragment's first child fragment.
        home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_home_dance).performClick();
        FoundDanceUI found = Robolectric.buildActivity(FoundDanceUI.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        // Waits for posts and for the first option list to hold more than one entry, so the
        // filters are loaded before a test taps them.
        Backend.idleUntil(() -> found.adapter.getList().size() > 0 && found.options.get(0).size() > 1);
        Backend.idleUntilQuiet();
        return found;
    }

    @Test
    public void browsePostsByPartnerTypeAndGoPublish() {
        FoundDanceUI found = found();
        found.findViewById(R.id.rl_found_dance_4).performClick();
        // Picks item 2 in windows[2] after rl_found_dance_4 opens its popup; the assertion shows
        // that this sets the label to "女".
        found.windows[2].onItemClick(null, null, 2, 2);
        assertEquals("女", found.tv_found_dance_4.getText().toString());
        // The list reloads asynchronously, so the wait lasts until its last row has partner type
        // "2"; only then is every row checked.
        Backend.idleUntil(() -> found.adapter.getList().size() > 0
                && "2".equals(found.adapter.getList().get(found.adapter.getList().size() - 1).getDancePartenerType()));
        for (DanceHallBean post : found.adapter.getList()) {
            assertEquals("2", post.getDancePartenerType());
        }

        // Lets the reload's remaining work run before publish, which starts RelealseDanceUI for a
        // result.
        idle();
        found.findViewById(R.id.ll_found_dance_publish).performClick();
        assertEquals(RelealseDanceUI.class.getName(),
                shadowOf(found).peekNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void pickAPlaceByDraggingTheMap() {
        PlaceChoiceUI place = place(new Intent().putExtra("latitude", 31.23).putExtra("longitude", 121.47)
                .putExtra("proName", "上海"));
        // The province name "上海" passed in is resolved to the code "310000".
        assertEquals("310000", place.proCode);
        String before = place.dzSearch.getText().toString();
        long t = SystemClock.uptimeMillis();
        // Down at (100,100) and up at (300,100) form a 200 px drag to the right with the same
        // timestamp; the later check expects the chosen longitude to be below the starting 121.47.
        place.mMapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        place.mMapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 100, 0));
        // A changed address text means the lookup for the new centre has answered.
        Backend.idleUntil(() -> !place.dzSearch.getText().toString().equals(before));

        place.findViewById(R.id.tv_right).performClick();
        idle();
        // Confirming sets result code 200, not RESULT_OK, with the point's "lon" and "proCode" as
        // extras.
        assertEquals(200, shadowOf(place).getResultCode());
        Intent result = shadowOf(place).getResultIntent();
        assertTrue(result.getDoubleExtra("lon", 0) < 121.47);
        assertEquals("310000", result.getStringExtra("proCode"));
    }

    @Test
    public void publishAFindPartnerPost() {
        FoundDanceUI found = found();
        found.findViewById(R.id.ll_found_dance_publish).performClick();
        RelealseDanceUI release = Robolectric.buildActivity(RelealseDanceUI.class,
                shadowOf(found).peekNextStartedActivityForResult().intent).setup().get();
        // The dance list must be loaded before the dance-type chooser is opened.
        Backend.idleUntil(() -> release.dances.size() > 0);
        release.rb_girl_id.setChecked(true);
        release.tv_num.setText("1");
        release.tv_mtitle.setText("找爵士舞伴");
        release.tv_jj.setText("周末一起练");
        release.findViewById(R.id.tv_dance_type).performClick();
        // Screens.choose answers the chooser that the tap just opened; idling after each choice
        // applies it before the next tap.
        Screens.choose(2);
        idle();
        release.findViewById(R.id.tv_level_type).performClick();
        Screens.choose(1);
        idle();
        // Every field is set except the address, so the screen refuses with "请选择地址".
        release.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        idle();
        release.findViewById(R.id.ll_address).performClick();
        Intent toPlace = shadowOf(release).peekNextStartedActivityForResult().intent;
        // The release screen's request intent is copied and given a starting point and a province
        // before the place screen is built from it.
        PlaceChoiceUI place = place(new Intent(toPlace).putExtra("latitude", 31.2).putExtra("longitude", 121.4)
                .putExtra("proName", "上海"));
        place.findViewById(R.id.tv_right).performClick();
        // Hands the place screen's code and extras back to the release screen as the answer to
        // that same request.
        shadowOf(release).receiveResult(toPlace, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        // Each date field opens a DatePickerDialog whose positive button accepts the date it opens
        // on; the idle before each tap lets the previous dialog's work run.
        for (int id : new int[]{R.id.tv_startDate, R.id.tv_endDate}) {
            idle();
            release.findViewById(id).performClick();
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
        release.findViewById(R.id.tv_ok).performClick();
        // A successful publish finishes the release screen.
        Backend.idleUntil(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Looks up posts in province "310000" for the dance that the release screen holds in
        // danceId, with type "2"; the new title there shows that the post was saved under them.
        String posts = Screens.ask(b -> NetworkUtils.getNetworkUtils().positionList("1", "10", "", "", "310000",
                release.danceId, "2", b));
        assertTrue(posts.contains("找爵士舞伴"));
    }
}
