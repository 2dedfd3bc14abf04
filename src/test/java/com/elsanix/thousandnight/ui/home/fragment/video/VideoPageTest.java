/*
 * Builds TabUI and finds HomeFragment among its fragments, then the VideoFragment among the home
 * fragment's children. It waits until the category pager has an adapter and the current category's
 * grid holds more than one item. setUp lays the grid out at 480 by 4000 so its rows exist as
 * children; first() repeats that layout before reading, because sorting replaces the grid's
 * content. Tests then tap the sort controls, the menu entries, the grid, the feed's heart and the
 * banner, and follow the started intents into VideoPlayActivity or check their extras.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.adapter.CollectionAdapter;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.home.HomeFragment;
import com.elsanix.thousandnight.ui.home.fragment.video.comm.CurrentLocationFragment;
import com.elsanix.thousandnight.ui.home.fragment.video.comm.VideoAdapter;
import com.elsanix.thousandnight.ui.login.LoginUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The Home tab's video page (VideoFragment): the video categories as tabs, each a grid of its
 * videos (VideoChildFragment) sorted by views, comments or time; a tap plays the grid in the
 * swipe feed; the menu's newest and my collection.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPageTest {
    private TabUI tabs;
    private View page;
    private RecyclerView grid;

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        HomeFragment home = null;
        // Fragments are found by type, not by tag or position.
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (fragment instanceof VideoFragment) {
                page = fragment.getView();
            }
        }
        ViewPager categories = page.findViewById(R.id.vp_home_video);
        Backend.idleUntil(() -> categories.getAdapter() != null);
        // Idling after the adapter is set lets the pager create its first page, so the grid can be
        // found.
        ShadowLooper.idleMainLooper();
        // findViewById returns the first grid in the pager's view tree.
        grid = categories.findViewById(R.id.xrv_video_child);
        Backend.idleUntil(() -> grid.getAdapter().getItemCount() > 1);
        Backend.idleUntilQuiet();
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 4000);
    }

    /** The title of the grid's first video. */
    private String first() {
        // Laid out again on each call, because a re-sort changes which rows exist.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 4000);
        // Children without a title view are skipped; an empty string means no titled row was laid
        // out.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.tv_video_title);
            if (title != null) {
                return title.getText().toString();
            }
        }
        return "";
    }

    @Test
    public void categoriesAreTabsAndATapPlaysTheGridInTheFeed() {
        ViewPager categories = page.findViewById(R.id.vp_home_video);
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals("全部", categories.getAdapter().getPageTitle(0));
        assertEquals("街舞", categories.getAdapter().getPageTitle(2));
        assertTrue(Screens.titlesStandOut(page.findViewById(R.id.tablayout)));
        // on a phone's screen the banner leaves room for the menu, the tabs and the grid
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // At an exact 1080 by 1920, both the menu row and a pager taller than 1000 px must fit.
        assertTrue(page.findViewById(R.id.tv_home_video_menu1).getMeasuredHeight() > 0);
        assertTrue(categories.getMeasuredHeight() > 1000);

        // The started intent carries the grid's whole list as a serializable extra, not just the
        // tapped video.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent play = shadowOf(tabs).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        List<?> videos = (List<?>) play.getSerializableExtra("videoList");
        assertEquals(4, videos.size());
        assertEquals("爵士舞合集", ((VideoListBean) videos.get(0)).getName());
    }

    @Test
    public void theHomeFeedsHeartCollectsItsVideo() {
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        VideoPlayActivity feed = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        // The feed's list is looked up inside the first CurrentLocationFragment's view.
        RecyclerView videos = feed.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CurrentLocationFragment).findFirst().get().getView().findViewById(R.id.recyclerview);
        Backend.idleUntil(() -> videos.getAdapter().getItemCount() > 0);
        Backend.idleUntilQuiet();
        VideoListBean first = ((VideoAdapter<?>) videos.getAdapter()).getList().get(0);
        // The heart toggles, so the test waits for any change from the earlier value, then checks
        // that the server's detail agrees with the new one.
        String was = first.getIsLike();
        Screens.row(videos, "@千夜APP").findViewById(R.id.rl_like).performClick();
        Backend.idleUntil(() -> !was.equals(first.getIsLike()));
        assertTrue(Screens.ask(back -> NetworkUtils.getNetworkUtils().getVideodetail(first.getVideoId(), back))
                .contains("\"isLike\":\"" + first.getIsLike() + "\""));
    }

    @Test
    public void sortsByCommentsThenTimeAndItsDirection() {
        // The default order puts 爵士舞合集 first, and sorting by comments brings 爵士舞基础教学 first. Each
        // time tap flips the direction: the first tap puts 爵士舞合集 first, and the second shows
        // earliest first with the label 最早.
        assertEquals("爵士舞合集", first());
        page.findViewById(R.id.tv_video_comment).performClick();
        Backend.idleUntil(() -> "爵士舞基础教学".equals(first()));
        page.findViewById(R.id.rl_video_time).performClick();
        Backend.idleUntil(() -> "爵士舞合集".equals(first()));
        page.findViewById(R.id.rl_video_time).performClick();
        Backend.idleUntil(() -> "爵士舞基础教学".equals(first()));
        assertEquals("最早", ((TextView) page.findViewById(R.id.tv_video_time)).getText().toString());
    }

    @Test
    public void theHottestFeedsCollectionListsItsMembers() {
        page.findViewById(R.id.tv_home_video_menu3).performClick();
        ShadowLooper.idleMainLooper();
        // The feed is built from the intent the menu tap started.
        VideoPlayActivity feed = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        RecyclerView videos = feed.findViewById(R.id.recyclerview);
        Backend.idleUntil(() -> videos.getAdapter().getItemCount() > 0);
        Backend.idleUntilQuiet();
        Screens.row(videos, "爵士舞合集").findViewById(R.id.ll_collection).performClick();
        // The collection tap opens a popup window, read through the application's shadow.
        View members = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = members.findViewById(R.id.rv_collection);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("爵士合集·第一节", ((VideoListBean) ((CollectionAdapter<?>) list.getAdapter()).getList().get(0)).getName());
    }

    @Test
    public void newestOpensTheFeedAndMyCollectionNeedsLogin() {
        page.findViewById(R.id.tv_home_video_menu2).performClick();
        ShadowLooper.idleMainLooper();
        Intent newest = shadowOf(tabs).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), newest.getComponent().getClassName());
        // The newest entry asks the feed to sort by create_time.
        assertEquals("create_time", newest.getStringExtra("orderField"));

        // With the token cleared, menu1 starts LoginUI instead of its own screen.
        MyApplication.getInstance().setC("");
        page.findViewById(R.id.tv_home_video_menu1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginUI.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBannerOpensItsTarget() {
        // The banner view's first child is its ViewPager, and the image on that pager's first page
        // is tapped.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) page.findViewById(R.id.mzb_home)).getChildAt(0);
        Backend.idleUntil(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
        banner.getChildAt(0).findViewById(R.id.iv_home_banner).performClick();
        // No looper idle is needed here; the start is recorded by the click itself.
        Intent course = shadowOf(tabs).getNextStartedActivity();
        assertEquals(com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI.class.getName(), course.getComponent().getClassName());
        assertEquals("101", course.getStringExtra("courseId"));
    }
}
