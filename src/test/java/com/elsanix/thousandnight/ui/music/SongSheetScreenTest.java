/*
 * Opens the song sheet screen as an activity and drives it by clicks against the local backend and
 * a started PlayService. It checks the list, playback from a row, the full player, queueing a song
 * to play next, liking and leaving screens while music plays, collecting a sheet, and sorting by
 * tab. Songs play without real audio because ShadowMediaPlayer reports every source as 60 seconds
 * long. The row helper is static and also serves the lately played screen.
 */
package com.elsanix.thousandnight.ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.music.utils.Preferences;
import com.elsanix.thousandnight.ui.home.fragment.music.LatelyMusicUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.music.SongSheetUI;
import com.elsanix.thousandnight.views.VolumeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * A sheet opened: its songs listed and sorted, one played from the list (and kept in the lately
 * played list), the full player driven and left while it plays; the sheet collected.
 */
@RunWith(RobolectricTestRunner.class)
public class SongSheetScreenTest {
    /**
     * The test reads playback state straight from this service, not from the screens.
     */
    private PlayService service;

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        // Every media source reports 60000 ms and no preparation delay, so playback can start
        // without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        service = Robolectric.setupService(PlayService.class);
    }

    /**
     * The activity goes through its full lifecycle before it is returned. Type may be null, and a
     * null type opens a plain sheet.
     */
    static SongSheetUI openSheet(String sheetId, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongSheetUI.class)
                .putExtra("sheetId", sheetId).putExtra("type", type);
        return Robolectric.buildActivity(SongSheetUI.class, intent).setup().get();
    }

    /** The row of the list that shows this song, once the server's answer is in. */
    static View row(android.app.Activity ui, int listId, String name) {
        RecyclerView list = ui.findViewById(listId);
        // One-element array, because the lambda cannot assign a local variable.
        View[] found = new View[1];
        Backend.idleUntil(() -> {
            // Rows only exist after the adapter has data and the list is laid out, so each poll
            // measures the list again and lays it out in a 1000 by 4000 box.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.tv_item_music_play_name);
                // Children without the name view are skipped, so a header or other row cannot
                // cause a null dereference.
                if (text != null && name.equals(text.getText().toString())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // Holds the row the predicate matched when the wait ended.
        return found[0];
    }

    @Test
    public void songPlayedFromASheetAndDrivenInThePlayer() {
        SongSheetUI sheet = openSheet("1", null);
        row(sheet, R.id.rv_local_music, "华尔兹圆舞曲").performClick();
        // Idling the main looper runs the work the click posted, so playback has started before
        // the asserts.
        ShadowLooper.idleMainLooper();
        assertTrue(service.isPlaying());
        assertEquals("华尔兹圆舞曲", ((TextView) sheet.findViewById(R.id.tv_music_bottom_name)).getText().toString());

        sheet.findViewById(R.id.iv_showmusic).performClick();
        // The click only records the start intent, so the test builds MusicPlayUI from that intent
        // itself.
        Intent open = shadowOf(sheet).getNextStartedActivity();
        MusicPlayUI player = Robolectric.buildActivity(MusicPlayUI.class, open).setup().get();
        // Waits until the backend has no pending work, so the player's own requests have answered
        // before its title is read.
        Backend.idleUntilQuiet();
        assertEquals("华尔兹圆舞曲", ((TextView) player.findViewById(R.id.title)).getText().toString());
        assertTrue(player.findViewById(R.id.iv_right).isShown());
        player.findViewById(R.id.iv_right).performClick();
        ShadowLooper.idleMainLooper();
        // The share popup is the latest popup window, found through the application shadow.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_wx).isShown());

        player.findViewById(R.id.iv_pay).performClick();
        // One tap on the play button pauses the song that was playing.
        assertTrue(service.isPausing());
        ShadowLooper.idleMainLooper();
        player.findViewById(R.id.iv_back).performClick();
        ShadowLooper.idleMainLooper();
        // The button checked here moves playback to the other song named in the assertion.
        assertEquals("探戈之夜", ((TextView) player.findViewById(R.id.title)).getText().toString());

        int mode = Preferences.getPlayMode();
        ShadowLooper.idleMainLooper();
        player.findViewById(R.id.iv_music_change).performClick();
        // Play mode cycles through three values. For example, mode 2 becomes (2 + 1) % 3 = 0.
        assertEquals((mode + 1) % 3, Preferences.getPlayMode());
        player.findViewById(R.id.tv_as).performClick();
        // One tap raises speed by five points, from 100% to 105%. This shows both as the label and
        // as 1.05 in the service.
        assertEquals("105%", ((TextView) player.findViewById(R.id.tv_speed)).getText().toString());
        assertEquals(1.05f, service.getMusicSpeed(), 0.001f);

        ShadowLooper.idleMainLooper();
        player.findViewById(R.id.tv_volume).performClick();
        VolumeDialog volume = (VolumeDialog) ShadowDialog.getLatestDialog();
        // Setting the dialog bar to 40 should show "40%" straight away, with no looper idle.
        volume.getVs_music().setProgress(40);
        assertEquals("40%", volume.getTv_musicnum().getText().toString());

        LatelyMusicUI lately = Robolectric.buildActivity(LatelyMusicUI.class).setup().get();
        // Finding the row is the check: row fails the test if the song played earlier never
        // appears in the lately played list.
        row(lately, R.id.xrv_lately, "华尔兹圆舞曲");
    }

    @Test
    public void speedDraggedInThePlayerIsTheSpeedSet() {
        SongSheetUI sheet = openSheet("1", null);
        row(sheet, R.id.rv_local_music, "华尔兹圆舞曲").performClick();
        ShadowLooper.idleMainLooper();
        sheet.findViewById(R.id.iv_showmusic).performClick();
        MusicPlayUI player = Robolectric.buildActivity(MusicPlayUI.class, shadowOf(sheet).getNextStartedActivity()).setup().get();
        Backend.idleUntilQuiet();
        SeekBar speed = player.findViewById(R.id.sb);
        speed.setProgress(150);
        // setProgress alone is not a user drag, so the listener is called with fromUser true.
        // Progress 150 maps to a speed of 1.5.
        shadowOf(speed).getOnSeekBarChangeListener().onProgressChanged(speed, 150, true);
        ShadowLooper.idleMainLooper();
        assertEquals("150%", ((TextView) player.findViewById(R.id.tv_speed)).getText().toString());
        assertEquals(1.5f, service.getMusicSpeed(), 0.001f);
    }

    @Test
    public void aSongChosenToPlayNextFollowsThePlayingOne() {
        SongSheetUI sheet = openSheet("1", null);
        row(sheet, R.id.rv_local_music, "华尔兹圆舞曲").performClick();
        ShadowLooper.idleMainLooper();
        row(sheet, R.id.rv_local_music, "伦巴时光").findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_play_next).performClick();
        // Queueing a song does not change the one that is playing. Only next moves to the queued
        // song.
        assertEquals("华尔兹圆舞曲", service.getPlayingMusic().getName());
        service.next();
        assertEquals("伦巴时光", service.getPlayingMusic().getName());
    }

    @Test
    public void likingThePlayingSongThenLeavingThePlayerAndTheSheet() {
        ActivityController<SongSheetUI> sheetScreen = Robolectric.buildActivity(SongSheetUI.class,
                new Intent(RuntimeEnvironment.getApplication(), SongSheetUI.class).putExtra("sheetId", "1")).setup();
        SongSheetUI sheet = sheetScreen.get();
        row(sheet, R.id.rv_local_music, "伦巴时光").performClick();
        ShadowLooper.idleMainLooper();
        sheet.findViewById(R.id.iv_showmusic).performClick();
        // The sheet is paused and stopped as Android would do when the player covers it.
        sheetScreen.pause().stop();
        ActivityController<MusicPlayUI> playerScreen = Robolectric.buildActivity(MusicPlayUI.class, shadowOf(sheet).getNextStartedActivity()).setup();
        MusicPlayUI player = playerScreen.get();
        Backend.idleUntilQuiet();
        // The first tap likes the song and the second tap takes the like back. Each tap waits for
        // its own toast so the two requests do not overlap.
        player.findViewById(R.id.iv_zan).performClick();
        Backend.idleUntil(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();
        player.findViewById(R.id.iv_zan).performClick();
        Backend.idleUntil(() -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()));

        // the song plays on while each screen closes: the service's ticks still reach the closed screen
        player.onBackPressed();
        playerScreen.pause().stop().destroy();
        // Lets a second of service ticks reach the destroyed player. The test fails if those ticks
        // throw.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Brings the sheet back to the front, as returning from the player would.
        sheetScreen.restart().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        sheet.onBackPressed();
        sheetScreen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(service.isPlaying());
    }

    @Test
    public void sheetCollectedFromItsPage() {
        SongSheetUI sheet = openSheet("5", null);
        row(sheet, R.id.rv_local_music, "探戈之夜");
        TextView collect = sheet.findViewById(R.id.tv_song_sheet_collect);
        // The label shows the collect count in brackets, which goes from 0 to 1 after one tap.
        assertEquals("收藏(0)", collect.getText().toString());
        collect.performClick();
        Backend.idleUntil(() -> "收藏(1)".equals(collect.getText().toString()));
    }

    @Test
    public void classificationSortsByTab() {
        // The type "class" opens the sheet as a classification, which shows sort tabs.
        SongSheetUI sheet = openSheet("1", "class");
        row(sheet, R.id.rv_local_music, "恰恰舞曲");
        // This tab switches the list to the other order, so the song expected first changes.
        sheet.findViewById(R.id.tv_news).performClick();
        View newest = row(sheet, R.id.rv_local_music, "探戈之夜");
        RecyclerView list = sheet.findViewById(R.id.rv_local_music);
        // A smaller child index means a higher row, so the newest song must sit above the first
        // song of the old order.
        assertTrue(list.indexOfChild(newest) < list.indexOfChild(row(sheet, R.id.rv_local_music, "恰恰舞曲")));
    }
}
