/*
 * Opens VideoDetialUI for video 5 and waits until the name is shown and the backend is quiet, then
 * drives the controls with tap. Results are checked either on screen or by asking the backend
 * directly through Screens.ask, with the same NetworkUtils calls the app makes; detail, for
 * example, fetches video 5's raw JSON. One test opens video 1 on its own screen to follow a
 * related video. The music tests cover the extract flow for a member and the pay popup for a
 * non-member.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.home.fragment.music.MyMusicUI;
import com.elsanix.thousandnight.ui.musicextract.ExtractListActivity;
import com.elsanix.thousandnight.utils.download.DownloadInfo;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.elsanix.thousandnight.utils.download.DownloadState;
import com.elsanix.thousandnight.views.RenameDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * One video's page (VideoDetialUI), opened by its id as the push, search, album and live screens
 * open it: play count, related videos, speed, comments, collecting, downloading, and extracting
 * its music behind the music VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {
    /**
     * Kept so the first test can drive pause, stop and destroy after finishing.
     */
    private ActivityController<VideoDetialUI> screen;
    private VideoDetialUI ui;

    @Before
    public void setUp() {
        Backend.start();
        // a user and a video no other test reads (the backend keeps its state for the whole run)
        MyApplication.getInstance().setC("token-teacher-4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetialUI.class).putExtra("videoid", "5");
        screen = Robolectric.buildActivity(VideoDetialUI.class, intent).setup();
        ui = screen.get();
        // The name appearing shows the detail request has returned; waiting for quiet then lets
        // the page's other requests land.
        Backend.idleUntil(() -> text(R.id.tv_video_name).length() > 0);
        Backend.idleUntilQuiet();
    }

    /** Taps the view, then lets the tap's debounce pass. */
    private void tap(int id) {
        ui.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) ui.findViewById(id)).getText().toString();
    }

    private String detail() {
        // Reads video 5's detail from the backend rather than the screen, so assertions compare
        // against the server's current values.
        return Screens.ask(back -> NetworkUtils.getNetworkUtils().getVideodetail("5", back));
    }

    @Test
    public void detailShowsPlayCountRelatedVideosAndSpeed() {
        assertEquals("爵士合集·第一节", text(R.id.tv_video_name));
        // The screen shows one less than what detail now returns, e.g. viewNum 11 is shown as
        // 播放量：10.
        int views = JSON.parseObject(detail()).getIntValue("viewNum");
        assertEquals("播放量：" + (views - 1), text(R.id.tv_video_bfl));
        assertEquals(2, ((RecyclerView) ui.findViewById(R.id.rv_xgsp)).getAdapter().getItemCount());
        // Speed moves 10% per tap from 100%: one plus gives 110%, then two minus gives 90%.
        tap(R.id.tv_ui_detial_plus);
        assertEquals("110%", text(R.id.tv_ui_detial_speed));
        tap(R.id.tv_ui_detial_sub);
        tap(R.id.tv_ui_detial_sub);
        assertEquals("90%", text(R.id.tv_ui_detial_speed));

        ui.onBackPressed();
        assertTrue(ui.isFinishing());
        // The activity is taken through the rest of its lifecycle after finishing has been
        // requested.
        screen.pause().stop().destroy();
    }

    @Test
    public void aRelatedVideoChosenShowsItsOwnComments() {
        // Built separately from setUp's screen; video 1's comments load first, then a tap on the
        // first related video switches this same activity to that video.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetialUI.class).putExtra("videoid", "1");
        VideoDetialUI first = Robolectric.buildActivity(VideoDetialUI.class, intent).setup().get();
        RecyclerView comments = first.findViewById(R.id.rv_comment);
        Backend.idleUntil(() -> comments.getAdapter().getItemCount() > 0);
        Backend.idleUntilQuiet();
        RecyclerView related = first.findViewById(R.id.rv_xgsp);
        related.measure(0, 0);
        // Laid out by hand so the related row exists as child 0.
        related.layout(0, 0, 1000, 400);
        related.getChildAt(0).performClick();
        TextView name = first.findViewById(R.id.tv_video_name);
        Backend.idleUntil(() -> "古典舞身韵".equals(name.getText().toString()));
        Backend.idleUntilQuiet();
        // The screen's comment count must equal the list size of this backend request.
        String shown = Screens.ask(back -> NetworkUtils.getNetworkUtils().videoCommentList("1", "15", "3", back));
        assertEquals(JSON.parseObject(shown).getJSONArray("list").size(), comments.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyCommentIsRefusedAndACommentPosts() {
        tap(R.id.tv_video_replay_publish);
        Backend.idleUntil(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));

        // The expected label is computed before posting: the server's commentNum plus one, e.g. 4
        // gives 评论(5).
        String more = "评论(" + (JSON.parseObject(detail()).getIntValue("commentNum") + 1) + ")";
        ((EditText) ui.findViewById(R.id.et_video_replay_content)).setText("好看");
        tap(R.id.tv_video_replay_publish);
        Backend.idleUntil(() -> more.equals(text(R.id.tv_comment_num)));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.et_video_replay_content));
    }

    @Test
    public void collectingShowsInTheVideoAndAgainTakesItBack() {
        tap(R.id.iv_detial_collect);
        // The toggle is checked on the server's detail, polled until isLike becomes 1 and then 0
        // again, so the test leaves the video uncollected.
        Backend.idleUntil(() -> detail().contains("\"isLike\":\"1\""));
        tap(R.id.iv_detial_collect);
        Backend.idleUntil(() -> detail().contains("\"isLike\":\"0\""));
    }

    @Test
    public void aDownloadKeepsTheVideoForOffline() {
        tap(R.id.iv_detial_download);
        // The toast is read right after the tap, before the download has finished.
        assertEquals("下载中", ShadowToast.getTextOfLatestToast());
        Backend.idleUntil(() -> {
            // The download list is polled until a finished entry with this video's title exists.
            for (DownloadInfo info : DownloadManager.getInstance().getDownloadInfos(3)) {
                if ("爵士合集·第一节".equals(info.getTitle()) && info.getState() == DownloadState.FINISHED) {
                    return true;
                }
            }
            return false;
        });
    }

    /** A music member (the setUp's user) names the music; the served video is downloaded, its sound uploaded and listed in my extracts. */
    @Test
    public void aMusicMemberExtractsTheMusicIntoMyExtracts() {
        tap(R.id.iv_music_extract);
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RenameDialog);
        RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
        // The name is unique per run, so the later contains check cannot match an extract made
        // earlier.
        String name = "爵士" + System.nanoTime();
        ((EditText) rename.getEdname()).setText(name);
        rename.getTvOk().performClick();
        // Waits until the server's extract list contains the name before opening any screen.
        Backend.idleUntil(() -> Screens.ask(back -> NetworkUtils.getNetworkUtils().UserMusicExtractList(1, 15, back)).contains(name));

        Robolectric.setupService(PlayService.class);
        MyMusicUI my = Robolectric.buildActivity(MyMusicUI.class).setup().get();
        Backend.idleUntilQuiet();
        my.findViewById(R.id.tv_my_music_extract).performClick();
        // The extracts screen is built from the intent MyMusicUI started on the tap.
        ExtractListActivity extracts = Robolectric.buildActivity(ExtractListActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
        RecyclerView songs = extracts.findViewById(R.id.rv_local_music);
        // More than one item is needed because the new extract is read from child 1; the tall
        // layout makes that row exist.
        Backend.idleUntil(() -> songs.getAdapter().getItemCount() > 1);
        songs.measure(0, 0);
        songs.layout(0, 0, 1000, 3000);
        assertEquals(name, ((TextView) songs.getChildAt(1).findViewById(R.id.tv_item_music_play_name)).getText().toString());
    }

    @Test
    public void extractingMusicWithoutTheMusicVipOffersItAndItStaysUnpaid() {
        // Switches to a token without the music VIP after the screen is open, so the extract tap
        // shows a pay popup instead of the rename dialog.
        MyApplication.getInstance().setC("token-13800000002");
        tap(R.id.iv_music_extract);
        Backend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView year = pay.findViewById(R.id.check_series_price);
        // The price text fills in later, so the test waits until it starts with 一年 before choosing
        // it.
        Backend.idleUntil(() -> year.getText().toString().startsWith("一年"));
        year.performClick();
        pay.findViewById(R.id.lv_zfb).performClick();
        pay.findViewById(R.id.text_pay_now).performClick();
        // Nothing on screen changes after pay now, so the backend is run for at least one second
        // before checking.
        long asked = System.currentTimeMillis();
        Backend.idleUntil(() -> System.currentTimeMillis() > asked + 1000);
        // musicVip 0 on the server confirms the year order was not paid.
        assertTrue(Screens.ask(back -> NetworkUtils.getNetworkUtils().getSelectUserMusicvip("", back)).contains("\"musicVip\":0"));
    }
}
