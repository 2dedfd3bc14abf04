/*
 * Hosts the shop page in an SDK web view and logs the app user into it. When application.getC() is
 * empty it shows a login panel instead; otherwise it runs a chain through the WeiMobP presenter:
 * request the open user id, store userNo from the answer, request an access token, log in with
 * that token and the user id, and on a non-empty ticket hand it to WebViewSdk and load the shop
 * URL. prepareData starts this at setup, and a RefreshShoppingCentreEvent delivered on the main
 * thread repeats it. Page progress drives the progress bar, back steps through the page history,
 * and onDestroy clears cookies and destroys the web view.
 */
package com.elsanix.thousandnight.weimeng;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.thousandnight.Event.RefreshShoppingCentreEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.wmbeans.OpenAccressTokenBean;
import com.elsanix.thousandnight.beans.wmbeans.OpenUserIdBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.web.library.groups.webviewsdk.core.WMWebView;
import com.web.library.groups.webviewsdk.core.WebViewSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewFragment extends BaseFragment implements WeiMobP.Face {

	@BindView(R.id.webView)
	WMWebView webView;
	@BindView(R.id.lin_nologin)
	LinearLayout lin_nologin;
	@BindView(R.id.back)
	RelativeLayout back;

	private String TAG = "WebviewActivity";
	@BindView(R.id.pb)
	ProgressBar pb;

	private WeiMobP mobPv;

	private String userNo;
	private String access_token;

	private String url = "https://shop.example/saas/retail/YOUR_SHOP_ID/YOUR_STORE_ID/shop/index";

	/**
	 * Back presses are posted here as message 1, so goBack runs later on the main looper instead
	 * of inside the key callback.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1)
				webView.goBack();
		}
	};


	@Override
	protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
		// Registered while the layout loads and unregistered in onDestroy; onEvent depends on this
		// registration.
		EventBus.getDefault().register(this);
		view = inflater.inflate(R.layout.fragment_web_view, container, false);
	}

	@Override
	protected void setControlBasis() {
		setTitle("商城");

		// Every step of the login chain goes through this presenter, which receives this fragment
		// as its callback target.
		mobPv = new WeiMobP(this, getActivity());

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (webView.canGoBack()) {
					webView.goBack();
				}
			}
		});

		// Set on the SDK's shared instance rather than on this web view.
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
				// Example: 40 makes the bar visible if it was hidden and sets it to 40; 100 hides
				// it until a later load reports less than 100.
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

		webView.setOnKeyListener(new View.OnKeyListener() {
			@SuppressLint("NewApi")
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only when the page can go back is the key consumed, for both down and up, so the
				// host doesn't also handle it; acting on down alone gives one goBack per press.
				// Otherwise false lets back reach the activity.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (webView.canGoBack()) {
						if (event.getAction() == KeyEvent.ACTION_DOWN) {
							handler.sendEmptyMessage(1);
						}
						return true;
					}
				}
				return false;
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RefreshShoppingCentreEvent event){
		// Same check and branching as prepareData, rerun each time the event arrives.
		if (TextUtils.isEmpty(application.getC())) {
			lin_nologin.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
			pb.setVisibility(View.GONE);
		} else {
			lin_nologin.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			pb.setVisibility(View.VISIBLE);
			mobPv.getOpenUserId();
		}
	}

	@Override
	protected void prepareData() {
		if (TextUtils.isEmpty(application.getC())) {
			lin_nologin.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
			pb.setVisibility(View.GONE);
		} else {
			lin_nologin.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			pb.setVisibility(View.VISIBLE);
			mobPv.getOpenUserId();
		}
	}

	@Override
	public void getAccressToken(OpenAccressTokenBean tokenBean) {
		if (tokenBean == null) {
			return;
		}
		access_token = tokenBean.getAccess_token();
		// userNo is inserted without escaping; if getOpenUserId never set it, string concatenation
		// puts the text null inside the quotes.
		String data = "{\"openUserId\":\"" + userNo + "\"}";
		mobPv.wmLogin(access_token, data);
	}

	@Override
	public void getOpenUserId(OpenUserIdBean openUserIdBean) {
		if (openUserIdBean == null) {
			return;
		}
		
		// A missing user leaves userNo as it was, yet the token request still goes out.
		if(openUserIdBean.user != null) {
			userNo = openUserIdBean.user.getUserNo();
		}
		mobPv.getAccressToen();
	}

	@Override
	public void wmLogin(String appTicket) {
		// A null or empty ticket loads nothing and leaves the view as it is.
		if ((appTicket != null) && !"".equals(appTicket)) {
			WebViewSdk.getInstance().setAppTicket(appTicket);
			// onDestroy sets webView to null, so a ticket arriving after destruction loads
			// nothing.
			if(webView != null) {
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
	public void onResume() {
		super.onResume();
		if(webView != null) {
			webView.onResume();
		}
	}

	@Override
	public void onDestroy() {
		// Unregistered first so no event touches the web view while it is torn down.
		EventBus.getDefault().unregister(this);
		try {
			// Clears every cookie in the process-wide cookie store, so the next visit has to log
			// in again; API 21 and up use removeSessionCookies and flush, older versions the
			// CookieSyncManager path, which needs createInstance before getInstance. Failures are
			// printed and ignored so the web view is still destroyed.
			CookieSyncManager.createInstance(getContext());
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
		if(webView != null){
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}

	/**
	 * Opens the login screen; the shop appears only once a later prepareData or refresh event
	 * finds application.getC() non-empty.
	 */
	@OnClick(R.id.btn_login)
	public void tologin(){
		Intent intent = new Intent(getActivity(), LoginUI.class);
		startActivity(intent);
	}

}
