/*
 * Tests the my-music screen and the presenters behind sheet changes, with data from Backend. open
 * signs in with a given token, builds MyMusicUI and waits for its first rows. Tests that need
 * fresh data run the kept controller through a stop and restart, which makes the screen load
 * again. Presenters are given NoFace, so the tests see results through its two flags or through
 * toasts.
 */
package com.elsanix.thousandnight.ui.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.MySheetBean;
import com.elsanix.thousandnight.pop.AddSheetPopUtils;
import com.elsanix.thousandnight.ui.home.fragment.music.AddSheetUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MyMusicUI;
import com.elsanix.thousandnight.ui.home.fragment.music.SheetInfoP;
import com.elsanix.thousandnight.ui.home.fragment.music.DelMusicSheetP;
import com.elsanix.thousandnight.ui.home.fragment.music.EditMusicSheetP;
import com.elsanix.thousandnight.adapter.MyMusicAdapter;
import com.elsanix.thousandnight.views.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * My music: my sheets listed, a new sheet made (AddSheetUI), a sheet deleted; the sheet rules.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMusicTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Kept so a test can cycle the same activity's lifecycle instead of building a new one.
     */
    private ActivityController<MyMusicUI> controller;

    /**
     * The token is set before the screen is built, so the screen loads that user's sheets. The
     * wait needs that user to own at least one sheet.
     */
    private MyMusicUI open(String token) {
        MyApplication.getInstance().setC(token);
        controller = Robolectric.buildActivity(MyMusicUI.class).setup();
        MyMusicUI ui = controller.get();
        Backend.idleUntil(() -> ((RecyclerView) ui.findViewById(R.id.mrv_my_music)).getAdapter().getItemCount() > 0);
        return ui;
    }

    /**
     * Lays the list out before reading, because getChildAt returns nothing for a list that has not
     * been laid out.
     */
    private static String rowText(MyMusicUI ui, int row) {
        RecyclerView list = ui.findViewById(R.id.mrv_my_music);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_sheet_name)).getText().toString();
    }

    @Test
    public void newSheetWithSongsIsListedInMyMusic() {
        MyMusicUI ui = open("token-13800000001");
        ui.findViewById(R.id.add_menu).performClick();
        Intent next = shadowOf(ui).getNextStartedActivity();
        assertEquals(AddSheetUI.class.getName(), next.getComponent().getClassName());

        // Two song ids, which is why the new row below is expected to show a count of 2.
        AddSheetUI add = Robolectric.buildActivity(AddSheetUI.class, next.putExtra("ids", "2,3")).setup().get();
        ((TextView) add.findViewById(R.id.et_name)).setText("晨练");
        add.findViewById(R.id.ll_right).performClick();
        // The add screen finishing is the sign that the save has returned.
        Backend.idleUntil(add::isFinishing);

        RecyclerView list = ui.findViewById(R.id.mrv_my_music);
        int before = list.getAdapter().getItemCount();
        // The restart makes the screen reload. The new sheet is expected as one extra row, placed
        // last.
        controller.pause().stop().restart().start().resume();
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == before + 1);
        int last = list.getAdapter().getItemCount() - 1;
        assertEquals("晨练", rowText(ui, last));
        assertEquals("2首", ((TextView) list.getChildAt(last).findViewById(R.id.tv_sheet_count)).getText().toString());
    }

    @Test
    public void holdingASheetDeletesIt() {
        MyMusicUI ui = open("token-13800000002");
        RecyclerView list = ui.findViewById(R.id.mrv_my_music);
        int before = list.getAdapter().getItemCount();
        // Called only for its layout pass, so child 0 exists for the long click. Its text is
        // ignored.
        rowText(ui, 0);
        list.getChildAt(0).performLongClick();
        // The long click opens a CustomDialog, and its positive button confirms the delete.
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == before - 1);
    }

    @Test
    public void songAddedFromThePopupThenRemoved() {
        MyMusicUI ui = open("token-13800000001");
        AddSheetPopUtils pop = new AddSheetPopUtils(ui.findViewById(R.id.mrv_my_music), ui, ui, R.layout.pop_add_sheet);
        // Song 6 is the one the popup will add to the chosen sheet.
        pop.setMids("6");
        pop.getMySheetList();
        pop.showAtLocation();
        RecyclerView sheets = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_add_sheet);
        Backend.idleUntil(() -> sheets.getAdapter().getItemCount() > 0);
        sheets.measure(0, 0);
        sheets.layout(0, 0, 1000, 2000);
        // The first sheet in the popup receives the song, and success shows as a toast.
        sheets.getChildAt(0).performClick();
        Backend.idleUntil(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));

        NoFace face = new NoFace();
        // This two-argument call differs from the one-argument call in sheetRules. The wait ends
        // when setDelMusicSheet sets the flag.
        new DelMusicSheetP(face, ui).delMusicSheet("3", "6");
        Backend.idleUntil(() -> face.deleted);
    }

    @Test
    public void newCoverIsUploaded() throws IOException {
        MyMusicUI ui = open("token-13800000001");
        File picture = new File(ui.getCacheDir(), "cover.png");
        // Three bytes are enough for the picture to exist as a file.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        NoFace face = new NoFace();
        new EditMusicSheetP(face, ui).editMusicSheet("3", picture.getPath());
        Backend.idleUntil(() -> face.edited);
        // The cover is read again only after the restart reloads the list.
        controller.pause().stop().restart().start().resume();
        MyMusicAdapter<MySheetBean> adapter = (MyMusicAdapter<MySheetBean>) ((RecyclerView) ui.findViewById(R.id.mrv_my_music)).getAdapter();
        Backend.idleUntil(() -> adapter.getList().get(0).getCover().contains("/media/upload/"));
    }

    /** Face of the presenters that records nothing: the rules show as toasts. */
    private static class NoFace implements SheetInfoP.Face, DelMusicSheetP.Face, EditMusicSheetP.Face {
        /**
         * Set by seteditMusicSheet. The test polls it to know the edit has returned.
         */
        boolean edited;

        public void seteditMusicSheet() {
            edited = true;
        }

        public void setAddMusic(String data) {
        }

        public void setMySheetList(ArrayList<MySheetBean> list) {
        }

        public void addMusicSheet(String data) {
        }

        /**
         * Set by setDelMusicSheet, and polled the same way.
         */
        boolean deleted;

        public void setDelMusicSheet() {
            deleted = true;
        }
    }

    @Test
    public void sheetRules() {
        MyMusicUI ui = open("token-13800000001");
        // Adding song 1 to sheet 3 is expected to be refused, and the refusal shows as a toast.
        new SheetInfoP(new NoFace(), ui).addMusic("3", "1");
        Backend.idleUntil(() -> "歌曲已在歌单中".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting sheet 1 with this token is expected to be refused with a toast.
        new DelMusicSheetP(new NoFace(), ui).delMusicSheet("1");
        Backend.idleUntil(() -> "只能删除自己的歌单".equals(ShadowToast.getTextOfLatestToast()));
    }
}
