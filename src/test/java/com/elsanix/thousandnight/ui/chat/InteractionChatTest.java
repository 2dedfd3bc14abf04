/*
 * Creates interaction messages by posting comments through NetworkUtils under one user's token. It
 * then opens InteractionChatUI through TabUI's chat tab under the other user's token and checks
 * the listed messages, the reply dialog and the jump to SquareDetailUI. commentAsUser1 shares the
 * sent flag with its callback and waits on it, so a caller that loops must clear the flag first.
 * The helpers are used in the order open, row, reply: the list must be loaded before a row is laid
 * out, and a row before its reply dialog opens.
 */
package com.elsanix.thousandnight.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.beans.Chat.InteractionChatBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.square.SquareDetailUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Interaction messages, opened from the message tab: a comment on my moment reaches me, I reply
 * to it, and a tap opens the moment; the seeded message does the same.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractionChatTest {
    /**
     * Set by commentAsUser1's callback once the comment request succeeds. The callback never
     * clears it, so repeated calls reset it first.
     */
    private boolean sent;

    @Before
    public void setUp() {
        Backend.start();
    }

    /** User 1 comments on user 2's moment (50, the seeded one). */
    private void commentAsUser1(String mid, String content) {
        // The token given to setC stays in place after this call, so open passes the viewer's
        // token again before building any screen.
        MyApplication.getInstance().setC("token-13800000001");
        // Only the String overload of onSuccess marks the comment as sent. The other overloads and
        // onFailure leave sent false, so a failed comment never satisfies the wait below.
        NetworkUtils.getNetworkUtils().commentMoment(mid, "", content, new HttpBack<Object>() {
            @Override
            public void onSuccess(String result) {
                sent = true;
            }

            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onSuccess(ArrayList<Object> result) {
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
        Backend.idleUntil(() -> sent);
    }

    /**
     * Opens the list the way a user does: build TabUI, click the interaction entry on its chat
     * tab, then build InteractionChatUI from the intent TabUI started.
     */
    private static InteractionChatUI open(String token) {
        MyApplication.getInstance().setC(token);
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        Backend.idleUntilQuiet();
        MessagesTest.chatTab(tabs).getView().findViewById(R.id.tv_chat_interaction).performClick();
        InteractionChatUI ui = Robolectric.buildActivity(InteractionChatUI.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        // Waits until the adapter holds at least one message, so get(0) in the callers has an
        // element.
        Backend.idleUntil(() -> ui.chatInteractionAdapter.getList().size() > 0);
        // the screen's start also asks for the dance circle's attention list, whose toast may land later
        Backend.idleUntilQuiet();
        return ui;
    }

    /** The first message's row. */
    private static View row(InteractionChatUI ui) {
        // RecyclerView creates no child rows until it is measured and laid out. The 1000 by 2000
        // box gives the first rows room to exist.
        ui.xrv_chat.measure(0, 0);
        ui.xrv_chat.layout(0, 0, 1000, 2000);
        for (int i = 0; i < ui.xrv_chat.getChildCount(); i++) {
            // The first child holding tv_reply is taken as the first message's row; other children
            // lack it.
            if (ui.xrv_chat.getChildAt(i).findViewById(R.id.tv_reply) != null) {
                return ui.xrv_chat.getChildAt(i);
            }
        }
        throw new AssertionError("no message shown");
    }

    private static void reply(View row, String content) {
        row.findViewById(R.id.tv_reply).performClick();
        // Tapping reply opens a dialog, which is found as the latest one Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reply)).setText(content);
        dialog.findViewById(R.id.tv_reply_send).performClick();
    }

    @Test
    public void aCommentOnMyMomentReachesMeAndIReply() {
        // Moment 50 is user 2's seeded moment, so this comment shows up in user 2's list.
        commentAsUser1("50", "一起跳吧");
        InteractionChatUI ui = open("token-13800000002");
        InteractionChatBean message = ui.chatInteractionAdapter.getList().get(0);
        // The listed content puts the kind of interaction in front of the comment text.
        assertEquals("评论了你的动态：一起跳吧", message.getContent());
        // The nickname is the commenter's, here user 1.
        assertEquals("千夜舞者", message.getNickName());

        reply(row(ui), "好的");
        // The send answers asynchronously, and its success toast is the signal that the reply was
        // accepted.
        Backend.idleUntil(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));

        // Tapping the row itself, not its reply button, opens the moment and passes its id as mid.
        row(ui).performClick();
        Intent moment = shadowOf(ui).getNextStartedActivity();
        assertEquals(SquareDetailUI.class.getName(), moment.getComponent().getClassName());
        assertEquals("50", moment.getStringExtra("mid"));

        // Switching to user 1 shows the reply as the newest message, prefixed as a reply to their
        // comment.
        InteractionChatUI mine = open("token-13800000001");
        assertEquals("回复了你的评论：好的", mine.chatInteractionAdapter.getList().get(0).getContent());
    }

    @Test
    public void aReplyAfterLoadingMoreShowsTheFirstPageOnce() {
        // on a moment of user 2's own, which only its author sees, so that moment 50 keeps one page
        String content = "interaction-" + System.nanoTime();
        MyApplication.getInstance().setC("token-13800000002");
        // The add call's result is not used. The new moment's id is found by searching for its
        // content, which System.nanoTime makes unique.
        Screens.ask(back -> NetworkUtils.getNetworkUtils().momentAdd(content, "3", "", "", new HashMap<>(), "", "0", back));
        String mid = JSON.parseArray(Screens.ask(back -> NetworkUtils.getNetworkUtils().getSreachResult("5", content, back)))
                .getJSONObject(0).getString("momentid");
        // Sixteen comments give user 2 more interaction messages on this moment than one page of
        // the list shows.
        for (int i = 0; i < 16; i++) {
            // sent is cleared so that each wait inside commentAsUser1 waits for its own comment.
            sent = false;
            commentAsUser1(mid, "第" + i + "条");
        }
        InteractionChatUI ui = open("token-13800000002");
        // Loads the next page before replying, which is the case the final count checks.
        ui.onLoadMore();
        Backend.idleUntilQuiet();
        reply(row(ui), "收到");
        Backend.idleUntil(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        Backend.idleUntilQuiet();
        // The count must equal a single first page. Rows from the page loaded by onLoadMore, or a
        // second copy of the first page, would raise it.
        assertEquals(15, ui.chatInteractionAdapter.getList().size());
    }

    @Test
    public void theSeededCommentOpensItsMomentAndTakesAReply() {
        InteractionChatUI ui = open("token-13800000001");
        // The seeded message needs no setup comment and is found by the text it shows.
        View seeded = Screens.row(ui.xrv_chat, "评论了你的动态：跳得真好");
        seeded.performClick();
        Intent open = shadowOf(ui).getNextStartedActivity();
        SquareDetailUI moment = Robolectric.buildActivity(SquareDetailUI.class, open).setup().get();
        // The nickname in the moment's header is the sign that the moment has loaded.
        Backend.idleUntil(() -> "千夜舞者".equals(((TextView) moment.findViewById(R.id.tv_attention_nickname)).getText().toString()));

        // The reply is sent from the row found before the moment was opened.
        reply(seeded, "谢谢队长");
        Backend.idleUntil(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // the reply shows under the comment on my moment
        SquareDetailUI again = Robolectric.buildActivity(SquareDetailUI.class, open).setup().get();
        RecyclerView comments = again.findViewById(R.id.rv_square_report);
        Backend.idleUntil(() -> comments.getAdapter().getItemCount() > 0);
        View comment = Screens.row(comments, "跳得真好");
        // The nested rv_childlist shows each reply as the nickname and the text joined by a colon.
        Screens.row((ViewGroup) comment.findViewById(R.id.rv_childlist), "千夜舞者：谢谢队长");
    }

    @Test
    public void emptyReplyIsRefused() {
        commentAsUser1("50", "一起跳吧");
        InteractionChatUI ui = open("token-13800000002");
        // An empty reply is stopped before any request, so the toast is there right after the
        // click, with no wait.
        reply(row(ui), "");
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
    }
}
