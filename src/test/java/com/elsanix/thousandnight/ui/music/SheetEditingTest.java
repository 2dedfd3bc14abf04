/*
 * Tests editing sheets from SongSheetUI, opened through the SongSheetScreenTest helpers and backed
 * by Backend. The tests remove songs and watch the count text, add a song back by multi-select,
 * and start new sheets from a row or a selection. They also change a cover through the picker
 * result and check the shared page for a sheet. Most actions open a popup, and popup() reads
 * whichever popup window was opened last.
 */
package com.elsanix.thousandnight.ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.home.fragment.music.SongSheetUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * My sheet edited from its page: a song removed, then added back from another sheet by
 * multi-select; a sheet shared.
 */
@RunWith(RobolectricTestRunner.class)
public class SheetEditingTest {
    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        Robolectric.setupService(PlayService.class);
    }

    /**
     * Returns the content of the most recent popup, so it must be called after the click that
     * opens it.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void songRemovedFromMySheetThenAddedBackBySelection() {
        // The mine flag opens the sheet in its owner's editing form, with delete offered in each
        // row's menu.
        SongSheetUI mine = SongSheetScreenTest.openSheet("3", "mine");
        SongSheetScreenTest.row(mine, R.id.rv_local_music, "牛仔舞").findViewById(R.id.iv_more).performClick();
        popup().findViewById(R.id.tv_delete).performClick();
        TextView count = mine.findViewById(R.id.tv_song_sheet_music_count);
        // One song is expected to remain after the removal.
        Backend.idleUntil(() -> count.getText().toString().equals("播放全部（共1首）"));

        SongSheetUI other = SongSheetScreenTest.openSheet("2", null);
        View row = SongSheetScreenTest.row(other, R.id.rv_local_music, "牛仔舞");
        other.findViewById(R.id.tv_chooses).performClick();
        ShadowLooper.idleMainLooper();
        // The row is fetched again after selection mode starts, so the checkbox set below is on
        // the row currently shown.
        row = SongSheetScreenTest.row(other, R.id.rv_local_music, "牛仔舞");
        ((CheckBox) row.findViewById(R.id.ch_chooses)).setChecked(true);
        // The add button opens a popup listing the user's sheets.
        other.findViewById(R.id.tv_song_sheet_add).performClick();
        RecyclerView sheets = popup().findViewById(R.id.rv_add_sheet);
        Backend.idleUntil(() -> sheets.getAdapter().getItemCount() > 0);
        sheets.measure(0, 0);
        sheets.layout(0, 0, 1000, 2000);
        sheets.getChildAt(0).performClick();
        Backend.idleUntil(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));

        // Adding the same song to the same sheet a second time is expected to be refused with a
        // toast.
        sheets.getChildAt(0).performClick();
        Backend.idleUntil(() -> "歌曲已在歌单中".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCountFollowsEachRemoval() {
        // Makes a sheet of songs 1, 2 and 3. The characters after the first three of the answer
        // are used as its id.
        String id = Screens.ask(back -> NetworkUtils.getNetworkUtils().addMusicSheet("三首", "1,2,3", back)).substring(3);
        SongSheetUI mine = SongSheetScreenTest.openSheet(id, "mine");
        TextView count = mine.findViewById(R.id.tv_song_sheet_music_count);
        // Each pair is a title to remove and the count expected after it, so the count goes from 3
        // to 2 to 1.
        for (String[] song : new String[][]{{"恰恰舞曲", "2"}, {"探戈之夜", "1"}}) {
            SongSheetScreenTest.row(mine, R.id.rv_local_music, song[0]).findViewById(R.id.iv_more).performClick();
            popup().findViewById(R.id.tv_delete).performClick();
            Backend.idleUntil(() -> count.getText().toString().equals("播放全部（共" + song[1] + "首）"));
        }
    }

    @Test
    public void aNewSheetFromARowGetsThatSong() {
        SongSheetUI sheet = SongSheetScreenTest.openSheet("1", null);
        SongSheetScreenTest.row(sheet, R.id.rv_local_music, "恰恰舞曲").findViewById(R.id.iv_more).performClick();
        // The row menu leads to the add-to-sheet popup, whose new-sheet button starts the next
        // screen with that row's song id.
        popup().findViewById(R.id.tv_add_sheet).performClick();
        popup().findViewById(R.id.tv_add_sheet_add).performClick();
        assertEquals("1", shadowOf(sheet).getNextStartedActivity().getStringExtra("ids"));
    }

    @Test
    public void aSelectionAddedTwiceStillSendsJustThatSong() {
        SongSheetUI sheet = SongSheetScreenTest.openSheet("2", null);
        SongSheetScreenTest.row(sheet, R.id.rv_local_music, "牛仔舞");
        sheet.findViewById(R.id.tv_chooses).performClick();
        ShadowLooper.idleMainLooper();
        View row = SongSheetScreenTest.row(sheet, R.id.rv_local_music, "牛仔舞");
        ((CheckBox) row.findViewById(R.id.ch_chooses)).setChecked(true);
        sheet.findViewById(R.id.tv_song_sheet_add).performClick();
        ShadowLooper.idleMainLooper();
        // The second add tap must not repeat the selection: the ids extra is expected to be the
        // single song 5.
        sheet.findViewById(R.id.tv_song_sheet_add).performClick();
        popup().findViewById(R.id.tv_add_sheet_add).performClick();
        assertEquals("5", shadowOf(sheet).getNextStartedActivity().getStringExtra("ids"));
    }

    @Test
    public void coverOfMySheetChangedFromThePicker() throws Exception {
        SongSheetUI mine = SongSheetScreenTest.openSheet("3", "mine");
        Backend.idleUntilQuiet();
        mine.findViewById(R.id.iv_song_sheet_cover).performClick();
        Intent pick = shadowOf(mine).getNextStartedActivity();
        File picture = new File(mine.getCacheDir(), "sheet.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The picked path comes back under the select_result key, as the picker's result list.
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Backend.idleUntil(() -> "更换成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sheetSharedToWeChatOpensItsPage() throws Exception {
        SongSheetUI sheet = SongSheetScreenTest.openSheet("2", null);
        Backend.idleUntilQuiet();
        sheet.findViewById(R.id.iv_right).performClick();
        View share = popup();
        share.findViewById(R.id.rl_wx).performClick();
        ShadowLooper.idleMainLooper();
        // The share page address is built from the host and path string resources plus the sheet
        // id. Backend.get fetches it, and the page must name the sheet.
        String link = sheet.getString(R.string.service_host_address) + sheet.getString(R.string.sharesheet) + "?id=2&type=1";
        assertTrue(Backend.get(link).contains("新歌推荐"));
    }
}
