/*
 * Exercises the Mine tab and the screens it opens under Robolectric: summary, logout, settings,
 * update check and install, passwords, bindings, feedback, coins, orders, profile editing, mall
 * and organisation certification. Each test starts the backend, usually logs in by writing a token
 * and a User straight into the MyApplication singleton, and then builds activities directly or
 * from the intents that earlier screens started. Results that an activity returns are fed back by
 * hand through receiveResult, because Robolectric does not deliver them on its own. Tests share
 * the backend's data, so flows that change the seeded password or phone change them back before
 * they end.
 */
package com.elsanix.thousandnight.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.expand.imagepick.PhotoPicker;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.enums.MainEnumTAB;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.coin.CoinExchangeResultUI;
import com.elsanix.thousandnight.ui.mine.coin.CoinExchangeUI;
import com.elsanix.thousandnight.ui.mine.coin.CoinP;
import com.elsanix.thousandnight.ui.mine.coin.CoinUI;
import com.elsanix.thousandnight.ui.mine.info.PersonInfoUI;
import com.elsanix.thousandnight.ui.mine.order.OrderCommentUI;
import com.elsanix.thousandnight.ui.mine.order.OrderDetailUI;
import com.elsanix.thousandnight.ui.mine.order.OrderUI;
import com.elsanix.thousandnight.ui.mine.organizeattest.OrganizeAttestUI;
import com.elsanix.thousandnight.ui.mine.organizeattest.OrganizeInfoEditUI;
import com.elsanix.thousandnight.ui.mine.organizeattest.OrganizeInfoSubmitUI;
import com.elsanix.thousandnight.ui.mine.organizeattest.OrganizeUnmaintainedUI;
import com.elsanix.thousandnight.ui.mine.setting.AccountBindUI;
import com.elsanix.thousandnight.ui.mine.setting.FeedBackUI;
import com.elsanix.thousandnight.ui.mine.setting.LoginPwdEditUI;
import com.elsanix.thousandnight.ui.mine.setting.PayPwdSettingUI;
import com.elsanix.thousandnight.ui.mine.setting.PhoneChangeUI;
import com.elsanix.thousandnight.ui.mine.setting.PhoneUI;
import com.elsanix.thousandnight.ui.mine.setting.SettingUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.elsanix.thousandnight.weimeng.WebviewActivity;
import com.web.library.groups.webviewsdk.core.WebViewSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The Mine tab: my summary, logged out, log out, the bound mobile, passwords, update check, account binding,
 * feedback, coins and exchange codes, orders, my profile, the mall, organisation
 * certification.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The MyApplication singleton, whose token and user bean the tests both seed and assert on.
     */
    private MyApplication application;

    @Before
    public void setUp() {
        Backend.start();
        application = MyApplication.getInstance();
    }

    /**
     * Sets up the session without a login screen: the seeded token plus a User carrying only id 1
     * and its mobile; screens that need more fetch it.
     */
    private void logIn() {
        application.setC("token-13800000001");
        User user = new User();
        user.setUserId("1");
        user.setMobile("13800000001");
        application.setUserBean(user);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper after the tap runs any posted work, such as dialogs and listener
     * re-arming, before the test goes on.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the latest toast counts; a matching toast left over from an earlier step would end the
     * wait at once.
     */
    private static void waitForToast(String text) {
        Backend.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Sends the code from the screen and types what the console shows once it is sent.
     */
    private static void sendCode(Activity activity, int codeButton, String tel, int codeField) {
        click(activity, codeButton);
        // The code is taken as sent once the button no longer shows its initial prompt label;
        // typing sooner could race the request.
        Backend.idleUntil(() -> !"获取验证码".equals(((TextView) activity.findViewById(codeButton)).getText().toString()));
        type(activity, codeField, Server.smsCode(tel));
    }

    /**
     * The Mine page's own views (other tabs have views with the same ids).
     */
    private static View mineView(TabUI tab) {
        // The fragment is searched by type because the Mine fragment's position in the list is not
        // fixed.
        for (android.support.v4.app.Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        // Fails the test instead of returning null, so a missing page shows up as a clear
        // assertion error.
        throw new AssertionError("no Mine page");
    }

    private static TabUI mineTab() {
        TabUI tab = Robolectric.buildActivity(TabUI.class).setup().get();
        // Uses the enum's ordinal as the tab index, which holds only while the tab order follows
        // the enum order.
        tab.setCurrentTab(MainEnumTAB.MINE.ordinal());
        // Lets every tab's startup requests finish, so that later answers do not overwrite what a
        // test sets or reads.
        Backend.idleUntilQuiet();
        return tab;
    }

    @Test
    public void mineTabShowsMySummary() {
        logIn();
        TabUI tab = mineTab();
        TextView name = tab.findViewById(R.id.tv_mine_name);
        // The name is filled in from a server answer, so the test waits for it; the signature
        // shown later comes from the same answer.
        Backend.idleUntil(() -> "千夜舞者".equals(name.getText().toString()));
        assertEquals("爱跳舞", ((TextView) tab.findViewById(R.id.tv_mine_sign)).getText().toString());
        assertEquals(View.GONE, mineView(tab).findViewById(R.id.lin_nologin).getVisibility());
        // my IM profile, where the circle's 群聊 page (GroupChatFragment) reads it
        SharedPreferences im = application.getSharedPreferences("app_data", 0);
        assertEquals("千夜舞者", im.getString("nikename", ""));
        assertTrue(im.getString("avatar", "").endsWith("/media/avatar.png"));
    }

    @Test
    public void loggedOutMineTabSendsToLogin() {
        // An empty token stands for a logged-out user; nothing else is seeded.
        application.setC("");
        TabUI tab = mineTab();
        assertEquals(View.VISIBLE, mineView(tab).findViewById(R.id.lin_nologin).getVisibility());
        click(tab, R.id.ll_mine_setting);
        // A logged-out tap on settings opens the login screen instead of the settings screen.
        assertEquals(LoginUI.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutFromSettingsThenMineShowsLoggedOut() {
        logIn();
        // A saved token is seeded so that the logout can be seen clearing it.
        PreferencesUtil.getInstance().saveData("token", "token-13800000001");
        TabUI tab = mineTab();
        Backend.idleUntil(() -> tab.findViewById(R.id.ll_mine_user).getVisibility() == View.VISIBLE);
        click(tab, R.id.ll_mine_setting);
        // Settings is started for a result, and that intent is what receiveResult must be given
        // later.
        Intent started = shadowOf(tab).getNextStartedActivityForResult().intent;
        SettingUI setting = Robolectric.buildActivity(SettingUI.class, started).setup().get();
        // the tabs' other answers (the Home tab's red packet offer) are in before the exit dialog
        Backend.idleUntilQuiet();
        assertEquals("138****0001", ((TextView) setting.findViewById(R.id.tv_setting_phone)).getText().toString());
        click(setting, R.id.tv_setting_exit);
        // The custom dialog's positive button confirms the logout, and the activity finishes
        // within that click.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        assertTrue(setting.isFinishing());

        // Handing the settings result back to the tab is what makes the Mine page switch to its
        // logged-out view.
        shadowOf(tab).receiveResult(started, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        assertEquals("", application.getC());
        assertNull(application.getUserBean());
        // The default is "x", so reading "" proves the key was set to the empty string and not
        // merely left missing.
        assertEquals("", PreferencesUtil.getInstance().getData("token", "x"));
        assertEquals(View.VISIBLE, mineView(tab).findViewById(R.id.lin_nologin).getVisibility());
    }

    @Test
    public void updateCheckWithNoNewerVersionAndClearTheCache() throws Exception {
        logIn();
        File cached = new File(application.getCacheDir(), "page.tmp");
        // 4096 zero bytes give the cache something to delete, so the file's absence afterwards
        // proves the clear ran.
        Files.write(cached.toPath(), new byte[4096]);
        SettingUI setting = Robolectric.buildActivity(SettingUI.class).setup().get();
        Backend.idleUntilQuiet();
        click(setting, R.id.ll_setting_version);
        waitForToast("已是最新版本");

        click(setting, R.id.ll_setting_cache);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        assertFalse(cached.exists());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        logIn();
        // Lowers the installed versionName to 0.9, where the test before it finds no newer version
        // with the value left unchanged.
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName()).versionName = "0.9";
        // Storage and install permissions are granted up front so the download and install steps
        // are not stopped by permission prompts.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        SettingUI setting = Robolectric.buildActivity(SettingUI.class).setup().get();
        Backend.idleUntilQuiet();
        click(setting, R.id.ll_setting_version);
        // Waits for an alert dialog whose title is the new-version title, so an unrelated dialog
        // cannot satisfy the wait.
        Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "发现新版本".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The install intent is started only after the download finishes, so the test waits until
        // one is queued.
        Backend.idleUntil(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent install = shadowOf(setting).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(ContentResolver.SCHEME_CONTENT, install.getData().getScheme());
        // The installer can read the package only through this grant, because the file is shared
        // as a content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream apk = setting.getContentResolver().openInputStream(install.getData())) {
            // Reading at least one byte proves the content URI resolves to a real, non-empty file.
            assertTrue(apk.read() >= 0);
        }
    }

    @Test
    public void aThirdPartyUserOpensSettingsFromTheMineTab() {
        application.setC("token-wechat-3");
        TabUI tab = mineTab();
        Backend.idleUntil(() -> tab.findViewById(R.id.ll_mine_user).getVisibility() == View.VISIBLE);
        click(tab, R.id.ll_mine_setting);
        SettingUI setting = Robolectric.buildActivity(SettingUI.class, shadowOf(tab).getNextStartedActivityForResult().intent).setup().get();
        Backend.idleUntilQuiet();
        // Asserts only the version label, since the test's point is that settings open for a
        // third-party session.
        assertEquals("V1.0", ((TextView) setting.findViewById(R.id.tv_setting_version)).getText().toString());
    }

    @Test
    public void changeTheLoginPasswordButNotWithAWrongOldOne() {
        logIn();
        LoginPwdEditUI edit = Robolectric.buildActivity(LoginPwdEditUI.class).setup().get();
        type(edit, R.id.et_pwd_edit_old, "000000");
        type(edit, R.id.et_pwd_edit_new1, "abcdef");
        type(edit, R.id.et_pwd_edit_new2, "abcdef");
        click(edit, R.id.tv_pwd_edit_save);
        // A wrong old password is refused by the server and leaves the edit screen open for the
        // retry below.
        waitForToast("原密码错误");

        type(edit, R.id.et_pwd_edit_old, "123456");
        click(edit, R.id.tv_pwd_edit_save);
        Backend.idleUntil(edit::isFinishing);
        // A successful change also rewrites the saved password, which the restore-at-start flow
        // reads.
        assertEquals("abcdef", PreferencesUtil.getInstance().getData("pwd", ""));

        // back to the seeded password for the other tests
        LoginPwdEditUI back = Robolectric.buildActivity(LoginPwdEditUI.class).setup().get();
        type(back, R.id.et_pwd_edit_old, "abcdef");
        type(back, R.id.et_pwd_edit_new1, "123456");
        type(back, R.id.et_pwd_edit_new2, "123456");
        click(back, R.id.tv_pwd_edit_save);
        Backend.idleUntil(back::isFinishing);
    }

    @Test
    public void setThePaymentPassword() {
        logIn();
        PayPwdSettingUI pay = Robolectric.buildActivity(PayPwdSettingUI.class).setup().get();
        type(pay, R.id.et_pay_pwd_phone, "13800000001");
        // The phone typed is the logged-in user's own number; the code is fetched for that same
        // number.
        sendCode(pay, R.id.tv_pay_pwd_code, "13800000001", R.id.et_pay_pwd_code);
        type(pay, R.id.et_pay_pwd_pwd, "246810");
        click(pay, R.id.tv_pay_pwd_save);
        Backend.idleUntil(pay::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindingWeChatIsRefusedByTheAuthorisation() {
        logIn();
        AccountBindUI bind = Robolectric.buildActivity(AccountBindUI.class).setup().get();
        click(bind, R.id.tv_bind_wechat);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        // After the failed authorisation the button still reads as bindable, so no binding state
        // changed.
        assertEquals("绑定", ((TextView) bind.findViewById(R.id.tv_bind_wechat)).getText().toString());
    }

    @Test
    public void sendFeedback() {
        logIn();
        FeedBackUI feedback = Robolectric.buildActivity(FeedBackUI.class).setup().get();
        type(feedback, R.id.edt_content, "希望多一些爵士课程");
        click(feedback, R.id.tv_sumit);
        Backend.idleUntil(feedback::isFinishing);
    }

    @Test
    public void coinBalanceHistoryAndDailySignInOncePerDay() {
        logIn();
        CoinUI coin = Robolectric.buildActivity(CoinUI.class).setup().get();
        TextView balance = coin.findViewById(R.id.tv_coin_balance);
        // A balance still showing "0" means the answer has not arrived, so the wait ends once any
        // other value shows.
        Backend.idleUntil(() -> !"0".equals(balance.getText().toString()));
        // the history asked for with the balance is in too: a late one would undo the signed-in list
        Backend.idleUntilQuiet();
        int before = Integer.parseInt(balance.getText().toString());
        click(coin, R.id.tv_coin_sign);
        waitForToast("签到成功");
        // The sign-in adds 5 coins: for example, a balance of 100 before the tap must read 105.
        Backend.idleUntil(() -> String.valueOf(before + 5).equals(balance.getText().toString()));
        // The new history row may not be laid out yet, so the lookup is null-checked inside the
        // wait.
        Backend.idleUntil(() -> coin.findViewById(R.id.tv_item_coin_title) != null
                && "每日签到".equals(((TextView) coin.findViewById(R.id.tv_item_coin_title)).getText().toString()));
        assertEquals("已签到", ((TextView) coin.findViewById(R.id.tv_coin_sign)).getText().toString());

        // Calls the presenter directly because the sign button already reads as signed in; the
        // server still refuses a second sign-in.
        new CoinP(coin, coin).sign();
        waitForToast("今天已经签到过了");
    }

    @Test
    public void redeemAnExchangeCodeOnlyOnce() {
        logIn();
        CoinExchangeUI exchange = Robolectric.buildActivity(CoinExchangeUI.class).setup().get();
        type(exchange, R.id.et_coin_content, "QY20260002");
        click(exchange, R.id.tv_coin_confirm);
        Backend.idleUntil(exchange::isFinishing);
        // Finishing the exchange screen starts the result screen, which is built from that very
        // intent.
        Intent result = shadowOf(exchange).getNextStartedActivity();
        CoinExchangeResultUI shown = Robolectric.buildActivity(CoinExchangeResultUI.class, result).setup().get();
        assertEquals("20千夜币", ((TextView) shown.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_exchange_result_success).getVisibility());

        CoinExchangeUI again = Robolectric.buildActivity(CoinExchangeUI.class).setup().get();
        type(again, R.id.et_coin_content, "QY20260002");
        click(again, R.id.tv_coin_confirm);
        // The same code on a fresh screen is refused, which shows the server marked it used.
        waitForToast("该兑换码已被使用");
    }

    @Test
    public void ordersByStatusThenRateOne() {
        logIn();
        TabUI tab = mineTab();
        click(tab, R.id.ll_mine_order);
        OrderUI orders = Robolectric.buildActivity(OrderUI.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        // Screens.titlesStandOut checks the order status tabs' titles before any list is read.
        assertTrue(Screens.titlesStandOut(orders.findViewById(R.id.tl_order)));
        // the pending page lists the seeded unpaid order (among any that other tests left)
        Backend.idleUntilQuiet();
        // The row is found by its course title, not its position, because other tests may have
        // added orders.
        View pending = Screens.row((ViewGroup) orders.findViewById(R.id.vp_order).findViewById(R.id.xrv_common), "恰恰进阶");
        assertEquals("待付款", ((TextView) pending.findViewById(R.id.tv_order_status)).getText().toString());

        // Order 102 is opened directly through its JSON extra, without going through the list.
        Intent open = new Intent().putExtra("OrderInfo", "{\"orderid\":\"102\"}");
        OrderDetailUI detail = Robolectric.buildActivity(OrderDetailUI.class, open).setup().get();
        View comment = detail.findViewById(R.id.tv_order_detail_comment);
        // The comment button appears only once the order detail has loaded and allows a rating.
        Backend.idleUntil(() -> comment.getVisibility() == View.VISIBLE);
        assertEquals("支付宝", ((TextView) detail.findViewById(R.id.tv_order_detail_type)).getText().toString());
        click(detail, R.id.tv_order_detail_comment);
        Intent rate = shadowOf(detail).getNextStartedActivityForResult().intent;
        OrderCommentUI commentUI = Robolectric.buildActivity(OrderCommentUI.class, rate).setup().get();
        ((android.widget.RatingBar) commentUI.findViewById(R.id.rb_plscore)).setRating(4);
        type(commentUI, R.id.et_scontent, "老师讲得很细");
        click(commentUI, R.id.tv_order_comment);
        Backend.idleUntil(commentUI::isFinishing);
        // The rating result is handed back by hand; the detail screen then reloads and hides the
        // comment button.
        shadowOf(detail).receiveResult(rate, Activity.RESULT_OK, null);
        Backend.idleUntil(() -> comment.getVisibility() == View.GONE);

        OrderCommentUI again = Robolectric.buildActivity(OrderCommentUI.class, rate).setup().get();
        type(again, R.id.et_scontent, "再评一次");
        click(again, R.id.tv_order_comment);
        // Reusing the same rating intent proves that an order already rated cannot be rated again.
        waitForToast("该订单不能评价");
    }

    @Test
    public void editMyProfileFromTheMineTab() throws Exception {
        // This token's account is the one whose profile shows the teacher section asserted below.
        application.setC("token-teacher-4");
        TabUI tab = mineTab();
        Backend.idleUntil(() -> tab.findViewById(R.id.ll_mine_user).getVisibility() == View.VISIBLE);
        click(tab, R.id.ll_mine_user);
        PersonInfoUI info = Robolectric.buildActivity(PersonInfoUI.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        Backend.idleUntilQuiet();
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_personinfo_teacher).getVisibility());

        File avatar = File.createTempFile("avatar", ".png");
        // The first four bytes of the PNG signature are enough to give the picker a small file to
        // upload.
        Files.write(avatar.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(avatar.getPath());
        click(info, R.id.ll_personinfo_icon);
        // The photo picker result is returned by hand with the temporary file's path, as the
        // picker would.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.EXTRA_RESULT, picked));
        type(info, R.id.et_personinfo_nickname, "队长");
        click(info, R.id.ll_personinfo_sex);
        AlertDialog sex = ShadowAlertDialog.getLatestAlertDialog();
        // Item index 1 ends up saved as gender "2", as the assertions below check.
        shadowOf(sex).clickOnItem(1);
        click(info, R.id.ll_personinfo_pcd);
        Backend.idleUntil(() -> {
            AlertDialog places = ShadowAlertDialog.getLatestAlertDialog();
            // Waits for a new dialog, not the gender one, whose list holds more than two places,
            // so index 2 exists.
            return places != null && places != sex && places.getListView() != null && places.getListView().getCount() > 2;
        });
        // Picking index 2 shows that province and later saves province id 440000.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("广东省", ((TextView) info.findViewById(R.id.tv_personinfo_pcd)).getText().toString());
        AlertDialog[] features = new AlertDialog[1];
        // Each pass opens the feature dialog, keeps it and dismisses it, until its list has loaded
        // some items.
        Backend.idleUntil(() -> {
            click(info, R.id.ll_personinfo_feature);
            features[0] = ShadowAlertDialog.getLatestAlertDialog();
            features[0].dismiss();
            return features[0].getListView().getCount() > 0;
        });
        // The last dialog, now filled, is shown again so its first item can be picked and
        // confirmed.
        features[0].show();
        // Item 0 becomes point "1" in the saved user and one tag in the feature row.
        shadowOf(features[0]).clickOnItem(0);
        features[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) info.findViewById(R.id.tfl_personinfo_feature)).getChildCount());

        click(info, R.id.ll_right);
        // Saving is done once the user bean carries the new nickname; the other fields are checked
        // from that same bean.
        Backend.idleUntil(() -> "队长".equals(application.getUserBean().getNickName()));
        User saved = application.getUserBean();
        assertEquals("2", saved.getGender());
        assertEquals("440000", saved.getProvinceId());
        assertEquals("1", saved.getPoint());
        assertTrue(saved.getThumb().contains("/media/upload/"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void allMySpecialtyTagsShow() {
        logIn();
        application.getUserBean().setRole("2");
        // Three specialty ids, so the row should end up with three tags.
        application.getUserBean().setPoint("1,2,3");
        PersonInfoUI info = Robolectric.buildActivity(PersonInfoUI.class, new Intent().putExtra("role", "2")).setup().get();
        ViewGroup tags = info.findViewById(R.id.tfl_personinfo_feature);
        Backend.idleUntil(() -> tags.getChildCount() == 3);
        View root = info.findViewById(android.R.id.content);
        // Lays the screen out 320 pixels wide, with height up to 2000, so the tags have to wrap.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 320, root.getMeasuredHeight());
        // A third tag with top above 0 has wrapped onto a later line of the flow layout.
        assertTrue(tags.getChildAt(2).getTop() > 0);
        // The wrapped tag's bottom, offset by the row's top, must still fit inside the feature
        // row, so the row grows to hold every line.
        assertTrue(tags.getTop() + tags.getChildAt(2).getBottom() <= info.findViewById(R.id.ll_personinfo_feature).getHeight());
    }

    @Test
    public void theMallOpensSignedIn() {
        logIn();
        TabUI tab = mineTab();
        click(tab, R.id.ll_mine_mall);
        WebviewActivity mall = Robolectric.buildActivity(WebviewActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        WebView web = mall.findViewById(R.id.webView);
        // The page loads once the web view has its URL, so the test waits for any loaded URL
        // before checking it.
        Backend.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/shop/index"));
        // The signed-in state travels as an appTicket header equal to the SDK's current ticket.
        assertEquals(WebViewSdk.getInstance().getAppTicket(), shadowOf(web).getLastAdditionalHttpHeaders().get("appTicket"));
    }

    @Test
    public void changeTheBoundMobile() {
        logIn();
        // The saved password is the one the change screen's password field is expected to match.
        PreferencesUtil.getInstance().saveData("pwd", "123456");
        TabUI tab = mineTab();
        Backend.idleUntil(() -> tab.findViewById(R.id.ll_mine_user).getVisibility() == View.VISIBLE);
        // The mobile extra is passed directly, as the phone screen expects it on its intent.
        PhoneUI phone = Robolectric.buildActivity(PhoneUI.class, new Intent().putExtra("mobile", "13800000001")).setup().get();
        click(phone, R.id.tv_phone_change);
        PhoneChangeUI change = Robolectric.buildActivity(PhoneChangeUI.class, shadowOf(phone).getNextStartedActivity()).setup().get();
        type(change, R.id.edit_loginpwd, "123456");
        type(change, R.id.edit_newmobile, "13900000021");
        sendCode(change, R.id.tv_sendcode, "13900000021", R.id.edit_code);
        click(change, R.id.tv_save);
        Backend.idleUntil(change::isFinishing);
        // The server answer updates the user bean's mobile only after the screen finishes, hence
        // the second wait.
        Backend.idleUntil(() -> "13900000021".equals(application.getUserBean().getMobile()));

        // back to the seeded phone for the other tests
        PhoneChangeUI back = Robolectric.buildActivity(PhoneChangeUI.class, new Intent().putExtra("mobile", "13900000021")).setup().get();
        type(back, R.id.edit_loginpwd, "123456");
        type(back, R.id.edit_newmobile, "13800000001");
        sendCode(back, R.id.tv_sendcode, "13800000001", R.id.edit_code);
        click(back, R.id.tv_save);
        Backend.idleUntil(back::isFinishing);
    }

    @Test
    public void applyForOrganisationCertificationThenWait() {
        logIn();
        TabUI tab = mineTab();
        click(tab, R.id.ll_mine_organize);
        OrganizeAttestUI attest = Robolectric.buildActivity(OrganizeAttestUI.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        TextView state = attest.findViewById(R.id.tv_organize_state);
        // The state text comes from the server, so the test waits until it shows the
        // not-yet-applied text.
        Backend.idleUntil(() -> "您还未申请机构认证".equals(state.getText().toString()));
        click(attest, R.id.tv_organize_attest);
        waitForToast("已提交认证申请");
        Backend.idleUntil(() -> "认证审核中，请耐心等待".equals(state.getText().toString()));
        // While the review is pending the apply button stays disabled, so a second application
        // cannot be made.
        assertFalse(attest.findViewById(R.id.tv_organize_attest).isEnabled());
    }

    @Test
    public void aCertifiedOrganisationFillsInItsInformation() {
        application.setC("token-wechat-3");
        OrganizeAttestUI attest = Robolectric.buildActivity(OrganizeAttestUI.class).setup().get();
        // For this certified account, the attest screen forwards the user elsewhere and finishes
        // itself.
        Backend.idleUntil(attest::isFinishing);
        OrganizeUnmaintainedUI unmaintained = Robolectric.buildActivity(OrganizeUnmaintainedUI.class,
                shadowOf(attest).getNextStartedActivity()).setup().get();
        click(unmaintained, R.id.tv_unmaintained_go);
        OrganizeInfoSubmitUI submit = Robolectric.buildActivity(OrganizeInfoSubmitUI.class,
                shadowOf(unmaintained).getNextStartedActivity()).setup().get();
        // the organisation asked for on opening is in: a late one would blank the typed fields
        Backend.idleUntilQuiet();
        type(submit, R.id.et_organize_name, "千夜舞蹈工作室");
        type(submit, R.id.et_organize_size, "20");
        type(submit, R.id.et_organize_address, "成都市锦江区");
        type(submit, R.id.et_organize_concat, "02888886666");
        click(submit, R.id.tv_organize_info_submit);
        // With the introduction empty, the incomplete-information toast shows within the tap and
        // nothing is sent.
        assertEquals("请填写完整的机构信息", ShadowToast.getTextOfLatestToast());
        type(submit, R.id.et_organize_introduce, "专注成人舞蹈教学");
        click(submit, R.id.tv_organize_info_submit);
        Backend.idleUntil(submit::isFinishing);

        OrganizeAttestUI again = Robolectric.buildActivity(OrganizeAttestUI.class).setup().get();
        Backend.idleUntil(again::isFinishing);
        // Once the information is filled in, the attest screen forwards to the edit screen
        // instead.
        OrganizeInfoEditUI info = Robolectric.buildActivity(OrganizeInfoEditUI.class, shadowOf(again).getNextStartedActivity()).setup().get();
        // The value row may not exist yet, so the lookup is null-checked within the wait until the
        // saved name shows.
        Backend.idleUntil(() -> info.findViewById(R.id.tv_item_info_value) != null
                && "千夜舞蹈工作室".equals(((TextView) info.findViewById(R.id.tv_item_info_value)).getText().toString()));
    }
}
