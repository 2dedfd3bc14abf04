package com.elsanix.thousandnight.ui.home.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.down.PayInfoBean;
import com.elsanix.thousandnight.ui.CourseActivity;
import com.elsanix.thousandnight.ui.PlayUI;
import com.elsanix.thousandnight.utils.download.DownloadInfo;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.elsanix.thousandnight.utils.download.DownloadState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Course downloads: an episode is fetched and kept; 课程缓存 lists the course, its 下载列表 the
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
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
        row.itemView.performClick();
    }

    @Test
    public void aDownloadedEpisodeIsListedAndPlaysOffline() throws Exception {
        File file = new File(MyApplication.getInstance().getCacheDir(), "101-1.mp4");
        DownloadInfo info = new DownloadInfo();
        info.setId("101-1");
        info.setType(1);
        info.setContent("伦巴基础教程");
        info.setTitle("第1集");
        info.setVideoUrl("/media/course.png");
        info.setFileSavePath(file.getPath());
        info.setZcount(10);
        DownloadManager.getInstance().startDownload(info);
        Backend.idleUntil(() -> DownloadManager.getInstance().getDownloadInfos(1).get(0).getState() == DownloadState.FINISHED);
        assertTrue(file.length() > 0);

        CourseActivity courses = Robolectric.buildActivity(CourseActivity.class).setup().get();
        RecyclerView list = courses.findViewById(R.id.xrv_download);
        tap(list, list.getAdapter().getItemCount() - 1);
        Intent open = shadowOf(courses).getNextStartedActivity();
        assertEquals(DownloadListUI.class.getName(), open.getComponent().getClassName());

        DownloadListUI episodes = Robolectric.buildActivity(DownloadListUI.class, open).setup().get();
        RecyclerView rows = episodes.findViewById(R.id.xrv_download);
        tap(rows, rows.getAdapter().getItemCount() - 1);
        Intent play = shadowOf(episodes).getNextStartedActivity();
        assertEquals(file.getPath(), JSON.parseObject(play.getStringExtra("info"), PayInfoBean.class).getFilePath());
        PlayUI player = Robolectric.buildActivity(PlayUI.class, play).setup().get();
        assertEquals("第1集", ((TextView) player.findViewById(R.id.title)).getText().toString());
    }
}
