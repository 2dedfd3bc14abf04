/*
 * Covers the three lists that My music opens: my clips, my extracts and my purchases. save first
 * stores a song for a user through NetworkUtils and waits for its success message. open then sets
 * the same token, builds MyMusicUI and clicks the chosen entry. It builds the page from the
 * started intent, waits for the list to fill and lays it out. Rows are read with name, tapped to
 * play through PlayService, or acted on with more, which opens a row's popup menu. The saved field
 * is shared by successive save calls and must be reset to null between them.
 */
package com.elsanix.thousandnight.ui.myclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.home.fragment.music.MyMusicUI;
import com.elsanix.thousandnight.ui.musicextract.ExtractListActivity;
import com.elsanix.thousandnight.ui.mypurchase.MyPurchaseActivity;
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

import java.util.ArrayList;
import java.util.List;

import server.Server;

/**
 * My clips, my extracts and my purchases as My music opens them: listed from the server, a song
 * played by tapping its row, a clip or an extract deleted from the row's more menu, a purchased
 * song downloaded and shared; a second page of my clips comes after the first.
 */
@RunWith(RobolectricTestRunner.class)
public class MyClipsTest {
    /**
     * RecyclerView of the page opened last; name and more read rows from it, so open must run
     * before them.
     */
    private RecyclerView songs;
    /**
     * Success message of the latest save; a caller saving again resets it to null first, or the
     * next wait ends at once.
     */
    private String saved;

    @Before
    public void setUp() {
        Backend.start();
        Robolectric.setupService(PlayService.class);
    }

    /**
     * Sets the token, opens the entry from MyMusicUI and returns the started page, with its list
     * filled and laid out.
     */
    private <T extends Activity> T open(String token, int entry, Class<T> type) {
        MyApplication.getInstance().setC(token);
        MyMusicUI my = Robolectric.buildActivity(MyMusicUI.class).setup().get();
        Backend.idleUntilQuiet();
        my.findViewById(entry).performClick();
        T page = Robolectric.buildActivity(type, shadowOf(my).getNextStartedActivity()).setup().get();
        songs = page.findViewById(R.id.rv_local_music);
        // Waits for more than one item: the tests read songs from row 1 on, and after the only
        // clip is deleted one item still remains.
        Backend.idleUntil(() -> songs.getAdapter().getItemCount() > 1);
        songs.measure(0, 0);
        // The RecyclerView creates child views only in layout; the 1000x3000 box lets getChildAt
        // reach the rows used here, up to row 3.
        songs.layout(0, 0, 1000, 3000);
        return page;
    }

    /** Saves a song for the user as the export (getUserMusicClip) or a video's extract does. */
    private String save(String method, String token) {
        // The token decides which user the song is saved for; open must later use the same token
        // to list it.
        MyApplication.getInstance().setC(token);
        // nanoTime keeps each name unique, so a test can find its own song among those saved by
        // earlier tests.
        String name = "曲" + System.nanoTime();
        HttpBack<Object> back = new HttpBack<Object>() {
            public void onSuccess(ArrayList<Object> data) {
            }

            public void onSuccess(Object data) {
            }

            // Only this callback records success; the others are empty, so a failed save leaves
            // saved null and the wait below does not end on it.
            public void onSuccess(String msg) {
                saved = msg;
            }

            public void onFailure(String code, String msg) {
            }
        };
        String url = Server.HOST + "/media/song.mp3";
        // Any method other than "clip" goes to the extract endpoint.
        if (method.equals("clip")) {
            NetworkUtils.getNetworkUtils().getUserMusicClip(name, url, "f1", back);
        } else {
            NetworkUtils.getNetworkUtils().addUserMusicExtract(name, url, "f2", back);
        }
        Backend.idleUntil(() -> saved != null);
        return name;
    }

    private String name(int row) {
        return ((TextView) songs.getChildAt(row).findViewById(R.id.tv_item_music_play_name)).getText().toString();
    }

    private void more(int row, int action) {
        songs.getChildAt(row).findViewById(R.id.iv_more).performClick();
        // The more icon shows a PopupWindow, and the action is clicked inside the latest popup the
        // application shadow records.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(action).performClick();
    }

    @Test
    public void myClipIsPlayedAndDeleted() {
        String name = save("clip", "token-13800000001");
        open("token-13800000001", R.id.tv_my_music_clips, MyClipActivity.class);
        assertEquals(name, name(1));
        songs.getChildAt(1).performClick();
        // Tapping a row starts playback at once, so the playing song must be the clip just tapped.
        assertEquals(name, AppCache.getPlayService().getPlayingMusic().getName());

        more(1, R.id.tv_delete);
        Backend.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the 删除成功 toast shows, the adapter is down to one item, the row that is not a song.
        assertEquals(1, songs.getAdapter().getItemCount());
    }

    @Test
    public void aClipChosenToPlayNextFollowsThePlayingOne() {
        // Three clips are saved, with saved reset between them; tapping row 1 plays newest, so the
        // list shows the newest first and row 3 holds older.
        String older = save("clip", "token-13800000002");
        saved = null;
        save("clip", "token-13800000002");
        saved = null;
        String newest = save("clip", "token-13800000002");
        open("token-13800000002", R.id.tv_my_music_clips, MyClipActivity.class);
        Backend.idleUntilQuiet();
        songs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Sets row 3, the oldest, to play next; next() must then move to it instead of to the
        // middle clip in row 2.
        more(3, R.id.tv_play_next);
        ShadowLooper.idleMainLooper();
        assertEquals(newest, AppCache.getPlayService().getPlayingMusic().getName());
        AppCache.getPlayService().next();
        assertEquals(older, AppCache.getPlayService().getPlayingMusic().getName());
    }

    @Test
    public void aSecondPageIsAddedAfterTheFirst() {
        // Saves 16 clips for one token, more than the first load returns.
        for (int i = 0; i < 16; i++) {
            saved = null;
            save("clip", "token-wechat-3");
        }
        MyClipActivity page = open("token-wechat-3", R.id.tv_my_music_clips, MyClipActivity.class);
        // With 16 clips saved, the first load shows 16 items and onLoadMore brings the count to
        // 17, so the last clip arrives only with the second page.
        assertEquals(16, songs.getAdapter().getItemCount());
        page.onLoadMore();
        Backend.idleUntil(() -> songs.getAdapter().getItemCount() == 17);
    }

    @Test
    public void myExtractIsListedAndDeleted() {
        String name = save("extract", "token-13800000002");
        open("token-13800000002", R.id.tv_my_music_extract, ExtractListActivity.class);
        assertEquals(name, name(1));
        more(1, R.id.tv_delete);
        Backend.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPurchasedSongIsPlayedDownloadedAndShared() throws Exception {
        // Nothing is saved first: this token already has 探戈之夜 in row 1 of its purchases.
        MyPurchaseActivity page = open("token-teacher-4", R.id.tv_my_music_buy, MyPurchaseActivity.class);
        assertEquals("探戈之夜", name(1));
        songs.getChildAt(1).performClick();
        assertEquals("探戈之夜", AppCache.getPlayService().getPlayingMusic().getName());
        // The new download is appended at index before, which is the entry the wait below reads.
        int before = DownloadManager.getInstance().getDownloadInfos(2).size();
        more(1, R.id.tv_download);
        assertEquals("已添加到下载", ShadowToast.getTextOfLatestToast());
        List<DownloadInfo> downloads = DownloadManager.getInstance().getDownloadInfos(2);
        assertEquals(before + 1, downloads.size());
        Backend.idleUntil(() -> DownloadManager.getInstance().getDownloadInfos(2).get(before).getState() == DownloadState.FINISHED);
        // The finished download is removed, so it does not stay in the type-2 list.
        DownloadManager.getInstance().removeDownload(downloads.get(before));

        more(1, R.id.tv_share);
        android.widget.PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.rl_wx).performClick();
        // Choosing the rl_wx target must close the share popup.
        assertFalse(share.isShowing());
        // Fetches the share page for mid 3 from the configured service host; it must name 探戈之夜, so
        // mid 3 is the purchased song's id.
        assertTrue(Backend.get(page.getString(R.string.service_host_address) + page.getString(R.string.sharemusic) + "?mid=3").contains("探戈之夜"));
    }
}
