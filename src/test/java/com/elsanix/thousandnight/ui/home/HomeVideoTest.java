/*
 * Opens the video section from the chosen page's more link inside a signed-in TabUI, then checks
 * the category pager, the first page's grid and what the grid's head row starts. setUp leaves the
 * grid laid out at 480 by 4000 so that view holders and head views exist for findViewById. Helpers
 * lay the grid out again because rows bind as answers land. One test builds a child page alone in
 * a bare FragmentActivity to check that the banner shows as its own answer arrives, whichever
 * answer comes first.
 */
package com.elsanix.thousandnight.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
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
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.home.fragment.video.HomeVideoChildFragment;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoPlayActivity;
import com.elsanix.thousandnight.ui.login.LoginUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The video section (HomeVideoUI, the 精选 page's 更多): its categories as tabs over a grid of each category's videos,
 * with the top video and the head menu; a tap plays the grid in the swipe feed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeVideoTest {
    /**
     * Shared by all tests; setUp rebuilds it from a fresh TabUI each time.
     */
    private HomeVideoUI ui;
    private RecyclerView grid;

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        Backend.idleUntilQuiet();
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                // Only the chosen page, the home fragment's first child, holds tv_more; the click
                // queues the intent on tabs.
                fragment.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_more).performClick();
            }
        }
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(HomeVideoUI.class.getName(), open.getComponent().getClassName());
        ui = Robolectric.buildActivity(HomeVideoUI.class, open).setup().get();
        ViewPager pages = ui.findViewById(R.id.vp_home_video);
        Backend.idleUntil(() -> pages.getAdapter() != null);
        // Runs the pager's queued tasks so its first page and grid are created.
        ShadowLooper.idleMainLooper();
        grid = pages.findViewById(R.id.xrv_video_child);
        // More than one item means at least one video is bound beyond the head row.
        Backend.idleUntil(() -> grid.getAdapter().getItemCount() > 1);
        Backend.idleUntilQuiet();
        // Without an explicit measure and layout, the recycler has no children and findViewById on
        // it finds nothing.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 4000);
    }

    @Test
    public void categoriesAreTabsAndATapPlaysTheGridInTheFeed() {
        ViewPager pages = ui.findViewById(R.id.vp_home_video);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("全部", pages.getAdapter().getPageTitle(0));
        assertEquals("街舞", pages.getAdapter().getPageTitle(2));
        TextView top = grid.findViewById(R.id.tv_video_titleSp);
        assertEquals("爵士舞基础教学", top.getText().toString());
        // Position 0 is the head row, and it is expected to span the full grid width.
        assertEquals(grid.getWidth(), grid.findViewHolderForAdapterPosition(0).itemView.getWidth());

        // Tapping adapter position 3 starts the feed with all four videos of the grid, not only
        // the one tapped.
        RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(3);
        second.itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent play = shadowOf(ui).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(4, ((java.util.List<?>) play.getSerializableExtra("videoList")).size());

        ui.findViewById(R.id.iv_back).performClick();
        assertTrue(ui.isFinishing());
    }

    @Test
    public void theTopVideoTappedAgainPlaysAlone() {
        View head = grid.findViewById(R.id.ll_head);
        head.performClick();
        ShadowLooper.idleMainLooper();
        // The head plays only the top video, a list of one; tapping again checks that the list
        // does not grow.
        assertEquals(1, ((java.util.List<?>) shadowOf(ui).getNextStartedActivity().getSerializableExtra("videoList")).size());
        head.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((java.util.List<?>) shadowOf(ui).getNextStartedActivity().getSerializableExtra("videoList")).size());
    }

    @Test
    public void theSectionsBannerOpensItsTarget() {
        ViewPager banner = (ViewPager) ((ViewGroup) ui.findViewById(R.id.mzb_home)).getChildAt(0);
        Backend.idleUntil(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
        banner.getChildAt(0).findViewById(R.id.iv_home_banner).performClick();
        Intent course = shadowOf(ui).getNextStartedActivity();
        assertEquals(CourseDetialUI.class.getName(), course.getComponent().getClassName());
        // The first banner page is expected to target course 101.
        assertEquals("101", course.getStringExtra("courseId"));
    }

    /** Pages of the head row's banner in a grid laid out anew, as a device draws a frame. */
    private static int bannerPages(RecyclerView grid) {
        // Laid out anew on every call, so a banner bound since the last call is found. Returns 0
        // while the banner has no adapter.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 4000);
        ViewPager banner = (ViewPager) ((ViewGroup) grid.findViewById(R.id.mzb_home)).getChildAt(0);
        return banner.getAdapter() == null ? 0 : banner.getAdapter().getCount();
    }

    @Test
    public void theHeadRowShowsTheBannerAsItsAnswerLands() {
        Backend.idleUntilQuiet();
        // the section's 全部 page, as HomeVideoFragment makes it
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeVideoChildFragment page = new HomeVideoChildFragment("");
        // commitNow attaches the page at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView child = page.getView().findViewById(R.id.xrv_video_child);
        // drawn at once and after each answer (the banner's and the list's land in either order)
        bannerPages(child);
        Backend.settle();
        int rows;
        // Runs main-looper tasks one at a time and records the row count before each. The loop
        // stops after the first task that gives the banner pages, so rows holds the count from
        // before that task.
        do {
            rows = child.getAdapter().getItemCount();
            shadowOf(Looper.getMainLooper()).runOneTask();
        } while (bannerPages(child) == 0 && !shadowOf(Looper.getMainLooper()).isIdle());
        assertTrue(bannerPages(child) > 0);
        // shown as its own answer landed, not only when the list's answer drew the grid again
        assertEquals(rows, child.getAdapter().getItemCount());
    }

    /**
     * A head menu button, the grid laid out again first.
     */
    private View menu(int id) {
        // Lays out on every poll because the head menu views exist only once their row is bound
        // and laid out.
        Backend.idleUntil(() -> {
            grid.layout(0, 0, 480, 4000);
            return grid.findViewById(id) != null;
        });
        return grid.findViewById(id);
    }

    @Test
    public void newestOpensTheFeedAndCollectionNeedsLogin() {
        menu(R.id.tv_home_video_menu2).performClick();
        ShadowLooper.idleMainLooper();
        Intent newest = shadowOf(ui).getNextStartedActivity();
        // Newest passes the sort to the feed as extras: create_time, descending.
        assertEquals("create_time", newest.getStringExtra("orderField"));
        assertEquals("desc", newest.getStringExtra("orderDirection"));

        // A blank token logs out, so the collection entry then opens the login screen.
        MyApplication.getInstance().setC("");
        menu(R.id.tv_home_video_menu1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginUI.class.getName(), shadowOf(ui).getNextStartedActivity().getComponent().getClassName());
    }
}
