/*
 * Drives ReplayUI with a different video id in each test. open builds the activity and waits for
 * its loading dialog to close. publish types into the input and taps publish. Each test then reads
 * the comment adapter or the latest toast. A reply is posted by first tapping a comment row, which
 * sets the input hint to that commenter's nickname, then publishing again.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.VideoCommentBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A video's comments (ReplayUI): reading them with their replies, posting a comment and a reply,
 * and an empty comment or a visitor refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    /**
     * Opens the comments of the video and waits for the first page.
     */
    private static ReplayUI open(String videoId) {
        Intent intent = new Intent(MyApplication.getInstance(), ReplayUI.class).putExtra("videoId", videoId);
        ReplayUI ui = Robolectric.buildActivity(ReplayUI.class, intent).setup().get();
        // The first page is taken as loaded once the loading dialog is no longer showing.
        Backend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return ui;
    }

    private static void publish(ReplayUI ui, String text) {
        ((EditText) ui.findViewById(R.id.et_replay_content)).setText(text);
        ui.findViewById(R.id.tv_replay_publish).performClick();
        // Idling runs what the tap posted to the main looper; backend results still need
        // Backend.idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commentsShowWithTheirReplies() {
        ReplayUI ui = open("1");
        // Video 1 has one comment, and its reply is nested under getCommentBack rather than shown
        // as a separate row.
        assertEquals(1, ui.commentAdapter.getCount());
        VideoCommentBean.ListBean comment = ui.commentAdapter.getList().get(0);
        assertEquals("跳得真好", comment.getContent());
        assertEquals("广场舞队长", comment.getNickName());
        assertEquals("谢谢", comment.getCommentBack().get(0).getContent());
    }

    @Test
    public void postACommentThenReplyToIt() {
        ReplayUI ui = open("3");
        publish(ui, "第一条评论");
        Backend.idleUntil(() -> ui.commentAdapter.getCount() == 1);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A successful post also clears the input.
        assertEquals("", ((EditText) ui.findViewById(R.id.et_replay_content)).getText().toString());

        RecyclerView list = ui.findViewById(R.id.xrv_replay);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Tapping the only row makes it the reply target and puts @ plus its author's nickname in
        // the hint.
        list.getChildAt(0).performClick();
        assertEquals("@千夜舞者", ((EditText) ui.findViewById(R.id.et_replay_content)).getHint().toString());
        publish(ui, "回复一下");
        // The reply is added inside the comment's getCommentBack, so the row count stays at 1.
        Backend.idleUntil(() -> ui.commentAdapter.getList().get(0).getCommentBack().size() == 1);
        assertEquals(1, ui.commentAdapter.getCount());
        assertEquals("回复一下", ui.commentAdapter.getList().get(0).getCommentBack().get(0).getContent());
    }

    @Test
    public void anEmptyCommentOrAVisitorIsRefused() {
        ReplayUI ui = open("2");
        // The empty-text refusal is read right after idling the main looper, without waiting on
        // the backend.
        publish(ui, "");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        // An empty token makes the user a visitor; this refusal toast is waited for with idleUntil
        // rather than read at once.
        MyApplication.getInstance().setC("");
        publish(ui, "路过");
        Backend.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Video 2 keeps no comments because both posts were refused.
        assertEquals(0, ui.commentAdapter.getCount());
    }
}
