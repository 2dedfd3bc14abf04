/*
 * Opens the clip workspace from the music fragment's clip button and works on 1-second and
 * 2-second tones that ffmpeg writes to the clip folder. It reorders, copies, adds a picked song
 * and previews clips, then exports as user 4 and as user 1, and also exports with no clips.
 * PlayService is started first, and ShadowMediaPlayer reports lengths by file name. open must run
 * after the tones are written so the workspace lists them. The list is laid out again after each
 * change because rows only exist after layout.
 */
package com.elsanix.thousandnight.ui.musicclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicFragment;
import com.elsanix.thousandnight.ui.myclip.MyClipActivity;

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
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;

/**
 * The clip workspace as the music page opens it, on two clips of 1 s and 2 s in the clip folder:
 * arranged and listened to, then exported to my clips by a music member (user 4), refused to a
 * non-member (user 1), and not exported when there is no clip.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicClipTest {
    private File clips;
    private ActivityController<MusicClipActivity> controller;
    private MusicClipActivity workspace;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // The preview playback is checked through AppCache.getPlayService, so the service must be
        // running.
        Robolectric.setupService(PlayService.class);
        clips = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC), "clip");
        DataSource two = DataSource.toDataSource(new File(clips, "b.mp3").getPath());
        // Only b.mp3 reports 2000 ms and every other source reports 1000 ms, which matches the
        // tones and gives a 3-second total.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(source.equals(two) ? 2000 : 1000, 0));
        clips.mkdirs();
    }

    private static void tone(File file, int seconds) throws Exception {
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-nostdin", "-f", "lavfi", "-i", "sine=duration=" + seconds,
                file.getPath()).redirectErrorStream(true).redirectOutput(new File("/dev/null")).start();
        assertEquals(0, ffmpeg.waitFor());
    }

    private void open(String token) throws Exception {
        MyApplication.getInstance().setC(token);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist before the clip button is
        // clicked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MusicFragment()).commitNow();
        Backend.idleUntilQuiet();
        host.findViewById(R.id.tv_home_music_clip).performClick();
        ShadowLooper.idleMainLooper();
        // The fragment's click only records the start intent, and the workspace is built from that
        // intent with its controller kept for later lifecycle steps.
        controller = Robolectric.buildActivity(MusicClipActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        workspace = controller.get();
        list = workspace.findViewById(R.id.rv_musicList);
        layout();
    }

    private void layout() {
        list.measure(0, 0);
        // Rows exist only after measure and layout. The 3000-pixel height fits every row these
        // tests create.
        list.layout(0, 0, 1000, 3000);
    }

    private String name(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_musicname)).getText().toString();
    }

    private void withTwoClips() throws Exception {
        tone(new File(clips, "a.mp3"), 1);
        tone(new File(clips, "b.mp3"), 2);
    }

    @Test
    public void clipsAreArrangedPickedAndListenedTo() throws Exception {
        withTwoClips();
        open("token-13800000001");
        // 1 s + 2 s = 3 s, shown as 0 minutes 3 seconds.
        assertEquals("剪辑总时长：0分3秒", ((TextView) workspace.findViewById(R.id.tv_cliptotaltime)).getText().toString());
        // a row on the screen is tall enough for its clip state and duration
        TextView time = Screens.row(list, name(0)).findViewById(R.id.tv_musictime);
        assertTrue(time.getHeight() >= time.getLineHeight());
        String first = name(0);
        // Moving the first row down one place puts its clip at index 1.
        list.getChildAt(0).findViewById(R.id.tv_down).performClick();
        layout();
        assertEquals(first, name(1));
        // The copy is appended at the end, so three rows remain and the last is the clip that was
        // first.
        list.getChildAt(1).findViewById(R.id.iv_copy).performClick();
        layout();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(first, name(2));

        MusicBean picked = new MusicBean();
        picked.setName("恰恰");
        picked.setFileSavePath(new File(clips.getParentFile(), "picked.mp3").getPath());
        ArrayList<MusicBean> names = new ArrayList<>();
        names.add(picked);
        workspace.findViewById(R.id.tv_selectlocal_music).performClick();
        // Hands the picker's result back with request code 1 and a nameList extra. The pause and
        // resume let the workspace pick it up.
        shadowOf(workspace).receiveResult(shadowOf(workspace).getNextStartedActivityForResult().intent, 1, new Intent().putExtra("nameList", names));
        controller.pause().resume();
        layout();
        // After the pick there are still three rows, and the picked song shows at index 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("恰恰", name(2));

        list.getChildAt(0).findViewById(R.id.ll_pays).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertEquals("已剪辑：", ((TextView) preview.findViewById(R.id.tv_isclip)).getText().toString());
        ShadowLooper.idleMainLooper();
        // Opening the preview starts playback in the shared service once the looper runs.
        assertTrue(AppCache.getPlayService().isPlaying());
        preview.findViewById(R.id.iv_cancal).performClick();
        assertFalse(preview.isShowing());

        workspace.findViewById(R.id.iv_play).performClick();
        // Playing the full list and advancing 2.5 s shows 00:02 as the elapsed time.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals("\t\t\t完整试听：00:02/", ((TextView) workspace.findViewById(R.id.tv_total_time)).getText().toString());
    }

    @Test
    public void aCopiedClipCountsInTheClipTotal() throws Exception {
        withTwoClips();
        open("token-13800000001");
        Backend.idleUntilQuiet();
        Screens.row(list, "b.mp3").findViewById(R.id.iv_copy).performClick();
        ShadowLooper.idleMainLooper();
        // Copying the 2-second clip adds 2 s to the earlier 3 s, giving 0 minutes 5 seconds.
        assertEquals("剪辑总时长：0分5秒", ((TextView) workspace.findViewById(R.id.tv_cliptotaltime)).getText().toString());
    }

    private Dialog exportAs(String token) throws Exception {
        open(token);
        workspace.findViewById(R.id.tv_carryout).performClick();
        // The wait polls until a dialog with the rename field appears, not just any dialog, so it
        // cannot stop on an earlier dialog.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_rename) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aMemberExportsTheClipsToMyClips() throws Exception {
        withTwoClips();
        // User 4 is a music member, so export goes straight to the rename dialog.
        Dialog rename = exportAs("token-teacher-4");
        String name = "合成" + System.nanoTime();
        ((EditText) rename.findViewById(R.id.et_rename)).setText(name);
        rename.findViewById(R.id.tv_ok).performClick();
        Backend.idleUntil(() -> workspace.isFinishing());
        assertEquals("完成", ShadowToast.getTextOfLatestToast());
        // The exported file must not be left in the clip folder under the chosen name.
        assertFalse(new File(clips, name + ".mp3").exists());

        Intent next = shadowOf(workspace).getNextStartedActivity();
        assertEquals(MyClipActivity.class.getName(), next.getComponent().getClassName());
        MyClipActivity mine = Robolectric.buildActivity(MyClipActivity.class, next).setup().get();
        RecyclerView songs = mine.findViewById(R.id.rv_local_music);
        // More than one row is needed because the name is checked at index 1.
        Backend.idleUntil(() -> songs.getAdapter().getItemCount() > 1);
        songs.measure(0, 0);
        songs.layout(0, 0, 1000, 3000);
        assertEquals(name, ((TextView) songs.getChildAt(1).findViewById(R.id.tv_item_music_play_name)).getText().toString());

        // my clips shared from the title bar
        assertTrue(mine.findViewById(R.id.iv_right).isShown());
        mine.findViewById(R.id.iv_right).performClick();
        ShadowLooper.idleMainLooper();
        View share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(share.findViewById(R.id.rl_wx).isShown());
    }

    @Test
    public void aNonMemberIsOfferedTheMembershipLeftUnpaid() throws Exception {
        withTwoClips();
        open("token-13800000001");
        workspace.findViewById(R.id.tv_carryout).performClick();
        Backend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView single = pay.findViewById(R.id.check_single);
        // The single-purchase price is filled in after a request, so the wait polls for the 3.0
        // text.
        Backend.idleUntil(() -> single.getText().toString().contains("3.0"));
        pay.findViewById(R.id.lv_zfb).performClick();
        pay.findViewById(R.id.text_pay_now).performClick();
        // Payment does not succeed in the test environment, so the failure toast ends the test.
        Backend.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutClipsNothingIsExported() throws Exception {
        Dialog rename = exportAs("token-teacher-4");
        ((EditText) rename.findViewById(R.id.et_rename)).setText("空");
        rename.findViewById(R.id.tv_ok).performClick();
        // With no clips, the toast is checked right after the tap, with no wait.
        assertEquals("暂无剪辑的音乐哦", ShadowToast.getTextOfLatestToast());
    }
}
