/*
 * Drives the account settings screen: setControlBasis creates a version presenter and a WeiMob
 * presenter, and prepareData then fills in the masked phone number, the app version and the cache
 * size. Click handlers bound to the layout rows open sub-screens, ask for confirmation before
 * logging out or clearing the cache, or ask UpdateVersionP for the latest version. Presenter
 * results come back through the interface methods. The open-user-id result stores userNo and then
 * requests an access token. The version result compares versions and, once storage and install
 * permissions are granted, passes the download to UpdateManger.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.UpdataVersionBean;
import com.elsanix.thousandnight.beans.wmbeans.OpenAccressTokenBean;
import com.elsanix.thousandnight.beans.wmbeans.OpenUserIdBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.CleanMessageUtil;
import com.elsanix.thousandnight.utils.UpdateManger;
import com.elsanix.thousandnight.utils.VersionUitlis;
import com.elsanix.thousandnight.utils.permission.PermissionUtil;
import com.elsanix.thousandnight.utils.permission.callback.PermissionResultAdapter;
import com.elsanix.thousandnight.views.CustomDialog;
import com.elsanix.thousandnight.weimeng.WeiMobP;
import com.yixia.camera.util.Log;

/**
 * 设置首页
 */
public class SettingUI extends BaseUI implements UpdateVersionP.UpdateVersionFace, WeiMobP.Face {


    @BindView(R.id.tv_setting_phone)
    TextView tv_setting_phone;//手机号码
    @BindView(R.id.tv_setting_version)
    TextView tv_setting_version;//版本
    @BindView(R.id.tv_setting_cache)
    TextView tv_setting_cache;//缓存
    /**
     * Both presenters are created in setControlBasis, and prepareData and the click handlers call
     * them, so those paths rely on that setup having run first.
     */
    private UpdateVersionP updateVersionP;
    private WeiMobP mobPv;

    /**
     * Download address from the last version result, kept in a field because the permission
     * callback reads it later.
     */
    private String apkurl;
    private UpdateManger mUpdateManager;
    /**
     * Raw number passed in by the launching screen under the "mobile" extra and forwarded to
     * PhoneUI; it is null when the extra is absent.
     */
    private String mobile;

    //返回键
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_setting;
    }

    @Override
    protected void setControlBasis() {
        setTitle("设置");
        updateVersionP = new UpdateVersionP(this, getActivity());
        mobPv = new WeiMobP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        // Starts the WeiMob chain: the result arrives in getOpenUserId, which then asks for the
        // access token.
        mobPv.getOpenUserId();
        // Masks the stored number, so 13812345678 becomes 138****5678; the pattern needs eleven
        // digits in a row, and text without them shows unchanged.
        tv_setting_phone.setText(application.getUserBean().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        mobile = getIntent().getStringExtra("mobile");
        // An intent number replaces the stored one: the first three characters, four stars, then
        // everything from index 7, so 13812345678 again gives 138****5678; the length check keeps
        // substring(7) in range.
        if (mobile != null && mobile.length() >= 7) {
            String mobilestr = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            tv_setting_phone.setText(mobilestr);
        }

        tv_setting_version.setText("V" + VersionUitlis.getVersion(this));

        // If the cache size lookup throws, the failure is only logged and the label keeps its
        // layout text.
        try {
            //获取当前缓存
            String cache = CleanMessageUtil.getTotalCacheSize(SettingUI.this);
            tv_setting_cache.setText("缓存占用" + cache);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //手机
    @OnClick(R.id.ll_setting_phone)
    void phone() {
        Intent intent = new Intent(SettingUI.this, PhoneUI.class);
        intent.putExtra("mobile", mobile);
        startActivity(intent);

    }

    //登录密码
    @OnClick(R.id.ll_setting_login_pwd)
    void loginPwd() {
        Intent intent = new Intent(SettingUI.this, LoginPwdEditUI.class);
        startActivity(intent);

    }

    //支付密码
    @OnClick(R.id.ll_setting_pay_pwd)
    void payPwd() {
        Intent intent = new Intent(SettingUI.this, PayPwdSettingUI.class);
        startActivity(intent);

    }

    //帐号绑定
    @OnClick(R.id.ll_setting_bind)
    void accountBind() {
        startActivity(new Intent(SettingUI.this, AccountBindUI.class));
    }

    //意见反馈
    @OnClick(R.id.ll_setting_feedback)
    void feedback() {
        Intent intent = new Intent(SettingUI.this, FeedBackUI.class);
        startActivity(intent);

    }

    //关于我们
    @OnClick(R.id.ll_setting_aboutus)
    void aboutus() {
        Intent intent = new Intent(SettingUI.this, AboutUsUI.class);
        intent.putExtra("title", "关于我们");
        // The page address is the host string resource plus a fixed path and type query.
        intent.putExtra("url", getResources().getString(R.string.service_host_address) + "/htmlfive/single.do?type=8");
        startActivity(intent);

    }

    //退出登录
    @OnClick(R.id.tv_setting_exit)
    void exitLogin() {
        // Logout only proceeds after confirmation; the positive button closes this screen with
        // RESULT_OK, and the negative button only closes the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(SettingUI.this);
        builder.setMessage("确定要退出登录吗？");
        builder.setPositiveButton("确定",
                (dialog, which) -> {
                    dialog.dismiss();

                    String data = "{\"openUserId\":\"" + userNo + "\"}";


                    // The result carries an empty intent, so the caller learns only that the code
                    // is RESULT_OK.
                    setResult(RESULT_OK, new Intent());
                    finish();
                });

        builder.setNegativeButton("取消",
                (dialog, which) -> dialog.dismiss());

        builder.create().show();


    }

    //版本
    @OnClick(R.id.ll_setting_version)
    void toversion() {
        // The answer arrives asynchronously in setUpdataVersionBean.
        updateVersionP.get_updateversion();
    }

    //缓存
    @OnClick(R.id.ll_setting_cache)
    void tocache() {

        // Clearing runs only after confirmation, and the size is read again straight afterwards so
        // the label shows the cache after clearing.
        CustomDialog.Builder builder1 = new CustomDialog.Builder(SettingUI.this);
        builder1.setMessage("确定要清除缓存吗？");
        builder1.setPositiveButton("确定",
                (dialog, which) -> {
                    dialog.dismiss();

                    //清除数据
                    CleanMessageUtil.clearAllCache(SettingUI.this.getApplicationContext());

                    try {
                        //获取当前缓存
                        String cache = CleanMessageUtil.getTotalCacheSize(SettingUI.this);
                        tv_setting_cache.setText("缓存占用" + cache);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

        builder1.setNegativeButton("取消",
                (dialog, which) -> dialog.dismiss());

        builder1.create().show();
    }

    @Override
    public void setUpdataVersionBean(UpdataVersionBean result) {

        // A null result shows nothing, not even the up-to-date message.
        if (result != null) {
            String version = result.getVersion();
            apkurl = result.getUrl();

            int compareversion = VersionUitlis.compareVersion(version, VersionUitlis.getVersion(this));
            // Only a compareVersion result of exactly 1 starts the update path; any other value
            // shows the up-to-date message. Storage read/write and package-install permissions are
            // requested together, and the download starts only once they are granted.
            if (compareversion == 1) {


                //申请权限
                PermissionUtil.getInstance().request(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES}, new PermissionResultAdapter() {
                    @Override
                    public void onPermissionGranted(String... permissions) {
                        super.onPermissionGranted(permissions);
                        //同意了
                        Log.e("TAG", apkurl + "apk地址");
                        // version is the server value captured from the enclosing call; apkurl is
                        // read from the field when the permission answer comes back.
                        mUpdateManager = new UpdateManger(SettingUI.this, apkurl, VersionUitlis.getVersion(SettingUI.this), version);
                        // 检查软件更新
                        mUpdateManager.checkUpdateInfo();

                    }

                    // Denial and rationale only run the adapter's own handling, so no update
                    // starts.
                    @Override
                    public void onPermissionDenied(String... permissions) {
                        super.onPermissionDenied(permissions);
                    }

                    @Override
                    public void onRationalShow(String... permissions) {
                        super.onRationalShow(permissions);
                    }
                });


            } else {
                makeText("已是最新版本");
            }
        }
    }

    private String access_token;
    private String openUserId;
    /**
     * Filled by the WeiMob callbacks: userNo from the open-user-id result, access_token once the
     * token arrives.
     */
    private String userNo;
    private String data;


    @Override
    public void getAccressToken(OpenAccressTokenBean tokenBean) {
        if (tokenBean == null) {
            return;
        }
        access_token = tokenBean.getAccess_token();
        // The token request is made only after getOpenUserId has run, so any userNo it found is
        // already set when this JSON is built.
        data = "{\"openUserId\":\"" + userNo + "\"}";

    }

    @Override
    public void getOpenUserId(OpenUserIdBean openUserIdBean) {
        if (openUserIdBean == null) {
            return;
        }
        // A result without a user still triggers the token request and leaves userNo as it was.
        if (openUserIdBean.user != null) {
            userNo = openUserIdBean.user.getUserNo();
        }
        // Requesting the token here keeps the order of the calls: user id first, then token.
        mobPv.getAccressToen();
    }

    @Override
    public void wmLogin(String appTicket) {

    }

    @Override
    public void wmLogout(boolean data) {
        // Only a true result shows the success message; false is silent.
        if (data) {
            makeText("退出成功");
        }

    }


}
