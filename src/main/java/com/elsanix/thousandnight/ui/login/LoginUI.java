/*
 * Runs a one-tap phone-number login through the verification SDK and falls back to the LoginUIY
 * screen whenever a step cannot go on. setControlBasis checks that verification is available.
 * checkPermissions then either starts preLogin at once or requests the phone permissions and
 * resumes in onRequestPermissionsResult. A preLogin result of 7000 leads to loginAuth, which first
 * installs the custom auth page from getPortraitConfig. An auth result of 6000 stores the token,
 * which this screen exposes through loginToken(), and asks LoginP to complete the login.
 * setOneclickLogin then broadcasts refresh events and closes the screen.
 */
package com.elsanix.thousandnight.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.elsanix.thousandnight.Event.RefreshMsgEvent;
import com.elsanix.thousandnight.Event.RefreshShoppingCentreEvent;
import com.elsanix.thousandnight.Event.RefreshUserEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.UserBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.loginp.LoginP;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LoginUI extends BaseUI implements LoginP.LoginFace{

    /**
     * Created only when getisNetwork() passes in setControlBasis, and null otherwise. loginAuth
     * checks for null before using it.
     */
    private LoginP loginP;
    /**
     * Null until loginAuth receives code 6000, so loginToken() returns null before then.
     */
    private String mLoginToken;
    private String TAG = "BaseUI";
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Each entry is checked in checkPermissions. Any that are missing are requested together under
     * REQUEST_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE};

    @Override
    protected int getLayout() {
        return R.layout.ui_login;
    }

    @Override
    protected void setControlBasis() {
        // When verification is unavailable, loginP is never created and the user goes straight to
        // LoginUIY.
        if(getisNetwork()) {
            loginP = new LoginP(this, getActivity());
            //一键登录
          boolean result =  checkPermissions();
          // True once preLogin has been started or permissions requested. The flow then continues in a callback.
          if (!result){
              //跳转登录
              startActivity(new Intent(LoginUI.this, LoginUIY.class));
              // finish() takes this screen off the back stack, so pressing back in LoginUIY does
              // not return here.
              finish();
          }
        }else {
            //跳转登录
            startActivity(new Intent(LoginUI.this, LoginUIY.class));
            finish();
        }

    }


    @Override
    protected void prepareData() {

    }

    @Override
    protected void back() {
        finish();
    }

    /**
     * Returns true when nothing is missing and the SDK can verify, or when the missing
     * permissions are requested. Otherwise false is returned.
     */
    protected boolean checkPermissions() {//检测权限
        boolean oneLogin = false;
        ArrayList<String> preList = new ArrayList<>();//储存未允许授权的权限
        preList.clear();
        // Below API 23 the inner check is skipped, so preList stays empty and the flow goes
        // straight to the network check and preLogin.
        for (int i=0;i<PERMISSIONS_STORAGE.length;i++) {
            if (Build.VERSION.SDK_INT >= 23) { //6.0才用动态权限
                if (ActivityCompat.checkSelfPermission(this, PERMISSIONS_STORAGE[i]) != PackageManager.PERMISSION_GRANTED){
                    preList.add(PERMISSIONS_STORAGE[i]);
                }
            }
        }
        // Example: if READ_PHONE_STATE is granted and READ_PHONE_NUMBERS is not, preList holds one
        // entry. A one-element array is requested, and true is returned while the answer is
        // pending.
        if(preList.size()==0){
            boolean b = getisNetwork();
            if(b) {
                oneLogin = true;
                getPreLoign();
            }else{
                // Returning false makes setControlBasis open LoginUIY.
                oneLogin = false;
            }
        }else{
            String[] premissions = new String[preList.size()];
            for (int i=0;i<preList.size();i++){
                premissions[i] = preList.get(i);
            }
            ActivityCompat.requestPermissions(this, premissions, REQUEST_EXTERNAL_STORAGE);
            oneLogin = true;
        }
        return oneLogin;
    }

    /**
     * Any denied entry returns false. An empty result array skips the loop, and length > 0 then
     * yields false, so it also counts as denied.
     */
    private boolean allGranted(int[] grantResults) {
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }

    @Override
    public void onRequestPermissionsResult(int receiveCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If access is granted but getisNetwork() fails, this method neither starts preLogin nor
        // navigates away. A denial shows a toast and falls back to LoginUIY.
        if (receiveCode == REQUEST_EXTERNAL_STORAGE) {//电话权限
            if(allGranted(grantResults)){//权限被允许
                Log.d(TAG, "onRequestPermissionsResult:  权限被运行了");
                boolean b = getisNetwork();
                if(b) {
                    getPreLoign();
                }
            }else {//权限被拒绝
                Log.d(TAG, "onRequestPermissionsResult:  用户拒绝权限啦");
                makeText("拒绝权限将无法使用一键登录");
                startActivity(new Intent(LoginUI.this, LoginUIY.class));
                finish();
            }
        }
        super.onRequestPermissionsResult(receiveCode, permissions, grantResults);
    }


    /**
     * Returns true only when the SDK reports successful initialisation and checkVerifyEnable
     * passes. checkVerifyEnable runs before the init check, and its result is discarded when init
     * failed.
     */
    protected boolean getisNetwork() {
        boolean result = JVerificationInterface.checkVerifyEnable(this);
        if(JVerificationInterface.isInitSuccess()) {
            if (!result) {
                Log.d(TAG, "当前网络环境不支持认证");
                return false;
            } else {
                return result;
            }
        }else {
            return false;
        }
    }

    protected void getPreLoign(){
        // Only result code 7000 goes on to loginAuth. Every other code opens LoginUIY and closes
        // this screen.
        JVerificationInterface.preLogin(this, 3000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content) {
                if (code == 7000) {
                    loginAuth();
                } else {
                    //跳转登录
                    startActivity(new Intent(LoginUI.this, LoginUIY.class));
                    finish();
                }
            }
        });
    }

    /**
     * Converts dp to whole pixels, rounding to nearest. For example, 15 dp at density 1.5 gives
     * 22.5 + 0.5 = 23. If the resources cannot be read, the dp value is returned unscaled.
     */
    protected int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * density + 0.5f);
    }

    protected void loginAuth() {
        // The custom UI config is set before loginAuth is called, so the page it opens uses this
        // layout and these privacy settings.
        setUIConfig();
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);
        // 3 * 1000 gives 3000.
        settings.setTimeout(3 * 1000);
        // Auth page events are received and ignored.
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int i, String s) {

            }
        });
        JVerificationInterface.loginAuth(LoginUI.this, settings, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                // Code 6000 stores content as the token and hands off to LoginP, or falls back to
                // LoginUIY if loginP is null. Code 6001 shows a toast and falls back. No other
                // code is handled here.
                if (code == 6000) {
                    mLoginToken = content;
                    if (loginP != null) {
                        loginP.loginOne();
                    }else {
                        startActivity(new Intent(LoginUI.this, LoginUIY.class));
                        finish();
                    }

                }else if (code == 6001) {
                    makeText("当前运营商不支持一键登录，请使用其他登录方式"+code);
                    //跳转登录
                    startActivity(new Intent(LoginUI.this, LoginUIY.class));
                    finish();
                }
            }
        });
    }
    /**
     * Closes the screen every time it leaves the foreground, including when another activity
     * covers it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
    protected void setUIConfig() {
        JVerifyUIConfig uiConfig;
        uiConfig = getPortraitConfig();
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
    }
    /**
     * Builds the portrait auth page. A title text sits 120 dp from the top, and an "other login"
     * link is placed below it. Both are added as custom views on top of the builder's colours,
     * offsets and privacy options.
     */
    @SuppressLint("ResourceAsColor")
    protected JVerifyUIConfig getPortraitConfig() {
        //自定义布局
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();

        //1. 自定义Loading控件
        ImageView loadingView = new ImageView(getApplicationContext());
        loadingView.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams loadingParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView.setLayoutParams(loadingParam);

        //2. 自定义文本控件
        TextView tv = new TextView(this);
        tv.setText("千夜");
        tv.setTextColor(0xFF3A404C);

        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 14 sp.
        tv.setTextSize(2, 14);

        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // dp2Pix turns the 120 dp top margin into pixels for the current screen density.
        rl.setMargins(0, dp2Pix(this, 120), 0, 0);
        tv.setLayoutParams(rl);

        //3. 自定义Button
        TextView navBtn = new TextView(this);
        navBtn.setText("其他登录方式");
        navBtn.setTextColor(0xFF800080);
        navBtn.setTextSize(2, 14);
        RelativeLayout.LayoutParams navBtnParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        navBtnParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The link is centred in the parent and given left and top margins of 100 dp and 210 dp,
        // converted to pixels.
        navBtnParam.setMargins(dp2Pix(this, 100), dp2Pix(this, 210), 0, 0);
        navBtn.setLayoutParams(navBtnParam);
        //4. 自定义图标控件
        ImageButton image2 = new ImageButton(getApplicationContext());
        image2.setImageResource(R.drawable.login_weixin);


        // The agreement link is built from the service_host_address string resource followed by a
        // fixed path.
        configBuilder.setNavColor(ContextCompat.getColor(this, R.color.back))
                .setNavText("一键登录")
                .setNavTextColor(ContextCompat.getColor(this, R.color.back))
                .setNavReturnImgPath("back")
                .setPrivacyNavReturnBtnPath("back")
                .setNeedCloseAnim(true)
                .setNeedStartAnim(true)
                .setLogoWidth(50)
                .setLogoHeight(50)
                .setLogoHidden(false)
                .setNumberColor(0xFF333333)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setAppPrivacyOne("注册协议", getResources().getString(R.string.service_host_address)+"/htmlfive/single.do?type=11")
                .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                .setSloganTextColor(0xFF999999)
                .setSloganHidden(true)
                .setLogoOffsetY(50)
                .setLogoImgPath("logoround")
                .setNumFieldOffsetY(190)
                .setSloganOffsetY(220)
                .setLogBtnOffsetY(254)
                .setNumberSize(18)

                .setPrivacyState(false)
                .setNavTransparent(true)
                .setStatusBarHidden(false)
                .setStatusBarTransparent(true)
                .setStatusBarDarkMode(true)
                .setPrivacyTopOffsetY(515)
                .setPrivacyOffsetX(10)
                .setPrivacyCheckboxHidden(false)
                .setPrivacyTextSize(12).setPrivacyCheckboxSize(15).enableHintToast(true, Toast.makeText(this, "请勾选用户协议", Toast.LENGTH_SHORT));

        // Clicks on the title do nothing. A click on the link starts LoginUIY without finishing
        // this screen, and any exception from starting it is only printed.
        configBuilder.addCustomView(tv, true, new JVerifyUIClickCallback() {

            @Override
            public void onClicked(Context context, View view) {

            }
        })

                .addCustomView(navBtn, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        try {
                            //跳转登录
                            startActivity(new Intent(LoginUI.this, LoginUIY.class));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

        return configBuilder.build();
    }

    /**
     * The credential getters of LoginFace return null here. The one-tap flow supplies its data
     * only through loginToken().
     */
    @Override
    public String getTel() {
        return null;
    }

    @Override
    public String getPWD() {
        return null;
    }

    @Override
    public String getWechatAuthorize() {
        return null;
    }

    @Override
    public String getqqAuthorize() {
        return null;
    }

    @Override
    public String getThumb() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getNikename() {
        return null;
    }

    /**
     * Left empty, so the password and third-party login outcomes have no effect on this screen.
     */
    @Override
    public void loginSuccess() {

    }

    @Override
    public void ThireLoginSuccess(UserBean result) {

    }

    /**
     * Returns the token saved by loginAuth on code 6000, or null before that.
     */
    @Override
    public String loginToken() {
        return mLoginToken;
    }

    /**
     * Posts the message, user and shopping-centre refresh events so their subscribers can reload,
     * then closes this screen.
     */
    @Override
    public void setOneclickLogin() {

        makeText("成功");

        EventBus.getDefault().post(new RefreshMsgEvent());
        EventBus.getDefault().post(new RefreshUserEvent());
        EventBus.getDefault().post(new RefreshShoppingCentreEvent());
        finish();
    }
}
