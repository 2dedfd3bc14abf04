/*
 * Opens OnlineOtherHome with a userid and huanId and checks what it offers for user 2 and for user
 * 1, who is logged in through CircleFeedTest.logIn before each test. open waits until the fans and
 * attention counters both have text and the Backend is quiet. click idles the main looper, clicks,
 * and returns the activity that click started. For user 2 the test covers the profile texts, the
 * posts' owner, a follow toggle, the activities list and the chat and report intents. For user 1,
 * ll_right leads to PersonInfoUI and the follow and message buttons are hidden.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.dancecircle.chat.GroupChatActivity;
import com.elsanix.thousandnight.ui.mine.info.PersonInfoUI;
import com.elsanix.thousandnight.ui.square.SquareReportUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A user's circle profile (OnlineOtherHome), opened from the online strip.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineOtherHomeTest {

    @Before
    public void setUp() {
        Backend.start();
        CircleFeedTest.logIn("1", "13800000001");
    }

    private static OnlineOtherHome open(String userid, String huanId) {
        Intent intent = new Intent(MyApplication.getInstance(), OnlineOtherHome.class)
                .putExtra("userid", userid).putExtra("huanId", huanId);
        OnlineOtherHome home = Robolectric.buildActivity(OnlineOtherHome.class, intent).setup().get();
        // The wait ends only once both counters hold some text, and then the Backend must be quiet
        // as well.
        Backend.idleUntil(() -> home.tv_home_fans.length() > 0 && home.tv_home_attention.length() > 0);
        Backend.idleUntilQuiet();
        return home;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static Intent click(OnlineOtherHome home, int id) {
        // Idling first runs pending main-looper work, so a click bound by an earlier one is free
        // again before this one.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void followAUserSeeTheirPostsAndActivitiesAndWriteToThem() {
        OnlineOtherHome home = open("2", "13800000002");
        assertEquals("广场舞队长", text(home.tv_home_nickname));
        assertEquals("广场舞队长的主页", text(home.tv_home_title));
        ListView posts = home.xrv_list;
        Backend.idleUntil(() -> posts.getAdapter().getCount() > 0);
        // Each post in xrv_list must carry user 2's id.
        for (int i = 0; i < posts.getAdapter().getCount(); i++) {
            assertEquals("2", ((com.elsanix.thousandnight.beans.dancecircle.SquareBean) posts.getAdapter().getItem(i)).getUserId());
        }

        // The toggle is checked from whichever state it starts in: the label must flip and the
        // fans count move by one. For example, unfollowed with 5 fans ends at 已关注 and 6, and
        // followed with 5 ends at 关注 and 4.
        boolean followed = "已关注".equals(text(home.tv_home_attent));
        int fans = Integer.parseInt(text(home.tv_home_fans));
        home.tv_home_attent.performClick();
        Backend.idleUntil(() -> text(home.tv_home_attent).equals(followed ? "关注" : "已关注")
                && Integer.parseInt(text(home.tv_home_fans)) == fans + (followed ? -1 : 1));

        // rl_hd switches to the activities list, which must be visible at once and gain items
        // later.
        click(home, R.id.rl_hd);
        RecyclerView activities = home.xrv_actlist;
        assertEquals(View.VISIBLE, activities.getVisibility());
        Backend.idleUntil(() -> activities.getAdapter().getItemCount() > 0);

        // The chat intent targets user 2 by mobile as a single chat, chatType 1, titled with the
        // nickname.
        Intent chat = click(home, R.id.tv_home_message);
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000002", chat.getStringExtra("userId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
        assertEquals("广场舞队长", chat.getStringExtra("GroupName"));

        // On another user's profile, ll_right starts the report screen with that user's id.
        Intent report = click(home, R.id.ll_right);
        assertEquals(SquareReportUI.class.getName(), report.getComponent().getClassName());
        assertEquals("2", report.getStringExtra("id"));
    }

    @Test
    public void myOwnProfileOpensEditingInsteadOfReport() {
        OnlineOtherHome home = open("1", "13800000001");
        Intent edit = click(home, R.id.ll_right);
        assertEquals(PersonInfoUI.class.getName(), edit.getComponent().getClassName());
    }

    /** On my own profile the follow and message buttons stay hidden once the circle counters came. */
    @Test
    public void myOwnProfileOffersNoFollowOrMessage() {
        OnlineOtherHome home = open("1", "13800000001");
        assertEquals(View.GONE, home.tv_home_attent.getVisibility());
        assertEquals(View.GONE, home.tv_home_message.getVisibility());
    }
}
