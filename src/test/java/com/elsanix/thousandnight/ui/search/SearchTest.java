/*
 * Drives search the way a user does. searchScreen opens TabUI and clicks the search box of its
 * HomeFragment. results types a keyword and builds SreachResultsUI from the intent that click
 * started. hit switches to a result tab and waits until that tab's data contains a text before
 * returning its row. started idles the main looper, takes the next started intent and fails unless
 * it targets the expected screen, so each navigation step both checks the route and supplies the
 * next activity. setUp logs in with a fixed token and empties the local search history, so history
 * checks start with no rows.
 */
package com.elsanix.thousandnight.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.beans.AlbumBean;
import com.elsanix.thousandnight.music.PlayService;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.WebUI;
import com.elsanix.thousandnight.ui.found.album.AlbumChildUI;
import com.elsanix.thousandnight.ui.home.HomeFragment;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.video.NewsVideoUI;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoDetialUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.home.OtherHomeUI;
import com.elsanix.thousandnight.ui.search.impl.SearchDaoImpl;
import com.elsanix.thousandnight.ui.square.SquareDetailUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.Server;

/**
 * Search from the Home tab's search box: results by category, a hit opens its screen, following
 * a user found, the local history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        // Without this, keywords from earlier tests would show in the history list and break the
        // exact list compared below.
        new SearchDaoImpl(MyApplication.getInstance()).deleteAll();
    }

    /** The search screen, opened from the Home tab's search box. */
    private static HomeSearchUI searchScreen() {
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        // Waits for TabUI's requests to settle, so HomeFragment's view exists before its search
        // box is clicked.
        Backend.idleUntilQuiet();
        // If no HomeFragment is attached, nothing is clicked and started fails for want of an
        // intent.
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                fragment.getView().findViewById(R.id.tv_home_search).performClick();
            }
        }
        return Robolectric.buildActivity(HomeSearchUI.class, started(tabs, HomeSearchUI.class)).setup().get();
    }

    /** The results of a keyword typed on the search screen. */
    private static SreachResultsUI results(HomeSearchUI search, String keywords) {
        // Runs pending main-thread work first, so a search screen reused across calls, as in
        // aHitOpensItsScreen, has settled before the keyword is typed.
        shadowOf(Looper.getMainLooper()).idle();
        search.edit_sreach.setText(keywords);
        search.tv_home_search.performClick();
        SreachResultsUI results = Robolectric.buildActivity(SreachResultsUI.class, started(search, SreachResultsUI.class)).setup().get();
        Backend.idleUntilQuiet();
        return results;
    }

    private static Intent started(Activity activity, Class<?> screen) {
        // Idles first because a click may post its startActivity to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails at once if the click opened another screen, so a wrong route is not checked any
        // further.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Shows the tab and returns its row that shows text. */
    private static View hit(SreachResultsUI ui, int tab, String text) {
        ((ViewGroup) ui.tablayout.getChildAt(0)).getChildAt(tab).performClick();
        // getItem returns the pager's fragment for that tab; its root view is used as the result
        // list.
        Fragment page = ((FragmentPagerAdapter) ui.vp_home_sreach.getAdapter()).getItem(tab);
        RecyclerView list = (RecyclerView) page.getView();
        // The adapter's list is turned into JSON and searched as text, so a match in any field of
        // a row counts.
        Backend.idleUntil(() -> rows(list).contains(text));
        return Screens.row(list, text);
    }

    /** Searches the keyword from the results screen's box. */
    private static void search(SreachResultsUI ui, String keywords) {
        ui.edit_sreach.setText(keywords);
        // Sends the search action as the keyboard would; the results screen's box searches on
        // IME_ACTION_SEARCH.
        ui.edit_sreach.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String rows(RecyclerView list) {
        return JSON.toJSONString(((BaseRecyclerAdapter<?>) list.getAdapter()).getList());
    }

    private static Intent open(SreachResultsUI ui, View row, Class<?> screen) {
        row.performClick();
        return started(ui, screen);
    }

    @Test
    public void searchesEachCategoryFromTheHomeTab() {
        SreachResultsUI ui = results(searchScreen(), "伦巴");
        // The tab strip's first child holds one view per tab; seven tabs cover the indices 0 to 6
        // used by hit below.
        assertEquals(7, ((ViewGroup) ui.tablayout.getChildAt(0)).getChildCount());
        assertTrue(Screens.titlesStandOut(ui.tablayout));
        hit(ui, 0, "伦巴基础教程");
        // A second search from the results screen must replace tab 0's rows and fill tab 1 as
        // well.
        search(ui, "恰恰");
        hit(ui, 0, "恰恰进阶");
        hit(ui, 1, "恰恰舞曲");
    }

    @Test
    public void searchesAgainAfterTheScreenIsRecreated() {
        HomeSearchUI search = searchScreen();
        search.edit_sreach.setText("伦巴");
        search.tv_home_search.performClick();
        // recreate() rebuilds the activity and its fragments, so the later search must still reach
        // the SearchFragment1 that exists after recreation.
        SreachResultsUI ui = Robolectric.buildActivity(SreachResultsUI.class, started(search, SreachResultsUI.class)).setup().recreate().get();
        Backend.idleUntilQuiet();
        search(ui, "恰恰");
        for (Fragment page : ui.getSupportFragmentManager().getFragments()) {
            if (page instanceof SearchFragment1) {
                Backend.idleUntil(() -> rows((RecyclerView) page.getView()).contains("恰恰进阶"));
            }
        }
    }

    @Test
    public void aSongFoundPlaysInThePlayer() {
        // Gives every media source a 60000 ms length and no preparation delay, so playback can
        // start without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The player is fetched before the search; the asserts below read this same instance after
        // MusicPlayUI is built.
        PlayService player = Screens.player();
        SreachResultsUI ui = results(searchScreen(), "华尔兹");
        Robolectric.buildActivity(MusicPlayUI.class, open(ui, hit(ui, 1, "华尔兹圆舞曲"), MusicPlayUI.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("华尔兹圆舞曲", player.getPlayingMusic().getName());
        assertTrue(player.isPlaying());
    }

    @Test
    public void aHitOpensItsScreen() {
        HomeSearchUI search = searchScreen();
        SreachResultsUI ui = results(search, "伦巴");
        // Each kind of hit starts its own screen with the server's id in its own extra; for
        // example, the course 伦巴基础教程 starts CourseDetialUI with courseId 101.
        assertEquals("101", open(ui, hit(ui, 0, "伦巴基础教程"), CourseDetialUI.class).getStringExtra("courseId"));
        assertTrue(open(ui, hit(ui, 1, "伦巴时光"), MusicPlayUI.class).getStringExtra("musicinfo").contains("/media/song.mp3"));
        // results runs again on the same search screen, so each later tab is checked against that
        // keyword's hits.
        ui = results(search, "爵士");
        assertEquals("1", open(ui, hit(ui, 2, "爵士舞基础教学"), VideoDetialUI.class).getStringExtra("videoid"));
        // Tab 2 holds both single videos and collections; a collection opens NewsVideoUI with
        // parentid instead of VideoDetialUI.
        assertEquals("4", open(ui, hit(ui, 2, "爵士舞合集"), NewsVideoUI.class).getStringExtra("parentid"));
        ui = results(search, "广场舞");
        Intent home = open(ui, hit(ui, 3, "广场舞队长"), OtherHomeUI.class);
        assertEquals("2", home.getStringExtra("userid"));
        assertEquals("50", open(ui, hit(ui, 4, "广场舞新曲目，一起来跳"), SquareDetailUI.class).getStringExtra("mid"));
        ui = results(search, "街舞");
        assertTrue(open(ui, hit(ui, 5, "街舞进入奥运会"), WebUI.class).getStringExtra("url").endsWith("/htmlfive/news.do?newsId=1"));
        // The album hit passes a whole AlbumBean as JSON in albuminfo; parsing it back must give
        // album id 1.
        String album = open(ui, hit(ui, 6, "街舞大赛精彩瞬间"), AlbumChildUI.class).getStringExtra("albuminfo");
        assertEquals("1", JSON.parseObject(album, AlbumBean.class).getAlbumId());
    }

    @Test
    public void anOrganisationFoundShowsItsIntroduction() {
        SreachResultsUI ui = results(searchScreen(), "星光");
        OtherHomeUI home = Robolectric.buildActivity(OtherHomeUI.class, open(ui, hit(ui, 3, "星光艺术团"), OtherHomeUI.class)).setup().get();
        // The null check keeps the wait going until tv_companyName exists on the page.
        Backend.idleUntil(() -> home.findViewById(R.id.tv_companyName) != null
                && "星光艺术团".equals(((TextView) home.findViewById(R.id.tv_companyName)).getText().toString()));
        assertEquals("北京市海淀区中关村大街1号", ((TextView) home.findViewById(R.id.tv_address)).getText().toString());
        // The intro edit control must stay hidden on this organisation page opened from search.
        assertFalse(home.findViewById(R.id.tv_organize_intro_edit).isShown());
    }

    @Test
    public void followsAUserFound() {
        SreachResultsUI ui = results(searchScreen(), "舞蹈老师");
        // Each click looks the row up again with hit, so a row rebuilt after the list refreshes is
        // still found.
        hit(ui, 3, "舞蹈老师").findViewById(R.id.tv_attention).performClick();
        // Waits until both the server's follow list and the label agree, so the second click
        // starts from a known followed state.
        Backend.idleUntil(() -> following("4") && "已关注".equals(label(ui)));
        hit(ui, 3, "舞蹈老师").findViewById(R.id.tv_attention).performClick();
        Backend.idleUntil(() -> !following("4") && "关注".equals(label(ui)));

        // With an empty token, the follow button must open LoginUI instead of changing the follow.
        MyApplication.getInstance().setC("");
        hit(ui, 3, "舞蹈老师").findViewById(R.id.tv_attention).performClick();
        started(ui, LoginUI.class);
    }

    /** The follow label of the user found. */
    private static String label(SreachResultsUI ui) {
        return ((TextView) hit(ui, 3, "舞蹈老师").findViewById(R.id.tv_attention)).getText().toString();
    }

    private static boolean following(String userId) {
        // Reads user 1's follow list, 50 per page, straight from the server, so the check does not
        // rest on the label alone.
        FormBody form = new FormBody.Builder().add("userid", "1").add("pageIndex", "1").add("pageSize", "50").build();
        Request request = new Request.Builder().url(Server.HOST + "/api/getmyAttentionList").post(form).build();
        try {
            // Matches the quoted userId field, so id 4 does not also match id 14, whose text holds
            // "14" after the opening quote.
            return new OkHttpClient().newCall(request).execute().body().string().contains("\"userId\":\"" + userId + "\"");
        } catch (IOException e) {
            // Rethrows unchecked so that the lambdas passed to idleUntil can call this method.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void keepsTheHistoryOneRowAKeyword() {
        HomeSearchUI search = searchScreen();
        results(search, "伦巴");
        results(search, "爵士");
        // Searching 伦巴, 爵士 and then 伦巴 again must leave two rows with 伦巴 first; the fresh search
        // screen below reloads the history.
        results(search, "伦巴");
        search = searchScreen();
        RecyclerView history = search.rv_home_search;
        assertEquals(Arrays.asList("伦巴", "爵士"), ((BaseRecyclerAdapter<?>) history.getAdapter()).getList());

        // Tapping a history row searches it again and passes the keyword in the keywords extra.
        Screens.row(history, "爵士").performClick();
        assertEquals("爵士", started(search, SreachResultsUI.class).getStringExtra("keywords"));
        search.findViewById(R.id.tv_clear_history).performClick();
        assertTrue(((BaseRecyclerAdapter<?>) history.getAdapter()).getList().isEmpty());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndAMissFindsNothing() {
        HomeSearchUI search = searchScreen();
        // An empty box shows the 请输入关键字 toast and starts no screen.
        search.tv_home_search.performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        SreachResultsUI ui = results(search, "伦巴");
        // The course row's parent is tab 0's list, kept so it can be checked after the later
        // searches.
        RecyclerView courses = (RecyclerView) hit(ui, 0, "伦巴基础教程").getParent();
        search(ui, "没有这个词");
        // A keyword with no hits must empty the course list, not leave the earlier results.
        Backend.idleUntil(() -> ((BaseRecyclerAdapter<?>) courses.getAdapter()).getList().isEmpty());
        search(ui, "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // The empty search from the results box must not be stored in the history.
        assertFalse(new SearchDaoImpl(ui).isExists(""));
    }
}
