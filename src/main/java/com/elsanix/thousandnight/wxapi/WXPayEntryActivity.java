/*
 * Receives WeChat Pay results through the WeChat open SDK. onCreate and onNewIntent pass their
 * intent to IWXAPI.handleIntent, which reports the result back through onResp. After a successful
 * payment, the "vipShowPay" preference decides what follows. With "1", the video purchase is
 * reported to the backend and PaySuccessUI opens once the backend answers. With "2", PaySuccessUI
 * opens at once. Any other value sends a local broadcast. The price, ids and flag are shared with
 * the rest of the app only through PreferencesUtil keys.
 */
package com.elsanix.thousandnight.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.home.fragment.course.PaySuccessUI;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI api;
	public static String orderNo;
	private MyApplication application;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		application = (MyApplication) getApplication();
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

		// handleIntent reads the SDK payload from the intent and calls onReq or onResp on this
		// handler.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest pay result
		// rather than the launch intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		// Only pay responses are handled. Every other response type goes straight to the finish
		// call at the end.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Code 0 is success, -1 is failure and -2 is cancel. Any other code closes the screen
			// without a toast.
			if (resp.errCode == 0) {
				Toast.makeText(this, "付款成功", Toast.LENGTH_SHORT).show();
				if ("1".equals((String) PreferencesUtil.getInstance()
						.getData("vipShowPay", ""))) {
					// The arguments are taken in order from the keys vipShowPayPrice,
					// vipShowPayfid, uid and vipShowNum. A missing key passes an empty string.
					payqianyeVideo((String) PreferencesUtil.getInstance()
									.getData("vipShowPayPrice", ""),
							(String) PreferencesUtil.getInstance().getData(
									"vipShowPayfid", ""),
							(String) PreferencesUtil.getInstance().getData(
									"uid", ""),
							(String) PreferencesUtil.getInstance().getData(
									"vipShowNum", ""));
				} else if ("2".equals((String) PreferencesUtil.getInstance()
						.getData("vipShowPay", ""))) {
					// Resets the flag to "0", which matches neither branch, so the next success
					// uses the broadcast path unless the flag is set again.
					PreferencesUtil.getInstance().saveData("vipShowPay", "0");
					// Copies the paid amount under "price" and also passes it as an intent extra
					// to PaySuccessUI.
					PreferencesUtil.getInstance().saveData(
							"price",
							(String) PreferencesUtil.getInstance().getData(
									"vipShowPayPrice", ""));
					Intent intent = new Intent(WXPayEntryActivity.this,
							PaySuccessUI.class);
					intent.putExtra("price",
							(String) PreferencesUtil.getInstance().getData(
									"vipShowPayPrice", ""));
					startActivity(intent);
					WXPayEntryActivity.this.finish();
				} else {
					// Uses action "1" with extra "1"="1". Only receivers registered through
					// LocalBroadcastManager in this process for that action get it.
					Intent intent = new Intent("1");
					Bundle bundle = new Bundle();
					bundle.putString("1", "1");
					intent.putExtras(bundle);
					LocalBroadcastManager.getInstance(WXPayEntryActivity.this)
							.sendBroadcast(intent);
					finish();
				}

			} else if (resp.errCode == -1) {
				Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
			} else if (resp.errCode == -2) {
				Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
			}
		}

		// Runs for every response type and code, including after the success branches above.
		finish();
	}

	private void send(String num, String price) {
		// Posts the order number and fee as a form to the service host's /order/notifywechat.do,
		// with an empty transaction_id.
		String url = getResources().getString(R.string.service_host_address)
				+ "/order/notifywechat.do";
		FormBody formBody = new FormBody.Builder()
				.add("source", "mobile")
				.add("out_trade_no", num)
				.add("total_fee", price)
				.add("transaction_id", "")
				.build();
		OkHttpClient okHttpClient = new OkHttpClient();
		Request request = new Request.Builder().url(url).post(formBody).build();
		// The call is queued asynchronously. OkHttp runs these callbacks on a background thread,
		// so they only log.
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Log.d("WXPAY", "onFailure: " + e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				Log.d("WXPAY", "onResponse: " + response);
			}
		});
	}

	/**
	 * 购买视频
	 */
	public void payqianyeVideo(String price, String fid, String uid,
							   String num) {
		// Reports the purchase with price, fid, uid and num. Only the string success path resets
		// the flag and opens PaySuccessUI. Failure and the other variants leave "vipShowPay" at
		// "1".
		NetworkUtils.getNetworkUtils().payqianyeVideo(price, fid, uid,
				num, new HttpBack<Object>() {

					@Override
					public void onSuccess(String result) {
						PreferencesUtil.getInstance().saveData("vipShowPay",
								"0");
						PreferencesUtil.getInstance().saveData(
								"price",
								(String) PreferencesUtil.getInstance().getData(
										"vipShowPayPrice", ""));
						Intent intent = new Intent(WXPayEntryActivity.this,
								PaySuccessUI.class);
						intent.putExtra("price",
								(String) PreferencesUtil.getInstance().getData(
										"vipShowPayPrice", ""));
						startActivity(intent);
						WXPayEntryActivity.this.finish();
					}

					@Override
					public void onSuccess(ArrayList<Object> list) {

					}

					@Override
					public void onFailure(String error_code, String error_msg) {
					}

					@Override
					public void onSuccess(Object bean) {

					}
				});
	}
}
