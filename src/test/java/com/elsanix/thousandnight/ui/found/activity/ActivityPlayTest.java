package com.elsanix.thousandnight.ui.found.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * An activity entry (ActivityplayUI): its comments, commenting, liking, following its author, deleting my own.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityPlayTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    private static ActivityplayUI open(String token, String enrollId) {
        MyApplication.getInstance().setC(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityplayUI.class).putExtra("EnrollId", enrollId);
        ActivityplayUI ui = Robolectric.buildActivity(ActivityplayUI.class, intent).setup().get();
        Backend.idleUntil(() -> ui.tv_content.getText().length() > 0);
        return ui;
    }

    /**
     * The keyboard's Send. Robolectric reports no current focus on this window, so hiding the
     * keyboard, the last step, throws after the screen has checked and sent the comment.
     */
    private static void send(ActivityplayUI ui) {
        try {
            ui.onEditorAction(ui.edit_comment, EditorInfo.IME_ACTION_SEND, null);
        } catch (NullPointerException noFocus) {
            // see above
        }
    }

    @Test
    public void commentLikeAndFollowAnEntry() {
        ActivityplayUI ui = open("token-13800000001", "3");
        assertEquals("双人舞", ui.tv_content.getText().toString());
        Backend.idleUntil(() -> ui.rv_live_play_comment.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, ui.iv_delete.getVisibility());

        send(ui);
        assertEquals("评价内容不能为空!", ShadowToast.getTextOfLatestToast());
        ui.edit_comment.setText("跳得好");
        send(ui);
        Backend.idleUntil(() -> ui.rv_live_play_comment.getAdapter().getItemCount() == 2);
        assertEquals("评论成功!", ShadowToast.getTextOfLatestToast());

        ui.findViewById(R.id.iv_isLike).performClick();
        Backend.idleUntil(() -> "1".equals(ui.tv_likeNum.getText().toString()));
        ui.findViewById(R.id.tv_isFocus).performClick();
        Backend.idleUntil(() -> "已关注".equals(ui.tv_isFocus.getText().toString()));
        ui.findViewById(R.id.tv_isFocus).performClick();
        Backend.idleUntil(() -> "关注".equals(ui.tv_isFocus.getText().toString()));
    }

    @Test
    public void theAuthorDeletesTheEntry() {
        ActivityplayUI ui = open("token-13800000001", "4");
        assertEquals(View.VISIBLE, ui.iv_delete.getVisibility());
        ui.iv_delete.performClick();
        Backend.idleUntil(ui::isFinishing);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }
}
