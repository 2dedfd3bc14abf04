package com.elsanix.thousandnight.ui.home.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.utils.download.DownloadInfo;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.elsanix.thousandnight.utils.download.DownloadState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * One video's page (VideoDetialUI), opened by its id as the push, search, album and live screens
 * open it: play count, related videos, speed, comments, collecting, downloading, and extracting
 * its music behind the music VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {
    private VideoDetialUI ui;

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetialUI.class).putExtra("videoid", "1");
        ui = Robolectric.buildActivity(VideoDetialUI.class, intent).setup().get();
        RecyclerView comments = ui.findViewById(R.id.rv_comment);
        Backend.idleUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() > 0);
    }

    /** Taps the view, then lets the tap's debounce pass. */
    private void tap(int id) {
        ui.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) ui.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsPlayCountRelatedVideosAndSpeed() {
        assertEquals("爵士舞基础教学", text(R.id.tv_video_name));
        assertEquals("播放量：121", text(R.id.tv_video_bfl));
        assertEquals("评论(2)", text(R.id.tv_comment_num));
        assertEquals(1, ((RecyclerView) ui.findViewById(R.id.rv_xgsp)).getAdapter().getItemCount());
        tap(R.id.tv_ui_detial_plus);
        assertEquals("110%", text(R.id.tv_ui_detial_speed));
        tap(R.id.tv_ui_detial_sub);
        tap(R.id.tv_ui_detial_sub);
        assertEquals("90%", text(R.id.tv_ui_detial_speed));
    }

    @Test
    public void anEmptyCommentIsRefusedAndACommentPosts() {
        tap(R.id.tv_video_replay_publish);
        Backend.idleUntil(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) ui.findViewById(R.id.et_video_replay_content)).setText("好看");
        tap(R.id.tv_video_replay_publish);
        Backend.idleUntil(() -> "评论(3)".equals(text(R.id.tv_comment_num)));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.et_video_replay_content));
    }

    @Test
    public void collectingShowsInTheVideoAndAgainTakesItBack() {
        tap(R.id.iv_detial_collect);
        Backend.idleUntil(() -> Screens.ask(back -> NetworkUtils.getNetworkUtils().getVideodetail("1", back)).contains("\"isLike\":\"1\""));
        tap(R.id.iv_detial_collect);
        Backend.idleUntil(() -> Screens.ask(back -> NetworkUtils.getNetworkUtils().getVideodetail("1", back)).contains("\"isLike\":\"0\""));
    }

    @Test
    public void aDownloadKeepsTheVideoForOffline() {
        tap(R.id.iv_detial_download);
        assertEquals("下载中", ShadowToast.getTextOfLatestToast());
        Backend.idleUntil(() -> {
            for (DownloadInfo info : DownloadManager.getInstance().getDownloadInfos(3)) {
                if ("爵士舞基础教学".equals(info.getTitle()) && info.getState() == DownloadState.FINISHED) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void extractingMusicWithoutTheMusicVipOffersItAndItStaysUnpaid() {
        tap(R.id.iv_music_extract);
        Backend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView year = pay.findViewById(R.id.check_series_price);
        Backend.idleUntil(() -> year.getText().toString().startsWith("一年"));
        year.performClick();
        pay.findViewById(R.id.lv_zfb).performClick();
        pay.findViewById(R.id.text_pay_now).performClick();
        long asked = System.currentTimeMillis();
        Backend.idleUntil(() -> System.currentTimeMillis() > asked + 1000);
        assertTrue(Screens.ask(back -> NetworkUtils.getNetworkUtils().getSelectUserMusicvip("", back)).contains("\"musicVip\":0"));
    }
}
