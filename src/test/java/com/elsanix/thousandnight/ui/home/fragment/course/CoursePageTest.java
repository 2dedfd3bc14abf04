/*
 * Drives the 课程 page inside TabUI. page sets the token, builds TabUI into the tabs field, finds
 * the CourseFragment among the HomeFragment's children, and waits until its category group has
 * three entries. Course lists live in the page's child fragments, which list reads by index. row
 * lays a list out and reads a row's text, and expects each row's item view to be a TextView. Taps
 * that start a screen are read back through clicked or opened, which both take the Intent from the
 * tabs field, so page must run first in every test. An empty token makes course and VIP taps lead
 * to LoginUI.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.home.HomeFragment;
import com.elsanix.thousandnight.ui.home.download.DownloadUI;
import com.elsanix.thousandnight.ui.login.LoginUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 课程, a page of the Home tab: its categories, lecturers, banner and menus; the course list sorted,
 * hottest, by category, by the teacher drop-down and by the teachers chosen in the side panel; a
 * course opens after a login.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePageTest {
    /**
     * Set by page and read by clicked and opened; every started Intent on the page is taken from
     * this activity.
     */
    private TabUI tabs;

    @Before
    public void setUp() {
        Backend.start();
    }

    private CourseFragment page(String token) {
        MyApplication.getInstance().setC(token);
        tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        for (Fragment home : tabs.getSupportFragmentManager().getFragments()) {
            if (home instanceof HomeFragment) {
                for (Fragment page : home.getChildFragmentManager().getFragments()) {
                    if (page instanceof CourseFragment) {
                        // This local RadioGroup shadows the tabs field, so the lambda below reads
                        // the group, not the activity.
                        RadioGroup tabs = page.getView().findViewById(R.id.rg_course);
                        Backend.idleUntil(() -> tabs.getChildCount() == 3);
                        Backend.idleUntilQuiet();
                        return (CourseFragment) page;
                    }
                }
            }
        }
        // Reached only when no HomeFragment holds a CourseFragment child.
        throw new AssertionError("no course page");
    }

    private static RecyclerView list(CourseFragment page, int index) {
        // The index picks a child fragment by its place in the child manager's list, and the wait
        // ensures its list has at least one row.
        Fragment child = page.getChildFragmentManager().getFragments().get(index);
        RecyclerView list = child.getView().findViewById(R.id.xrv_course_child);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String row(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Casts the item view to TextView, so a position outside the rows laid out in 1920 px has
        // no holder and throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private String clicked(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the class name of the next Intent TabUI started; if the click started nothing,
        // getComponent is called on null and throws.
        return shadowOf(tabs).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void thePageOpensItsLecturersMenusAndBanner() {
        CourseFragment page = page("token-13800000001");
        View root = page.getView();
        // The second entry of the category group is 拉丁舞.
        assertEquals("拉丁舞", ((TextView) ((RadioGroup) root.findViewById(R.id.rg_course)).getChildAt(1)).getText().toString());
        RecyclerView lecturers = root.findViewById(R.id.rv_lecturer);
        assertEquals(2, lecturers.getAdapter().getItemCount());
        // Laid out 400 px high so both lecturer rows get views; the second row's Intent must carry
        // userId 12.
        lecturers.measure(1080, 400);
        lecturers.layout(0, 0, 1080, 400);
        lecturers.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, shadowOf(tabs).getNextStartedActivity().getIntExtra("userId", 0));
        assertEquals(ChoiceCourseUI.class.getName(), clicked(root.findViewById(R.id.tv_home_course_menu_2)));
        assertEquals(com.elsanix.thousandnight.ui.CourseActivity.class.getName(), clicked(root.findViewById(R.id.tv_cache)));
        // The banner's pager is the first child of mzb_home, and the wait is for its adapter to
        // exist and hold a page before child 0 is tapped.
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.mzb_home)).getChildAt(0);
        Backend.idleUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        assertEquals(CourseDetialUI.class.getName(), clicked(banner.getChildAt(0)));
        // The download record button is looked up on TabUI, not in the page's view.
        assertEquals(DownloadUI.class.getName(), clicked(tabs.findViewById(R.id.iv_home_download_record)));
    }

    @Test
    public void coursesAreSortedByCategoryAndOpenAfterALogin() {
        // With an empty token, course rows and the VIP center lead to LoginUI.
        CourseFragment page = page("");
        RecyclerView all = list(page, 0);
        assertEquals(3, all.getAdapter().getItemCount());
        // Each tap of rl_course_price flips the order: the first puts 华尔兹入门 on top, the second
        // 伦巴基础教程.
        page.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rl_course_price).performClick();
        Backend.idleUntil(() -> row(all, 0).startsWith("华尔兹入门"));
        page.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rl_course_price).performClick();
        Backend.idleUntil(() -> row(all, 0).startsWith("伦巴基础教程"));
        assertEquals(LoginUI.class.getName(), clicked(all.findViewHolderForAdapterPosition(0).itemView));
        // The second child fragment lists the 2 courses of its category.
        assertEquals(2, list(page, 1).getAdapter().getItemCount());
        assertEquals(LoginUI.class.getName(), clicked(page.getView().findViewById(R.id.tv_vipcenter)));
    }

    @Test
    public void aCourseNotBoughtGoesToPayingAFreeOneOpens() {
        RecyclerView all = list(page("token-13800000002"), 0);
        // All three rows must be present before opened searches them by name.
        Backend.idleUntil(() -> all.getAdapter().getItemCount() == 3);
        assertEquals(ConfirmPayUI.class.getName(), opened(all, "伦巴基础教程"));
        assertEquals(CourseDetialUI.class.getName(), opened(all, "华尔兹入门"));
    }

    /** Taps the row of the course and waits for the screen the server's answer opens. */
    private String opened(RecyclerView list, String course) {
        // Walks positions until a row's text starts with the course name. The course must be in
        // the list and within the laid-out rows, or row throws.
        int i = 0;
        while (!row(list, i).startsWith(course)) {
            i++;
        }
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        // A one-element array lets the lambda store the Intent, since a lambda can capture only
        // effectively final locals. getNextStartedActivity removes what it returns, so the Intent
        // must be kept from the poll that found it.
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = shadowOf(tabs).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void theTeachersChosenInThePanelFilterTheList() {
        CourseFragment page = page("token-13800000001");
        RecyclerView all = list(page, 0);
        // The filter tap must show the ll_screen side panel, whose teacher list then loads two
        // entries.
        page.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_course_filter).performClick();
        View root = page.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_screen).getVisibility());
        RecyclerView teachers = root.findViewById(R.id.vp_teachlist);
        Backend.idleUntil(() -> teachers.getAdapter().getItemCount() == 2);
        ((CheckBox) root.findViewById(R.id.rb_allteach)).setChecked(true);
        teachers.measure(600, 1000);
        teachers.layout(0, 0, 600, 1000);
        ((CheckBox) teachers.findViewHolderForAdapterPosition(0).itemView).setChecked(false);
        root.findViewById(R.id.processed_commit).performClick();
        // The panel is hidden straight after commit, with no idle, while the list shrinks later
        // and is waited for.
        assertEquals(View.GONE, root.findViewById(R.id.ll_screen).getVisibility());
        Backend.idleUntil(() -> all.getAdapter().getItemCount() == 1);
        // substring(0, 4) takes the first four characters, the full length of 恰恰进阶.
        assertEquals("恰恰进阶", row(all, 0).substring(0, 4));
    }

    @Test
    public void theHottestAndTheTeacherDropDownOrderAndFilterTheList() {
        CourseFragment page = page("");
        RecyclerView all = list(page, 0);
        View child = page.getChildFragmentManager().getFragments().get(0).getView();
        child.findViewById(R.id.tv_newheat).performClick();
        // Sorting by heat must put 华尔兹入门 first.
        Backend.idleUntil(() -> row(all, 0).startsWith("华尔兹入门"));

        TextView teacher = child.findViewById(R.id.tv_teacher);
        teacher.performClick();
        // The drop-down shows in a PopupWindow outside the activity's view tree, so its content is
        // taken from Robolectric's record of the latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView groups = pop.findViewById(R.id.rv);
        groups.measure(1080, 1920);
        groups.layout(0, 0, 1080, 1920);
        GridView teachers = groups.getChildAt(0).findViewById(R.id.gv);
        // With no view, position 1 and id 1, this picks the second teacher of the first group; the
        // list must narrow to one course and the drop-down must read 王老师.
        teachers.performItemClick(null, 1, 1);
        Backend.idleUntil(() -> all.getAdapter().getItemCount() == 1);
        assertEquals("王老师", teacher.getText().toString());

        teacher.performClick();
        // The second tap reuses the content view captured on the first; tv_alldance must restore
        // all 3 courses and the label 全部.
        pop.findViewById(R.id.tv_alldance).performClick();
        Backend.idleUntil(() -> all.getAdapter().getItemCount() == 3);
        assertEquals("全部", teacher.getText().toString());
    }
}
