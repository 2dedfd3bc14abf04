/*
 * Drives PlayBackUI the way a user reaches it. open() builds the live list, clicks a tab, finds
 * the row with the wanted live id, clicks it and builds PlayBackUI from the intent that click
 * started. Each test then checks one state: a free replay that plays and changes speed, the replay
 * list inside it, an upcoming live behind its notice, and a paid replay whose trial is used up.
 */
package com.elsanix.thousandnight.ui.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.found.livevideo.FoundLiveVideoUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Replays and upcoming lives (PlayBackUI), opened from the live list.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayBackTest {
    /**
     * Every open() call overwrites this, so it holds the most recently opened PlayBackUI. In the
     * paid-replay test only the second screen stays reachable here.
     */
    private static ActivityController<PlayBackUI> opened;

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        User me = new User();
        me.setUserId("1");
        MyApplication.getInstance().setUserBean(me);
    }

    /** Opens the live of the list (tab) with the id, as a tap on its row does. */
    private static PlayBackUI open(int tab, String liveId) {
        FoundLiveVideoUI list = Robolectric.buildActivity(FoundLiveVideoUI.class).setup().get();
        Backend.idleUntilQuiet();
        list.findViewById(tab).performClick();
        // Waits until the clicked tab's rows include the id. The scan below depends on this: if
        // the id were missing, it would run past the end of the list and throw
        // IndexOutOfBoundsException.
        Backend.idleUntil(() -> {
            for (LiveBean live : adapterOf(list).getList()) {
                if (liveId.equals(live.getLiveId())) {
                    return true;
                }
            }
            return false;
        });
        int row = 0;
        while (!liveId.equals(adapterOf(list).getList().get(row).getLiveId())) {
            row++;
        }
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.xrv_found_live_video);
        // An exact 1080 by 20000 pixel measure and layout gives the RecyclerView room to lay out
        // its rows. That way findViewHolderForAdapterPosition finds a holder for the wanted row
        // instead of null, which a row left unbound below a short height would give.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayBackUI.class.getName(), intent.getComponent().getClassName());
        opened = Robolectric.buildActivity(PlayBackUI.class, intent).setup();
        Backend.idleUntilQuiet();
        return opened.get();
    }

    @SuppressWarnings("unchecked")
    private static com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter<LiveBean> adapterOf(FoundLiveVideoUI list) {
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.xrv_found_live_video);
        return (com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter<LiveBean>) rv.getAdapter();
    }

    @Test
    public void aReplayPlaysAndItsSpeedChanges() {
        PlayBackUI replay = open(R.id.live_list_playback, "4");
        assertEquals(View.VISIBLE, replay.mPLayer.getVisibility());
        // the player reads the served file: live_replay.mp4 lasts 1 s
        Backend.idleUntil(() -> replay.mPLayer.getDuration() == 1000);
        // With the pay overlay gone, the replay is open. One tap on the plus control is expected
        // to show the speed as "110%".
        assertEquals(View.GONE, replay.ll_pay.getVisibility());
        replay.findViewById(R.id.tv_ui_detial_plus).performClick();
        assertEquals("110%", ((TextView) replay.findViewById(R.id.tv_ui_detial_speed)).getText().toString());

        // Back must finish the screen. The controller then takes it through pause, stop and
        // destroy, so its teardown runs inside the test.
        replay.onBackPressed();
        assertTrue(replay.isFinishing());
        opened.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aReplayListsTheReplays() {
        android.support.v7.widget.RecyclerView list = open(R.id.live_list_playback, "4").findViewById(R.id.xrv_playback_list);
        com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter<LiveBean> replays = (com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter<LiveBean>) list.getAdapter();
        Backend.idleUntil(() -> replays.getCount() == 2);
        assertEquals("拉丁舞基础回放", replays.getList().get(0).getTitle());
    }

    @Test
    public void anUpcomingLiveWaits() {
        PlayBackUI upcoming = open(R.id.live_list_tobebroadcast, "3");
        // Live "3" comes from the to-be-broadcast tab, so the overlay stays up with the
        // not-started notice.
        assertEquals(View.VISIBLE, upcoming.ll_pay.getVisibility());
        assertEquals("当前直播未开始", upcoming.text_tips.getText().toString());
    }

    /** A paid replay: the first visit starts the free trial; after it the replay stays closed, and paying (unpaid stand-in) leaves it closed. */
    @Test
    public void aPaidReplayAfterItsTrialStaysClosedUntilPaid() {
        open(R.id.live_list_playback, "2");
        // Screens.ask runs the payment query for live "2" and returns its reply as text. The test
        // waits until that reply reports the trial as taken ("isTrySee":"1") before opening the
        // replay a second time.
        Backend.idleUntil(() -> Screens.ask(back -> NetworkUtils.getNetworkUtils().getInquiryPayment("2", "1", "", "", "0", back)).contains("\"isTrySee\":\"1\""));

        PlayBackUI again = open(R.id.live_list_playback, "2");
        Backend.idleUntil(() -> again.ll_pay.getVisibility() == View.VISIBLE);
        assertEquals("当前回放可免费观看60秒", again.text_tips.getText().toString());
        again.img_pay_to_watch.performClick();
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pay.getContentView().findViewById(R.id.text_pay_now).performClick();
        // After "pay now", the same query is still expected to answer "isPay":"0", and the overlay
        // must stay visible.
        Backend.idleUntil(() -> Screens.ask(back -> NetworkUtils.getNetworkUtils().getInquiryPayment("2", "1", "", "", "0", back)).contains("\"isPay\":\"0\""));
        assertTrue(again.ll_pay.getVisibility() == View.VISIBLE);
    }
}
