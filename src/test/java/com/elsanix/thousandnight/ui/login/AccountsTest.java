/*
 * Drives the login, register, password-reset and mobile-binding screens under Robolectric and
 * checks the session each flow leaves behind. Each test starts the backend in setUp and then
 * builds real activities. It fills their fields through type, taps through click, and waits for
 * toasts or for the activity to finish before asserting. The results are read from the
 * MyApplication singleton (getC and getUserBean) and from the PreferencesUtil store, both of which
 * outlive a single activity. SMS codes come from Server.smsCode for the phone number typed, so the
 * code flows can finish without a device.
 */
package com.elsanix.thousandnight.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.ui.login.loginp.LoginP;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/**
 * Accounts: one-tap login falling back, phone login, third-party login, register, reset the
 * password, bind a phone, and the session kept across starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Fetched anew in each setUp; most assertions read the session from it rather than from the
     * activities.
     */
    private MyApplication application;

    @Before
    public void setUp() {
        // Runs before each test so that every screen built later has the backend running while it
        // loads.
        Backend.start();
        application = MyApplication.getInstance();
    }

    /**
     * Replaces the field's whole text; the id must belong to an EditText or the cast throws
     * ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * A tap; the bindings' listeners take the next tap only after the main looper has run.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the latest toast is compared, so if the latest one already carries this text from an
     * earlier step, the wait ends at once.
     */
    private static void waitForToast(String text) {
        Backend.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Sends the code from the screen and types what the console shows.
     */
    private static void sendAndTypeCode(Activity activity, String tel, int codeButton, int codeField) {
        click(activity, codeButton);
        // The test takes a code-button label ending in "s" as the sign that the code was sent;
        // typing before that could race the request.
        Backend.idleUntil(() -> ((TextView) activity.findViewById(codeButton)).getText().toString().endsWith("s"));
        // The code is looked up for the same number the screen sent it to, so the tel argument
        // must match the phone field.
        type(activity, codeField, Server.smsCode(tel));
    }

    @Test
    public void oneTapLoginIsRefusedAndFallsBackToPhoneLogin() {
        // setup() alone is enough for LoginUI to hand over: it starts LoginUIY and finishes itself
        // without any tap.
        LoginUI login = Robolectric.buildActivity(LoginUI.class).setup().get();
        assertEquals(LoginUIY.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // the server refuses a token that the verification service never issued
        new LoginP(login, login).loginOne();
        waitForToast("一键登录验证失败");
        // An empty getC value shows that the refused one-tap attempt stored nothing.
        assertEquals("", application.getC());
    }

    @Test
    public void phoneLoginStoresTheSession() {
        LoginUIY login = Robolectric.buildActivity(LoginUIY.class).setup().get();
        type(login, R.id.et_login_phone, "13800000001");
        type(login, R.id.et_login_pwd, "123456");
        click(login, R.id.tv_login);
        // Finishing the activity is the sign that the login answer came back and was applied.
        Backend.idleUntil(login::isFinishing);

        assertEquals("token-13800000001", application.getC());
        assertEquals("1", application.getUserBean().getUserId());
        PreferencesUtil preferences = PreferencesUtil.getInstance();
        // The saved account, password, type and token are what theSavedSessionIsRestoredAtStart
        // later seeds by hand.
        assertEquals("13800000001", preferences.getData("account", ""));
        assertEquals("123456", preferences.getData("pwd", ""));
        assertEquals("1", preferences.getData("dtype", ""));
        assertEquals("token-13800000001", preferences.getData("token", ""));
        assertEquals("1", preferences.getData("uid", ""));
    }

    @Test
    public void phoneLoginRefusesEmptyFieldsAndAWrongPassword() {
        LoginUIY login = Robolectric.buildActivity(LoginUIY.class).setup().get();
        // The empty-field checks show their toasts within the tap, so the test asserts straight
        // after click without waiting.
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_phone, "13800000001");
        click(login, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // With both fields filled, the check moves past local validation and the request goes to
        // the backend, hence the wait for the toast.
        type(login, R.id.et_login_pwd, "wrong-password");
        click(login, R.id.tv_login);
        waitForToast("账号或密码错误");
        assertEquals("", application.getC());
    }

    @Test
    public void thirdPartyLoginIsRefusedByTheAuthorisation() {
        LoginUIY login = Robolectric.buildActivity(LoginUIY.class).setup().get();
        // The authorisation fails within the tap itself, so each toast is read at once and no
        // token is ever stored.
        click(login, R.id.tv_login_wechat);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_login_qq);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", application.getC());
    }

    @Test
    public void registerWithTheSmsCodeLogsIn() {
        RegisterUI register = Robolectric.buildActivity(RegisterUI.class).setup().get();
        type(register, R.id.et_register_phone, "13900000011");
        sendAndTypeCode(register, "13900000011", R.id.tv_register_code, R.id.et_register_code);
        type(register, R.id.et_register_pwd, "abcdef");
        type(register, R.id.et_nickname, "新舞者");
        // Ticking the agreement box is part of the path to a completed registration, so it is
        // clicked before completing.
        click(register, R.id.cb_register_agreement);
        click(register, R.id.tv_register_complete);
        Backend.idleUntil(register::isFinishing);

        // Any non-empty value will do here, since a new account's token is not a fixed string like
        // the seeded ones.
        assertTrue(application.getC().length() > 0);
        assertEquals("新舞者", application.getUserBean().getNickName());
        assertEquals("13900000011", application.getUserBean().getMobile());

        // the next start logs the new user in again
        application.setC("");
        application.setUserBean(null);
        application.onCreate();
        Backend.idleUntil(() -> application.getUserBean() != null);
        assertEquals("新舞者", application.getUserBean().getNickName());
    }

    @Test
    public void registerRefusesAKnownPhoneAndAWrongCode() {
        RegisterUI register = Robolectric.buildActivity(RegisterUI.class).setup().get();
        type(register, R.id.et_register_phone, "13800000001");
        click(register, R.id.tv_register_code);
        waitForToast("该手机号已注册");
        // After the known-number refusal the code button must be tappable again; otherwise the
        // second number could not get a code.
        assertTrue(register.findViewById(R.id.tv_register_code).isClickable());

        type(register, R.id.et_register_phone, "13900000012");
        sendAndTypeCode(register, "13900000012", R.id.tv_register_code, R.id.et_register_code);
        // Types a code sure to differ from the real one: if the server's code were 000000 it types
        // 111111, otherwise 000000.
        type(register, R.id.et_register_code, "000000".equals(Server.smsCode("13900000012")) ? "111111" : "000000");
        type(register, R.id.et_register_pwd, "abcdef");
        type(register, R.id.et_nickname, "舞者");
        click(register, R.id.cb_register_agreement);
        click(register, R.id.tv_register_complete);
        waitForToast("验证码错误或已过期");
        assertEquals("", application.getC());
    }

    @Test
    public void resetThePasswordThenLogInWithIt() {
        ForgetPwdUI forget = Robolectric.buildActivity(ForgetPwdUI.class).setup().get();
        type(forget, R.id.et_forget_pwd_phone, "13800000002");
        sendAndTypeCode(forget, "13800000002", R.id.tv_forget_pwd_code, R.id.et_forget_pwd_code);
        type(forget, R.id.et_forget_pwd_pwd, "newpass");
        // The two passwords differ, so the mismatch toast appears on the tap and nothing is sent.
        type(forget, R.id.et_forget_pwd_pwd2, "otherpass");
        click(forget, R.id.tv_forget_pwd_confirm);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_forget_pwd_pwd2, "newpass");
        click(forget, R.id.tv_forget_pwd_confirm);
        Backend.idleUntil(forget::isFinishing);

        LoginUIY login = Robolectric.buildActivity(LoginUIY.class).setup().get();
        type(login, R.id.et_login_phone, "13800000002");
        type(login, R.id.et_login_pwd, "newpass");
        click(login, R.id.tv_login);
        Backend.idleUntil(login::isFinishing);
        // User id 2 belongs to the 13800000002 account, so this proves that the new password
        // logged into that account.
        assertEquals("2", application.getUserBean().getUserId());
    }

    @Test
    public void bindAMobileToTheLoggedInAccount() {
        // The token is set before the screen is built, so the bind request goes out under the
        // third-party account.
        application.setC("token-wechat-3");
        BindMobileUI bind = Robolectric.buildActivity(BindMobileUI.class).setup().get();
        type(bind, R.id.et_bind_mobile_phone, "13900000013");
        sendAndTypeCode(bind, "13900000013", R.id.tv_bind_mobile_code, R.id.et_bind_mobile_code);
        type(bind, R.id.et_bind_mobile_pwd, "123456");
        click(bind, R.id.tv_bind_mobile_confirm);
        Backend.idleUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000013", application.getUserBean().getMobile());
    }

    @Test
    public void theSavedSessionIsRestoredAtStart() {
        PreferencesUtil preferences = PreferencesUtil.getInstance();
        preferences.saveData("account", "13800000001");
        preferences.saveData("pwd", "123456");
        preferences.saveData("dtype", "1");
        preferences.saveData("token", "token-13800000001");
        application.onCreate();
        // The token is checked before any wait, so onCreate restores it at once; the user bean
        // arrives later and needs the wait.
        assertEquals("token-13800000001", application.getC());
        Backend.idleUntil(() -> application.getUserBean() != null);
        User user = application.getUserBean();
        assertEquals("1", user.getUserId());
        // The restored user has no Tencent signature, so that field is not filled in by the
        // restore.
        assertNull(user.getTencentSign());
    }
}
