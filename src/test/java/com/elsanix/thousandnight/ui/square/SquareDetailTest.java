/*
 * Exercises SquareDetailUI for moment "50". open() waits until the author's nickname shows and the
 * backend is quiet, so each test starts from a loaded moment. The tests cover a blank and a real
 * comment, a reply and a like; then the share popup and link, the report screen and the author's
 * page; and last, publishing after the token is cleared.
 */
package com.elsanix.thousandnight.ui.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CommentBean;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.home.OtherHomeUI;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The moment screen: the moment and its comments, comment, reply, like, share, report and the
 * author.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareDetailTest {

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    private static SquareDetailUI open() {
        Intent intent = new Intent(MyApplication.getInstance(), SquareDetailUI.class).putExtra("mid", "50");
        SquareDetailUI ui = Robolectric.buildActivity(SquareDetailUI.class, intent).setup().get();
        Backend.idleUntil(() -> "广场舞队长".equals(ui.tv_attention_nickname.getText().toString()));
        Backend.idleUntilQuiet();
        return ui;
    }

    /**
     * Returns the first listed comment with exactly this content, or null while none is listed.
     * Callers wait for it to be non-null before reading it.
     */
    private static CommentBean comment(SquareDetailUI ui, String content) {
        for (CommentBean comment : ui.commentAdapter.getList()) {
            if (content.equals(comment.getContent())) {
                return comment;
            }
        }
        return null;
    }

    private static void publish(SquareDetailUI ui, String content) {
        ui.et_replay_content.setText(content);
        ui.tv_replay_publish.performClick();
    }

    /** The colour of the like's heart. */
    private static int heart(SquareDetailUI ui) {
        // Reads the top-left pixel of the left compound drawable, so that drawable must be a
        // BitmapDrawable. Comparing the pixel before and after a like tells the two heart images
        // apart.
        return ((BitmapDrawable) ui.tv_attention_zan.getCompoundDrawables()[0]).getBitmap().getPixel(0, 0);
    }

    /**
     * Native graphics mode makes Robolectric draw real bitmaps, so heart reads actual pixel
     * colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void commentReplyAndLike() {
        SquareDetailUI ui = open();
        Backend.idleUntil(() -> comment(ui, "欢迎大家") != null);
        // A single space must be refused like an empty comment, with the "请输入评论内容" toast.
        publish(ui, " ");
        Backend.idleUntil(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));

        publish(ui, "队形真整齐");
        Backend.idleUntil(() -> comment(ui, "队形真整齐") != null);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // measure(0, 0) passes unspecified specs, and the layout gives 1000 by 4000 pixels, so the
        // first comment row gets a view holder to click.
        ui.rv_square_report.measure(0, 0);
        ui.rv_square_report.layout(0, 0, 1000, 4000);
        ui.rv_square_report.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a comment makes the next post a reply to its author, shown in the hint. Once
        // the reply "谢谢" is nested under "欢迎大家", the hint must return to the default text.
        assertEquals("@广场舞队长", ui.et_replay_content.getHint().toString());
        publish(ui, "谢谢");
        Backend.idleUntil(() -> comment(ui, "欢迎大家").getChildComment() != null
                && !comment(ui, "欢迎大家").getChildComment().isEmpty());
        assertEquals("谢谢", comment(ui, "欢迎大家").getChildComment().get(0).getContent());
        assertEquals("写一点评论吧...", ui.et_replay_content.getHint().toString());

        int unliked = heart(ui);
        ui.tv_attention_zan.performClick();
        Backend.idleUntil(() -> "1".equals(ui.tv_attention_zan.getText().toString()));
        assertNotEquals(unliked, heart(ui));
    }

    @Test
    public void shareReportAndAuthor() throws IOException {
        SquareDetailUI ui = open();
        ui.findViewById(R.id.iv_right).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(ui.getApplication()).getLatestPopupWindow().isShowing());
        // the shared link opens the moment's page
        String link = ui.getString(R.string.service_host_address) + ui.getString(R.string.sharemoment) + "?id=50";
        // Backend.get fetches that page, which must hold the moment's text.
        assertTrue(Backend.get(link).contains("广场舞新曲目"));

        ui.iv_attention_report.performClick();
        Intent report = shadowOf(ui).getNextStartedActivity();
        assertEquals(SquareReportUI.class.getName(), report.getComponent().getClassName());
        assertEquals("50", report.getStringExtra("id"));

        ui.iv_attention_icon.performClick();
        Intent author = shadowOf(ui).getNextStartedActivity();
        assertEquals(OtherHomeUI.class.getName(), author.getComponent().getClassName());
        assertEquals("2", author.getStringExtra("userid"));
    }

    @Test
    public void signedOutCommentOpensLogin() {
        SquareDetailUI ui = open();
        // The token is cleared only after the screen has loaded. The publish step must then start
        // LoginUI instead of posting.
        MyApplication.getInstance().setC("");
        publish(ui, "跳得整齐");
        assertEquals(LoginUI.class.getName(), shadowOf(ui).getNextStartedActivity().getComponent().getClassName());
    }
}
