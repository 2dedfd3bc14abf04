/*
 * Exercises the chat tab and letter screens under several seeded users' tokens. chatTab selects
 * the tab and finds its ChatFragment. chat builds ChatUI for the conversation with a given uid,
 * and messages reads the data behind its adapter. Tests cover the unread badge and its placement,
 * a letter reaching the other user, closing right after sending, sending after loading more, a
 * refused page load, empty input, site letters and the logged-out tab. chatTab is static, and the
 * interaction and push message tests use it as well.
 */
package com.elsanix.thousandnight.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.Chat.MessageBean;
import com.elsanix.thousandnight.enums.MainEnumTAB;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.login.LoginUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The message tab, private letters and site letters.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * The CHAT tab is selected by the enum's ordinal before the search, so the fragment is looked
     * up after that switch. If no match is found, the test fails.
     */
    static ChatFragment chatTab(TabUI tabs) {
        tabs.setCurrentTab(MainEnumTAB.CHAT.ordinal());
        for (android.support.v4.app.Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment) {
                return (ChatFragment) f;
            }
        }
        throw new AssertionError("no chat tab");
    }

    private static ChatUI chat(String uid) {
        // id is empty and type is 2 in every conversation these tests open; only uid changes.
        Intent intent = new Intent().putExtra("id", "").putExtra("uid", uid).putExtra("type", 2);
        return Robolectric.buildActivity(ChatUI.class, intent).setup().get();
    }

    private static List<?> messages(ChatUI chat) {
        // Returns the adapter's data list, not the visible rows, so counts hold even for rows that
        // were never laid out.
        return ((com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter<?>) chat.xrv_chat.getAdapter()).getList();
    }

    @Test
    public void unreadLetterShowsOnTheBadgeUntilTheConversationIsRead() {
        MyApplication.getInstance().setC("token-13800000001");
        ActivityController<TabUI> controller = Robolectric.buildActivity(TabUI.class).setup();
        TextView badge = controller.get().findViewById(R.id.tv_msg_count);
        ChatFragment tab = chatTab(controller.get());
        Backend.idleUntilQuiet();
        // Waits for the badge to become visible, then expects it to read "1".
        Backend.idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        View letters = controller.get().findViewById(R.id.rb_tab_3);
        // at and under receive the window x and y of the badge and of the rb_tab_3 button. The
        // badge must lie wholly inside the button horizontally: for example, a button at 720 that
        // is 360 wide and a badge at 900 that is 40 wide pass, because 900 > 720 and 940 < 1080.
        int[] at = new int[2];
        int[] under = new int[2];
        badge.getLocationInWindow(at);
        letters.getLocationInWindow(under);
        assertTrue(at[0] > under[0] && at[0] + badge.getWidth() < under[0] + letters.getWidth());

        View row = null;
        // The loop does not stop at a match, so row ends as the last child that holds tv_name.
        Backend.idleUntil(() -> tab.xrv_chat.getChildCount() > 0);
        for (int i = 0; i < tab.xrv_chat.getChildCount(); i++) {
            if (tab.xrv_chat.getChildAt(i).findViewById(R.id.tv_name) != null) {
                row = tab.xrv_chat.getChildAt(i);
            }
        }
        row.performClick();
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ChatUI.class.getName(), open.getComponent().getClassName());
        ChatUI chat = Robolectric.buildActivity(ChatUI.class, open).setup().get();
        Backend.idleUntil(() -> messages(chat).size() == 2);
        // utype "1" marks a letter from the other side. aSentLetterReachesTheOtherUser shows that
        // the sender sees "0" and the receiver sees "1".
        assertEquals("1", ((MessageBean) messages(chat).get(1)).getUtype());

        // The badge is checked again after TabUI passes through pause and resume, by which point
        // the conversation has been opened.
        controller.pause().resume();
        Backend.idleUntil(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void aSentLetterReachesTheOtherUser() {
        MyApplication.getInstance().setC("token-13800000002");
        // User 2 writes to uid 3. The receiving side below uses the token-wechat-3 token with uid
        // 2, so both ends of one conversation are viewed.
        ChatUI chat = chat("3");
        Backend.idleUntilQuiet();
        chat.et_replay_content.setText("周末一起跳吗");
        chat.findViewById(R.id.btn_send).performClick();
        // The sent letter is waited for as a single row, and the sender sees it with utype "0".
        Backend.idleUntil(() -> messages(chat).size() == 1);
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("0", ((MessageBean) messages(chat).get(0)).getUtype());

        MyApplication.getInstance().setC("token-wechat-3");
        ChatUI other = chat("2");
        Backend.idleUntil(() -> messages(other).size() == 1);
        MessageBean got = (MessageBean) messages(other).get(0);
        assertEquals("周末一起跳吗", got.getContent());
        assertEquals("1", got.getUtype());
    }

    @Test
    public void aChatClosedRightAfterSendingHearsNoMoreAnswers() {
        MyApplication.getInstance().setC("token-teacher-4");
        ActivityController<ChatUI> chat = Robolectric.buildActivity(ChatUI.class,
                new Intent().putExtra("id", "").putExtra("uid", "5").putExtra("type", 2)).setup();
        chat.get().et_replay_content.setText("先走了");
        chat.get().findViewById(R.id.btn_send).performClick();
        // The activity is torn down right after the click, while the page load and the send are
        // still answering. Nothing is asserted: the test needs only the idle below to finish
        // without an exception.
        chat.pause().stop().destroy();
        // the page and the send answer after the screen is gone
        Backend.idleUntilQuiet();
    }

    @Test
    public void aLetterSentAfterLoadingMoreShowsOnce() {
        MyApplication.getInstance().setC("token-teacher-4");
        ChatUI chat = chat("5");
        Backend.idleUntilQuiet();
        // before is the first page's size, read before onLoadMore runs.
        int before = messages(chat).size();
        chat.onLoadMore();
        Backend.idleUntilQuiet();
        chat.et_replay_content.setText("下午见");
        chat.findViewById(R.id.btn_send).performClick();
        Backend.idleUntilQuiet();
        // The expected size is the first page plus one letter, whatever onLoadMore added. For
        // example, 10 rows before means 11 after, with the new letter at index 10.
        assertEquals(before + 1, messages(chat).size());
        assertEquals("下午见", ((MessageBean) messages(chat).get(before)).getContent());
    }

    @Test
    public void aLoadMoreRefusedAsksForTheSamePageAgain() {
        MyApplication.getInstance().setC("token-13800000002");
        ChatUI chat = chat("1");
        Backend.idleUntilQuiet();
        // The list is measured and laid out at 1080 by 1920, so its scroll handling has real
        // bounds to work with.
        chat.xrv_chat.measure(1080, 1920);
        chat.xrv_chat.layout(0, 0, 1080, 1920);
        // logged out meanwhile: the next page is refused
        MyApplication.getInstance().setC("");
        // The idle scroll state is fed straight to the list, without a real scroll.
        chat.xrv_chat.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Backend.idleUntilQuiet();
        // page stays 1 when the request is refused, so the next attempt asks for the same page.
        // With the token back, page advances to 2.
        assertEquals(1, chat.page);
        MyApplication.getInstance().setC("token-13800000002");
        chat.xrv_chat.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Backend.idleUntilQuiet();
        assertEquals(2, chat.page);
    }

    @Test
    public void emptyLettersAreRefused() {
        MyApplication.getInstance().setC("token-13800000002");
        ChatUI chat = chat("1");
        Backend.idleUntil(() -> messages(chat).size() == 2);
        // The send button with nothing typed shows the toast at once, with no wait.
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());

        // Earlier toasts are run out and cleared, so the next check sees only the toast caused by
        // the blank text.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        // Three spaces are refused like empty text. Here the toast is waited for rather than read
        // at once.
        chat.et_replay_content.setText("   ");
        chat.findViewById(R.id.btn_send).performClick();
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        // The count stays 2, because neither attempt added a row.
        assertEquals(2, messages(chat).size());
    }

    @Test
    public void siteLettersOpenOneByOne() {
        MyApplication.getInstance().setC("token-13800000001");
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        Backend.idleUntilQuiet();
        chatTab(tabs).getView().findViewById(R.id.tv_chat_letter).performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        LetterListUI list = Robolectric.buildActivity(LetterListUI.class, open).setup().get();
        // Waits for at least two children, then taps the last one.
        Backend.idleUntil(() -> list.xrv_common.getChildCount() > 1);

        list.xrv_common.getChildAt(list.xrv_common.getChildCount() - 1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        LetterMsgDetailsUI details = Robolectric.buildActivity(LetterMsgDetailsUI.class, detail).setup().get();
        // The detail screen shows the tapped letter's content.
        assertEquals("您的账号资料已审核通过。", details.tv_dcontent.getText().toString());
    }

    @Test
    public void loggedOutTheTabOffersLogin() {
        MyApplication.getInstance().setC("");
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        Backend.idleUntilQuiet();
        ChatFragment tab = chatTab(tabs);
        // Logged out, the tab shows lin_nologin and TabUI hides the unread badge.
        assertEquals(View.VISIBLE, tab.lin_nologin.getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.tv_msg_count).getVisibility());
        tab.getView().findViewById(R.id.lin_tologin).performClick();
        assertEquals(LoginUI.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        // Each click starts LoginUI once, so a second read finds no further intent.
        assertNull(shadowOf(tabs).getNextStartedActivity());
        // The interaction entry also sends a logged-out user to LoginUI.
        tab.getView().findViewById(R.id.tv_chat_interaction).performClick();
        assertEquals(LoginUI.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife's debounced clicks are taken again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }
}
