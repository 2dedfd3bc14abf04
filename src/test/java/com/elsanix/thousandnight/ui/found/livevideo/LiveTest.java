/*
 * Robolectric tests drive the live-show list screens and the live room against the backend started
 * in setUp. The list tests open the screens, click filters and wait through Backend.idleUntil
 * until the recycler adapter holds the expected number of lives. The room tests log in as live1,
 * fill CurLiveInfo and MySelfInfo, then let LiveP enter room 1001 and report to the Room view,
 * whose flags the tests poll. relay posts form fields to the server's /api/ methods to act as
 * member live2. Each test reaches LiveP through getInstance, and tearDown calls onDestory after
 * each one.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.home.HomeFragment;
import com.elsanix.thousandnight.ui.found.livevideo.callback.LiveView;
import com.elsanix.thousandnight.ui.found.livevideo.callback.MemberID;
import com.elsanix.thousandnight.ui.found.livevideo.model.CurLiveInfo;
import com.elsanix.thousandnight.ui.found.livevideo.model.LiveInfoJson;
import com.elsanix.thousandnight.ui.found.livevideo.model.MySelfInfo;
import com.elsanix.thousandnight.ui.found.livevideo.p.LiveP;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILivePushOption;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.data.ILivePushRes;
import com.tencent.ilivesdk.view.AVRootView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.Server;

/**
 * Live shows: the list of lives, and the live room through LiveP and the live service's
 * stand-in relayed by the backend (another member is played by posting to the relay).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * Passed to LiveP in enter. JUnit builds a new LiveTest for each test, so every test starts
     * with fresh flags and an empty text list.
     */
    private final Room view = new Room();

    @Before
    public void setUp() {
        // The backend must run before any screen loads or relay call is made.
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        // The user id "1" and identity "live1" match the login in enter and the userId checked in
        // the welcome message.
        User me = new User();
        me.setUserId("1");
        me.setNickName("千夜舞者");
        me.setTencentIdentity("live1");
        MyApplication.getInstance().setUserBean(me);
    }

    @After
    public void tearDown() {
        LiveP.getInstance().onDestory();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void homeLiveEntryListsLivesByStatus() {
        TabUI tabs = Robolectric.buildActivity(TabUI.class).setup().get();
        Backend.idleUntilQuiet();
        Fragment home = null;
        // Keeps the last HomeFragment found; if there is none, home stays null and the click below
        // throws.
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            home = fragment instanceof HomeFragment ? fragment : home;
        }
        home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.ll_home_livebroadcast).performClick();
        // Robolectric records the started activity instead of launching it, so the recorded intent
        // is used to build FoundLiveVideoUI by hand.
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(FoundLiveVideoUI.class.getName(), open.getComponent().getClassName());
        FoundLiveVideoUI ui = Robolectric.buildActivity(FoundLiveVideoUI.class, open).setup().get();
        BaseRecyclerAdapter<LiveBean> adapter = (BaseRecyclerAdapter<LiveBean>) ui.xrv_found_live_video.getAdapter();
        // Waits for all four lives, then for quiet, so a late first response cannot overwrite the
        // filtered list after the click.
        Backend.idleUntil(() -> adapter.getList().size() == 4);
        Backend.idleUntilQuiet();

        // With this filter, two lives are expected, each with status "2".
        ui.findViewById(R.id.live_list_playback).performClick();
        Backend.idleUntil(() -> adapter.getList().size() == 2);
        for (LiveBean live : adapter.getList()) {
            assertEquals("2", live.getStatus());
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void categoriesFilterTheLives() {
        FoundLiveVideoUI ui = Robolectric.buildActivity(FoundLiveVideoUI.class).setup().get();
        BaseRecyclerAdapter<LiveBean> adapter = (BaseRecyclerAdapter<LiveBean>) ui.xrv_found_live_video.getAdapter();
        ViewGroup classes = ui.findViewById(R.id.ll_live_class);
        // Waits for both the five category rows and the four lives, so the click lands on a loaded
        // row and the size change is caused by the filter.
        Backend.idleUntil(() -> classes.getChildCount() == 5 && adapter.getList().size() == 4);
        // Filtering by this category should leave one life, whose title is checked next.
        Screens.row(classes, "拉丁舞").performClick();
        Backend.idleUntil(() -> adapter.getList().size() == 1);
        assertEquals("拉丁舞基础回放", adapter.getList().get(0).getTitle());
    }

    @Test
    public void viewerHearsTheRoomAndTheHostHearsTheViewer() throws IOException {
        // live2 opens room 1001 as LiveMaster before the viewer enters; without it the join fails,
        // as the next test shows.
        relay("imRoomCreate", "room", "1001", "member", "live2", "role", "LiveMaster");
        // Host id "2" is not our user id, so we join as a viewer.
        enter(false);
        Backend.idleUntil(() -> view.entered);

        send(2, "欢迎千夜舞者进入直播间");
        Backend.idleUntil(() -> view.sent);
        // Polling as live2 from 0 returns a data array; the first entry's text is the JSON string
        // built in send.
        JSONObject heard = JSON.parseObject(relay("imRoomPoll", "room", "1001", "member", "live2", "after", "0"));
        JSONObject welcome = JSON.parseObject(heard.getJSONArray("data").getJSONObject(0).getString("text"));
        assertEquals(2, welcome.getIntValue("cmd"));
        assertEquals("1", welcome.getString("userId"));

        // live2 speaks with cmd 1; the text should reach refreshText with "大家好" in it.
        relay("imRoomSend", "room", "1001", "member", "live2", "text", "{\"cmd\":1,\"content\":\"大家好\",\"nickname\":\"主播\"}");
        Backend.idleUntil(() -> !view.texts.isEmpty());
        assertTrue(view.texts.get(0).contains("大家好"));

        // live2 leaving should trigger hostLeave on the view.
        relay("imRoomQuit", "room", "1001", "member", "live2");
        Backend.idleUntil(() -> view.hostLeft);
    }

    @Test
    public void joiningARoomThatIsNotOpenLeavesTheRoom() {
        // No imRoomCreate is posted here, so room 1001 is not open and entering should end in
        // quiteRoomComplete without a successful enter.
        enter(false);
        Backend.idleUntil(() -> view.quit);
        assertTrue(!view.entered);
    }

    @Test
    public void hostOpensPushesAndClosesTheRoom() throws IOException {
        enter(true);
        Backend.idleUntil(() -> view.entered);
        // Host id "1" equals our user id, so we opened the room; live2 joining it should answer
        // with status 1.
        assertTrue(relay("imRoomJoin", "room", "1001", "member", "live2").contains("\"status\":1"));

        LiveP.getInstance().startPush(new ILivePushOption().channelName("晚间广场舞教学"));
        Backend.idleUntil(() -> view.pushed);

        // Waits for the room manager to clear its room id, then polls the relay until live2's
        // messages contain "10010".
        LiveP.getInstance().exitRoom();
        Backend.idleUntil(() -> ILiveRoomManager.getInstance().getRoomId() == 0);
        Backend.idleUntil(() -> {
            // The condition cannot throw the checked IOException, so it is wrapped.
            try {
                return relay("imRoomPoll", "room", "1001", "member", "live2", "after", "0").contains("10010");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private void enter(boolean host) {
        // A one-element array, because the anonymous callback can only capture an effectively
        // final local. onError leaves it false, so a failed login never satisfies the wait.
        boolean[] login = new boolean[1];
        ILiveLoginManager.getInstance().iLiveLogin("live1", "sig-live1", new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                login[0] = true;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        Backend.idleUntil(() -> login[0]);
        // These must be set before initLive and startEnterRoom, which run the enter.
        CurLiveInfo.setHostID(host ? "1" : "2");
        CurLiveInfo.setRoomNum(1001);
        MySelfInfo.getInstance().setJoinRoomWay(host);
        LiveP.getInstance().initLive(RuntimeEnvironment.getApplication(), view);
        LiveP.getInstance().startEnterRoom();
    }

    /**
     * Builds the same JSON shape the room messages use, with userId "1", as the text of a group
     * message. Only success sets view.sent.
     */
    private void send(int cmd, String content) {
        JSONObject message = new JSONObject();
        message.put("cmd", cmd);
        message.put("content", content);
        message.put("nickname", "系统消息");
        message.put("userId", "1");
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message.toJSONString());
        msg.addElement(elem);
        ILiveRoomManager.getInstance().sendGroupMessage(msg, new ILiveCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage data) {
                view.sent = true;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * form alternates keys and values, so ("room","1001","member","live2") posts room=1001 and
     * member=live2. An odd count throws at form[i + 1]. The call blocks and returns the response
     * body as a string.
     */
    private static String relay(String method, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(Server.HOST + "/api/" + method).post(body.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /**
     * The room's view as LivePlayUI stands (LivePlayUI itself: LiveRoomTest).
     */
    private static final class Room implements LiveView {
        /**
         * Built on the Robolectric application and handed to LiveP through getAVRootView.
         */
        final AVRootView root = new AVRootView(RuntimeEnvironment.getApplication());
        /**
         * Texts from refreshText in arrival order; the sender name is dropped.
         */
        final List<String> texts = new ArrayList<>();
        boolean entered;
        boolean quit;
        boolean sent;
        boolean pushed;
        boolean hostLeft;

        @Override
        public void enterRoomComplete(int id_status, boolean succ) {
            // Mirrors succ, so a failed enter leaves it false.
            entered = succ;
        }

        @Override
        public void quiteRoomComplete(int id_status, boolean succ, LiveInfoJson liveinfo) {
            // Set whatever succ is, so the test only learns that leaving finished.
            quit = true;
        }

        @Override
        public void refreshText(String text, String name) {
            texts.add(text);
        }

        @Override
        public void pushStreamSucc(ILivePushRes streamRes) {
            pushed = true;
        }

        @Override
        public void hostLeave(String id, String name) {
            hostLeft = true;
        }

        @Override
        public AVRootView getAVRootView() {
            return root;
        }

        /**
         * The remaining callbacks are not checked by these tests and do nothing.
         */
        @Override
        public void showInviteDialog() {
        }

        @Override
        public void hideInviteDialog() {
        }

        @Override
        public void refreshThumbUp() {
        }

        @Override
        public void refreshUI(String id) {
        }

        @Override
        public boolean showInviteView(String id) {
            return false;
        }

        @Override
        public void cancelInviteView(String id) {
        }

        @Override
        public void cancelMemberView(String id) {
        }

        @Override
        public void memberJoin(String id, String name) {
        }

        @Override
        public void stopStreamSucc() {
        }

        @Override
        public void startRecordCallback(boolean isSucc) {
        }

        @Override
        public void stopRecordCallback(boolean isSucc, List<String> files) {
        }

        @Override
        public void hostBack(String id, String name) {
        }

        @Override
        public void refreshMember(ArrayList<MemberID> memlist) {
        }

        @Override
        public void weatherClear(boolean clear) {
        }

        @Override
        public void forceQuitRoom(String strMessage) {
        }
    }
}
