/*
 * Shows the shop page full screen in an SDK web view and logs the user into it through the same
 * WeiMobP chain as WebViewFragment: request the open user id, then an access token, then a login
 * whose ticket goes to WebViewSdk before the shop URL loads. Unlike the fragment, it starts the
 * chain in prepareData with no logged-in check, listens for no refresh events and has no
 * web-history back handling, since back() finishes the activity. Page progress drives the progress
 * bar, and onDestroy clears cookies before destroying the web view.
 */
package com.elsanix.thousandnight.weimeng;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.wmbeans.OpenAccressTokenBean;
import com.elsanix.thousandnight.beans.wmbeans.OpenUserIdBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.web.library.groups.webviewsdk.core.WMWebView;
import com.web.library.groups.webviewsdk.core.WebViewSdk;

public class WebviewActivity extends BaseUI implements WeiMobP.Face {

    @BindView(R.id.webView)
    WMWebView webView;

    @BindView(R.id.pb)
    ProgressBar pb;

    private String TAG = "WebviewActivity";

    private String userNo;
    private WeiMobP mobPv;
    private String access_token;

    private String url = "https://shop.example/saas/retail/YOUR_SHOP_ID/YOUR_STORE_ID/shop/index";

    @Override
    protected void back() {
        finish();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_webview;
    }


    @Override
    protected void setControlBasis() {

        setTitle("商城");
        // Every step of the login chain goes through this presenter, which receives this activity
        // as its callback target.
        mobPv = new WeiMobP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        // Starts the chain without checking whether the app user is logged in.
        mobPv.getOpenUserId();

        WebViewSdk.getInstance().setOnAuthExpiredListener(new WebViewSdk.OnAuthExpiredListener() {
            @Override
            public void onAuthExpired() {
                makeText("登录失效");
            }
        });

        webView.setWebStateClient(new WMWebView.WMWebStateClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

            @Override
            public void pageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void pageFinished(WebView view, String url) {

            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Same rule as the fragment: 100 hides the bar, anything lower shows it and sets
                // the value, e.g. 40 shows it at 40.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    if (pb.getVisibility() == View.GONE) {
                        pb.setVisibility(View.VISIBLE);
                    }
                    pb.setProgress(newProgress);
                }
            }
        });

    }

    @Override
    public void getAccressToken(OpenAccressTokenBean tokenBean) {
        if (tokenBean == null) {
            return;
        }

        access_token = tokenBean.getAccess_token();

        // Same unescaped JSON as the fragment; a null userNo becomes the text null inside the
        // quotes.
        String data = "{\"openUserId\":\"" + userNo + "\"}";
        mobPv.wmLogin(access_token, data);
    }

    @Override
    public void getOpenUserId(OpenUserIdBean openUserIdBean) {
        if (openUserIdBean == null) {
            return;
        }

        // A missing user leaves userNo unchanged, yet the token request still follows.
        if (openUserIdBean.user != null) {
            userNo = openUserIdBean.user.getUserNo();
        }

        mobPv.getAccressToen();
    }

    @Override
    public void wmLogin(String appTicket) {
        // A null or empty ticket leaves the page unloaded.
        if ((appTicket != null) && !"".equals(appTicket)) {
            WebViewSdk.getInstance().setAppTicket(appTicket);
            // Null after onDestroy, so a ticket arriving late is ignored.
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void wmLogout(boolean loginBean) {
        if (loginBean) {
            makeText("成功");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Clears all cookies process-wide so the next visit logs in again; the API 21 split
            // matches the fragment, and failures are printed and ignored so destruction continues.
            CookieSyncManager.createInstance(getApplicationContext());
            CookieManager cookieManager = CookieManager.getInstance();
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.removeSessionCookies(null);
                cookieManager.removeAllCookie();
                cookieManager.flush();
            } else {
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
