/*
 * Checks the clip workspace's song picker against one song that setUp has fully downloaded. setUp
 * starts Backend, downloads the song as a type-2 download and waits until it is FINISHED. It then
 * opens MusicListActivity, lays out its list and clicks the first row, which checks that song. One
 * test adds the checked song, which must return result code 1 with the song in the nameList extra.
 * The other deletes it through the confirm dialog, which must remove the file, the download record
 * and the list row.
 */
package com.elsanix.thousandnight.ui.musicclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.elsanix.thousandnight.utils.download.DownloadState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;

import server.Server;

/**
 * The clip workspace's song picker: a downloaded song picked into the workspace, or deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPickTest {
    private File song;
    private MusicListActivity picker;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Robolectric.setupService(PlayService.class);
        song = new File(MyApplication.getInstance().getFilesDir(), "picked.mp3");
        // Queues the song as download type 2, the same type later read with getDownloadInfos(2),
        // and saves it at song's path.
        DownloadManager.getInstance().startMusicDownload(Server.HOST + "/media/sheet.png", Server.HOST + "/media/song.mp3", "恰恰",
                "{\"name\":\"恰恰\"}", "music-pick", song.getPath(), 2, false, false, "5", null);
        // get(0) assumes this is the only type-2 download, which the delete test's count of zero
        // also relies on.
        Backend.idleUntil(() -> DownloadManager.getInstance().getDownloadInfos(2).get(0).getState() == DownloadState.FINISHED);
        picker = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        list = picker.findViewById(R.id.rv_musicList);
        // A ListView makes no child views without a layout pass, so getChildAt(0) would return
        // null without this measure and layout.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
    }

    @Test
    public void aCheckedSongGoesBackToTheWorkspace() {
        picker.findViewById(R.id.ll_add).performClick();
        assertEquals(1, shadowOf(picker).getResultCode());
        // The workspace reads the picked songs as an ArrayList<MusicBean> under nameList, and the
        // saved path must be where setUp downloaded the file.
        ArrayList<MusicBean> picked = (ArrayList<MusicBean>) shadowOf(picker).getResultIntent().getSerializableExtra("nameList");
        assertEquals("恰恰", picked.get(0).getName());
        assertEquals(song.getPath(), picked.get(0).getFileSavePath());
    }

    @Test
    public void aCheckedSongIsDeletedWithItsDownload() {
        picker.findViewById(R.id.ll_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deletion's posted work run before the file, the download list and the adapter
        // are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(song.exists());
        assertEquals(0, DownloadManager.getInstance().getDownloadInfos(2).size());
        assertEquals(0, list.getAdapter().getCount());
    }
}
