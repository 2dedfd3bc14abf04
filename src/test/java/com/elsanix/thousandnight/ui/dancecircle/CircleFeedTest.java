/*
 * Tests the dance circle's online page as user 1. open hosts OnLineFragment in a plain activity,
 * post and find locate a row by its shown text after laying the list out tall, and toast waits for
 * a toast text and then clears it. Feed tests read a counter, act on the row and wait for the
 * counter to rise by one. Others cover the comment popup, the online list, deleting one's own
 * comment and post, and the server refusing to delete others' items. logIn and find are static and
 * are shared with AttentionTest.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsanix.thousandnight.Answer;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The circle's "在线" page (OnLineFragment): who is online, the feed and its actions.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest {

    @Before
    public void setUp() {
        Backend.start();
        logIn("1", "13800000001");
    }

    /**
     * Sets the user in four places: the setC token, the user bean, and the uid and account
     * preferences. The token is built from the mobile number, so 13800000001 gives
     * token-13800000001.
     */
    static void logIn(String uid, String mobile) {
        MyApplication.getInstance().setC("token-" + mobile);
        User me = new User();
        me.setUserId(uid);
        MyApplication.getInstance().setUserBean(me);
        PreferencesUtil.getInstance().saveData("uid", uid);
        PreferencesUtil.getInstance().saveData("account", mobile);
    }

    /**
     * commitNow runs the transaction synchronously, so the fragment's view exists when open
     * returns.
     */
    static OnLineFragment open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OnLineFragment page = new OnLineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Backend.idleUntilQuiet();
        return page;
    }

    /** The feed's row that shows the text, once the feed shows it. */
    static View post(OnLineFragment page, String text) {
        View[] row = new View[1];
        // Each pass of the wait lays the feed out again, so a row that appears after a reload is
        // found on a later check.
        Backend.idleUntil(() -> (row[0] = find(page.square_lv, R.id.tv_content, text)) != null);
        return row[0];
    }

    /**
     * Measures the list exactly 1080 wide and 20000 high, then lays it out, so far more rows exist
     * than a phone-sized box would create. Returns the first child whose view with that id shows
     * exactly the text, or null.
     */
    static View find(ViewGroup list, int id, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View content = list.getChildAt(i).findViewById(id);
            if (content != null && text.equals(((TextView) content).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static int count(View row, int id) {
        // Counters are plain integers in their TextViews. Text that is not a number throws
        // NumberFormatException.
        return Integer.parseInt(((TextView) row.findViewById(id)).getText().toString());
    }

    private static void toast(String text) {
        Backend.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing toasts after a match keeps the next wait from being met by this same text. The
        // two "删除成功" waits in a row rely on this.
        ShadowToast.reset();
    }

    /** Writes the comment in the comment popup (once its keyboard timer ran) and sends it. */
    private static void comment(String text) throws InterruptedException {
        // Pending looper work runs first, then 300 ms of real time pass before the popup is
        // touched.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        // The latest popup window recorded by the application shadow is the one opened by the last
        // ll_pinglun click.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_discuss)).setText(text);
        popup.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void likeCommentForwardAndFollowFromTheFeed() throws InterruptedException {
        OnLineFragment page = open();
        String text = "今晚练了一小时伦巴";
        // likes is read before the tap, and the wait below needs exactly one more: for example, 7
        // before and 8 after.
        int likes = count(post(page, text), R.id.tv_liketotal);
        // The row is looked up again for each step rather than kept from the first lookup.
        post(page, text).findViewById(R.id.ll_dianzan).performClick();
        toast("点赞成功");
        Backend.idleUntil(() -> count(post(page, text), R.id.tv_liketotal) == likes + 1);

        int comments = count(post(page, text), R.id.tv_pingjiatotal);
        post(page, text).findViewById(R.id.ll_pinglun).performClick();
        // A single space is refused with a toast, and the second call fills in real text.
        comment(" ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        comment("跳得真好");
        toast("评论成功");
        Backend.idleUntil(() -> count(post(page, text), R.id.tv_pingjiatotal) == comments + 1);

        int forwards = count(post(page, text), R.id.tv_sharetotal);
        post(page, text).findViewById(R.id.ll_zhuanfa).performClick();
        toast("转发成功");
        Backend.idleUntil(() -> count(post(page, text), R.id.tv_sharetotal) == forwards + 1);

        // Follow toggles, so one toast text covers both following and unfollowing.
        post(page, text).findViewById(R.id.check_follow).performClick();
        toast("关注/取关成功");
    }

    /** Closing the comment box at once, before its keyboard timer ran, closes it. */
    @Test
    public void theCommentBoxClosesAtOnce() {
        OnLineFragment page = open();
        // Tapping rl_input_container right after opening, before any looper idle, must dismiss the
        // popup.
        post(page, "今晚练了一小时伦巴").findViewById(R.id.ll_pinglun).performClick();
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        box.getContentView().findViewById(R.id.rl_input_container).performClick();
        assertFalse(box.isShowing());
    }

    @Test
    public void whoIsOnlineAndTheirCircleProfile() {
        // the other user's app went online
        NetworkUtils.getNetworkUtils().huanOnline("2", "1", new Answer<>());
        OnLineFragment page = open();
        RecyclerView online = page.rv_online_rv;
        // Each check re-runs onResume and the looper, then lays out the short 200-pixel strip
        // before looking for the user.
        Backend.idleUntil(() -> {
            page.onResume();
            shadowOf(Looper.getMainLooper()).idle();
            online.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            online.layout(0, 0, 1080, 200);
            return find(online, R.id.tv_name, "广场舞队长") != null;
        });
        find(online, R.id.tv_name, "广场舞队长").performClick();
        Intent profile = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(OnlineOtherHome.class.getName(), profile.getComponent().getClassName());
        assertEquals("2", profile.getStringExtra("userid"));
        // huanId for user 2 is 13800000002, the same number that forms user 2's token.
        assertEquals("13800000002", profile.getStringExtra("huanId"));
    }

    @Test
    public void deleteMyCommentThenMyPost() throws InterruptedException {
        String text = "我的新帖";
        Answer<Object> published = new Answer<>();
        // A fresh post by user 1 means the delete controls below belong to the logged-in user.
        NetworkUtils.getNetworkUtils().getReleaseDancecircle(text, "", "0", published);
        Backend.idleUntil(published::answered);
        OnLineFragment page = open();
        post(page, text).findViewById(R.id.ll_pinglun).performClick();
        comment("我自己的评论");
        toast("评论成功");

        View[] mine = new View[1];
        // The user's own comment is found in the post's nested rv_comment list, shown as the
        // nickname, a colon and the text.
        Backend.idleUntil(() -> (mine[0] = find(post(page, text).findViewById(R.id.rv_comment), R.id.tv_comment, "千夜舞者：我自己的评论")) != null);
        mine[0].performClick();
        // Tapping the comment opens a dialog, and its tv_ping_delte item deletes the comment.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ping_delte).performClick();
        toast("删除成功");

        post(page, text).findViewById(R.id.img_delete).performClick();
        // The post's delete button opens a dialog, and tv_upload_delete confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_upload_delete).performClick();
        toast("删除成功");
        // The post leaves the feed once the page has refreshed.
        Backend.idleUntil(() -> find(page.square_lv, R.id.tv_content, text) == null);
    }

    @Test
    public void someoneElsesPostOrCommentCannotBeDeleted() {
        Answer<Object> post = new Answer<>();
        // Both requests go straight through NetworkUtils, with no screen. Post 1 and comment 2
        // belong to other users, and the server's error texts are checked.
        NetworkUtils.getNetworkUtils().deletecircle("1", post);
        Answer<Object> comment = new Answer<>();
        NetworkUtils.getNetworkUtils().deleteping("2", comment);
        Backend.idleUntil(() -> post.answered() && comment.answered());
        assertEquals("只能删除自己的圈子", post.error);
        assertEquals("只能删除自己的评论", comment.error);
    }
}
