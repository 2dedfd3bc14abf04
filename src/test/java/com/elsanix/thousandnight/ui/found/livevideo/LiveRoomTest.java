/*
 * Runs the live screens with user "1" set up locally. The other side of a room is played by raw
 * form posts to the backend's /api methods: onAir creates a live as user 2 and opens its chat room
 * as member "live2". hostHears polls that room for what the app sent, and imRoomSend injects
 * messages the app must show. Rooms are reached as a viewer would: opening walks the on-air list
 * page by page to the live's row, and next and nextIntent pick up the screen that a tap started.
 * LiveP's onDestory runs after every test and between two openings within a test.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.adapter.LiveCommentAdapter;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.enums.MainEnumTAB;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.found.livevideo.model.ChatEntity;
import com.elsanix.thousandnight.ui.found.livevideo.model.MySelfInfo;
import com.elsanix.thousandnight.ui.found.livevideo.p.LiveP;
import com.elsanix.thousandnight.ui.login.LoginUIY;
import com.elsanix.thousandnight.ui.mine.livevideo.LiveVideoUI;
import com.elsanix.thousandnight.views.CommonDialog;
import com.elsanix.thousandnight.views.CustomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.Server;

/**
 * The live room (LivePlayUI) and the screens that go on air, as host and as viewer; the other
 * member of a room (the host "live2") is played by posting to the backend's relay. My lives
 * (LiveVideoUI) open from the Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @Before
    public void setUp() {
        Backend.start();
        // setC and setUserBean describe the same user "1", whose nickname "千夜舞者" later appears in
        // the room's leave notice.
        MyApplication.getInstance().setC("token-13800000001");
        User me = new User();
        me.setUserId("1");
        me.setNickName("千夜舞者");
        me.setMobile("13800000001");
        me.setTencentIdentity("live1");
        MyApplication.getInstance().setUserBean(me);
        // the sign-in to the live service that setUserBean starts
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Ends the shared LiveP instance's session after each test; the tests that open a room
        // twice also call it between openings.
        LiveP.getInstance().onDestory();
    }

    @Test
    public void aViewerJustLoggedInOpensALiveOnAirChatsAndLeaves() throws IOException {
        // Logs in as 13800000004 through LoginUIY, in place of the user from setUp; the login
        // screen finishing marks it as done.
        LoginUIY login = Robolectric.buildActivity(LoginUIY.class).setup().get();
        type(login, R.id.et_login_phone, "13800000004");
        type(login, R.id.et_login_pwd, "444444");
        login.findViewById(R.id.tv_login).performClick();
        Backend.idleUntil(login::isFinishing);
        // live is the "data" object from caretLive, whose liveId and sdkId the helpers below read.
        JSONObject live = onAir("晚间恰恰", "0");
        LivePlayUI room = watch(live);
        // in the room as the user just logged in
        Backend.idleUntil(() -> hostHears(live, "\"sender\":\"live4\""));
        // The nickname is read after the login, so it is that of the user who just logged in, and
        // the audience list must come to contain it.
        String me = MyApplication.getInstance().getUserBean().getNickName();
        Backend.idleUntil(() -> audience(live).contains(me));
        // Injects a chat message from live2 with cmd 1 and the text "欢迎", which the room's comment
        // list must come to show.
        post("imRoomSend", "room", live.getString("sdkId"), "member", "live2", "text", "{\"cmd\":1,\"content\":\"欢迎\",\"nickname\":\"广场舞队长\",\"userId\":\"2\"}");
        Backend.idleUntil(() -> shows(room, "欢迎"));

        comment(room, "老师好");
        Backend.idleUntil(() -> hostHears(live, "老师好"));

        // Close asks for confirmation; after the positive button, the audience no longer lists me
        // and the screen is finishing.
        room.findViewById(R.id.iv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        Backend.idleUntil(() -> !audience(live).contains(me));
        assertTrue(room.isFinishing());
    }

    @Test
    public void aViewerLeavingRightAfterCommentingHearsNoMoreAnswers() {
        JSONObject live = onAir("晚间牛仔", "0");
        // The controller is kept so the test can later take the screen through pause, stop and
        // destroy itself.
        ActivityController<LivePlayUI> room = Robolectric.buildActivity(LivePlayUI.class, opening(live)).setup();
        // "进入直播间" in the host's poll means the viewer's entry notice reached the room.
        Backend.idleUntil(() -> hostHears(live, "进入直播间"));
        comment(room.get(), "先走了");
        // the mute check's answer sends it (the input cleared); the room's answer comes after the screen is gone
        EditText input = room.get().findViewById(R.id.et_live_play_send);
        // Stepping the looper one task at a time stops as soon as the input clears, that is, when
        // the first comment has gone out, leaving the room's answer still queued.
        Backend.settle();
        while (input.length() > 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        comment(room.get(), "再见");
        room.get().findViewById(R.id.iv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        // The screen is destroyed while the answers to both comments are still pending; the quiet
        // wait then lets them arrive with the screen gone.
        room.pause().stop().destroy();
        // the room's answer to the first comment and the mute check of the second
        Backend.idleUntilQuiet();
    }

    @Test
    public void aViewerClosingTheRoomTellsTheRoom() {
        JSONObject live = onAir("晚间华尔兹", "0");
        ActivityController<LivePlayUI> room = Robolectric.buildActivity(LivePlayUI.class, opening(live)).setup();
        Backend.idleUntil(() -> hostHears(live, "进入直播间"));
        room.get().findViewById(R.id.iv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        room.pause().stop().destroy();
        // The leave notice carries the nickname from setUp, "千夜舞者".
        Backend.idleUntil(() -> hostHears(live, "千夜舞者离开直播间"));
    }

    @Test
    public void aGiftWithAWrongPayPasswordShowsWhy() {
        // Sends a code of type "2" and uses the backend's code for that number to set the pay
        // password "123456", so "654321" below is wrong.
        Screens.ask(back -> NetworkUtils.getNetworkUtils().sendcode("13800000001", "2", back));
        Screens.ask(back -> NetworkUtils.getNetworkUtils().setpaypwd("13800000001", Server.smsCode("13800000001"), "123456", back));
        JSONObject live = onAir("晚间斗牛", "0");
        LivePlayUI room = watch(live);
        Backend.idleUntil(() -> hostHears(live, "进入直播间"));
        // Opens the gift popup only once it shows the current balance from the backend.
        gift(room, "鲜花", balance());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_pwd)).setText("654321");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_surepay).performClick();
        Backend.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aMutedViewersCommentIsRefused() throws IOException {
        JSONObject live = onAir("晚间伦巴", "0");
        // As user 2, the host, a GetForbiddenState call with type "0" on this live and user "1"
        // leaves the viewer muted, as the toast below shows.
        post("GetForbiddenState", "c", "token-13800000002", "type", "0", "liveId", live.getString("liveId"), "userId", "1");
        LivePlayUI room = watch(live);
        Backend.idleUntil(() -> hostHears(live, "进入直播间"));

        comment(room, "听不到吗");
        Backend.idleUntil(() -> "您已被禁言".equals(ShadowToast.getTextOfLatestToast()));
        // The refused comment never reaches the room.
        assertTrue(!hostHears(live, "听不到吗"));
    }

    @Test
    public void theHostMutesACommenterFromTheComments() {
        // Here the local user hosts: the live is created with my own token, and no live2 room is
        // made for it.
        JSONObject live = onAirAs("token-13800000001", "主播禁言测试", "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayUI.class).putExtra("uid", "1")
                .putExtra("sdkId", live.getString("sdkId")).putExtra("liveId", live.getString("liveId")).putExtra("title", "主播禁言测试");
        // setJoinRoomWay(true) is set before the host's screen is built.
        MySelfInfo.getInstance().setJoinRoomWay(true);
        LivePlayUI room = Robolectric.buildActivity(LivePlayUI.class, intent).setup().get();
        Backend.idleUntilQuiet();
        // live2's join is retried until it answers status 1, as the room exists only once the
        // host's screen has created it.
        Backend.idleUntil(() -> post("imRoomJoin", "room", live.getString("sdkId"), "member", "live2").contains("\"status\":1"));
        post("imRoomSend", "room", live.getString("sdkId"), "member", "live2", "text", "{\"cmd\":1,\"content\":\"刷屏\",\"nickname\":\"广场舞队长\",\"userId\":\"2\"}");
        Backend.idleUntil(() -> shows(room, "刷屏"));

        // Tapping the row "广场舞队长: 刷屏" brings up a CustomDialog; its positive button mutes that
        // commenter.
        Screens.row(room.findViewById(R.id.rv_live_play_comment), "广场舞队长: 刷屏").performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        // Queried with type "2" for user "2", the backend reports isBulletChat "0" once the mute
        // is stored.
        Backend.idleUntil(() -> post("GetForbiddenState", "c", "token-13800000002", "type", "2", "liveId", live.getString("liveId"), "userId", "2").contains("\"isBulletChat\":\"0\""));
    }

    @Test
    public void theFollowLabelTellsWhetherIFollowTheHost() {
        JSONObject live = onAir("晚间探戈", "0");
        // A one-slot array lets the lambda below read the label that is current after it is
        // reassigned; a plain local would have to be effectively final.
        TextView[] label = {watch(live).findViewById(R.id.tv_isFocus)};
        // twice: one of the two taps unfollows, whichever state earlier tests left
        for (int i = 0; i < 2; i++) {
            String before = label[0].getText().toString();
            label[0].performClick();
            // After the label changes, the room is ended and opened again; the reopened label must
            // match, so the state comes from the backend and not from the screen.
            Backend.idleUntil(() -> !before.equals(label[0].getText().toString()));
            LiveP.getInstance().onDestory();
            TextView reopened = watch(live).findViewById(R.id.tv_isFocus);
            assertEquals(label[0].getText().toString(), reopened.getText().toString());
            label[0] = reopened;
        }
    }

    @Test
    public void theMessageBoxHintIsReadableOnTheRoom() {
        LivePlayUI room = watch(onAir("晚间桑巴", "0"));
        Backend.idleUntilQuiet();
        EditText send = room.findViewById(R.id.et_live_play_send);
        // 4.5 is the WCAG contrast ratio for normal text, checked for both the hint and the typed
        // text against the colour behind the input's parent.
        int backdrop = Screens.backdrop((View) send.getParent());
        assertEquals("说点什么", send.getHint().toString());
        assertTrue(ColorUtils.calculateContrast(send.getCurrentHintTextColor(), backdrop) >= 4.5);
        assertTrue(ColorUtils.calculateContrast(send.getCurrentTextColor(), backdrop) >= 4.5);
    }

    @Test
    public void aViewerSharesTheLive() {
        JSONObject live = onAir("晚间华尔兹", "0");
        LivePlayUI room = watch(live);
        Backend.idleUntil(() -> hostHears(live, "进入直播间"));
        room.findViewById(R.id.iv_liveshare).performClick();
        // The share popup's rl_wx tap must lead to a "分享了直播" notice in the room.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_wx).performClick();
        Backend.idleUntil(() -> hostHears(live, "分享了直播"));
    }

    @Test
    public void theHostGoesOnAirFromAnAnnouncementAndEndsTheLive() throws IOException {
        FoundLiveVideoUI list = Robolectric.buildActivity(FoundLiveVideoUI.class).setup().get();
        Backend.idleUntilQuiet();
        // ll_right opens LiveAnnouncementUI, where the first announcement goes on air after a
        // confirm dialog.
        list.findViewById(R.id.ll_right).performClick();
        LiveAnnouncementUI announced = next(list, LiveAnnouncementUI.class);
        Backend.idleUntil(() -> announced.xrv_live_announcement.getAdapter().getItemCount() > 0);
        click(announced.xrv_live_announcement, 0);
        // One second passes between the row tap and the confirm, so the confirm is not dropped by
        // the guard.
        pastFastClickGuard();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        LivePlayUI room = next(announced, LivePlayUI.class);
        Backend.idleUntilQuiet();
        // This announcement's room is "1003", which live2 then joins and polls for "开启直播成功".
        assertEquals("1003", room.getIntent().getStringExtra("sdkId"));

        Backend.idleUntil(() -> post("imRoomJoin", "room", "1003", "member", "live2").contains("\"status\":1"));
        Backend.idleUntil(() -> post("imRoomPoll", "room", "1003", "member", "live2", "after", "0").contains("开启直播成功"));

        // Ending the live brings the announcement's title "周末民族舞预告" back into liveList with "2" as
        // its second argument.
        room.findViewById(R.id.tv_live_play_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        Backend.idleUntil(() -> Screens.ask(back -> NetworkUtils.getNetworkUtils().liveList("", "2", "1", "50", back)).contains("周末民族舞预告"));
    }

    @Test
    public void aNewFreeLiveGoesOnAir() throws IOException {
        ExistingSeriesUI series = Robolectric.buildActivity(ExistingSeriesUI.class).setup().get();
        Backend.idleUntilQuiet();
        series.findViewById(R.id.ll_right).performClick();
        CreateaLiveBroadcastUI create = next(series, CreateaLiveBroadcastUI.class);
        // Picks item 1 in the type chooser, then fills the series title, the total of 2 sessions
        // and this session's title.
        create.findViewById(R.id.text_type).performClick();
        Screens.choose(1);
        type(create, R.id.ed_series_title, "恰恰入门");
        type(create, R.id.ed_total, "2");
        type(create, R.id.ed_current_title, "恰恰第一课");
        cover(create);
        // The cover's pick and the start tap are guarded taps, so a second passes between them.
        pastFastClickGuard();
        create.findViewById(R.id.start_live).performClick();

        Intent onAir = nextIntent(create);
        assertEquals(LivePlayUI.class.getName(), onAir.getComponent().getClassName());
        assertEquals("恰恰第一课", onAir.getStringExtra("title"));
        // The new session's title is listed by liveList with "1" as its second argument.
        assertTrue(Screens.ask(back -> NetworkUtils.getNetworkUtils().liveList("", "1", "1", "50", back)).contains("恰恰第一课"));
    }

    @Test
    public void aLiveReleasedWithACategoryGoesOnAir() throws IOException {
        FoundLiveVideoUI list = Robolectric.buildActivity(FoundLiveVideoUI.class).setup().get();
        Backend.idleUntilQuiet();
        list.findViewById(R.id.tv_release_live).performClick();
        ReleaseLiveUI release = next(list, ReleaseLiveUI.class);
        type(release, R.id.et_release_title, "民族舞晚课");
        release.findViewById(R.id.tv_release_live_confirm).performClick();
        // Confirming without a category is refused before anything is sent; the idle lets that
        // tap's work finish before the next tap.
        assertEquals("请选择直播分类", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        release.findViewById(R.id.ll_category).performClick();
        // The category list loads behind a ProgressDialog; only the dialog that follows it holds
        // the list.
        Backend.idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        // Same layout as the province picker: the content frame's first child, then its child 1 as
        // the ListView.
        ListView categories = (ListView) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals("民族舞", categories.getAdapter().getItem(3));
        Screens.choose(3);
        cover(release, R.id.iv_release_live_cover);
        shadowOf(Looper.getMainLooper()).idle();
        release.findViewById(R.id.tv_release_live_confirm).performClick();

        Intent onAir = nextIntent(release);
        assertEquals(LivePlayUI.class.getName(), onAir.getComponent().getClassName());
        JSONObject created = find(Screens.ask(back -> NetworkUtils.getNetworkUtils().liveList("", "1", "1", "50", back)), onAir.getStringExtra("liveId"));
        assertEquals("民族舞晚课", created.getString("title"));
        // Row 3, "民族舞", is stored as type "4".
        assertEquals("4", created.getString("type"));
    }

    @Test
    public void aSeriesContinuesWithItsNextSession() throws IOException {
        ExistingSeriesUI series = Robolectric.buildActivity(ExistingSeriesUI.class).setup().get();
        Backend.idleUntil(() -> series.rv_list.getAdapter().getItemCount() > 0);
        Screens.row(series.rv_list, "古典舞系列").performClick();
        ContinueLiveUI next = next(series, ContinueLiveUI.class);
        // The series "古典舞系列" continues at session number "2".
        assertEquals("2", ((TextView) next.findViewById(R.id.text_current_times)).getText().toString());
        type(next, R.id.ed_current_title, "古典舞第二课");
        cover(next);
        pastFastClickGuard();
        next.findViewById(R.id.start_live).performClick();

        Intent onAir = nextIntent(next);
        assertEquals(LivePlayUI.class.getName(), onAir.getComponent().getClassName());
        JSONObject created = find(Screens.ask(back -> NetworkUtils.getNetworkUtils().liveList("", "1", "1", "50", back)), onAir.getStringExtra("liveId"));
        // The new live points back to live "4" as its parent, with liveNumber "2".
        assertEquals("4", created.getString("parentLiveId"));
        assertEquals("2", created.getString("liveNumber"));
    }

    @Test
    public void aGiftMovesCoinsAndOneBeyondTheBalanceIsRefused() throws IOException {
        Screens.ask(back -> NetworkUtils.getNetworkUtils().sendcode("13800000001", "2", back));
        Screens.ask(back -> NetworkUtils.getNetworkUtils().setpaypwd("13800000001", Server.smsCode("13800000001"), "123456", back));
        // The balance is read first, so the check holds whatever earlier tests left.
        int before = balance();
        JSONObject live = onAir("晚间探戈", "0");
        LivePlayUI room = watch(live);
        Backend.idleUntil(() -> hostHears(live, "进入直播间"));
        gift(room, "鲜花", before);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_pwd)).setText("123456");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_surepay).performClick();
        // The flower costs one coin: the balance drops from before to before - 1, and the room
        // hears "鲜花".
        Backend.idleUntil(() -> balance() == before - 1);
        Backend.idleUntil(() -> hostHears(live, "鲜花"));

        // The popup must now show before - 1; the crown is refused on the device without a
        // password, with the toast shown at once and the balance unchanged.
        gift(room, "皇冠", before - 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_surepay).performClick();
        assertEquals("千夜币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 1, balance());
    }

    @Test
    public void aPaidLiveAfterItsTrialStaysClosedUntilPaid() throws IOException {
        // Price "5" makes a paid live; the first viewing lasts until the backend reports isTrySee
        // "1", that is, the trial is used.
        JSONObject live = onAir("付费爵士课", "5");
        watch(live);
        Backend.idleUntil(() -> Screens.ask(back -> NetworkUtils.getNetworkUtils().getInquiryPayment(live.getString("liveId"), "1", "", "", "0", back)).contains("\"isTrySee\":\"1\""));
        LiveP.getInstance().onDestory();

        watch(live);
        // The second opening shows a CommonDialog; its positive button brings up the pay popup.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive).performClick();
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pay.getContentView().findViewById(R.id.text_pay_now).performClick();
        // Paying now leaves the backend answering isPay "0", and the popup is still showing.
        Backend.idleUntil(() -> post("getInquiryPayment", "c", "token-13800000001", "liveId", live.getString("liveId"), "operate", "1").contains("\"isPay\":\"0\""));
        assertTrue(pay.isShowing());
    }

    @Test
    public void myLivesAreListedMyReplayPlaysAndOneIsDeleted() throws IOException {
        JSONObject live = onAirAs("token-13800000001", "我的测试直播", "0");
        TabUI tab = Robolectric.buildActivity(TabUI.class).setup().get();
        // The Mine tab is chosen before the quiet wait, so its content has loaded when
        // ll_mine_live is tapped.
        tab.setCurrentTab(MainEnumTAB.MINE.ordinal());
        Backend.idleUntilQuiet();
        tab.findViewById(R.id.ll_mine_live).performClick();
        Intent intent = shadowOf(tab).getNextStartedActivity();
        assertEquals(LiveVideoUI.class.getName(), intent.getComponent().getClassName());
        LiveVideoUI mine = Robolectric.buildActivity(LiveVideoUI.class, intent).setup().get();
        RecyclerView list = mine.findViewById(R.id.xrv_common);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        Screens.row(list, "古典舞系列第一课").performClick();
        // The replay row opens a player whose "videopath" ends with "/media/live_replay.mp4".
        assertTrue(shadowOf(mine).getNextStartedActivity().getStringExtra("videopath").endsWith("/media/live_replay.mp4"));
        // A long press on the new live's lin_live asks to delete it, and the positive button
        // confirms.
        Screens.row(list, "我的测试直播").findViewById(R.id.lin_live).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        Backend.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The liveId is followed by a quote so that a longer id is not taken for it: for id "5",
        // the text "51\"" does not contain "5\"".
        assertTrue(!Screens.ask(back -> NetworkUtils.getNetworkUtils().myLiveList("1", "1", "50", back)).contains(live.getString("liveId") + "\""));
    }

    /** A live of user 2 on air: created on the server, its room opened by the host "live2". */
    private static JSONObject onAir(String title, String price) {
        // The live's room is created as member "live2" with the role "LiveMaster", so the viewer's
        // screen has a host to join.
        JSONObject live = onAirAs("token-13800000002", title, price);
        post("imRoomCreate", "room", live.getString("sdkId"), "member", "live2", "role", "LiveMaster");
        return live;
    }

    private static JSONObject onAirAs(String token, String title, String price) {
        // A live with price "0" is free; the price fills both singleMoney and totalMoney as a
        // single one-session live.
        return JSON.parseObject(post("caretLive", "c", token, "title", title, "liveSeries", "", "singleMoney", price, "totalMoney", price, "liveTotalNumber", "1", "liveNumber", "1")).getJSONObject("data");
    }

    /** Opens the live from the list of lives on air, as a viewer's tap on its row does. */
    private static LivePlayUI watch(JSONObject live) {
        LivePlayUI room = Robolectric.buildActivity(LivePlayUI.class, opening(live)).setup().get();
        // Lets the room's joining and loading finish before the test acts.
        Backend.idleUntilQuiet();
        return room;
    }

    /** What a viewer's tap on the live's row in the list of lives on air opens. */
    private static Intent opening(JSONObject live) {
        FoundLiveVideoUI list = Robolectric.buildActivity(FoundLiveVideoUI.class).setup().get();
        // the list of all lives is in before the tab turns to those on air
        Backend.idleUntilQuiet();
        // live_list_in switches to the lives on air.
        list.findViewById(R.id.live_list_in).performClick();
        // A one-slot array, so the lambda can count pages as it asks for more.
        int[] pages = {1};
        Backend.idleUntil(() -> {
            for (Object item : adapterList(list)) {
                if (live.getString("liveId").equals(((com.elsanix.thousandnight.beans.LiveBean) item).getLiveId())) {
                    return true;
                }
            }
            // A list holding exactly pages[0] * 10 rows has a full last page, so the next one is
            // requested: with 10 rows and no match, pages becomes 2 and onLoadMore runs; with 17
            // rows, no more pages are asked for.
            if (adapterList(list).size() == pages[0] * 10) {
                // scrolled down: the next page
                pages[0]++;
                list.onLoadMore();
            }
            return false;
        });
        ArrayList<?> lives = adapterList(list);
        // The wait above ended on a match, so this search finds the row.
        int row = 0;
        while (!live.getString("liveId").equals(((com.elsanix.thousandnight.beans.LiveBean) lives.get(row)).getLiveId())) {
            row++;
        }
        click(list.xrv_found_live_video, row);
        Intent intent = nextIntent(list);
        // The row tap must start LivePlayUI; its intent is returned without the screen being
        // built.
        assertEquals(LivePlayUI.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ArrayList<?> adapterList(FoundLiveVideoUI list) {
        return ((com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter<?>) list.xrv_found_live_video.getAdapter()).getList();
    }

    private static void click(RecyclerView list, int row) {
        // Exact measures of 1080 by 20000 px lay rows out far down the list;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private static Intent nextIntent(Activity from) {
        // peek leaves the intent queued until one exists; only then is it taken off the queue.
        Backend.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = nextIntent(from);
        // Checks which screen was started before building it from the intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void comment(LivePlayUI room, String text) {
        EditText send = room.findViewById(R.id.et_live_play_send);
        send.setText(text);
        // onEditorAction with IME_ACTION_SEND hands the action to the field's listener, as the
        // keyboard's Send key does.
        send.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Picks the gift from the gift popup once it shows the coins. */
    private static void gift(LivePlayUI room, String name, int coins) {
        // Runs earlier queued work before the gift button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        room.findViewById(R.id.iv_sendgift).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView gifts = popup.findViewById(R.id.rv_giftlist);
        TextView balance = popup.findViewById(R.id.tv_gift_num);
        // Waits for the gift list and for the shown balance to equal coins, so the pick happens on
        // a popup that has loaded.
        Backend.idleUntil(() -> gifts.getAdapter().getItemCount() > 0 && String.valueOf(coins).equals(balance.getText().toString()));
        Screens.row(gifts, name).performClick();
    }

    /** A tap within a second of another guarded tap is dropped (CommonUtils.isNotFastClick). */
    private static void pastFastClickGuard() {
        try {
            // Sleeps one second of real time.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so the thread's interruption is not lost.
            Thread.currentThread().interrupt();
        }
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Picks a cover picture, as the photo picker answers. */
    private static void cover(Activity screen) throws IOException {
        cover(screen, R.id.add_cover);
    }

    private static void cover(Activity screen, int view) throws IOException {
        // Writes an 8 by 8 ARGB_8888 bitmap as a temporary PNG; for PNG the quality value 100 is
        // ignored.
        File picture = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // The permissions are granted before the tap, so the screen opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        screen.findViewById(view).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // Answers the picker with RESULT_OK and the one path under "select_result".
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    /** Whether the room's comments show a message with the text. */
    @SuppressWarnings("unchecked")
    private static boolean shows(LivePlayUI room, String text) {
        RecyclerView comments = room.findViewById(R.id.rv_live_play_comment);
        // ChatEntity's getContext is compared with the whole text, so only a message with exactly
        // that text matches.
        return ((LiveCommentAdapter<ChatEntity>) comments.getAdapter()).getList().stream().anyMatch(row -> text.equals(row.getContext()));
    }

    private static boolean hostHears(JSONObject live, String text) {
        // Polling after "0" returns the room's messages from the start, and the raw answer is
        // searched, so sender fields such as "\"sender\":\"live4\"" can match too.
        return post("imRoomPoll", "room", live.getString("sdkId"), "member", "live2", "after", "0").contains(text);
    }

    private static String audience(JSONObject live) {
        // Returns the raw answer, which callers search for a nickname.
        return post("getAudienceInfo", "liveId", live.getString("liveId"));
    }

    private static int balance() {
        // getIntValue gives 0 when "balance" is missing.
        return JSON.parseObject(Screens.ask(back -> NetworkUtils.getNetworkUtils().balancetop(back))).getIntValue("balance");
    }

    private static JSONObject find(String lives, String liveId) {
        for (Object item : JSON.parseObject(lives).getJSONArray("live")) {
            if (liveId.equals(((JSONObject) item).getString("liveId"))) {
                return (JSONObject) item;
            }
        }
        // No match fails the test and names the liveId.
        throw new AssertionError("no live " + liveId);
    }

    private static String post(String method, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        // form holds key, value pairs in turn; an odd count throws ArrayIndexOutOfBoundsException
        // at form[i + 1].
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // The request goes straight to Server.HOST + "/api/" + method and runs synchronously on
        // the test thread, not through the app's NetworkUtils.
        Request request = new Request.Builder().url(Server.HOST + "/api/" + method).post(body.build()).build();
        try {
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (IOException e) {
            // The IOException is wrapped in an unchecked exception, so the lambdas in the waits
            // can call post.
            throw new IllegalStateException(e);
        }
    }
}
