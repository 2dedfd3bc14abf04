/*
 * Tests the song recognition screen through its UI, with the audio client primed by
 * ACRCloudClient.setHeard. It also uses SreachResultP, with the test class as the presenter's
 * view, so the recognition count can be read back through count. The first test follows a
 * recognised song from the listening screen to the success screen, the player and the recognition
 * record. The second taps three times as a different account and checks that the remaining tries
 * in LimitDialog drop from 3 to 0. When none remain, the confirm button must be hidden.
 */
package com.elsanix.thousandnight.ui.listentosongs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.acrcloud.rec.ACRCloudClient;
import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.ui.home.fragment.music.LatelyMusicUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.beans.OrcmusicCount;
import com.elsanix.thousandnight.beans.SreachResultBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.ui.search.SreachResultP;
import com.elsanix.thousandnight.views.LimitDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Song recognition: a heard song found and shown, played and kept in the recognition record; a
 * non-member's free tries.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenToSongsTest implements SreachResultP.Face {
    /**
     * Last count delivered through count; it stays -1 until the first answer arrives.
     */
    private int used = -1;

    @Before
    public void setUp() {
        Backend.start();
        // The play service and the recording, network and wifi permissions are set up before any
        // screen is built.
        Robolectric.setupService(PlayService.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.INTERNET);
    }

    /**
     * Each tap first shows a LimitDialog; the wait ends only when the latest dialog is a showing
     * LimitDialog, which is returned for its count text and confirm button.
     */
    private static LimitDialog tapToListen(ListenToSongsActivity ui) {
        ui.findViewById(R.id.iv_startandpause).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LimitDialog && ShadowDialog.getLatestDialog().isShowing());
        return (LimitDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void heardSongIsRecognisedPlayedAndRecorded() {
        MyApplication.getInstance().setC("token-13800000001");
        // Primes the client so the next recognition reports this title and artist; the title is
        // what the success screen must show.
        ACRCloudClient.setHeard("探戈之夜", "阿根廷乐队");
        ListenToSongsActivity ui = Robolectric.buildActivity(ListenToSongsActivity.class).setup().get();
        Backend.idleUntilQuiet();
        tapToListen(ui).getTv_ok().performClick();
        // Advances the main looper by one second so work posted with a delay up to then runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.idleUntil(() -> shadowOf(ui).peekNextStartedActivity() != null);
        Intent found = shadowOf(ui).getNextStartedActivity();
        assertEquals(RecognitionSuccessActivity.class.getName(), found.getComponent().getClassName());

        RecognitionSuccessActivity success = Robolectric.buildActivity(RecognitionSuccessActivity.class, found).setup().get();
        Backend.idleUntilQuiet();
        assertEquals("探戈之夜", ((TextView) success.findViewById(R.id.tv_songname_head)).getText().toString());
        success.findViewById(R.id.iv_palyandpause_head).performClick();
        Intent player = shadowOf(success).getNextStartedActivity();
        assertEquals(MusicPlayUI.class.getName(), player.getComponent().getClassName());
        // The player receives the song as a JSON string; musicId 3 is the backend's id for the
        // recognised title.
        assertEquals(3, JSON.parseObject(player.getStringExtra("musicinfo")).getIntValue("musicId"));

        // tv_right on the listening screen opens the recognition record, which must list at least
        // one song.
        ui.findViewById(R.id.tv_right).performClick();
        Intent record = shadowOf(ui).getNextStartedActivity();
        LatelyMusicUI lately = Robolectric.buildActivity(LatelyMusicUI.class, record).setup().get();
        android.support.v7.widget.RecyclerView list = lately.findViewById(R.id.xrv_lately);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void nonMemberHasThreeFreeTries() {
        MyApplication.getInstance().setC("token-13800000002");
        // A null title and artist make each attempt end without a match, as the 未识别到歌曲 text
        // checked below shows.
        ACRCloudClient.setHeard(null, null);
        ListenToSongsActivity ui = Robolectric.buildActivity(ListenToSongsActivity.class).setup().get();
        Backend.idleUntilQuiet();
        for (int i = 0; i < 3; i++) {
            LimitDialog dialog = tapToListen(ui);
            // The dialog shows the tries left before this attempt: 3 on the first tap, then 2,
            // then 1.
            assertEquals("非会员可用剩余次数为 " + (3 - i) + "次", dialog.getTv_point_count().getText().toString());
            dialog.getTv_ok().performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("未识别到歌曲", ((TextView) ui.findViewById(R.id.tv_durtion)).getText().toString());
            // Copied into a new local because the lambda needs an effectively final value.
            int tries = i + 1;
            // Asks the server for the count again on every poll until it equals the attempts made,
            // so the next tap sees the updated count.
            Backend.idleUntil(() -> {
                new SreachResultP(this, ui).getOrcmusicCount();
                return used == tries;
            });
        }
        LimitDialog dialog = tapToListen(ui);
        // After three attempts none remain and the confirm button is hidden, so a fourth
        // recognition cannot be started from the dialog.
        assertEquals("非会员可用剩余次数为 0次", dialog.getTv_point_count().getText().toString());
        assertEquals(View.INVISIBLE, dialog.getTv_ok().getVisibility());
    }

    /**
     * The only view callback the tests read; the rest are empty, getType answers "2" and
     * getKeywords answers null.
     */
    public void count(OrcmusicCount count) {
        used = count.getCount();
    }

    public String getType() {
        return "2";
    }

    public String getKeywords() {
        return null;
    }

    public void setFailure() {
    }

    public void setsreachreault(List<SreachResultBean> list) {
    }

    public void setIsVip(UserMusicStatusBean bean) {
    }

    public void addCount(OrcmusicCount count) {
    }
}
