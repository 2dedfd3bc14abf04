/*
 * Drives the two video presenters against the backend started in setUp: VideoChildP for lists and
 * ReplayP for a single video. Each presenter talks to a small view implementation that records
 * what it is handed. Every call answers asynchronously, so each check first waits with
 * Backend.idleUntil for a recorded field to be filled or a counter to move. The tests share server
 * state, because a detail fetch raises video 3's view count and puts it in the watch history, and
 * collecting changes its like flag. For that reason the checks compare values before and after a
 * call rather than fixed numbers.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.beans.VideoCommentBean;
import com.elsanix.thousandnight.beans.VideoDetailBean;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the video pages rest on: which videos a list holds, a video's detail counting a
 * play into the watch history, and collecting a video twice toggling back.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPresentersTest {
    /**
     * Host activity passed to each presenter; setUp builds a fresh one for every test.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Backend.start must run before any presenter is built, since every request below waits on
        // its answers.
        Backend.start();
        MyApplication.getInstance().setC("token-13800000002");
        activity = Robolectric.setupActivity(FragmentActivity.class);
    }

    /**
     * A list face asking for one query; keeps the last page and top video it got.
     */
    private static class ListFace implements VideoChildP.VideoChildFace {
        /**
         * Query values returned unchanged by the getters below; they are fixed per instance, so
         * each ListFace issues exactly one query.
         */
        final String isHot, paramId, parentId, orderField;
        /**
         * Stays null until setResule is called, so load uses the change from null to set as its
         * done signal.
         */
        ArrayList<VideoListBean> list;
        VideoListBean top;
        int collected;

        ListFace(String isHot, String paramId, String parentId, String orderField) {
            this.isHot = isHot;
            this.paramId = paramId;
            this.parentId = parentId;
            this.orderField = orderField;
        }

        /**
         * Page 1 of size 10 in descending order is fixed, so every list assertion sees only the
         * first ten matches.
         */
        public int getPageNo() {
            return 1;
        }

        public String getPageSize() {
            return "10";
        }

        public String getIsHot() {
            return isHot;
        }

        public String getParamId() {
            return paramId;
        }

        public String getParentId() {
            return parentId;
        }

        public String getOrderField() {
            return orderField;
        }

        public String getOrderDirection() {
            return "desc";
        }

        public void setResule(ArrayList<VideoListBean> result, VideoListBean topVideo) {
            list = result;
            top = topVideo;
        }

        /**
         * Left empty: with the page fixed at 1, the tests read results only through setResule.
         */
        public void addResult(ArrayList<VideoListBean> result, VideoListBean topVideo) {
        }

        public void collectSuccess() {
            collected++;
        }

        public void setFailure() {
        }

        /**
         * Joins the video ids in list order with no separator, so ids 4, 1, 2, 3 read "4123"; it
         * needs list to be set already.
         */
        String names() {
            StringBuilder names = new StringBuilder();
            for (VideoListBean video : list) {
                names.append(video.getVideoId());
            }
            return names.toString();
        }
    }

    /**
     * Builds a fresh face per query, starts the request and waits for the result; without the
     * wait, list would still be null when read.
     */
    private ListFace load(String isHot, String paramId, String parentId, String orderField) {
        ListFace face = new ListFace(isHot, paramId, parentId, orderField);
        new VideoChildP(face, activity).videoList();
        Backend.idleUntil(() -> face.list != null);
        return face;
    }

    @Test
    public void aListHoldsTheCategoryTheHottestTheNewestOrACollection() {
        // Arguments are isHot, paramId, parentId and orderField: a category id, then the hot flag,
        // then ordering by create_time, then parent 4. Each expected string is the returned ids in
        // order.
        ListFace category = load("", "1", "0", "");
        assertEquals("13", category.names());
        // The top video arrives separately from the list: id 1 here, while the list holds 1 and 3.
        assertEquals("1", category.top.getVideoId());
        assertEquals("4123", load("1", "", "0", "").names());
        assertEquals("4321", load("", "", "0", "create_time").names());
        assertEquals("56", load("", "", "4", "").names());
    }

    /**
     * ReplayP view fixed on video 3; it keeps the last detail it is given, counts collect
     * successes and ignores comments.
     */
    private static class DetailFace implements ReplayP.ReplayFace {
        VideoDetailBean detail;
        int collected;

        public int getPageNo() {
            return 1;
        }

        public String getPageSize() {
            return "15";
        }

        public String getVideoId() {
            return "3";
        }

        public String getCommentContent() {
            return "";
        }

        public void setResule(List<VideoCommentBean.ListBean> result) {
        }

        public void addResult(List<VideoCommentBean.ListBean> result) {
        }

        public void collectSuccess() {
            collected++;
        }

        public void setVideoDetails(VideoDetailBean videoDetailBean) {
            detail = videoDetailBean;
        }

        public void setFailure() {
        }
    }

    /**
     * Clears the previous detail first, so the wait ends on this fetch's answer rather than an
     * earlier one.
     */
    private VideoDetailBean detailOf(ReplayP replayP, DetailFace face) {
        face.detail = null;
        replayP.getVideodetail("3");
        Backend.idleUntil(() -> face.detail != null);
        return face.detail;
    }

    @Test
    public void watchingCountsAPlayAndEntersTheWatchHistory() {
        DetailFace face = new DetailFace();
        ReplayP replayP = new ReplayP(face, activity);
        // The view count is a string parsed as an int; a second fetch must report one more, so
        // each detail fetch counts as a play.
        int views = Integer.parseInt(detailOf(replayP, face).getViewNum());
        VideoDetailBean again = detailOf(replayP, face);
        assertEquals(views + 1, Integer.parseInt(again.getViewNum()));
        assertEquals("1", again.getOvideo().get(0).getVideoId());

        // Collects each list the history call delivers; the wait below ends once exactly one has
        // arrived.
        List<List<VideoListBean>> history = new ArrayList<>();
        NetworkUtils.getNetworkUtils().watchrecordvideo(new HttpBack<VideoListBean>() {
            public void onSuccess(VideoListBean user) {
            }

            public void onSuccess(String msg) {
            }

            public void onSuccess(ArrayList<VideoListBean> data) {
                history.add(data);
            }

            public void onFailure(String code, String freeMessage) {
            }
        });
        Backend.idleUntil(() -> history.size() == 1);
        // After video 3 was opened, this token's history holds exactly that one video.
        assertEquals(1, history.get(0).size());
        assertEquals("3", history.get(0).get(0).getVideoId());
    }

    @Test
    public void collectingTwiceTogglesBack() {
        DetailFace face = new DetailFace();
        ReplayP replayP = new ReplayP(face, activity);
        // videoCollect with "1" sets the collect and "0" clears it; each success bumps
        // face.collected, so waiting for 1 and then 2 keeps the two toggles in order.
        replayP.videoCollect("3", "1");
        Backend.idleUntil(() -> face.collected == 1);
        assertEquals("1", detailOf(replayP, face).getIsLike());
        // The flag also shows in the category 1 list, where video 3 is the second entry (ids 1
        // then 3).
        assertEquals("1", load("", "1", "0", "").list.get(1).getIsLike());

        replayP.videoCollect("3", "0");
        Backend.idleUntil(() -> face.collected == 2);
        assertEquals("0", detailOf(replayP, face).getIsLike());
    }
}
