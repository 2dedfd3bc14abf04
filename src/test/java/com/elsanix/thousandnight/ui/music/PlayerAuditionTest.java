/*
 * Follows a non-member through the player. The test plays a song from a sheet, opens the player
 * and starts the metronome. It moves the song near the 30-second mark and advances the main
 * looper's clock until the audition-ended toast shows. Tapping the beat again then opens the pay
 * popup, where a year membership and a single-song unlock are each paid by Alipay and each
 * answered as failed. The fake length of 60000 ms keeps the seek target inside the song.
 */
package com.elsanix.thousandnight.ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.music.SongSheetUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A non-member's metronome stops after the 30 s audition; the membership and the single-song
 * unlock bought from the player are left unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerAuditionTest {
    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void auditionEndsAtThirtySecondsAndMembershipIsLeftUnpaid() {
        // The service is created before any screen, so the sheet and the player find the same
        // instance.
        PlayService service = Robolectric.setupService(PlayService.class);
        SongSheetUI sheet = SongSheetScreenTest.openSheet("1", null);
        SongSheetScreenTest.row(sheet, R.id.rv_local_music, "恰恰舞曲").performClick();
        ShadowLooper.idleMainLooper();
        sheet.findViewById(R.id.iv_showmusic).performClick();
        // The player is built from the intent the sheet started, so it gets that song's extras.
        MusicPlayUI player = Robolectric.buildActivity(MusicPlayUI.class, shadowOf(sheet).getNextStartedActivity()).setup().get();
        Backend.idleUntilQuiet();
        // idleFor moves the fake clock 600 ms forward, so delayed callbacks posted by the player
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        player.findViewById(R.id.iv_music_beat).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(service.isPlayBeat());

        // At 29000 ms plus 300 ms the song is still before 30 s, so the beat must still be on.
        service.seekTo(29000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(service.isPlayBeat());
        // Each poll advances the clock 300 ms, which carries the position past 30 s until the
        // toast appears.
        Backend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return "本首歌曲的节拍试听结束".equals(ShadowToast.getTextOfLatestToast());
        });
        assertFalse(service.isPlayBeat());

        // After the audition a beat tap opens the pay popup instead of starting the beat.
        player.findViewById(R.id.iv_music_beat).performClick();
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.TextView year = pay.findViewById(R.id.check_series_price);
        // The price text shows a currency sign only once the prices have loaded.
        Backend.idleUntil(() -> year.getText().toString().contains("¥"));
        year.performClick();
        pay.findViewById(R.id.lv_zfb).performClick();
        pay.findViewById(R.id.text_pay_now).performClick();
        Backend.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // The second failure toast has the same text as the first. The count ensures the wait ends
        // on a new toast, not the old one.
        int toasts = ShadowToast.shownToastCount();
        pay.findViewById(R.id.check_single).performClick();
        pay.findViewById(R.id.text_pay_now).performClick();
        Backend.idleUntil(() -> ShadowToast.shownToastCount() > toasts && "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
