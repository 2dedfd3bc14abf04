/*
 * Drives the course download flow through Robolectric activities, with the Backend started before
 * each test. A session token goes in through setC and SelectCourseUI is opened for a course id.
 * The right menu, select-all and download buttons are then clicked in that order, and
 * DownloadManager's info lists are polled until the entries reach FINISHED. Finished entries are
 * followed from CourseActivity to DownloadListUI to PlayUI, or from DownloadUI's video tab. Each
 * step reads the screen's next started Intent and builds the next activity from it, then parses
 * the info extra as JSON into PayInfoBean to check the stored file path.
 */
package com.elsanix.thousandnight.ui.home.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.down.PayInfoBean;
import com.elsanix.thousandnight.ui.CourseActivity;
import com.elsanix.thousandnight.ui.PlayUI;
import com.elsanix.thousandnight.ui.home.fragment.course.SelectCourseUI;
import com.elsanix.thousandnight.utils.download.DownloadInfo;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.elsanix.thousandnight.utils.download.DownloadState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Server;

/**
 * Course downloads: episodes are picked (选集下载), fetched and kept; 课程缓存 lists the course, its 下载列表 the
 * episode, and a finished episode plays offline.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDownloadTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    /** Taps row i of a list, after laying it out. */
    private static void tap(RecyclerView list, int i) {
        // RecyclerView creates view holders only in a layout pass, so the list is measured and
        // laid out at 1080 by 1920 first. A row that does not fit in that height has no holder,
        // and findViewHolderForAdapterPosition returns null for it.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
        row.itemView.performClick();
    }

    /**
     * Opens SelectCourseUI for courseId under the given token and returns only once its episode
     * list has at least one row, so the menu clicks that follow act on loaded episodes.
     */
    private static SelectCourseUI select(String token, String courseId) {
        MyApplication.getInstance().setC(token);
        Intent intent = new Intent(MyApplication.getInstance(), SelectCourseUI.class).putExtra("courseId", courseId);
        SelectCourseUI select = Robolectric.buildActivity(SelectCourseUI.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_select_course);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return select;
    }

    /**
     * Idles the main looper after the click, so whatever the click posted, toasts included, has
     * run before the caller asserts.
     */
    private static void click(SelectCourseUI select, int id) {
        select.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCourseNotBoughtCantBeDownloaded() {
        // Under the ...02 token, course 101 shows the VIP mark. The same menu, select-all and
        // download sequence that works for course 103 must end in the 请先购买课程 toast here.
        SelectCourseUI select = select("token-13800000002", "101");
        assertEquals(View.VISIBLE, select.findViewById(R.id.iv_vip).getVisibility());
        click(select, R.id.ll_right);
        click(select, R.id._select_course_menu_all);
        click(select, R.id.tv_down);
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        // No entry in the getDownloadInfos(1) list may have 伦巴基础教程 as its content, so the refused
        // request queued nothing.
        for (DownloadInfo info : DownloadManager.getInstance().getDownloadInfos(1)) {
            assertNotEquals("伦巴基础教程", info.getContent());
        }
    }

    @Test
    public void downloadedEpisodesAreListedAndPlayOffline() {
        SelectCourseUI select = select("token-13800000001", "103");
        click(select, R.id.ll_right);
        click(select, R.id._select_course_menu_all);
        click(select, R.id.tv_down);
        assertEquals("已添加到下载", ShadowToast.getTextOfLatestToast());
        // Waits until every entry is FINISHED and there are exactly three. An empty list passes
        // the loop but fails the size check, so the wait cannot end before the downloads are
        // queued.
        Backend.idleUntil(() -> {
            for (DownloadInfo info : DownloadManager.getInstance().getDownloadInfos(1)) {
                if (info.getState() != DownloadState.FINISHED) {
                    return false;
                }
            }
            return DownloadManager.getInstance().getDownloadInfos(1).size() == 3;
        });

        CourseActivity courses = Robolectric.buildActivity(CourseActivity.class).setup().get();
        RecyclerView list = courses.findViewById(R.id.xrv_download);
        // Taps the last row of the cache list, whose click must start DownloadListUI.
        tap(list, list.getAdapter().getItemCount() - 1);
        Intent open = shadowOf(courses).getNextStartedActivity();
        assertEquals(DownloadListUI.class.getName(), open.getComponent().getClassName());

        DownloadListUI episodes = Robolectric.buildActivity(DownloadListUI.class, open).setup().get();
        RecyclerView rows = episodes.findViewById(R.id.xrv_download);
        // The tapped episode's Intent carries the info JSON. Its file must exist with bytes, and
        // PlayUI built from that same Intent must show a title beginning with 第.
        tap(rows, rows.getAdapter().getItemCount() - 1);
        Intent play = shadowOf(episodes).getNextStartedActivity();
        String file = JSON.parseObject(play.getStringExtra("info"), PayInfoBean.class).getFilePath();
        assertTrue(new File(file).length() > 0);
        PlayUI player = Robolectric.buildActivity(PlayUI.class, play).setup().get();
        assertTrue(((TextView) player.findViewById(R.id.title)).getText().toString().startsWith("第"));
    }

    @Test
    public void aDownloadedVideoPlaysFromMyDownloads() throws Exception {
        File file = new File(MyApplication.getInstance().getFilesDir(), "video7.png");
        // Queues one download directly, without the course screens. The 3 passed here is the same
        // value later given to getDownloadInfos(3).
        DownloadManager.getInstance().startVideoDownload(Server.HOST + "/media/course.png", Server.HOST + "/media/course.png", "舞蹈视频", "",
                "video-7", file.getPath(), 3, true, true, "7", null);
        // file.length() is tested first, so get(0) on that list is only read once bytes have
        // landed.
        Backend.idleUntil(() -> file.length() > 0 && DownloadManager.getInstance().getDownloadInfos(3).get(0).getState() == DownloadState.FINISHED);

        DownloadUI downloads = Robolectric.buildActivity(DownloadUI.class).setup().get();
        downloads.findViewById(R.id.tv_video).performClick();
        // The looper is idled after the tab click so the switch has run before the visibility of
        // xrv_download_vedio is checked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView videos = downloads.findViewById(R.id.xrv_download_vedio);
        assertEquals(View.VISIBLE, videos.getVisibility());
        tap(videos, videos.getAdapter().getItemCount() - 1);
        Intent play = shadowOf(downloads).getNextStartedActivity();
        // The player's Intent must point at the very path the download wrote to.
        assertEquals(file.getPath(), JSON.parseObject(play.getStringExtra("info"), PayInfoBean.class).getFilePath());
    }
}
