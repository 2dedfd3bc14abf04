/*
 * Plays a song from sheet 2, downloads it from the player, finds it in my downloads, plays it from
 * there, tries to export it and deletes it; a second test exports it under another setC value. A
 * PlayService is set up for each test, and ShadowMediaPlayer reports every source as 60000 ms long
 * with no preparation delay, so playback can start without real media. Download entries are read
 * with getDownloadInfos(2) from the DownloadManager singleton, which persists between tests, so
 * the second test removes its own download at the end.
 */
package com.elsanix.thousandnight.ui.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.ui.home.fragment.music.DownLoadMusicUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MyMusicUI;
import com.elsanix.thousandnight.ui.home.fragment.music.SongSheetUI;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.elsanix.thousandnight.utils.download.DownloadState;
import com.elsanix.thousandnight.views.CustomDialog;
import com.elsanix.thousandnight.views.ExportDialog;
import com.elsanix.thousandnight.views.ExportVipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * A song downloaded from the player, found in my downloads, played there; export only for members;
 * a download deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadedMusicTest {
    /**
     * Kept so the test can ask which music the service is playing after a downloaded row is
     * tapped.
     */
    private PlayService service;

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        // Each source reports a 60000 ms duration and a 0 ms preparation delay, so playback begins
        // as soon as it is requested.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        service = Robolectric.setupService(PlayService.class);
    }

    /** The player, opened on 牛仔舞 from sheet 2. */
    private static MusicPlayUI playerOnSheetTwosSong() {
        SongSheetUI sheet = SongSheetScreenTest.openSheet("2", null);
        // Tapping the row selects the song, and idling lets that selection take effect before
        // iv_showmusic opens the player.
        SongSheetScreenTest.row(sheet, R.id.rv_local_music, "牛仔舞").performClick();
        ShadowLooper.idleMainLooper();
        sheet.findViewById(R.id.iv_showmusic).performClick();
        MusicPlayUI player = Robolectric.buildActivity(MusicPlayUI.class, shadowOf(sheet).getNextStartedActivity()).setup().get();
        Backend.idleUntilQuiet();
        return player;
    }

    @Test
    public void songDownloadedFromThePlayerIsPlayedExportedAndDeleted() {
        MusicPlayUI player = playerOnSheetTwosSong();
        player.findViewById(R.id.iv_download).performClick();
        // Right after the click, before the download finishes, the button already reads 导出, so the
        // label changes on the tap itself.
        assertEquals("导出", ((TextView) player.findViewById(R.id.iv_download)).getText().toString());
        // The first entry of getDownloadInfos(2) is taken as this song, and the wait ends when its
        // state is FINISHED.
        Backend.idleUntil(() -> DownloadManager.getInstance().getDownloadInfos(2).get(0).getState() == DownloadState.FINISHED);
        String path = DownloadManager.getInstance().getDownloadInfos(2).get(0).getFileSavePath();
        // A non-empty file shows that bytes were written, not just that a record was made.
        assertTrue(new File(path).length() > 0);

        MyMusicUI mine = Robolectric.buildActivity(MyMusicUI.class).setup().get();
        Backend.idleUntilQuiet();
        mine.findViewById(R.id.tv_my_music_down).performClick();
        Intent open = shadowOf(mine).getNextStartedActivity();
        DownLoadMusicUI downloads = Robolectric.buildActivity(DownLoadMusicUI.class, open).setup().get();
        // The count in the play-all label must be 1, the single song downloaded here.
        assertEquals("播放全部（共1首）", ((TextView) downloads.findViewById(R.id.tv_play)).getText().toString());
        android.view.View row = SongSheetScreenTest.row(downloads, R.id.rv_local_music, "牛仔舞");
        row.findViewById(R.id.lin_item).performClick();
        ShadowLooper.idleMainLooper();
        // The playing music's saved path must equal the downloaded file's path, so the local copy
        // is what plays.
        assertEquals(path, service.getPlayingMusic().getFileSavePath());

        row.findViewById(R.id.tv_exports).performClick();
        // Under this setC value the export tap must bring up ExportVipDialog instead of exporting.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ExportVipDialog);

        // A long press asks for deletion in a CustomDialog; confirming must remove the record, the
        // file and the list row together.
        row.findViewById(R.id.lin_item).performLongClick();
        ((CustomDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals(0, DownloadManager.getInstance().getDownloadInfos(2).size());
        assertTrue(!new File(path).exists());
        assertEquals(0, ((RecyclerView) downloads.findViewById(R.id.rv_local_music)).getAdapter().getItemCount());
    }

    @Test
    public void aMemberExportsTheDownloadedSongAsAContentUriOtherAppsCanRead() throws Exception {
        // A different setC value is used here, one under which the export dialog is ExportDialog
        // rather than ExportVipDialog.
        MyApplication.getInstance().setC("token-teacher-4");
        // Both storage permissions are granted up front, so permission checks on the export path
        // pass.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MusicPlayUI player = playerOnSheetTwosSong();
        player.findViewById(R.id.iv_download).performClick();
        Backend.idleUntil(() -> DownloadManager.getInstance().getDownloadInfos(2).get(0).getState() == DownloadState.FINISHED);
        File song = new File(DownloadManager.getInstance().getDownloadInfos(2).get(0).getFileSavePath());

        // Once the download has finished, the same button opens the export dialog.
        player.findViewById(R.id.iv_download).performClick();
        ((ExportDialog) ShadowDialog.getLatestDialog()).getTv_export().performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can take
        // it next.
        Backend.idleUntil(() -> shadowOf(player).peekNextStartedActivity() != null);
        // The started intent wraps the send intent under EXTRA_INTENT, which is how a chooser
        // intent carries its target.
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must use the content scheme and the intent must carry the read-grant flag,
        // which together let the receiving app open the file.
        assertEquals(ContentResolver.SCHEME_CONTENT, stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the content resolver must return exactly the downloaded file's bytes.
        try (InputStream in = player.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(song.toPath()), in.readAllBytes());
        }
        // The download is removed at the end because the DownloadManager singleton keeps its
        // entries between tests.
        DownloadManager.getInstance().removeDownload(DownloadManager.getInstance().getDownloadInfos(2).get(0));
    }
}
