package com.elsanix.thousandnight.ui.dancecircle;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.beans.OnlineListBean;
import com.elsanix.thousandnight.beans.dancecircle.SquareBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The circle feed's actions as the feed screen's presenter sends them (the feed screen itself,
 * OnLineFragment, waits for OnlineOtherHome).
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest {
    private final StringBuilder heard = new StringBuilder();
    private ArrayList<SquareBean> feed;
    private ArrayList<OnlineListBean> online;
    private DancecircePresenter presenter;

    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        presenter = new DancecircePresenter(new Face(), activity);
    }

    private String next(Runnable request) {
        heard.setLength(0);
        request.run();
        Backend.idleUntil(() -> heard.length() > 0);
        return heard.toString();
    }

    private SquareBean post(String id) {
        next(presenter::quanzi_List);
        for (SquareBean bean : feed) {
            if (bean.getId().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    @Test
    public void likeCommentForwardAndFollowFromTheFeed() {
        String likes = post("1").getTotalLike();
        assertEquals("dianzan", next(() -> presenter.quanzi_zan_save("1")));
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(post("1").getTotalLike()));
        assertEquals("submit", next(() -> presenter.pingLunSave("跳得真好", "1", null)));
        assertEquals("zhuanfa", next(() -> presenter.zhuangfa("1")));
        int following = post("1").getIsattention();
        assertEquals("guanzhu", next(() -> presenter.guanzhu("2")));
        assertEquals(1 - following, post("1").getIsattention());
    }

    @Test
    public void goOnlineAndSeeWhoIsOnline() {
        presenter.huanOnline("1");
        Backend.idleUntil(() -> {
            next(presenter::onlinezi_List);
            return online.stream().anyMatch(user -> "千夜舞者".equals(user.getNickName()));
        });
    }

    @Test
    public void emptyCommentAndSomeoneElsesPostAreRefused() {
        assertEquals("fail 101请输入评论内容", next(() -> presenter.pingLunSave(" ", "1", null)));
        assertEquals("fail 300只能删除自己的圈子", next(() -> presenter.deletecircle("1")));
        assertEquals("fail 300只能删除自己的评论", next(() -> presenter.deleteping("2")));
    }

    private class Face implements DancecircePresenter.Face {
        @Override
        public void imageSuccess(String url) {
        }

        @Override
        public void submitSuccess() {
            heard.append("submit");
        }

        @Override
        public void fail(String str) {
            heard.append("fail ").append(str);
        }

        @Override
        public String uid() {
            return "1";
        }

        @Override
        public String getType() {
            return null;
        }

        @Override
        public String getPageSize() {
            return "2000";
        }

        @Override
        public int getPageNo() {
            return 0;
        }

        @Override
        public void setResult(ArrayList<SquareBean> dates) {
            feed = dates;
            heard.append("feed");
        }

        @Override
        public void addResult(ArrayList<SquareBean> dates) {
        }

        @Override
        public void setResultOnline(ArrayList<OnlineListBean> dates) {
            online = dates;
            heard.append("online");
        }

        @Override
        public void dianzanSuccess() {
            heard.append("dianzan");
        }

        @Override
        public void guanzhuSuccess() {
            heard.append("guanzhu");
        }

        @Override
        public void zhuanfaSuccess() {
            heard.append("zhuanfa");
        }

        @Override
        public void deleteSuccess() {
            heard.append("delete");
        }
    }
}
