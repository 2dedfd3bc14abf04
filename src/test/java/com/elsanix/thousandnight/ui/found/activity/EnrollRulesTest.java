/*
 * Checks the backend rules behind the entry screen by calling NetworkUtils directly through
 * Screens.ask. As the assertions read it, status calls come back as "ok:" or "fail:" followed by
 * the message, and list and detail calls come back as JSON. The first two tests act as user
 * 13800000001. The third switches the token to 13800000002 to show that only that user may delete
 * entry "2", after which the entry no longer exists.
 */
package com.elsanix.thousandnight.ui.found.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.network.NetworkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules an activity entry's screen (ActivityplayUI, which waits for the shared video player
 * and share popup) rests on: comments need text, a like is taken back by a second like, only the
 * author deletes an entry.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollRulesTest {
    /**
     * One NetworkUtils instance from getNetworkUtils, used by every test.
     */
    private final NetworkUtils net = NetworkUtils.getNetworkUtils();

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void commentsNeedText() {
        // A comment of only a space counts as empty and is refused.
        assertEquals("fail:评论内容不能为空", Screens.ask(b -> net.getAddActivityEnrollComment("1", " ", b)));
        assertEquals("ok:评论成功", Screens.ask(b -> net.getAddActivityEnrollComment("1", "加油", b)));
        String comments = Screens.ask(b -> net.getActivityEnrollCommentList("1", b));
        // After one comment is added, the list holds two, so entry "1" starts with one comment.
        assertEquals(2, JSON.parseArray(comments).size());
        assertTrue(comments.contains("加油"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSecondLikeTakesTheLikeBack() {
        assertEquals("ok:点赞成功", Screens.ask(b -> net.getActivityEnrollLike("1", b)));
        // After the first like, the detail's isLike is 1; the second like answers "取消点赞" and
        // likeNum returns to "0".
        assertEquals(1, JSON.parseObject(Screens.ask(b -> net.getActivityEnrollDetail("1", b))).getIntValue("isLike"));
        assertEquals("ok:取消点赞", Screens.ask(b -> net.getActivityEnrollLike("1", b)));
        assertEquals("0", JSON.parseObject(Screens.ask(b -> net.getActivityEnrollDetail("1", b))).getString("likeNum"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void onlyTheAuthorDeletesAnEntry() {
        // Entry "2" is not the first user's: isme is false and the delete is refused.
        assertEquals(false, JSON.parseObject(Screens.ask(b -> net.getActivityEnrollDetail("2", b))).getBoolean("isme"));
        assertEquals("fail:只能删除自己的报名", Screens.ask(b -> net.delActivityEnroll("2", b)));

        // Switching to the second user's token, whose delete of entry "2" succeeds.
        MyApplication.getInstance().setC("token-13800000002");
        assertEquals("ok:删除成功", Screens.ask(b -> net.delActivityEnroll("2", b)));
        // Once deleted, the detail call reports the entry as missing.
        assertEquals("fail:报名不存在", Screens.ask(b -> net.getActivityEnrollDetail("2", b)));
    }
}
