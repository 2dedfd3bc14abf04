/*
 * Shows whether WeChat and QQ are bound to the account and toggles each one. A tap stores the
 * account type in dtype. A bound account is unbound through AccountBindP; an unbound one first
 * gets the platform's uid through Umeng authorisation and is then bound. AccountBindP.Face exposes
 * dtype and opendid through getDtype and getOpendid, and the success callbacks update the cached
 * user bean and the button.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 帐号绑定: binds WeChat ("2") or QQ ("3") with the platform's authorisation, or unbinds it.
 */
public class AccountBindUI extends BaseUI implements AccountBindP.Face {
    private TextView tv_bind_wechat;
    private TextView tv_bind_qq;
    private AccountBindP accountBindP;
    /**
     * Type of the last tapped account, "2" for WeChat or "3" for QQ; it stays set after the
     * request, so the success callbacks know which account changed.
     */
    private String dtype;
    /**
     * The platform uid from the last completed authorisation, sent as the account to bind and
     * cached as its authorisation.
     */
    private String opendid;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_account_bind;
    }

    @Override
    protected void setControlBasis() {
        setTitle("帐号绑定");
        accountBindP = new AccountBindP(this, getActivity());
        tv_bind_wechat = findViewById(R.id.tv_bind_wechat);
        tv_bind_qq = findViewById(R.id.tv_bind_qq);
        tv_bind_wechat.setOnClickListener(v -> toggle("2", tv_bind_wechat, SHARE_MEDIA.WEIXIN));
        tv_bind_qq.setOnClickListener(v -> toggle("3", tv_bind_qq, SHARE_MEDIA.QQ));
    }

    @Override
    protected void prepareData() {
        showBound(tv_bind_wechat, !TextUtils.isEmpty(application.getUserBean().getWechatAuthorize()));
        showBound(tv_bind_qq, !TextUtils.isEmpty(application.getUserBean().getQqAuthorize()));
    }

    private static void showBound(TextView view, boolean bound) {
        // The selected state doubles as the bound flag that toggle reads.
        view.setSelected(bound);
        view.setText(bound ? "解绑" : "绑定");
    }

    private void toggle(final String type, TextView view, SHARE_MEDIA platform) {
        dtype = type;
        // An account that is already bound is unbound without a new authorisation.
        if (view.isSelected()) {
            accountBindP.get_unbundling();
            return;
        }
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The uid entry of the platform's user info becomes the id to bind.
                opendid = data.get("uid");
                accountBindP.get_bundling();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                makeText("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                makeText("取消授权");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's authorisation can return through an activity result, so the result must be
        // forwarded here or the listener may never be called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getDtype() {
        return dtype;
    }

    @Override
    public String getOpendid() {
        return opendid;
    }

    @Override
    public void unbundingSuccess() {
        // Any type other than "2" is treated as QQ.
        if ("2".equals(dtype)) {
            application.getUserBean().setWechatAuthorize(null);
            showBound(tv_bind_wechat, false);
        } else {
            application.getUserBean().setQqAuthorize(null);
            showBound(tv_bind_qq, false);
        }
    }

    @Override
    public void bundingSuccess() {
        if ("2".equals(dtype)) {
            application.getUserBean().setWechatAuthorize(opendid);
            showBound(tv_bind_wechat, true);
        } else {
            application.getUserBean().setQqAuthorize(opendid);
            showBound(tv_bind_qq, true);
        }
    }
}
