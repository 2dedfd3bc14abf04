package com.elsanix.thousandnight.ui.square;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.beans.CommentBean;
import com.elsanix.thousandnight.beans.MomentBean;
import com.elsanix.thousandnight.ui.square.fragment.NearbyLikeP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * A moment, its comments and replies and its like, as the moment screen's presenters send them
 * (SquareDetailUI itself waits for the video area's player and comment list).
 */
@RunWith(RobolectricTestRunner.class)
public class MomentDetailTest implements SquareDetailP.Face, NearbyLikeP.Face {
    private final StringBuilder heard = new StringBuilder();
    private MomentBean moment;
    private ArrayList<CommentBean> comments;
    private String parentId = "";
    private SquareDetailP presenter;
    private NearbyLikeP likes;

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        presenter = new SquareDetailP(this, activity);
        likes = new NearbyLikeP(this, activity);
    }

    private void next(Runnable request) {
        heard.setLength(0);
        request.run();
        Backend.idleUntil(() -> heard.length() > 0);
    }

    private CommentBean comment(String content) {
        next(() -> presenter.commentMomentList("50", 1, "15"));
        for (CommentBean comment : comments) {
            if (comment.getContent().equals(content)) {
                return comment;
            }
        }
        return null;
    }

    @Test
    public void viewMomentCommentReplyAndLike() {
        next(() -> presenter.momentDetail("50"));
        assertEquals("广场舞队长", moment.getNickName());
        next(() -> presenter.addComment("50", "跳得整齐"));
        assertEquals("comment", heard.toString());
        parentId = comment("跳得整齐").getCommentId();
        next(() -> presenter.addComment("50", "谢谢"));
        assertEquals("谢谢", comment("跳得整齐").getChildComment().get(0).getContent());

        next(() -> likes.momentLike("50"));
        next(() -> presenter.momentDetail("50"));
        assertEquals("1", moment.getIsLike());
    }

    @Test
    public void emptyCommentIsRefused() {
        presenter.addComment("50", " ");
        Backend.idleUntil(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Override
    public void setmomentDetail(MomentBean result) {
        moment = result;
        heard.append("detail");
    }

    @Override
    public void setCommentMomentList(ArrayList<CommentBean> result) {
        comments = result;
        heard.append("comments");
    }

    @Override
    public void setAddCommentMomentList(ArrayList<CommentBean> result) {
    }

    @Override
    public void commentSuccess() {
        heard.append("comment");
    }

    @Override
    public String getParentId() {
        return parentId;
    }

    @Override
    public void setLikeSuccess() {
        heard.append("like");
    }
}
