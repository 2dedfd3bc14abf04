/*
 * Opens an activity entry the way a user reaches it: HomeUI for a user id, its 活动 tiles, then the
 * ActivityplayUI started by tapping a tile. open sets the token and the local user "1" first, so
 * the entries of user "1" show the delete button and those of user "2" do not. One test drives
 * commenting through send, then liking and following on another user's entry; the other deletes my
 * own entry.
 */
package com.elsanix.thousandnight.ui.found.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.ui.mine.home.HomeUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * An activity entry (ActivityplayUI), from its author's 活动 tiles: its comments, commenting, liking, following its author, deleting my own.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityPlayTest {
    @Before
    public void setUp() {
        // Each test gets a freshly started backend before open sets the token and user.
        Backend.start();
    }

    /** A user's home page, its 活动 tiles, then the entry of the tile at that place. */
    private static ActivityplayUI open(String userid, int tile) {
        MyApplication.getInstance().setC("token-13800000001");
        User me = new User();
        me.setUserId("1");
        // The local user id "1" decides which entries count as mine: theAuthorDeletesTheEntry
        // opens user "1"'s page and expects iv_delete to be visible.
        MyApplication.getInstance().setUserBean(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeUI.class).putExtra("userid", userid);
        HomeUI home = Robolectric.buildActivity(HomeUI.class, intent).setup().get();
        // Lets the home page finish loading before its 活动 tab is tapped.
        Backend.idleUntilQuiet();
        home.findViewById(R.id.rl_hd).performClick();
        RecyclerView tiles = home.findViewById(R.id.xrv_actlist);
        // tile is a position in this list, so the adapter must hold more than tile items before
        // that child can be tapped.
        Backend.idleUntil(() -> tiles.getAdapter().getItemCount() > tile);
        Screens.row(tiles, "广场舞秀");
        tiles.getChildAt(tile).performClick();
        // The tile tap starts ActivityplayUI from the home activity; the queued intent is taken
        // and built into the entry screen.
        ActivityplayUI ui = Robolectric.buildActivity(ActivityplayUI.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // tv_content fills once the entry's detail has arrived; idleUntilQuiet then lets the rest
        // of the screen's loading finish.
        Backend.idleUntil(() -> ui.tv_content.getText().length() > 0);
        Backend.idleUntilQuiet();
        return ui;
    }

    /**
     * The keyboard's Send. Robolectric reports no current focus on this window, so hiding the
     * keyboard, the last step, throws after the screen has checked and sent the comment.
     */
    private static void send(ActivityplayUI ui) {
        try {
            // Calls the screen's own editor-action handler as the keyboard's Send would, with no
            // key event.
            ui.onEditorAction(ui.edit_comment, EditorInfo.IME_ACTION_SEND, null);
        } catch (NullPointerException noFocus) {
            // see above
        }
    }

    @Test
    public void commentLikeAndFollowAnEntry() {
        // Tile 2 of user "2" is the entry "双人舞", which is not mine, so iv_delete stays GONE.
        ActivityplayUI ui = open("2", 2);
        assertEquals("双人舞", ui.tv_content.getText().toString());
        // The entry starts with one comment; after the successful send below, the count becomes 2.
        Backend.idleUntil(() -> ui.rv_live_play_comment.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, ui.iv_delete.getVisibility());

        // The first send has an empty box, so the screen refuses with the toast and nothing
        // reaches the list.
        send(ui);
        assertEquals("评价内容不能为空!", ShadowToast.getTextOfLatestToast());
        ui.edit_comment.setText("跳得好");
        send(ui);
        Backend.idleUntil(() -> ui.rv_live_play_comment.getAdapter().getItemCount() == 2);
        assertEquals("评论成功!", ShadowToast.getTextOfLatestToast());

        // One like raises the shown count to "1". The follow label then goes to "已关注" and back to
        // "关注", so the second tap undoes the first.
        ui.findViewById(R.id.iv_isLike).performClick();
        Backend.idleUntil(() -> "1".equals(ui.tv_likeNum.getText().toString()));
        ui.findViewById(R.id.tv_isFocus).performClick();
        Backend.idleUntil(() -> "已关注".equals(ui.tv_isFocus.getText().toString()));
        ui.findViewById(R.id.tv_isFocus).performClick();
        Backend.idleUntil(() -> "关注".equals(ui.tv_isFocus.getText().toString()));
    }

    @Test
    public void theAuthorDeletesTheEntry() {
        // My own page, first tile: the entry "我的独舞", with the delete button visible.
        ActivityplayUI ui = open("1", 0);
        assertEquals("我的独舞", ui.tv_content.getText().toString());
        assertEquals(View.VISIBLE, ui.iv_delete.getVisibility());
        ui.iv_delete.performClick();
        // A successful delete finishes the screen; the toast is read only after that.
        Backend.idleUntil(ui::isFinishing);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }
}
