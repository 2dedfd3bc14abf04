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
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.home.fragment.ChosenFragment;
import com.elsanix.thousandnight.ui.login.LoginUI;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The Home tab: the chosen page, banners, daily sign-in and its record, the red packet offer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static TabUI tabs(String token) {
        MyApplication.getInstance().setC(token);
        return Robolectric.buildActivity(TabUI.class).setup().get();
    }

    private static HomeFragment home(TabUI tabs) {
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home page");
    }

    private static View click(View root, int id) {
        View view = root.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) {
        Backend.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeTabShowsTheChosenPage() {
        HomeFragment home = home(tabs(""));
        assertTrue(home.getChildFragmentManager().getFragments().get(0) instanceof ChosenFragment);
        View chosen = home.getChildFragmentManager().getFragments().get(0).getView();
        // the top video and the hottest videos of the video table
        Backend.idleUntil(() -> "爵士舞基础教学".equals(text(chosen, R.id.tv_video_title)));
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.ll_video).getVisibility());
        RecyclerView hot = chosen.findViewById(R.id.mrv_home_video);
        assertEquals(4, hot.getAdapter().getItemCount());
        assertEquals("爵士舞合集", text(hot.getChildAt(0), R.id.tv_home_video_name));
        assertEquals("街舞齐舞", text(hot.getChildAt(2), R.id.tv_home_video_name));
        assertEquals("拉丁舞零基础", text(chosen, R.id.iv_home_course_name));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        TabUI tabs = tabs("");
        View chosen = home(tabs).getChildFragmentManager().getFragments().get(0).getView();
        int[] shortcuts = {R.id.tv_Leasetransfer, R.id.tv_Jobsearch, R.id.tv_findDancingpartner, R.id.ll_home_video_more};
        Class<?>[] screens = {LeaseTransferActivity.class, FoundRecruitUI.class, FindPartnerActivity.class, FoundNewsUI.class};
        for (int i = 0; i < shortcuts.length; i++) {
            click(chosen, shortcuts[i]);
            assertEquals(screens[i].getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void bannersOfEachJumpTypeFollowTheirTargets() {
        TabUI tabs = tabs("");
        View chosen = home(tabs).getChildFragmentManager().getFragments().get(0).getView();
        ViewPager pager = (ViewPager) ((ViewGroup) chosen.findViewById(R.id.mzb_home)).getChildAt(0);
        Backend.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 10);
        String[] started = new String[10];
        for (int i = 0; i < 10; i++) {
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
                    pager.getChildAt(c).performClick();
                }
            }
            Intent intent = shadowOf(tabs).getNextStartedActivity();
            started[i] = intent == null ? null : intent.getComponent() != null
                    ? intent.getComponent().getClassName() : intent.getDataString();
        }
        // jump types 1, 3, 4, 5, 6, 7, 8, 9, 10, 11 in the seed's order
        assertEquals("http://127.0.0.1/htmlfive/single.do?type=8", started[0]);
        assertEquals(LoginUI.class.getName(), started[1]);
        assertEquals(LoginUI.class.getName(), started[3]);
        assertEquals("http://127.0.0.1/htmlfive/single.do?type=11&uid=", started[8]);
    }

    @Test
    public void signInFromHomeAndASecondTheSameDayIsRefused() {
        View home = home(tabs("token-13800000002")).getView();
        Backend.idleUntil(() -> text(home, R.id.tv_home_sign_days).length() > 0);
        click(home, R.id.tv_home_sign);
        waitForToast("签到成功");
        Backend.idleUntil(() -> "已签到".equals(text(home, R.id.tv_home_sign)));
        assertEquals("已连续签到1天", text(home, R.id.tv_home_sign_days));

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
        HomeSignRecordUI record = Robolectric.buildActivity(HomeSignRecordUI.class, intent).setup().get();
        View root = record.getWindow().getDecorView();
        Backend.idleUntil(() -> "今日未签到".equals(text(root, R.id.tv_home_sign_is)));

        click(root, R.id.tv_home_sign);
        Backend.idleUntil(() -> "已签到".equals(text(root, R.id.tv_home_sign_is)));
        assertEquals("本月签到1天", text(root, R.id.tv_home_sign_current));
        assertFalse(root.findViewById(R.id.tv_home_sign).isEnabled());
        SignCalendarView calendar = root.findViewById(R.id.scv_sign);
        int selected = 0;
        for (int i = 0; i < calendar.getChildCount(); i++) {
            selected += calendar.getChildAt(i).isSelected() ? 1 : 0;
        }
        assertEquals(1, selected);
    }

    @Test
    public void redPacketIsOfferedOnceAndClaimed() {
        tabs("token-13800000001");
        // the pages' progress dialogs come and go beside the offer
        Backend.idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CustomDialog));
        Dialog offer = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CustomDialog).findFirst().get();
        assertTrue(text(offer.getWindow().getDecorView(), R.id.custom_dialog_message).startsWith("新人红包"));
        click(offer.getWindow().getDecorView(), R.id.custom_dialog_positive);
        waitForToast("领取成功");

        // claimed: the next start offers nothing
        ShadowDialog.reset();
        View home = home(tabs("token-13800000001")).getView();
        Backend.idleUntil(() -> text(home, R.id.tv_home_sign_days).length() > 0);
        long end = System.currentTimeMillis() + 500;
        Backend.idleUntil(() -> System.currentTimeMillis() > end);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof CustomDialog);
        }
    }
}
