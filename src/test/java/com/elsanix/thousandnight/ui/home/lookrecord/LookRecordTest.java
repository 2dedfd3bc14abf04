/*
 * Tests the video page of the watch history screen and its presenter's delete call against the
 * started backend. The first test reaches the screen as a user would, through the tab screen's
 * history button. It finds the video page's list among the activity's fragments and deletes one
 * named entry with a long press and confirm. The second test calls LookRecordP.watchdelete
 * directly with an id that has no record. It checks that the dialog is still dismissed and that
 * the refusal toast appears.
 */
package com.elsanix.thousandnight.ui.home.lookrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.beans.LookRecord.WatchCourseRecordBean;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.home.lookrecord.fragment.VideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Watch history: the logged-in user's videos, deleting an entry, and the entry already gone.
 */
@RunWith(RobolectricTestRunner.class)
public class LookRecordTest {

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    /** The list of the history's video page. */
    private static RecyclerView videos(LookRecordUI ui) {
        // Scans the attached fragments for the VideoFragment and returns its list, or fails with
        // an AssertionError when none is attached.
        for (Fragment page : ui.getSupportFragmentManager().getFragments()) {
            if (page instanceof VideoFragment) {
                return page.getView().findViewById(R.id.xrv_common);
            }
        }
        throw new AssertionError("no video page");
    }

    @Test
    public void historyListsTheWatchedVideosAndALongPressDeletesOne() {
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        Backend.idleUntilQuiet();
        // The click only records the intent to start; the looper is idled before the intent is
        // read, and LookRecordUI is then built from it so it gets the same extras.
        tabs.findViewById(R.id.iv_home_look_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        LookRecordUI ui = Robolectric.buildActivity(LookRecordUI.class, open).setup().get();
        RecyclerView list = videos(ui);
        // the seeded two, and any video that other tests opened since
        Backend.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        Backend.idleUntilQuiet();
        // Records the actual count, because other tests add to the same history; the deletion is
        // then checked as one fewer, not as a fixed number.
        int watched = list.getAdapter().getItemCount();

        // The row is chosen by title rather than by position, since the list's length varies
        // between runs.
        Screens.row(list, "街舞齐舞").findViewById(R.id.lin_item).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        Backend.idleUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == watched - 1);
        // A successful delete also closes the confirm dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deletingAnEntryThatIsGoneIsRefused() {
        LookRecordUI ui = Robolectric.buildActivity(LookRecordUI.class).setup().get();
        Backend.idleUntilQuiet();
        // A one-element array, so the anonymous DialogInterface can set the flag and the wait's
        // lambda can read it.
        boolean[] dismissed = {false};
        // All four view callbacks are empty because only the refusal is checked, and that is
        // reported through a toast.
        LookRecordP p = new LookRecordP(new LookRecordP.Face() {
            public void setWatchRecordCourse(ArrayList<WatchCourseRecordBean> result) {
            }

            public void setWatchRecordVideo(ArrayList<VideoListBean> result) {
            }

            public void setDelVideoSuccess(DialogInterface dialog) {
            }

            public void setDelCourseSuccess(DialogInterface dialog) {
            }
        }, ui);
        // Id 999 matches no record; dismiss is still expected, and the wait ends on it before the
        // toast is read.
        p.watchdelete(new DialogInterface() {
            public void cancel() {
            }

            public void dismiss() {
                dismissed[0] = true;
            }
        }, "999");
        Backend.idleUntil(() -> dismissed[0]);
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
    }
}
