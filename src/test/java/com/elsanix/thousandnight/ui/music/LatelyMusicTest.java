/*
 * Robolectric tests that write records through presenters and then open the list screens to read
 * them back. Each test calls a presenter with the bare host activity as its context and a null or
 * counting callback. It then builds LatelyMusicUI or MusicCollectUI and reads row texts through
 * shown and name. setUp signs in with one token for every write and read, so the records a test
 * makes are the ones its screen lists.
 */
package com.elsanix.thousandnight.ui.music;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.ui.PublicServecieP;
import com.elsanix.thousandnight.ui.home.fragment.music.LatelyMusicUI;
import com.elsanix.thousandnight.ui.home.fragment.music.LocalMusicP;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicCollectUI;
import com.elsanix.thousandnight.ui.listentosongs.AddMusicSearchP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The lists kept for me: lately played songs, recognised songs, collected sheets.
 */
@RunWith(RobolectricTestRunner.class)
public class LatelyMusicTest {
    /**
     * Context handed to the presenters. It is never searched for list views itself.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000002");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The service is created before any screen is built, so a screen that needs it finds one.
        Robolectric.setupService(PlayService.class);
    }

    /**
     * Waits until the adapter holds exactly count items, then measures and lays the list out in a
     * 1000 by 2000 box. Without the layout pass the RecyclerView has no child views, and
     * getChildAt would return null.
     */
    private static RecyclerView shown(FragmentActivity ui, int count) {
        RecyclerView list = ui.findViewById(R.id.xrv_lately);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Reads the text of view id inside the laid-out child at row. Call shown first, and keep row
     * below the number of children it laid out.
     */
    private static String name(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void playedSongsAreListed() {
        new LocalMusicP(null, activity).AddmusicHistory("4");
        new LocalMusicP(null, activity).AddmusicHistory("2");
        LatelyMusicUI ui = Robolectric.buildActivity(LatelyMusicUI.class).setup().get();
        RecyclerView list = shown(ui, 2);
        // Compared as sets, so the test holds whichever of the two history entries is listed
        // first.
        assertEquals(new HashSet<>(Arrays.asList("华尔兹圆舞曲", "伦巴时光")), new HashSet<>(Arrays.asList(
                name(list, 0, R.id.tv_item_music_play_name), name(list, 1, R.id.tv_item_music_play_name))));
    }

    @Test
    public void recognisedSongsAreListed() {
        new AddMusicSearchP(null, activity).addMusicRecord("5");
        // The flag extra switches the screen to recognition records. Without it the screen lists
        // play history, as in the first test.
        Intent intent = new Intent(activity, LatelyMusicUI.class).putExtra("flag", "识曲记录");
        LatelyMusicUI ui = Robolectric.buildActivity(LatelyMusicUI.class, intent).setup().get();
        assertEquals("牛仔舞", name(shown(ui, 1), 0, R.id.tv_item_music_play_name));
    }

    @Test
    public void collectedSheetsAreListedUntilUncollected() {
        AtomicInteger done = new AtomicInteger();
        // Counts finished collect calls. Each idleUntil waits for the next count, so the three
        // calls run one after another and never overlap.
        PublicServecieP collect = new PublicServecieP(done::incrementAndGet, activity);
        collect.addOrCancleMusicSheet("1", "1", "2");
        Backend.idleUntil(() -> done.get() == 1);
        collect.addOrCancleMusicSheet("1", "2", "1");
        Backend.idleUntil(() -> done.get() == 2);
        MusicCollectUI ui = Robolectric.buildActivity(MusicCollectUI.class).setup().get();
        // Two collect calls with the first argument 1 give two rows, expected in the order
        // asserted below.
        RecyclerView list = shown(ui, 2);
        assertEquals("拉丁", name(list, 0, R.id.tv_sheet_name));
        assertEquals("新歌推荐", name(list, 1, R.id.tv_sheet_name));
        // First argument 0 with sheet 2 removes that sheet, leaving one row.
        collect.addOrCancleMusicSheet("0", "2", "1");
        Backend.idleUntil(() -> done.get() == 3);
        // The screen was loaded before the cancel, so it is refreshed before its rows are counted
        // again.
        ui.onRefresh();
        assertEquals("新歌推荐", name(shown(ui, 1), 0, R.id.tv_sheet_name));
    }
}
