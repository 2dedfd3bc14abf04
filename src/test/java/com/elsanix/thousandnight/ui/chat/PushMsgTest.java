/*
 * Opens PushMsgUI through TabUI's chat tab as user 1 and taps four push messages by their shown
 * title, checking each started intent. The web link becomes ACTION_VIEW, the moment opens
 * SquareDetailUI, the dancer opens OtherHomeUI and the replay opens VideoPlayUI. The replay's
 * player is built and waited on until it reports the served file's length. Clearing the saved
 * token preference afterwards makes the dancer's row start LoginUI. setUp starts Backend and
 * passes user 1's token to setC before each test.
 */
package com.elsanix.thousandnight.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.home.OtherHomeUI;
import com.elsanix.thousandnight.ui.square.SquareDetailUI;
import com.elsanix.thousandnight.ui.square.VideoPlayUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Push messages, opened from the message tab: the list, and a tap opens what each one points to
 * (a web link, a moment, a dancer's page, a live's replay); a dancer's page asks a signed-out
 * user to log in first.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMsgTest {

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    /**
     * Lays the list out so that rows exist, clicks the first row whose tv_content equals the title
     * and returns the intent it started. If no row matches, the test fails.
     */
    private static Intent tap(PushMsgUI ui, String title) {
        ui.xrv_push_msg.measure(0, 0);
        // The tall 3000-pixel box lets more rows be created than a phone screen would hold.
        ui.xrv_push_msg.layout(0, 0, 1000, 3000);
        for (int i = 0; i < ui.xrv_push_msg.getChildCount(); i++) {
            View row = ui.xrv_push_msg.getChildAt(i);
            if (row.findViewById(R.id.tv_content) != null
                    && title.equals(((android.widget.TextView) row.findViewById(R.id.tv_content)).getText().toString())) {
                row.performClick();
                return shadowOf(ui).getNextStartedActivity();
            }
        }
        throw new AssertionError("no message " + title);
    }

    @Test
    public void readPushMessagesAndOpenTheirTargets() {
        // The token is saved in preferences as well. The last step clears only this value to act
        // as signed out, leaving the setC token from setUp untouched.
        PreferencesUtil.getInstance().saveData("token", "token-13800000001");
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        Backend.idleUntilQuiet();
        MessagesTest.chatTab(tabs).getView().findViewById(R.id.tv_chat_push).performClick();
        PushMsgUI ui = Robolectric.buildActivity(PushMsgUI.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        // Waits for the adapter and at least four items, one for each tapped message.
        Backend.idleUntil(() -> ui.xrv_push_msg.getAdapter() != null && ui.xrv_push_msg.getAdapter().getItemCount() >= 4);

        Intent web = tap(ui, "千夜舞蹈上新了");
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // Only the path is checked, not the host or query of the link.
        assertEquals("/htmlfive/single.do", web.getData().getPath());
        Intent moment = tap(ui, "广场新动态");
        assertEquals(SquareDetailUI.class.getName(), moment.getComponent().getClassName());
        assertEquals("50", moment.getStringExtra("mid"));
        Intent home = tap(ui, "推荐舞友");
        assertEquals(OtherHomeUI.class.getName(), home.getComponent().getClassName());
        assertEquals("2", home.getStringExtra("userid"));
        Intent replay = tap(ui, "直播回放");
        assertEquals(VideoPlayUI.class.getName(), replay.getComponent().getClassName());
        IjkVideoView player = Robolectric.buildActivity(VideoPlayUI.class, replay).setup().get().findViewById(R.id.ijk_player);
        // the player reads the served file: enroll1.mp4 lasts 1 s
        Backend.idleUntil(() -> player.getDuration() == 1000);

        PreferencesUtil.getInstance().saveData("token", "");
        // With the preference token empty, the same row starts LoginUI instead of OtherHomeUI.
        assertEquals(LoginUI.class.getName(), tap(ui, "推荐舞友").getComponent().getClassName());
    }
}
