/*
 * Exercises the Home tab inside TabUI with the Backend helper. tabs() sets a token (blank for
 * logged out) and builds the tab, and home() finds the HomeFragment, whose first child fragment is
 * the chosen page. click() idles the main looper after each tap so posted work lands before
 * asserts. Started activities are read from the tab's shadow queue or built by hand from their
 * intents. The sign-in, sign-record and red packet tests depend on which token is set, and the
 * packet test relies on the state its own claim leaves.
 */
package com.elsanix.thousandnight.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.found.activity.ActivityHomeUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.video.NewsVideoUI;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoDetialUI;
import com.elsanix.thousandnight.ui.musicvip.MusicVipActivity;
import com.elsanix.thousandnight.ui.square.VideoPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.ChosenFragment;
import com.elsanix.thousandnight.ui.home.fragment.course.ChoiceCourseUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicFragment;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.redpacket.RedPacketDetailUI;
import com.elsanix.thousandnight.views.CustomDialog;
import com.elsanix.thousandnight.views.SignCalendarView;

import com.elsanix.thousandnight.ui.findpartner.FindPartnerActivity;
import com.elsanix.thousandnight.ui.found.news.FoundNewsUI;
import com.elsanix.thousandnight.ui.found.recruit.FoundRecruitUI;
import com.elsanix.thousandnight.ui.lease_transfer.LeaseTransferActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

import server.Server;

/**
 * The Home tab: the chosen page, banners, daily sign-in and its record, the red packet offer and who took it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * The token has to be set before TabUI is built, because the pages start loading when the
     * activity is set up.
     */
    private static TabUI tabs(String token) {
        MyApplication.getInstance().setC(token);
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        Backend.idleUntilQuiet();
        return tabs;
    }

    /**
     * Looks up the fragment by type instead of by index, and fails the test outright when no
     * HomeFragment was added.
     */
    private static HomeFragment home(TabUI tabs) {
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home page");
    }

    /**
     * Returns the clicked view, and idles so that dialogs, page changes or toasts posted by the
     * click are visible to the next assert.
     */
    private static View click(View root, int id) {
        View view = root.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Assumes the id names a TextView; any other view type throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Only the latest toast is compared, so a later toast with other text keeps the wait going.
     */
    private static void waitForToast(String text) {
        Backend.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeTabShowsTheChosenPage() {
        TabUI tabs = tabs("");
        HomeFragment home = home(tabs);
        // The home fragment's first child is the chosen page; the other tests read its view the
        // same way.
        assertTrue(home.getChildFragmentManager().getFragments().get(0) instanceof ChosenFragment);
        View chosen = home.getChildFragmentManager().getFragments().get(0).getView();
        // the top video and the hottest videos of the video table
        Backend.idleUntil(() -> "爵士舞基础教学".equals(text(chosen, R.id.tv_video_title)));
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.ll_video).getVisibility());
        RecyclerView hot = chosen.findViewById(R.id.mrv_home_video);
        // Rows 0 and 2 are read as laid-out children, not adapter positions, so this holds only
        // while those rows are attached.
        assertEquals(4, hot.getAdapter().getItemCount());
        assertEquals("爵士舞合集", text(hot.getChildAt(0), R.id.tv_home_video_name));
        assertEquals("街舞齐舞", text(hot.getChildAt(2), R.id.tv_home_video_name));
        assertEquals("拉丁舞零基础", text(chosen, R.id.iv_home_course_name));

        // the top video and a hot one open their detail
        click(chosen, R.id.ll_video);
        // Both the top video and the second hot row are expected to carry videoid 1.
        assertEquals("1", shadowOf(tabs).getNextStartedActivity().getStringExtra("videoid"));
        ((ViewGroup) chosen.findViewById(R.id.mrv_home_video)).getChildAt(1).performClick();
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        assertEquals(VideoDetialUI.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("videoid"));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        TabUI tabs = tabs("");
        View chosen = home(tabs).getChildFragmentManager().getFragments().get(0).getView();
        // The two arrays are paired by index: each shortcut id sits at the same position as the
        // activity it starts, so adding a shortcut means adding to both arrays.
        int[] shortcuts = {R.id.tv_Leasetransfer, R.id.tv_Jobsearch, R.id.tv_findDancingpartner, R.id.ll_home_video_more, R.id.ll_home_choice_more};
        Class<?>[] screens = {LeaseTransferActivity.class, FoundRecruitUI.class, FindPartnerActivity.class, FoundNewsUI.class, ChoiceCourseUI.class};
        for (int i = 0; i < shortcuts.length; i++) {
            click(chosen, shortcuts[i]);
            assertEquals(screens[i].getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void hotMusicPlaysAndItsMoreTurnsToTheMusicPage() {
        // Every media source reports a 60000 ms duration and no preparation delay, so playback can
        // start with no real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The player service is obtained before the tabs are built, so the song tap has a service
        // to play in.
        PlayService player = Screens.player();
        TabUI tabs = tabs("");
        HomeFragment home = home(tabs);
        View chosen = home.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView songs = chosen.findViewById(R.id.mrv_home_music);
        Backend.idleUntil(() -> songs.getAdapter().getItemCount() == 3);
        Screens.row(songs, "华尔兹圆舞曲").performClick();
        Intent played = shadowOf(tabs).getNextStartedActivity();
        assertEquals(MusicPlayUI.class.getName(), played.getComponent().getClassName());
        assertTrue(played.getStringExtra("musicinfo").contains("华尔兹圆舞曲"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("华尔兹圆舞曲", player.getPlayingMusic().getName());
        assertTrue(player.isPlaying());
        // From 华尔兹圆舞曲, tapping the music icon is expected to move playback to 恰恰舞曲.
        click(chosen, R.id.iv_home_music);
        assertEquals("恰恰舞曲", player.getPlayingMusic().getName());

        click(chosen, R.id.ll_home_music_more);
        // The more link switches the home pager, and the page now current is checked by its type.
        ViewPager pages = home.getView().findViewById(R.id.vp_home);
        assertTrue(((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof MusicFragment);
        RecyclerView sheets = home.getView().findViewById(R.id.mrv_music);
        Backend.idleUntil(() -> sheets.getAdapter().getItemCount() == 2);
    }

    @Test
    public void bannersOfEachJumpTypeFollowTheirTargets() throws IOException {
        // a song banner plays in the music player service, which the app starts
        Screens.player();
        TabUI tabs = tabs("");
        View chosen = home(tabs).getChildFragmentManager().getFragments().get(0).getView();
        // The banner widget's first child is its ViewPager, which the loop below drives directly.
        ViewPager pager = (ViewPager) ((ViewGroup) chosen.findViewById(R.id.mzb_home)).getChildAt(0);
        Backend.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 10);
        String[] started = new String[10];
        // Each page is jumped to without animation. Only the child whose left edge equals the
        // scroll offset is clicked, because neighbouring pages are also attached.
        for (int i = 0; i < 10; i++) {
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
                    pager.getChildAt(c).performClick();
                }
            }
            Intent[] intent = new Intent[1];
            // A one-slot array lets the lambda hand back the intent it found, since lambdas
            // capture only effectively final locals.
            Backend.idleUntil(() -> (intent[0] = shadowOf(tabs).getNextStartedActivity()) != null);
            // Web banners start an intent with data and no component, so their URL is recorded in
            // place of a class name.
            started[i] = intent[0].getComponent() != null ? intent[0].getComponent().getClassName() : intent[0].getDataString();
            // the page, replay or song it opens is served (a 404 throws)
            String song = intent[0].getStringExtra("musicinfo");
            // Every target the intent carries (data URL, videopath, or the url inside the
            // musicinfo JSON) is fetched, so an unserved target fails the test.
            for (String served : new String[]{intent[0].getDataString(), intent[0].getStringExtra("videopath"),
                    song == null ? null : JSON.parseObject(song).getString("url")}) {
                if (served != null) {
                    Backend.get(served);
                }
            }
        }
        // jump types 1, 3, 4, 5, 6, 7, 8, 9, 10, 11 in the seed's order
        assertEquals(Arrays.asList(Server.HOST + "/htmlfive/single.do?type=8", LoginUI.class.getName(),
                VideoDetialUI.class.getName(), LoginUI.class.getName(), MusicPlayUI.class.getName(), VideoPlayUI.class.getName(),
                NewsVideoUI.class.getName(), ActivityHomeUI.class.getName(), Server.HOST + "/htmlfive/single.do?type=11&uid=",
                MusicVipActivity.class.getName()), Arrays.asList(started));
    }

    @Test
    public void signInFromHomeAndASecondTheSameDayIsRefused() {
        // The sign-day text is awaited first so the click lands after the home page has loaded.
        View home = home(tabs("token-13800000002")).getView();
        Backend.idleUntil(() -> text(home, R.id.tv_home_sign_days).length() > 0);
        click(home, R.id.tv_home_sign);
        waitForToast("签到成功");
        Backend.idleUntil(() -> "已签到".equals(text(home, R.id.tv_home_sign)));
        assertEquals("已连续签到1天", text(home, R.id.tv_home_sign_days));

        // The icon is a second sign-in entry; once signed, it is refused with a toast instead of
        // signing again.
        click(home, R.id.iv_home_sign);
        waitForToast("今天已经签到过了");
    }

    @Test
    public void signingInLoggedOutOpensTheLogin() {
        TabUI tabs = tabs("");
        click(home(tabs).getView(), R.id.tv_home_sign);
        assertEquals(LoginUI.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signRecordShowsTheMonthAndSigns() {
        TabUI tabs = tabs("token-wechat-3");
        click(home(tabs).getView(), R.id.tv_home_sign_record);
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        // The record screen is built by hand from the intent the record link queued.
        HomeSignRecordUI record = Robolectric.buildActivity(HomeSignRecordUI.class, intent).setup().get();
        View root = record.getWindow().getDecorView();
        Backend.idleUntil(() -> "今日未签到".equals(text(root, R.id.tv_home_sign_is)));

        click(root, R.id.tv_home_sign);
        Backend.idleUntil(() -> "已签到".equals(text(root, R.id.tv_home_sign_is)));
        assertEquals("本月签到1天", text(root, R.id.tv_home_sign_current));
        // After signing, the button is disabled and exactly one cell among the calendar's direct
        // children is selected.
        assertFalse(root.findViewById(R.id.tv_home_sign).isEnabled());
        SignCalendarView calendar = root.findViewById(R.id.scv_sign);
        int selected = 0;
        for (int i = 0; i < calendar.getChildCount(); i++) {
            selected += calendar.getChildAt(i).isSelected() ? 1 : 0;
        }
        assertEquals(1, selected);
    }

    @Test
    public void redPacketIsOfferedOnceAndClaimedThenShowsWhoTookIt() {
        // Progress dialogs also show, so the offer is told apart from them by its CustomDialog
        // type.
        TabUI tab = tabs("token-13800000001");
        // the pages' progress dialogs come and go beside the offer
        Backend.idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CustomDialog));
        Dialog offer = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CustomDialog).findFirst().get();
        assertTrue(text(offer.getWindow().getDecorView(), R.id.custom_dialog_message).startsWith("新人红包"));
        click(offer.getWindow().getDecorView(), R.id.custom_dialog_positive);
        waitForToast("领取成功");
        RedPacketDetailUI red = Robolectric.buildActivity(RedPacketDetailUI.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        TextView taken = red.findViewById(R.id.tv_aredbalancedes);
        Backend.idleUntil(() -> taken.getText().length() > 0);
        // The counts reflect this claim on top of the packet's existing takers.
        assertEquals("已领取2/3个，共10/15个千夜币", taken.getText().toString());
        assertEquals("5", ((TextView) red.findViewById(R.id.tv_balance)).getText().toString());

        // claimed: the next start offers nothing
        ShadowDialog.reset();
        View home = home(tabs("token-13800000001")).getView();
        Backend.idleUntil(() -> text(home, R.id.tv_home_sign_days).length() > 0);
        // Waits a further 500 ms of wall time after the page loads, so a late offer would still be
        // caught.
        long end = System.currentTimeMillis() + 500;
        Backend.idleUntil(() -> System.currentTimeMillis() > end);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof CustomDialog);
        }
    }
}
