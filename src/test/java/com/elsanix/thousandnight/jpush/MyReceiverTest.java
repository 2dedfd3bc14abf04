/*
 * Sends the JPush notification-opened broadcast with a JSON extra, runs the main looper once so
 * the receiver handles it, and checks which activity the app started. setUp stores a token so the
 * user counts as signed in; the last test clears it to reach the login screen. opens builds the
 * extra from type and courseid with an empty musicdata, then checks the screen class and one
 * string extra. The song test takes the player service from the app's launch start before the
 * broadcast, so the notification's song reaches that instance.
 */
package com.elsanix.thousandnight.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elsanix.thousandnight.Event.MsgCountEvent;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.ui.WebUI;
import com.elsanix.thousandnight.ui.found.activity.ActivityHomeUI;
import com.elsanix.thousandnight.ui.found.dance.DanceDetialUI;
import com.elsanix.thousandnight.ui.found.livevideo.LivePlayUI;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.video.NewsVideoUI;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoDetialUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.home.OtherHomeUI;
import com.elsanix.thousandnight.ui.mine.recruit.RecruitDetailUI;
import com.elsanix.thousandnight.ui.mine.vip.VipUI;
import com.elsanix.thousandnight.ui.square.SquareDetailUI;
import com.elsanix.thousandnight.ui.square.VideoPlayUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tapped JPush notification, as the manifest's receiver gets it, opens the screen its extra
 * names (type and courseid, musicdata for a song or a live); a song plays in the player the app
 * started.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by onEvent, and only while this test is registered on the EventBus.
     */
    private boolean counted;

    @Before
    public void setUp() {
        // A non-empty token counts as signed in; with an empty one, type 7 leads to LoginUI
        // instead.
        PreferencesUtil.getInstance().saveData("token", "token-13800000001");
    }

    @Subscribe
    public void onEvent(MsgCountEvent event) {
        counted = true;
    }

    private Intent open(String extra) {
        Intent tapped = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        tapped.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(tapped);
        // Runs what the broadcast queued on the main looper, so the receiver has started its
        // activity before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Reading the next started activity takes it from the queue, so each open sees only the
        // intent its own broadcast caused.
        return shadowOf(app).getNextStartedActivity();
    }

    private void opens(String type, String courseid, Class<?> screen, String key, String value) {
        Intent started = open("{\"type\":\"" + type + "\",\"courseid\":\"" + courseid + "\",\"musicdata\":\"\"}");
        // The type is the assertion message, so a failure names the notification type that went
        // wrong.
        assertEquals(type, screen.getName(), started.getComponent().getClassName());
        assertEquals(type, value, started.getStringExtra(key));
    }

    @Test
    public void eachTypeOpensItsScreen() {
        opens("1", "101", CourseDetialUI.class, "courseId", "101");
        opens("2", "7", VideoDetialUI.class, "videoid", "7");
        opens("5", "50", SquareDetailUI.class, "mid", "50");
        opens("6", "3", RecruitDetailUI.class, "PositionId", "3");
        opens("7", "2", OtherHomeUI.class, "userid", "2");
        opens("11", "4", DanceDetialUI.class, "danceHallId", "4");
        opens("14", "9", NewsVideoUI.class, "parentid", "9");
        opens("15", "2", ActivityHomeUI.class, "acid", "2");
        // For type 16, courseid holds a URL, and the screen gets a fixed title.
        opens("16", "http://127.0.0.1/job?uid=", WebUI.class, "title", "求职招聘");
        // A null value asserts that VipUI is started without a title extra.
        opens("17", "0", VipUI.class, "title", null);
        // Type 4 starts an intent whose data is the courseid URL; only that data string is
        // checked, not a component.
        assertEquals("http://127.0.0.1/x", open("{\"type\":\"4\",\"courseid\":\"http://127.0.0.1/x\",\"musicdata\":\"\"}").getDataString());
    }

    @Test
    public void anEmptySongListStillOpensTheScreen() {
        // An empty JSON list in musicdata must not stop a type 5 notification from opening its
        // screen.
        Intent started = open("{\"type\":\"5\",\"courseid\":\"52\",\"musicdata\":\"[]\"}");
        assertEquals(SquareDetailUI.class.getName(), started.getComponent().getClassName());
        assertEquals("52", started.getStringExtra("mid"));
    }

    /** Cold: no screen has brought the player up; the app's start has asked for it. */
    @Test
    public void aSongNotificationOnAColdStartPlaysIt() {
        // Must come before the broadcast: player() reads the next started service and asserts it
        // is PlayService, which should be the start the app asked for at launch.
        PlayService player = Screens.player();
        // musicdata is itself a JSON string inside the extra's JSON, hence the double escaping of
        // its quotes.
        Intent song = open("{\"type\":\"3\",\"courseid\":\"0\",\"musicdata\":\"[{\\\"musicid\\\":\\\"1\\\",\\\"url\\\":\\\"/media/song.mp3\\\",\\\"name\\\":\\\"新歌\\\"}]\"}");
        assertEquals(MusicPlayUI.class.getName(), song.getComponent().getClassName());
        assertTrue(song.getStringExtra("musicinfo").contains("新歌"));
        // The song reaches the service built here, showing that the notification plays through the
        // already-started player.
        assertEquals("新歌", player.getPlayingMusic().getName());
    }

    @Test
    public void liveAndSignedOutNotifications() {
        // For type 13, musicdata carries a live's status: status 1 opens the live player with its
        // liveId.
        Intent live = open("{\"type\":\"13\",\"courseid\":\"0\",\"musicdata\":\"{\\\"status\\\":\\\"1\\\",\\\"liveId\\\":\\\"1\\\",\\\"userId\\\":\\\"2\\\"}\"}");
        assertEquals(LivePlayUI.class.getName(), live.getComponent().getClassName());
        assertEquals("1", live.getStringExtra("liveId"));
        // Status 2 opens VideoPlayUI instead.
        Intent replay = open("{\"type\":\"13\",\"courseid\":\"0\",\"musicdata\":\"{\\\"status\\\":\\\"2\\\"}\"}");
        assertEquals(VideoPlayUI.class.getName(), replay.getComponent().getClassName());

        // Registered only now, so an event can be counted only from the signed-out notification
        // below.
        EventBus.getDefault().register(this);
        PreferencesUtil.getInstance().saveData("token", "");
        // With the token empty, the same type 7 notification opens LoginUI, without a userid
        // extra.
        opens("7", "2", LoginUI.class, "userid", null);
        assertTrue(counted);
        // Unregistered so this test instance is not left on the default EventBus for later tests.
        EventBus.getDefault().unregister(this);
    }
}
