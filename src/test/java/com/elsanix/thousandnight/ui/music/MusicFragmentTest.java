/*
 * Tests MusicFragment hosted in a bare activity, with data from Backend. setUp adds the fragment
 * and waits until the sheet list holds its first two items, so every test starts from that state.
 * The tests cover the classification list, loading more sheets, opening a sheet with its extras,
 * and the login gate in front of my music.
 */
package com.elsanix.thousandnight.ui.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicFragment;
import com.elsanix.thousandnight.ui.home.fragment.music.MyMusicUI;
import com.elsanix.thousandnight.ui.login.LoginUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The music page: sheets and classifications listed, more sheets, a sheet opened, my music.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicFragmentTest {
    private FragmentActivity activity;
    /**
     * Sheet list, kept so tests can wait on its item count.
     */
    private RecyclerView sheets;

    @Before
    public void setUp() {
        Backend.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's views at once, so findViewById on the next line finds
        // the list.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MusicFragment()).commitNow();
        sheets = activity.findViewById(R.id.mrv_music);
        Backend.idleUntil(() -> sheets.getAdapter().getItemCount() == 2);
    }

    @Test
    public void musicPageListsSheetsAndOpensThem() {
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.mrv_music_classify)).getAdapter().getItemCount());
        activity.findViewById(R.id.tv_more).performClick();
        // The more button loads one further sheet: the count goes from 2 to 3.
        Backend.idleUntil(() -> sheets.getAdapter().getItemCount() == 3);

        sheets.measure(0, 0);
        // Layout is needed before getChildAt returns a row to click.
        sheets.layout(0, 0, 1000, 2000);
        sheets.getChildAt(0).performClick();
        // The tap starts a sheet page, and that page's extras carry the sheet id and type name.
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", sheet.getStringExtra("sheetId"));
        assertEquals("热门舞曲", sheet.getStringExtra("typeName"));
    }

    @Test
    public void myMusicNeedsLogin() {
        // An empty token counts as signed out, so the tap opens LoginUI.
        MyApplication.getInstance().setC("");
        activity.findViewById(R.id.tv_home_music_mine).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginUI.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // getNextStartedActivity consumes each intent it returns, so this read sees only the
        // second start.
        MyApplication.getInstance().setC("token-13800000001");
        activity.findViewById(R.id.tv_home_music_mine).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MyMusicUI.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
