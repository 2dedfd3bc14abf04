/*
 * Drives the sheet presenters against the local test backend, with the test acting as the view
 * that both presenters call back into. Each request reads the sheet id, type, sort order and page
 * through the getters, so a test sets those fields before calling a presenter. Callbacks store
 * their results in fields, and Backend.idleUntil polls those fields because every request answers
 * asynchronously.
 */
package com.elsanix.thousandnight.ui.music;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.MusicListBean;
import com.elsanix.thousandnight.beans.SheetDetialBean;
import com.elsanix.thousandnight.beans.VocalBeatBean;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayP;
import com.elsanix.thousandnight.ui.home.fragment.music.SongSheetP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * A sheet's head and its songs, sorted and paged as the sheet screen asks; liking a song.
 */
@RunWith(RobolectricTestRunner.class)
public class SheetSongsTest implements SongSheetP.SongSheetFace, MusicPlayP.Face {
    private FragmentActivity activity;
    private SheetDetialBean sheet;
    private MusicListBean songs;
    private String sheetId = "1";
    /**
     * The getters send these values with each request, so a test reassigns them before the next
     * call to change what is asked for.
     */
    private String type = "1";
    private String orderSort = "2";
    private boolean liked;

    @Before
    public void setUp() {
        Backend.start();
        // The token marks the logged-in user for the backend, so it must be set before any
        // presenter request.
        MyApplication.getInstance().setC("token-13800000001");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private MusicListBean load() {
        // Clearing the field first makes the wait stop only on this call's answer and not on an
        // earlier list, which matters because load runs twice in a row near the end of the first
        // test.
        songs = null;
        new SongSheetP(this, activity).musicList();
        Backend.idleUntil(() -> songs != null);
        return songs;
    }

    @Test
    public void sheetSongsAreSortedAndLikesShow() {
        new SongSheetP(this, activity).musicSheetList();
        Backend.idleUntil(() -> sheet != null);
        assertEquals("热门舞曲", sheet.getName());
        assertEquals("4", sheet.getMusicCount());
        // Under sort order "2", the expected song heads the first page.
        assertEquals("恰恰舞曲", load().getList().get(0).getName());

        new MusicPlayP(this, activity).addOrCancleMusic("2", "1");
        // The wait on the like callback has to finish before the list reloads, or the later isLike
        // check could see the list from before the like.
        Backend.idleUntil(() -> liked);
        // A new sort order only applies to the next musicList request, which the following load
        // makes.
        orderSort = "1";
        MusicBean newest = load().getList().get(0);
        assertEquals("伦巴时光", newest.getName());
        // The reloaded list is expected to carry the like as isLike 1 on its third row.
        assertEquals(1, load().getList().get(2).getIsLike());
    }

    @Test
    public void classificationListsItsSongs() {
        sheetId = "2";
        type = "2";
        // Sheet "2" with type "2" is expected to report a total of 3 songs.
        assertEquals(3, load().getTotal());
    }

    public void setSheet(SheetDetialBean bean) {
        sheet = bean;
    }

    public void setLive(MusicListBean list) {
        songs = list;
    }

    public void addLive(ArrayList<MusicBean> list) {
    }

    public String getSheetId() {
        return sheetId;
    }

    public String getType() {
        return type;
    }

    public String getOrderSort() {
        return orderSort;
    }

    public String getpageNo() {
        return "1";
    }

    public void setAddOrCancleMusic() {
        liked = true;
    }

    public void setMetronome(VocalBeatBean result) {
    }
}
