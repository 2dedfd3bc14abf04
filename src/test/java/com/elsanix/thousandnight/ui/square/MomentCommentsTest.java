/*
 * Checks the comment screen SqareCommonUI for moment "50": it first waits for the stored comment
 * "欢迎大家" to be listed, then posts a new comment from the reply box and expects it in the list with
 * the "发布成功" toast.
 */
package com.elsanix.thousandnight.ui.square;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CommentBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MomentCommentsTest {

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    /**
     * True once a comment whose content equals the text is in the adapter's current list. The test
     * passes it to Backend.idleUntil as the condition to wait on.
     */
    private static boolean lists(SqareCommonUI ui, String content) {
        for (CommentBean comment : ui.commentAdapter.getList()) {
            if (content.equals(comment.getContent())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void readAndWriteAMomentsComments() {
        Intent intent = new Intent(MyApplication.getInstance(), SqareCommonUI.class).putExtra("mid", "50");
        SqareCommonUI ui = Robolectric.buildActivity(SqareCommonUI.class, intent).setup().get();
        Backend.idleUntil(() -> lists(ui, "欢迎大家"));

        ui.et_replay_content.setText("下周一起跳");
        ui.findViewById(R.id.tv_replay_publish).performClick();
        Backend.idleUntil(() -> lists(ui, "下周一起跳"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }
}
