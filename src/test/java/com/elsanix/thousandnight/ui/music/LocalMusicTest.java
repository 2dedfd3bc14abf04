/*
 * Tests the local music list and the playback service against Robolectric's fake media player.
 * setUp writes a one-byte song file into the app's music folder and makes every data source report
 * 60000 ms of length. It also takes the service from Screens.player, so the tests can check its
 * state directly. The tests click through LocalMusicUI and follow the service through play, pause,
 * the headphones-unplugged broadcast and the metronome.
 */
package com.elsanix.thousandnight.ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.music.constants.Actions;
import com.elsanix.thousandnight.ui.home.fragment.music.LocalMusicUI;
import com.elsanix.thousandnight.utils.meter.MeterType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Local music: a saved song played from the list with the mini-player bar; unplugging the
 * headphones pauses it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicTest {
    /**
     * Playback service that the screen's clicks are expected to drive. Assertions read its state
     * rather than the UI's.
     */
    private PlayService service;

    @Before
    public void setUp() throws IOException {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dskqxt/music");
        folder.mkdirs();
        // The list is expected to show the title with the bracketed prefix and the extension
        // removed, as asserted below. The single byte only makes the file exist.
        Files.write(new File(folder, "【千夜APP】恰恰舞曲.mp3").toPath(), new byte[]{1});
        // Length 60000 ms and no preparation delay, so prepare completes as soon as the looper
        // runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        service = Screens.player();
    }

    @Test
    public void tappingASavedSongPlaysItAndTheBarPausesIt() {
        LocalMusicUI ui = Robolectric.buildActivity(LocalMusicUI.class).setup().get();
        RecyclerView list = ui.findViewById(R.id.rv_local_music);
        // Layout creates the child views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("恰恰舞曲", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_music_play_name)).getText().toString());

        list.getChildAt(0).performClick();
        // Runs the work posted by the click before the service state is read.
        ShadowLooper.idleMainLooper();
        assertTrue(service.isPlaying());
        assertEquals(View.VISIBLE, ui.findViewById(R.id.ll_menu_bottom).getVisibility());
        assertEquals("恰恰舞曲", ((TextView) ui.findViewById(R.id.tv_music_bottom_name)).getText().toString());

        ui.findViewById(R.id.iv_pay).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(service.isPausing());
    }

    @Test
    public void unpluggingTheHeadphonesPauses() {
        LocalMusicUI ui = Robolectric.buildActivity(LocalMusicUI.class).setup().get();
        ui.findViewById(R.id.tv_play).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(service.isPlaying());

        // The broadcast is expected to start the service with a play-pause command. Robolectric
        // records started services but does not run them, so the test takes the intent and passes
        // it to onStartCommand itself.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        ShadowLooper.idleMainLooper();
        Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(Actions.ACTION_MEDIA_PLAY_PAUSE, command.getAction());
        service.onStartCommand(command, 0, 1);
        assertFalse(service.isPlaying());
    }

    @Test
    public void pausingTheSongStopsTheMetronome() {
        LocalMusicUI ui = Robolectric.buildActivity(LocalMusicUI.class).setup().get();
        ui.findViewById(R.id.tv_play).performClick();
        ShadowLooper.idleMainLooper();
        // Starts the metronome while the song plays. The 60000 matches the length set in setUp.
        service.startBeat(1, 500f, 60000, MeterType.FOUR, 1, 0, 1f);
        ShadowLooper.idleMainLooper();
        assertTrue(service.isPlayBeat());
        // Pausing the song is expected to stop the beat in the same call, with no looper idle
        // needed.
        service.playPause();
        assertFalse(service.isPlayBeat());
    }
}
