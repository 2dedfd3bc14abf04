/*
 * Runs one live room screen for both the host and viewers. setControlBasis reads the intent extras
 * and compares the passed uid with the signed-in user to choose host or viewer mode, then asks the
 * shared LiveP instance to enter the room; enterRoomComplete then starts the push stream for the
 * host, or calls liveview and posts a welcome for a viewer. Chat messages travel as
 * fastjson-encoded MessageBean text over ILiveRoomManager group messages, and each one becomes a
 * ChatEntity row tagged by its cmd value. Server work goes through LivePlayP, which answers
 * through the LivePlayFace callbacks implemented here. For a paid room a viewer is checked with
 * getInquiryPayment, a 60-second trial may follow, and the purchase popup leads to an order and
 * then PayUtils; paySuccess, getSwitchpayment or a local broadcast re-enters the room. mHandler
 * carries timer-driven work back to the main thread.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.Event.RefreshLiveEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.GiftAdapter;
import com.elsanix.thousandnight.adapter.LiveAudienceAdapter;
import com.elsanix.thousandnight.adapter.LiveCommentAdapter;
import com.elsanix.thousandnight.beans.BannerBean;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.ForbiddenStateBean;
import com.elsanix.thousandnight.beans.InquiryPaymentBean;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.LiveParamBean;
import com.elsanix.thousandnight.beans.MessageBean;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.beans.ViewListBean;
import com.elsanix.thousandnight.beans.WeChatBean;
import com.elsanix.thousandnight.beans.user.BalanceBean;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.pop.LiveGiftPopUtils;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.found.activity.ActivityHomeUI;
import com.elsanix.thousandnight.ui.found.livevideo.callback.LiveView;
import com.elsanix.thousandnight.ui.found.livevideo.callback.MemberID;
import com.elsanix.thousandnight.ui.found.livevideo.model.ChatEntity;
import com.elsanix.thousandnight.ui.found.livevideo.model.CurLiveInfo;
import com.elsanix.thousandnight.ui.found.livevideo.model.LiveInfoJson;
import com.elsanix.thousandnight.ui.found.livevideo.model.MySelfInfo;
import com.elsanix.thousandnight.ui.found.livevideo.p.LiveP;
import com.elsanix.thousandnight.ui.home.MusicDetailP;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.video.NewsVideoUI;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoDetialUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.home.OtherHomeUI;
import com.elsanix.thousandnight.ui.mine.setting.PayPwdSettingUI;
import com.elsanix.thousandnight.ui.mine.vip.VipUI;
import com.elsanix.thousandnight.ui.square.VideoPlayUI;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.elsanix.thousandnight.utils.PayUtils;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.elsanix.thousandnight.views.CommonDialog;
import com.elsanix.thousandnight.views.CustomDialog;
import com.elsanix.thousandnight.views.LockableScrollView;
import com.elsanix.thousandnight.views.SendGiftDialog;
import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILivePushOption;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.data.ILivePushRes;
import com.tencent.ilivesdk.view.AVRootView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 观看直播
 */
public class LivePlayUI extends BaseUI implements LiveView, LivePlayP.LivePlayFace, PayUtils.AlipayResult {
	/**
	 * Mode string sent with GetForbiddenState and returned by getForbiddenStateType. It is set to
	 * 2 before each plain state query, and set to 1 or 0 only after the host confirms a dialog in
	 * setForbiddenStateBean.
	 */
	private int ForbiddenStateType = 2;
	/**
	 * Request code passed to requestPermissions in checkPermission.
	 */
	private final int REQUEST_PHONE_PERMISSIONS = 0;
	// 消息刷新显示
	private static final int REFRESH_LISTVIEW = 5;
	/**
	 * The comment-list throttle uses one task at a time on the shared mTimer. onDestroy cancels
	 * that timer, and Timer.schedule throws IllegalStateException on a cancelled timer.
	 */
	private TimerTask mTimerTask = null;
	private final Timer mTimer = new Timer();
	/**
	 * Minimum gap in milliseconds between two batched comment-list refreshes in doRefreshListView.
	 */
	private static final int MINFRESHINTERVAL = 500;

	@BindView(R.id.iv_thumb)
	ImageView iv_thumb;//头像

	/**
	 * Video surface that LiveP reads through getAVRootView. setControlBasis stretches it to the
	 * full display size.
	 */
	@BindView(R.id.av_root_view)
	AVRootView av_root_view;//视频
	@BindView(R.id.iv_live_play_cover)
	ImageView iv_live_play_cover;//直播封面
	@BindView(R.id.tv_nickName)
	TextView tv_nickName;//昵称

	@BindView(R.id.tv_age)
	TextView tv_age;//年龄

	@BindView(R.id.rb_sexbg)
	RelativeLayout rb_sexbg;//性别

	@BindView(R.id.tv_view_count)
	TextView tv_view_count;//观看人数
	@BindView(R.id.rv_live_play_audience)
	RecyclerView rv_live_play_audience;//观众

	@BindView(R.id.tv_isFocus)
	TextView tv_isFocus;//关注

	@BindView(R.id.tv_live_play_title)
	TextView tv_live_play_title;//标题

	@BindView(R.id.rv_live_play_comment)
	RecyclerView rv_live_play_comment;//评论

	@BindView(R.id.et_live_play_send)
	EditText et_live_play_send;//评论

	@BindView(R.id.iv_live_play_change_camara)
	ImageView iv_live_play_change_camara;//转换摄像头

	@BindView(R.id.tv_live_play_exit)
	TextView tv_live_play_exit;//退出直播

	/**
	 * setControlBasis turns scrolling off for this container.
	 */
	@BindView(R.id.scrollView)
	LockableScrollView scrollView;

	@BindView(R.id.iv_close)
	ImageView iv_close;//退出

	@BindView(R.id.rl_left)
	RelativeLayout rl_left;//主播信息

	@BindView(R.id.iv_sendgift)
	ImageView iv_sendgift;//送礼物

	@BindView(R.id.iv_liveshare)
	ImageView iv_liveshare;//分享

	private LinearLayoutManager linearLayoutManager2;
	/**
	 * Trimmed input text kept while a viewer's mute state is being queried.
	 * setForbiddenStateUrseBean sends this saved value, not the text currently in the box.
	 */
	private String comment;
	/**
	 * Set only when the host taps a chat row. setForbiddenStateBean acts only while it is true and
	 * clears it once the host confirms a change.
	 */
	private boolean flag;
	private String isBulletChat;
	private String isBulletChatUrse;
	/**
	 * Target of the host's mute dialog, copied from the tapped chat row together with senderName.
	 */
	private String userid;
	private String senderName;

	private PopupWindow popupWindow;
	private CommonDialog dialog;
	private CheckBox check_single_price;
	private CheckBox check_series_price;
	private CheckBox check_wx;
	private CheckBox check_zfb;
	private boolean Singleorall;//单节购买或系列购买 true单节购买  false系列购买
	private String paymoney;
	/**
	 * Order number taken from setOrderId and passed on to the payment configuration request.
	 */
	private String orderId;
	private String singleMoney;
	private String totalMoney;
	private String parentLiveId;
	private String liveTotalNumber;
	/**
	 * Prices parsed from the intent strings by convertToDouble. A value of 0, from a missing or
	 * unparsable string, hides the matching purchase option in PaymentPage.
	 */
	private double doublesingleMoney;
	private double doubletotalMoney;

	/**
	 * Builds the bottom purchase popup. It returns early while a popup is already showing, so
	 * repeated triggers such as a second trial end do not stack popups. The parsed prices decide
	 * which options appear: a single price above 0 shows the single option, and a total price
	 * above 0 also shows the series option. With a single price of 0, both options are hidden.
	 */
	private void PaymentPage() {
		if (popupWindow != null && popupWindow.isShowing()) {
			return;
		}
		View buttonLayout = LayoutInflater.from(this).inflate(R.layout.popu_payment_page, null, false);
		popupWindow = new PopupWindow(buttonLayout);
		popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(buttonLayout);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(false);
		popupWindow.setFocusable(true);
		ImageView popu_back = (ImageView) buttonLayout.findViewById(R.id.popu_back);
		popu_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popupWindow.dismiss();
			}
		});
		// The popup is shown before its title, options and listeners are filled in. Everything
		// below works on content that is already visible.
		popupWindow.showAtLocation(buttonLayout, Gravity.BOTTOM, 0, 0);

		TextView title = (TextView) buttonLayout.findViewById(R.id.title);
		if (!TextUtils.isEmpty(livetitle)) {
			title.setText(livetitle);// 视频标题
		}
		check_single_price = (CheckBox) buttonLayout.findViewById(R.id.check_single_price);
		check_series_price = (CheckBox) buttonLayout.findViewById(R.id.check_series_price);
		// Example: singleMoney "9.9" and totalMoney "30" show both options, with the series label
		// using liveTotalNumber. totalMoney "0" leaves only the single option.
		if (doublesingleMoney > 0) {
			check_single_price.setText("当前直播（1节）   ¥" + singleMoney);
			if (doubletotalMoney > 0) {
				check_series_price.setText("系列直播（" + liveTotalNumber + "节）   ¥" + totalMoney);
			} else {
				check_series_price.setVisibility(View.GONE);
			}
		} else {
			check_single_price.setVisibility(View.GONE);
			check_series_price.setVisibility(View.GONE);
		}
		// When one option is hidden, the remaining one is pre-checked and styled as selected. The
		// second check runs after the first, so when both are hidden the single box ends up
		// checked.
		if(check_single_price.getVisibility() == View.GONE) {
			check_series_price.setChecked(true);
			check_single_price.setChecked(false);
			check_series_price.setBackgroundResource(R.drawable.check_box_bg_selection);
			check_series_price.setTextColor(Color.parseColor("#FFFFFF"));
		}
		if(check_series_price.getVisibility() == View.GONE) {
			check_single_price.setChecked(true);
			check_series_price.setChecked(false);
			check_single_price.setBackgroundResource(R.drawable.check_box_bg_selection);
			check_single_price.setTextColor(Color.parseColor("#FFFFFF"));
		}
		LinearLayout lv_wx = (LinearLayout) buttonLayout.findViewById(R.id.lv_wx);
		LinearLayout lv_zfb = (LinearLayout) buttonLayout.findViewById(R.id.lv_zfb);
		// Payment boxes change only through taps on their row layouts, so direct taps on the boxes
		// are disabled. Until a row is tapped, the checked state comes from the layout.
		check_wx = (CheckBox) buttonLayout.findViewById(R.id.check_wx);
		check_wx.setClickable(false);
		check_zfb = (CheckBox) buttonLayout.findViewById(R.id.check_zfb);
		check_zfb.setClickable(false);
		// Keeps the two price boxes mutually exclusive. Checking one unchecks the other and swaps
		// the highlighted and grey styles, and unchecking one checks the other. If the series box
		// is hidden, the single box is forced back to checked. The nested setChecked calls
		// re-enter this listener and the series listener, but they settle because each call asks
		// for the same final state.
		check_single_price.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (b) {
					if(check_series_price.getVisibility() == View.GONE){
						check_single_price.setChecked(true);
						check_series_price.setChecked(false);
						check_single_price.setBackgroundResource(R.drawable.check_box_bg_selection);
						check_single_price.setTextColor(Color.parseColor("#FFFFFF"));
					}else{
						check_single_price.setBackgroundResource(R.drawable.check_box_bg_selection);
						check_single_price.setTextColor(Color.parseColor("#FFFFFF"));
						check_series_price.setBackgroundResource(R.drawable.check_box_bg);
						check_series_price.setTextColor(Color.parseColor("#666666"));
						check_single_price.setChecked(true);
						check_series_price.setChecked(false);
					}
				}else {
					if(check_series_price.getVisibility() == View.GONE) {
						check_single_price.setChecked(true);
						check_series_price.setChecked(false);
						check_single_price.setBackgroundResource(R.drawable.check_box_bg_selection);
						check_single_price.setTextColor(Color.parseColor("#FFFFFF"));
					}else {
						check_series_price.setBackgroundResource(R.drawable.check_box_bg_selection);
						check_series_price.setTextColor(Color.parseColor("#FFFFFF"));
						check_single_price.setBackgroundResource(R.drawable.check_box_bg);
						check_single_price.setTextColor(Color.parseColor("#666666"));
						check_single_price.setChecked(false);
						check_series_price.setChecked(true);
					}
				}
			}
		});
		// Mirror of the single-price listener with the roles swapped. If the single box is hidden,
		// the series box always stays checked.
		check_series_price.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (b) {
					if (check_single_price.getVisibility() == View.GONE) {
						check_series_price.setBackgroundResource(R.drawable.check_box_bg_selection);
						check_series_price.setTextColor(Color.parseColor("#FFFFFF"));
						check_series_price.setChecked(true);
						check_single_price.setChecked(false);
					}else{
						check_series_price.setBackgroundResource(R.drawable.check_box_bg_selection);
						check_series_price.setTextColor(Color.parseColor("#FFFFFF"));
						check_single_price.setBackgroundResource(R.drawable.check_box_bg);
						check_single_price.setTextColor(Color.parseColor("#666666"));
						check_single_price.setChecked(false);
						check_series_price.setChecked(true);
					}
				} else {
					if(check_single_price.getVisibility() == View.GONE){
						check_series_price.setBackgroundResource(R.drawable.check_box_bg_selection);
						check_series_price.setTextColor(Color.parseColor("#FFFFFF"));
						check_series_price.setChecked(true);
						check_single_price.setChecked(false);
					}else{
						check_single_price.setBackgroundResource(R.drawable.check_box_bg_selection);
						check_single_price.setTextColor(Color.parseColor("#FFFFFF"));
						check_series_price.setBackgroundResource(R.drawable.check_box_bg);
						check_series_price.setTextColor(Color.parseColor("#666666"));
						check_single_price.setChecked(true);
						check_series_price.setChecked(false);
					}
				}
			}
		});
		// A row tap flips between the two payment boxes. When neither is checked, tapping this row
		// checks check_wx and tapping the other row checks check_zfb.
		lv_wx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (check_wx.isChecked()) {
					check_wx.setChecked(false);
					check_zfb.setChecked(true);
				} else {
					check_wx.setChecked(true);
					check_zfb.setChecked(false);
				}
			}
		});
		lv_zfb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (check_zfb.isChecked()) {
					check_wx.setChecked(true);
					check_zfb.setChecked(false);
				} else {
					check_wx.setChecked(false);
					check_zfb.setChecked(true);
				}
			}
		});
		TextView text_pay_now = (TextView) buttonLayout.findViewById(R.id.text_pay_now);
		// Sends the buy request for liveId with mode "2" for a single lesson or "1" for the
		// series. Singleorall records which was chosen so setOrderId can pass the same mode later.
		// If neither price box is checked, nothing is sent.
		text_pay_now.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//购买直播
				if (check_single_price.isChecked()) {
					Singleorall = true;
					//单节购买
					livePlayP.buylive(liveId, "4", "2");
				} else if (check_series_price.isChecked()) {
					Singleorall = false;
					//系列购买
					livePlayP.buylive(liveId, "4", "1");
				}

			}
		});
	}

	private GiftAdapter<LiveParamBean.GiftBean> giftAdapter;
	private LiveGiftPopUtils liveGiftPopUtils;
	private LivePlayP livePlayP;
	private RecyclerView rv_gift;
	private TextView tv_giftNum;
	private LiveAudienceAdapter<ViewListBean> liveAudienceAdapter;
	private LiveCommentAdapter<ChatEntity> liveCommentAdapter;
	/**
	 * Share callbacks passed to SharePopUtils in initgiftAdapter.
	 */
	UMShareListener umShareListener = new UMShareListener() {
		/**
		 * @descrption 分享开始的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onStart(SHARE_MEDIA platform) {
			Log.d("platks", "platform" + platform);
		}

		/**
		 * @descrption 分享成功的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Log.d("platcg", "platform" + platform);
			// After a successful share, a cmd 12 chat notice goes out through the three-argument
			// sendText, but only when application.getC() is non-empty.
			if (!TextUtils.isEmpty(application.getC())) {
				sendText(application.getUserBean().getNickName(), "分享了直播", 12);
			}
		}

		/**
		 * @descrption 分享失败的回调
		 * @param platform 平台类型
		 * @param t 错误原因
		 */
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			if (t != null) {
				Log.d("throw", "throw:" + t.getMessage());
			}
		}

		/**
		 * @descrption 分享取消的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onCancel(SHARE_MEDIA platform) {
		}
	};


	private SharePopUtils sharePopUtils;

	private PopupWindow shareTipspopupWindow;
	/**
	 * Trial-viewing timer, created in getSwitchstate and cancelled in onDestroy.
	 */
	private Timer timer;
	private TimerTask timerTask;

	/**
	 * Main-thread handler switched on message codes: 3 shows the share tip, 4 fades it out, 5
	 * (REFRESH_LISTVIEW) runs the batched list refresh, and 10 ends a viewer's trial. TimerTasks
	 * run on the Timer's own thread, so they post a code here instead of touching views. Each case
	 * returns false.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		// The tip's timer and layout are stored in the callback so that message 4 can cancel and
		// fade the view created by message 3.
		private Timer sharetipstimer;
		private TimerTask sharetipstimerTask;
		private View buttonLayout;

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 3://展示tips
				{
					// The host never gets the share tip; the return only ends handling of this
					// message.
					if (MySelfInfo.getInstance().isCreateRoom()) {
						return false;
					}
					buttonLayout = LayoutInflater.from(LivePlayUI.this).inflate(R.layout.share_tps, null, false);
					shareTipspopupWindow = new PopupWindow(buttonLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT, false);
					// measure(0, 0) measures with UNSPECIFIED specs. This gives the wrap-content
					// size needed to position the tip before it is shown.
					buttonLayout.measure(0, 0);
					shareTipspopupWindow.setContentView(buttonLayout);
					shareTipspopupWindow.setBackgroundDrawable(new ColorDrawable(0));
					shareTipspopupWindow.setOutsideTouchable(false);
					shareTipspopupWindow.setFocusable(false);

					final int popupHeight = buttonLayout.getMeasuredHeight();
					final int popupWidth = buttonLayout.getMeasuredWidth();
					int gap = 40;
					int[] location = new int[2];
					iv_liveshare.getLocationOnScreen(location);
					// Centres the tip above the share icon: x = icon left + half the icon width -
					// half the tip width, and y = icon top - tip height - 40 px. Example: an 80 px
					// wide icon at (900, 1700) and a 200 x 60 tip give (840, 1600).
					shareTipspopupWindow.showAtLocation(iv_liveshare, Gravity.NO_GRAVITY,
							location[0] + iv_liveshare.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight - gap);

					setShowAnimation(buttonLayout, 2000);
					sharetipstimer = new Timer();
					sharetipstimerTask = new TimerTask() {
						@Override
						public void run() {
							mHandler.sendEmptyMessage(4);
						}
					};
					// Message 4 fires once, 6 seconds after the tip appears; the 2-second fade-in
					// falls within that time.
					sharetipstimer.schedule(sharetipstimerTask, 1000 * 6);
				}
				break;
				case 4://关闭tips
				{
					// Stops the one-shot timer and starts the fade-out. The popup itself is
					// dismissed when the fade ends, inside setHideAnimation.
					if (sharetipstimer != null) {
						sharetipstimer.cancel();
					}
					if (sharetipstimerTask != null) {
						sharetipstimerTask.cancel();
					}
					if (buttonLayout != null) {
						setHideAnimation(buttonLayout, 2000);
					}
				}
				break;
				case REFRESH_LISTVIEW: {
					doRefreshListView();
					break;
				}
				// Trial over, for viewers only. The LiveP session is torn down, liveout is
				// reported, and the paid-room prompt offers the purchase popup or closes the
				// screen.
				case 10://观看倒计时结束
					if (!MySelfInfo.getInstance().isCreateRoom()) {
						LiveP.getInstance().onDestory();
						livePlayP.liveout();
						initDialog();
					}
					break;
			}
			return false;
		}
	});

	/**
	 * The prompt is kept in the dialog field so onDestroy can dismiss it. The positive button
	 * opens PaymentPage and the negative button finishes the screen.
	 */
	private void initDialog() {
		dialog = new CommonDialog(this);
		dialog.setMessage("当前直播可免费观看60秒")
				.setImageResId(R.mipmap.ic_launcher)
				.setTitle("付费直播")
				.setSingle(false)
				.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
					@Override
					public void onPositiveClick() {
						dialog.dismiss();
						PaymentPage();
					}

					@Override
					public void onNegtiveClick() {
						dialog.dismiss();
						finish();
					}

				}).show();
	}

	private AlphaAnimation mHideAnimation = null;
	private AlphaAnimation mShowAnimation = null;
	/**
	 * Fades the view from transparent to opaque over duration milliseconds. Any earlier fade-in is
	 * cancelled first, and fillAfter keeps full opacity after the animation. Null views and
	 * negative durations are ignored.
	 */
	private void setShowAnimation(final View view, int duration) {
		if (null == view || duration < 0) {
			return;
		}
		if (null != mShowAnimation) {
			mShowAnimation.cancel();
		}
		mShowAnimation = new AlphaAnimation(0.0f, 1.0f);
		mShowAnimation.setDuration(duration);
		mShowAnimation.setFillAfter(true);
		view.startAnimation(mShowAnimation);
	}

	/**
	 * Fade-out counterpart that also dismisses shareTipspopupWindow when the fade completes. The
	 * listener is attached right after startAnimation in the same main-thread call, before the
	 * first animated frame is drawn.
	 */
	private void setHideAnimation(final View view, int duration) {
		if (null == view || duration < 0) {
			return;
		}
		if (null != mHideAnimation) {
			mHideAnimation.cancel();
		}
		mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
		mHideAnimation.setDuration(duration);
		mHideAnimation.setFillAfter(true);
		view.startAnimation(mHideAnimation);
		mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (null != shareTipspopupWindow) {
					shareTipspopupWindow.dismiss();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	@Override
	protected int getLayout() {
		// The title bar is removed only above API 22. requestWindowFeature works only before the
		// content view is set.
		if (Build.VERSION.SDK_INT > 22) {// 6.0以后解决方案
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		return R.layout.ui_live_play;
	}

	@Override
	protected void back() {
		// The base class's back action leaves the live room through LiveP.
		LiveP.getInstance().startExitRoom();
	}

	@Override
	protected void setControlBasis() {
		// Keeps the display awake while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		scrollView.setScrollingEnabled(false);
		// Sizes the video view to the full display in pixels; the deprecated Display getters
		// return the app's usable size.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) av_root_view.getLayoutParams();
		lp.height = getWindowManager().getDefaultDisplay().getHeight();
		lp.width = getWindowManager().getDefaultDisplay().getWidth();
		av_root_view.setLayoutParams(lp);
		setSwipeBackEnable(false);
		initAdapter();
		// The chat list already exists because initAdapter ran on the line above. clearOldData
		// therefore empties it and sets both throttle flags.
		checkPermission();
		clearOldData();
		liveId = getIntent().getStringExtra("liveId");
		parentLiveId = getIntent().getStringExtra("parentLiveId");
		livetitle = getIntent().getStringExtra("title");
		totalMoney = getIntent().getStringExtra("totalMoney");
		singleMoney = getIntent().getStringExtra("singleMoney");
		liveTotalNumber = getIntent().getStringExtra("liveTotalNumber");
		// Both presenters must exist before startEnterRoom and the LivePlayP requests below. LiveP
		// is a singleton bound to this screen as its view.
		livePlayP = new LivePlayP(this, this);
		LiveP.getInstance().initLive(this, this);
		final User user = application.getUserBean();// 获取用户数据
		uid = getIntent().getStringExtra("uid");
		// The room joined is the one the starter passed (its sdkId, hosted by uid).
		CurLiveInfo.setHostID(uid);
		// sdkId must be a numeric string; if it is missing or not a number, Integer.parseInt
		// throws and setup stops.
		CurLiveInfo.setRoomNum(Integer.parseInt(getIntent().getStringExtra("sdkId")));
		// Host mode applies when the passed uid matches the signed-in user: the camera switch and
		// end button show, while gift, share, close and the anchor card are hidden. The uid extra
		// must be present because equals is called on it.
		if (uid.equals(user.getUserId())) {
			MySelfInfo.getInstance().setJoinRoomWay(true);
			tv_view_count.setVisibility(View.VISIBLE);
			iv_live_play_change_camara.setVisibility(View.VISIBLE);
			iv_sendgift.setVisibility(View.GONE);
			iv_liveshare.setVisibility(View.GONE);
			iv_close.setVisibility(View.GONE);
			tv_live_play_exit.setVisibility(View.VISIBLE);
			rl_left.setVisibility(View.GONE);
		} else {
			MySelfInfo.getInstance().setJoinRoomWay(false);
			tv_view_count.setVisibility(View.VISIBLE);
			iv_sendgift.setVisibility(View.VISIBLE);
			iv_liveshare.setVisibility(View.VISIBLE);
			iv_live_play_change_camara.setVisibility(View.GONE);
			iv_close.setVisibility(View.VISIBLE);
			tv_live_play_exit.setVisibility(View.GONE);
			rl_left.setVisibility(View.VISIBLE);
			// Only viewers read the anchor card extras. An empty age shows "0", focus "0" shows
			// the follow label, and sex "2" picks the pink background while any other value picks
			// the blue one.
			age = getIntent().getStringExtra("age");
			sex = getIntent().getStringExtra("sex");
			name = getIntent().getStringExtra("name");
			thumb = getIntent().getStringExtra("thumb");
			focus = getIntent().getStringExtra("focus");
			//主播信息
			tv_nickName.setText(name);
			if (TextUtils.isEmpty(age)){
				tv_age.setText("0");
			}else {
				tv_age.setText(age);
			}
			if ("0".equals(focus)) {
				tv_isFocus.setText("关注");
			} else {
				tv_isFocus.setText("已关注");
			}
			if (sex.equals("2")){
				rb_sexbg.setBackgroundResource(R.drawable.sp_pink_bg_cor);
			}else {
				rb_sexbg.setBackgroundResource(R.drawable.sp_blue_bg_cor);
			}
			Glide.with(getActivity())
					.load(thumb)
					.transform(new GlideRoundTransform(getActivity()))
					.error(R.drawable.default_icon)
					.placeholder(R.drawable.default_icon)
					.into(iv_thumb);
		}
		// Room entry starts before the input listener and paid-room checks are set up. Its result
		// arrives later in enterRoomComplete.
		LiveP.getInstance().startEnterRoom();
		et_live_play_send.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Responds to the keyboard's send action or a hardware Enter key. Empty text shows
				// a toast and returns false; otherwise true marks the event as handled.
				if (actionId == EditorInfo.IME_ACTION_SEND
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					comment = et_live_play_send.getText().toString().trim();
					if (TextUtils.isEmpty(comment)) {
						makeText("请输入发送的内容");
						return false;
					}

					// A viewer's comment is not sent straight away. The mute state is queried
					// first, and setForbiddenStateUrseBean sends the saved comment only when the
					// state is "1". The host sends at once as cmd 1, named by nickname, or by
					// Tencent identity when the nickname is empty.
					if (!MySelfInfo.getInstance().isCreateRoom()) {
						// 获取禁言状态
						ForbiddenStateType = 2;
						livePlayP.GetForbiddenState(application.getUserBean().getUserId());
					} else {
						sendText(
								TextUtils.isEmpty(application.getUserBean().getNickName()) ? application.getUserBean()
										.getTencentIdentity() : application.getUserBean().getNickName(), comment, 1,
								application.getUserBean().getUserId(), application.getUserBean().getVipstatus());

					}
					return true;
				}
				return false;
			}
		});
		// The banner loads in every case. The early return below skips only the paid-room query,
		// the reload receiver and the share tip.
		livePlayP.getBanner();
		/**获取是否设置图片或收费金额*/
		if (TextUtils.isEmpty(liveId)) {
			return;
		}
		// Only viewers with a non-empty totalMoney and a single price above 0 query payment
		// status. Example: totalMoney "30" with singleMoney "0" skips the query, so the room plays
		// freely.
		if (!MySelfInfo.getInstance().isCreateRoom()) {
			if (!TextUtils.isEmpty(totalMoney)) {
				doubletotalMoney = convertToDouble(totalMoney, 0);
				doublesingleMoney = convertToDouble(singleMoney, 0);
				if (doublesingleMoney > 0) {
					livePlayP.getInquiryPayment(liveId, "1", "", "", parentLiveId);
				}
			}
		}
		broadcastManager = LocalBroadcastManager.getInstance(getActivity());
		IntentFilter intentFilter = new IntentFilter();
		// Listens for action "1" and re-enters the room when the string extra "1" equals "1". This
		// is the same reload that paySuccess and getSwitchpayment perform. The extra is
		// dereferenced directly, so senders must include it.
		intentFilter.addAction("1");
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String receivername = intent.getStringExtra("1");
				if (receivername.equals("1")) {
					setSwipeBackEnable(false);
					clearOldData();
					LiveP.getInstance().initLive(LivePlayUI.this, LivePlayUI.this);
					LiveP.getInstance().startEnterRoom();
					if (popupWindow != null) {
						popupWindow.dismiss();
					}
				}
			}
		};
		// The receiver stays registered for the life of this screen and is removed in onDestroy.
		broadcastManager.registerReceiver(mReceiver, intentFilter);
		ShareTips();
	}

	/**
	 * Parses a price string and returns defaultValue for null, empty or unparsable input. With
	 * defaultValue 0, "9.9" gives 9.9 and "abc" gives 0.
	 */
	public static double convertToDouble(String number, double defaultValue) {
		if (TextUtils.isEmpty(number)) {
			return defaultValue;
		}
		try {
			return Double.parseDouble(number);
		} catch (Exception e) {

		}
		return defaultValue;
	}

	/**
	 * 用户分享tips显示
	 */
	public void ShareTips() {
		// Posts message 3 so the tip is built inside the handler, which skips it for the host.
		mHandler.sendEmptyMessage(3);
	}

	private LocalBroadcastManager broadcastManager;
	private BroadcastReceiver mReceiver;

	@Override
	protected void prepareData() {
		// The title is read from the intent again. initgiftAdapter uses livePlayP, which is
		// created in setControlBasis.
		tv_live_play_title.setText(getIntent().getStringExtra("title"));// 标题
		// 加载礼物和加币
		initgiftAdapter();
	}

	/**
	 * 礼物相关操作
	 */
	private void initgiftAdapter() {
		// setParamSuccess fills the gift grid and balancetop fills the balance text when these
		// replies come back.
		livePlayP.getliveParam();
		livePlayP.balancetop();
		liveGiftPopUtils = new LiveGiftPopUtils(tv_live_play_title, getActivity(), R.layout.pop_gift);
		sharePopUtils = new SharePopUtils(tv_live_play_title, getActivity(), R.layout.pop_share);
		// The share URL is the service host, then the share path, then "?id=" and liveId. A null
		// liveId becomes the text "null" through string concatenation.
		sharePopUtils.setShare(
				getActivity(),
				"1",
				getString(R.string.service_host_address) + getString(R.string.sharelive) + "?id=" + liveId,
				"千夜APP", getIntent().getStringExtra("title"), "", umShareListener);
		// 加载礼物显示
		rv_gift = (RecyclerView) liveGiftPopUtils.getRecyclerView();
		tv_giftNum = (TextView) liveGiftPopUtils.getGiftNum();
		// Gift grid with four columns, scrolling vertically.
		GridLayoutManager glm_video = new GridLayoutManager(getActivity(), 4);
		glm_video.setOrientation(OrientationHelper.VERTICAL);
		rv_gift.setLayoutManager(glm_video);
		giftAdapter = new GiftAdapter<LiveParamBean.GiftBean>();
		giftAdapter.setActivity(getActivity());
		rv_gift.setAdapter(giftAdapter);
		giftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int i) {
				liveGiftPopUtils.dismiss();
				get_SendGiftDialog(giftAdapter.getList().get(i).getName(), giftAdapter.getList().get(i).getPrice() + "",
						liveId, giftAdapter.getList().get(i).getGiftId() + "");
			}
		});
	}

	//消息刷新控制
	private ArrayList<ChatEntity> mTmpChatList = new ArrayList<>();
	/**
	 * Throttle flags. mBoolNeedRefresh marks rows waiting in mTmpChatList. mBoolRefreshLock marks
	 * that a refresh ran within the last interval, so new rows wait for the timer-driven pass.
	 */
	private boolean mBoolRefreshLock = true;
	private boolean mBoolNeedRefresh = false;
	/**
	 * Builds the horizontal audience strip and the vertical comment list. The comment adapter is
	 * given mArrayListChatEntity, and rows later reach the screen by being added to that list
	 * followed by notifyDataSetChanged.
	 */
	private void initAdapter() {
		mArrayListChatEntity = new ArrayList<ChatEntity>();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
		liveAudienceAdapter = new LiveAudienceAdapter<ViewListBean>();
		liveAudienceAdapter.setActivity(getActivity());
		rv_live_play_audience.setLayoutManager(linearLayoutManager);
		rv_live_play_audience.setAdapter(liveAudienceAdapter);

		linearLayoutManager2 = new LinearLayoutManager(getActivity());
		linearLayoutManager2.setOrientation(OrientationHelper.VERTICAL);
		liveCommentAdapter = new LiveCommentAdapter<>();
		liveCommentAdapter.setActivity(getActivity());
		rv_live_play_comment.setLayoutManager(linearLayoutManager2);
		rv_live_play_comment.setAdapter(liveCommentAdapter);
		liveCommentAdapter.setList(mArrayListChatEntity);
		liveCommentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int i) {
				// Only the host can open the mute dialog. Rows without a user id, such as messages
				// sent through the three-argument sendText, are skipped; for the others, flag is
				// set and the user's state is queried.
				if (MySelfInfo.getInstance().isCreateRoom()) {
					userid = mArrayListChatEntity.get(i).getUserid();
					senderName = mArrayListChatEntity.get(i).getSenderName();
					if (!TextUtils.isEmpty(userid)) {
						ForbiddenStateType = 2;
						flag = true;
						livePlayP.GetForbiddenState(userid);
					}
				}
			}
		});
	}

	/**
	 * On API 23 and above, collects the camera, microphone, wake-lock and audio-settings
	 * permissions that are not yet granted and requests them in one call. Nothing is requested
	 * when all are granted; older versions grant them at install time.
	 */
	void checkPermission() {
		List<String> permissionsList = new ArrayList<>();
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
				permissionsList.add(Manifest.permission.CAMERA);
			if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
				permissionsList.add(Manifest.permission.RECORD_AUDIO);
			if (checkSelfPermission(Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED)
				permissionsList.add(Manifest.permission.WAKE_LOCK);
			if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED)
				permissionsList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
			if (permissionsList.size() != 0) {
				requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_PHONE_PERMISSIONS);
			}
		}
	}

	@OnClick(R.id.tv_live_play_exit)
	/**
	 * 退出直播间
	 * */
	void liveExit() {
		// The end button acts only for the host. After confirmation, the push stops before the
		// room is left, the server is told the live ended, and RefreshLiveEvent is posted before
		// the screen finishes.
		if (MySelfInfo.getInstance().isCreateRoom()) {
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setMessage("确定要结束直播吗？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					LiveP.getInstance().stopPush();
					LiveP.getInstance().startExitRoom();
					livePlayP.endLive();
					EventBus.getDefault().post(new RefreshLiveEvent());
					finish();
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}
	}

	@OnClick(R.id.iv_sendgift)
	/**
	 * 礼物赠送弹框
	 * */
	void sendgift() {
		liveGiftPopUtils.showAtLocation();
	}

	@OnClick(R.id.iv_liveshare)
	/**
	 * 分享
	 * */
	void  toshare() {
		sharePopUtils.showAtLocation();
	}

	@OnClick(R.id.rl_left)
	/**
	 * 跳转主播个人信息
	 * */
	void tomain() {
		// Opens the anchor's profile for uid with the fixed extras role "2" and other "1".
		Intent intent = new Intent(getActivity(), OtherHomeUI.class);
		intent.putExtra("userid", uid);
		intent.putExtra("role", "2");
		intent.putExtra("other", "1");
		getActivity().startActivity(intent);
	}

	@OnClick(R.id.iv_close)
	void toclose() {
		// Viewer exit. On confirmation it reports liveout, posts RefreshLiveEvent and broadcasts a
		// cmd 3 leave notice named by nickname or Tencent identity. The screen then finishes
		// without waiting for the send result.
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setMessage("确定要退出观看直播吗？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				livePlayP.liveout();
				EventBus.getDefault().post(new RefreshLiveEvent());
				String nickname;
				if (TextUtils.isEmpty(application.getUserBean().getNickName())) {
					nickname = application.getUserBean().getTencentIdentity();
				} else {
					nickname = application.getUserBean().getNickName();
				}
				sendText("系统消息", nickname + "离开直播间", 3, application.getUserBean().getUserId(), application.getUserBean()
						.getVipstatus());
				finish();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	public void enterRoomComplete(int id_status, boolean succ) {
		// Host: announces cmd 7, then starts pushing with HLS encoding and MP4 recording. The
		// record id is liveId parsed with Integer.valueOf, so liveId must be numeric here. The
		// title extra names and describes the channel.
		if (MySelfInfo.getInstance().isCreateRoom()) {
			sendText("系统消息", "开启直播成功", 7, application.getUserBean().getUserId(), application.getUserBean().getVipstatus());
			// 成功开播
			ILivePushOption option = new ILivePushOption();
			option.channelName(getIntent().getStringExtra("title"));
			option.setRecordId(Integer.valueOf(liveId));
			option.setRecordFileType(ILivePushOption.RecordFileType.RECORD_MP4);
			option.encode(ILivePushOption.Encode.HLS);
			option.channelDesc(getIntent().getStringExtra("title"));
			LiveP.getInstance().startPush(option);
		} else {
			// Viewer: reports the view through liveview, then broadcasts a cmd 2 welcome, which
			// refreshText on receivers turns into an audience reload.
			livePlayP.liveview();
			String nickname;
			if (TextUtils.isEmpty(application.getUserBean().getNickName())) {
				nickname = application.getUserBean().getTencentIdentity();
			} else {
				nickname = application.getUserBean().getNickName();
			}
			sendText("系统消息", "欢迎" + nickname + "进入直播间", 2, application.getUserBean().getUserId(), application
					.getUserBean().getVipstatus());

		}
	}

	@Override
	public void quiteRoomComplete(int id_status, boolean succ, LiveInfoJson liveinfo) {
		// Only the host broadcasts the cmd 6 close notice; viewers receiving it get the end dialog
		// in refreshText. The screen finishes for both roles.
		if (MySelfInfo.getInstance().isCreateRoom()) {
			sendText("系统消息", "主播关闭了直播间", 6, application.getUserBean().getUserId(), application.getUserBean()
					.getVipstatus());
		}
		finish();
	}

	@Override
	public void showInviteDialog() {

	}

	@Override
	public void hideInviteDialog() {

	}

	@Override
	public void refreshText(String text, String name) {
		// Decodes each incoming group text as a MessageBean and routes it by cmd. Cmd 1 becomes a
		// row of type 0; every other cmd except 3 becomes type 1. Cmds 2 and 3 reload the
		// audience, and cmd 6 shows the end dialog. Example: a cmd 3 leave notice adds no row but
		// still refreshes the audience list.
		if (text != null) {
			MessageBean message = JSONObject.parseObject(text, MessageBean.class);
			if (message.getCmd() == 1) {
				refreshTextListView(message.getNickname(), message.getContent(), 0, message.getUserId(), message
						.getVipstatus());
			} else if (message.getCmd() != 3) {
				refreshTextListView(message.getNickname(), message.getContent(), 1, message.getUserId(), message
						.getVipstatus());
			}
			if (message.getCmd() == 2 || message.getCmd() == 3) {
				livePlayP.getAudienceInfo();// 加载观众信息

			}
			if (message.getCmd() == 6) {

				CustomDialog.Builder builder = new CustomDialog.Builder(this);
				builder.setMessage("主播已结束直播");
				// Confirming the end dialog reports liveout before finishing the screen.
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						livePlayP.liveout();
						finish();
					}
				});
				builder.create().show();
			}
			if (message.getCmd() == 3) {
			}
			if (message.getCmd() == 4) {

			}
			if (message.getCmd() == 5) {

			}
		}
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
	/**推流成功*/
	public void pushStreamSucc(ILivePushRes streamRes) {

	}

	@Override
	/**停止推流成功*/
	public void stopStreamSucc() {

	}

	@Override
	public void startRecordCallback(boolean isSucc) {

	}

	@Override
	public void stopRecordCallback(boolean isSucc, List<String> files) {

	}

	@Override
	public void hostLeave(String id, String name) {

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
	public AVRootView getAVRootView() {
		// LiveP renders the room's video into this view.
		return av_root_view;
	}

	@Override
	public void forceQuitRoom(String strMessage) {

	}


	/**
	 * Sends a chat message that carries no user id or VIP status. Empty text is ignored, and text
	 * over 160 UTF-8 bytes is refused with a toast. Example: 54 Chinese characters take 162 bytes
	 * and are refused, while 53 take 159 and pass.
	 */
	public void sendText(final String nickname, final String msg, int cmd) {
		if (msg.length() == 0) {
			return;
		}

		try {
			byte[] byte_num = msg.getBytes("utf8");
			if (byte_num.length > 160) {
				makeText("输入文字过长");
				return;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		}
		final TIMMessage Nmsg = new TIMMessage();
		// 添加text内容
		TIMTextElem elem = new TIMTextElem();
		MessageBean message = new MessageBean();
		message.setCmd(cmd);
		message.setContent(msg);
		message.setNickname(nickname);
		// The whole MessageBean is serialized to JSON as the element's text; refreshText on
		// receiving devices parses it back with fastjson.
		elem.setText(JSONObject.toJSONString(message));

		// 将elem添加到消息
		if (Nmsg.addElement(elem) != 0) {

			return;
		}
		ILiveRoomManager.getInstance().sendGroupMessage(Nmsg, new ILiveCallBack<TIMMessage>() {
			@Override
			public void onSuccess(TIMMessage data) {
				// On success, the sent message is echoed into the local list: a cmd 1 comment from
				// this device is labelled "我" as type 0, and other cmds become type 1.
				for (int j = 0; j < data.getElementCount(); ++j) {

					TIMElem elem = data.getElement(0);
					TIMTextElem textElem = (TIMTextElem) elem;
					MessageBean message = JSONObject.parseObject(textElem.getText(), MessageBean.class);
					if (message.getCmd() == 1) {
						if (data.isSelf()) {
							refreshTextListView("我", message.getContent(), 0, message.getUserId(), message.getVipstatus());
						} else {
							refreshTextListView(message.getNickname(), message.getContent(), 0, message.getUserId(), message
									.getVipstatus());
						}
					} else {
						refreshTextListView(message.getNickname(), message.getContent(), 1, message.getUserId(), message
								.getVipstatus());
					}
				}
				// In this overload the input box is cleared only after delivery, unlike the
				// five-argument overload.
				et_live_play_send.setText("");
				// Sending the host-close text through this overload also leaves the room once
				// delivery succeeds.
				if ("主播关闭了直播间".equals(msg)) {
					LiveP.getInstance().exitRoom();
				}
				com.elsanix.expand.utils.Log.d("sendGroupMessage->success");
			}

			@Override
			public void onError(String module, int errCode, String errMsg) {
				// Error code 6011 is ignored silently; every other failure shows its module, code
				// and message.
				if (errCode != 6011) {
					makeText("发送失败:" + module + "|" + errCode + "|" + errMsg);
				}
			}
		});
	}

	/** 将消息加入listview */
	public void sendText(final String nickname, final String msg, int cmd, String UserId, String vipstatus) {
		// Same empty and 160-byte rules as the three-argument overload. This message also carries
		// the sender's user id, which the host's row tap needs for muting, and the VIP status.
		if (msg.length() == 0) {
			return;
		}

		try {
			byte[] byte_num = msg.getBytes("utf8");
			if (byte_num.length > 160) {
				makeText("输入文字过长");
				return;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		}
		final TIMMessage Nmsg = new TIMMessage();
		// 添加text内容
		TIMTextElem elem = new TIMTextElem();
		MessageBean message = new MessageBean();//自定义消息封装
		message.setUserId(UserId);// 添加uid
		message.setCmd(cmd);
		message.setVipstatus(vipstatus);
		message.setContent(msg);
		message.setNickname(nickname);
		elem.setText(JSONObject.toJSONString(message));
		// 将elem添加到消息
		if (Nmsg.addElement(elem) != 0) {
			return;
		}
		ILiveRoomManager.getInstance().sendGroupMessage(Nmsg, new ILiveCallBack<TIMMessage>() {
			@Override
			public void onSuccess(TIMMessage data) {
				for (int j = 0; j < data.getElementCount(); ++j) {

					TIMElem elem = data.getElement(0);
					TIMTextElem textElem = (TIMTextElem) elem;
					MessageBean message = JSONObject.parseObject(textElem.getText(), MessageBean.class);
					if (message.getCmd() == 1) {
						if (data.isSelf()) {
							refreshTextListView("我", message.getContent(), 0, message.getUserId(), message.getVipstatus());
						} else {
							refreshTextListView(message.getNickname(), message.getContent(), 0, message.getUserId(), message
									.getVipstatus());
						}
					} else {
						// Non-comment cmds become row type 1, as in the three-argument
						// sendText.
						refreshTextListView(message.getNickname(), message.getContent(), 1, message.getUserId(), message
								.getVipstatus());
					}

				}
				com.elsanix.expand.utils.Log.d("sendGroupMessage->success");
			}

			@Override
			public void onError(String module, int errCode, String errMsg) {
				makeText("发送失败:" + module + "|" + errCode + "|" + errMsg);
			}
		});
		// Runs right after the send is queued, before any callback, so the box empties even when
		// sending later fails.
		et_live_play_send.setText("");
	}

	private ArrayList<ChatEntity> mArrayListChatEntity;

	public void refreshTextListView(String name, String context, int type, String userid, String vipstatus) {
		// Appends one row immediately, refreshes the adapter and scrolls to the last position.
		// Every added row also triggers an audience reload through livePlayP.
		ChatEntity entity = new ChatEntity();
		entity.setSenderName(name);
		entity.setContext(context);
		entity.setType(type);
		entity.setUserid(userid);
		entity.setVipstatus(vipstatus);
		mArrayListChatEntity.add(entity);
		livePlayP.getAudienceInfo();// 加载观众信息
		liveCommentAdapter.notifyDataSetChanged();
		rv_live_play_comment.setVisibility(View.VISIBLE);
		rv_live_play_comment.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
	}

	/**
	 * Queues a row for batched display. While the lock is set, the row waits in mTmpChatList for
	 * the next timer-driven pass; otherwise it is shown at once.
	 */
	private void notifyRefreshListView(ChatEntity entity) {
		mBoolNeedRefresh = true;
		mTmpChatList.add(entity);
		if (mBoolRefreshLock) {
			return;
		}
		doRefreshListView();
	}

	private void doRefreshListView() {
		// Batch step. When rows are pending, they move into the main list with one refresh, and
		// another pass is scheduled MINFRESHINTERVAL (500 ms) later through message 5. When
		// nothing is pending, the lock is released so the next queued row shows at once. Example:
		// three rows queued within 500 ms appear together on the next pass.
		if (mBoolNeedRefresh) {
			mBoolRefreshLock = true;
			mBoolNeedRefresh = false;
			//将缓存的消息类表添加到大list中，缓存的消息list清空
			mArrayListChatEntity.addAll(mTmpChatList);
			mTmpChatList.clear();
			//更新消息列表
			liveCommentAdapter.notifyDataSetChanged();

			// Only one follow-up pass is kept pending; a new schedule replaces the previous task.
			if (mTimerTask != null) {
				mTimerTask.cancel();
			}
			mTimerTask = new TimerTask() {
				public void run() {
					com.elsanix.expand.utils.Log.d("doRefreshListView->task enter with need:" + mBoolNeedRefresh);
					mHandler.sendEmptyMessage(REFRESH_LISTVIEW);
				}
			};
			mTimer.schedule(mTimerTask, MINFRESHINTERVAL);
		} else {
			mBoolRefreshLock = false;
		}
	}

	@OnClick(R.id.iv_live_play_change_camara)
	void changeCamara() {
		LiveP.getInstance().switchCamera();
	}

	@OnClick(R.id.tv_isFocus)
	void tofocus() {
		// When application.getC() is empty, LoginUI opens. Otherwise getFans is sent for uid, and
		// setfansSuccess flips focus and the label.
		if (TextUtils.isEmpty(application.getC())) {
			Intent intent = new Intent(getActivity(), LoginUI.class);
			startActivity(intent);
		} else {
			livePlayP.getFans(uid + "");
		}
	}

	@Override
	public void getBaseInfoSuccess(ArrayList<ViewListBean> result) {
		// The viewer count is the size of the returned list.
		tv_view_count.setText("" + result.size());
		liveAudienceAdapter.setList(result);
	}

	@Override
	public void liveviewSuccess(ArrayList<ViewListBean> result) {

	}

	@Override
	public void liveoutSuccess(String data) {

	}

	@Override
	public String getLiveId() {
		return liveId;
	}

	@Override
	public void setParamSuccess(LiveParamBean result) {
		// A null gift list leaves the adapter unchanged.
		if (result.getGift() != null) {
			giftAdapter.setList(result.getGift());
		}
	}

	@Override
	public void setSendSuccess(String giftName) {
		// After a gift is sent, the balance is reloaded and a cmd 11 notice naming the gift goes
		// to the room.
		livePlayP.balancetop();
		String nickname;
		if (TextUtils.isEmpty(application.getUserBean().getNickName())) {
			nickname = application.getUserBean().getTencentIdentity();
		} else {
			nickname = application.getUserBean().getNickName();
		}
		sendText("系统消息", nickname + "向主播赠送了" + giftName, 11, application.getUserBean().getUserId(), application
				.getUserBean().getVipstatus());
	}

	@Override
	public void setSendFail() {
		// A failed gift send opens PayPwdSettingUI.
		Intent intent = new Intent(this,PayPwdSettingUI.class);
		startActivity(intent);
	}

	@Override
	public void balancetop(BalanceBean result) {
		// The gift dialog later reads this text back as an integer to check the price against it.
		tv_giftNum.setText(result.getBalance());
	}

	/**
	 * Anchor card values read from the intent in viewer mode. focus starts as "0", which shows the
	 * follow label, and uid keeps "0" until setControlBasis reads the extra.
	 */
	private String age = "";
	private String sex = "";
	private String name = "";
	private String thumb = "";
	private String focus = "0";
	private String uid = "0";
	private String liveId;
	private String livetitle;

	@Override
	public void setfansSuccess() {
		// Flips focus locally between "0" and "1", and the label follows the new value.
		if ("0".equals(focus)) {
			focus = "1";
			tv_isFocus.setText("已关注");
		} else {
			focus = "0";
			tv_isFocus.setText("关注");
		}
	}

	/**
	 * banner的赋值
	 */
	private String link;

	@BindView(R.id.img_advertising_position)
	Banner img_advertising_position;
	@Override
	public String getBannerType() {
		/**观看直播位置*/
		return "7";
	}

	@Override
	public void setBanner(ArrayList<BannerBean> result) {
		// Collects each banner's image URL, used for both images and titles, and hides the
		// carousel when the list is null or empty. Clicks look up result by position. The link
		// field ends up holding the last banner's link.
		ArrayList<String> arrayList = new ArrayList<>();
		if (result != null && result.size() > 0) {
			img_advertising_position.setVisibility(View.VISIBLE);
			for (int i = 0; i < result.size(); i++) {
				BannerBean bannerBean = result.get(i);
				String imageUrl = bannerBean.getImageUrl();
				link = bannerBean.getLink();
				arrayList.add(imageUrl);
			}
		} else {
			img_advertising_position.setVisibility(View.GONE);
		}
		// 设置banner样式
		img_advertising_position.setBannerStyle(1);
		// 设置图片加载器
		img_advertising_position.setImageLoader(new MyLoader());
		// 设置图片集合
		img_advertising_position.setImages(arrayList);
		// 设置banner标题集合（与图片对应）
		img_advertising_position.setBannerTitles(arrayList);
		// 设置banner动画效果
		img_advertising_position.setBannerAnimation(Transformer.Default);
		// 设置轮播时间
		img_advertising_position.setDelayTime(3000);
		// 设置自动轮播
		img_advertising_position.isAutoPlay(true);
		// 设置指示器位置（当banner模式中有指示器时）
		img_advertising_position.setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				// jumpType：1外部链接 3课程详情 4视频详情 5购买VIP界面 6音乐详情 7直播详情 8合集详情
				String jumpType = result.get(position).getJumpType() + "";
				// Each jumpType value from 1 to 9 has its own branch. Types 3 and 5 open LoginUI
				// when application.getC() is empty, and unknown types do nothing.
				BannerBean data = result.get(position);
				if ("1".equals(jumpType)) {
					String link = data.getLink();
					if (!TextUtils.isEmpty(link)) {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse(link);
						intent.setData(content_url);
						startActivity(intent);
					}
				} else if ("3".equals(jumpType)) {
					// 判断是否登录
					if (TextUtils.isEmpty(application.getC())) {
						Intent intent = new Intent(getActivity(), LoginUI.class);
						startActivity(intent);
					} else {
						// 跳转课程详情页
						Intent intent = new Intent(getActivity(), CourseDetialUI.class);
						// 跳转课程id=dataId
						intent.putExtra("courseId", data.getDataId() + "");
						startActivity(intent);
					}
				} else if ("4".equals(jumpType)) {
					// 跳转视频详情页
					Intent intent = new Intent(getActivity(), VideoDetialUI.class);
					// 视频id=dataId
					intent.putExtra("videoid", data.getDataId() + "");
					startActivity(intent);
				} else if ("5".equals(jumpType)) {
					// 判断是否登录
					if (TextUtils.isEmpty(application.getC())) {
						Intent intent = new Intent(getActivity(), LoginUI.class);
						startActivity(intent);
					} else {
						// 跳转开通VIP页面
						Intent intent = new Intent(getActivity(), VipUI.class);
						startActivity(intent);
					}
				} else if ("6".equals(jumpType)) {
					// 根据音乐id调用音乐详情接口获取音乐对象
					MusicDetailP detailP = new MusicDetailP(new MusicDetailP.Face() {
						@Override
						public void getDetailSuccess(MusicBean musicBean) {
							if (musicBean != null) {
								musicBean.setDuration("0");
								// 将音乐对象添加到缓存列表
								List<MusicBean> list = new ArrayList<>();
								list.add(musicBean);
								AppCache.getPlayService().addMusic(list);
								// 播放该音乐
								AppCache.getPlayService().play(musicBean);
								Intent intent = new Intent(getActivity(), MusicPlayUI.class);
								intent.putExtra("musicinfo", JSON.toJSONString(musicBean));
								startActivity(intent);
							}
						}
					}, getActivity());
					// 执行请求
					detailP.getMusicDetail(data.getDataId() + "");
				} else if ("7".equals(jumpType)) {
					// 跳转直播间或回放
					String musicdata = data.getMusicdata();
					// Type 7 parses musicdata as a LiveBean. Status "1" opens this screen again
					// for that room with the extras setControlBasis reads; any other status plays
					// replayUrl, or "" when it is null, in VideoPlayUI.
					LiveBean liveBeans = JSON.parseObject(musicdata, LiveBean.class);
					if (liveBeans == null) {

					} else {
						if (liveBeans.getStatus().equals("1")) {

							Intent intent = new Intent(getActivity(), LivePlayUI.class);
							intent.putExtra("sdkId", liveBeans.getSdkId());
							intent.putExtra("coverImg", liveBeans.getCoverPath());
							intent.putExtra("liveId", liveBeans.getLiveId());
							intent.putExtra("title", liveBeans.getTitle());
							intent.putExtra("uid", liveBeans.getUserId());// uid
							intent.putExtra("age", liveBeans.getAgeStr());// 年龄
							intent.putExtra("sex", liveBeans.getGender());// 性别
							intent.putExtra("name", liveBeans.getNickName());// 姓名
							intent.putExtra("thumb", liveBeans.getThumb());// 头像
							intent.putExtra("focus", liveBeans.getIsFocus());// 关注
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);

						} else {
							Intent intent = new Intent(getActivity(), VideoPlayUI.class);
							intent.putExtra("videopath", liveBeans.getReplayUrl() == null ? "" : liveBeans.getReplayUrl());
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						}

					}
				} else if ("8".equals(jumpType)) {
					Intent intent = null;
					// 跳转合集详情页
					intent = new Intent(getActivity(), NewsVideoUI.class);
					// 视频合集id=dataId
					intent.putExtra("parentid", data.getDataId() + "");
					intent.putExtra("orderDirection", "");
					intent.putExtra("title", "视频集合");
					intent.putExtra("orderField", "");
					intent.putExtra("isHot", "");
					startActivity(intent);
				} else if ("9".equals(jumpType)) {
					Intent intent = new Intent(getActivity(),
							ActivityHomeUI.class);
					intent.putExtra("acid", data.getDataId() + "");
					startActivity(intent);
				}

				// Type 10 is checked outside the chain. It opens the link with the stored uid
				// appended, so link "p=" and uid "42" give "p=42"; an empty link does nothing.
				if ("10".equals(jumpType)) {
					String link = data.getLink();
					String userId = (String) PreferencesUtil.getInstance().getData("uid", "");// 获取存储的用户id数据
					if (!TextUtils.isEmpty(link)) {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse(link.concat(userId));
						intent.setData(content_url);
						startActivity(intent);
					}
				}
			}
		}).start();
	}

	@Override
	public String getForbiddenStateType() {
		// Returns whatever mode was set just before the latest GetForbiddenState call, as a string
		// such as "2".
		return ForbiddenStateType + "";
	}

	@Override
	public void setForbiddenStateBean(ForbiddenStateBean result) {
		// Host mute dialog. State "0" offers to lift the mute and then queries with mode 1; state
		// "1" offers to mute and then queries with mode 0, in both cases for the stored userid.
		// flag is cleared on confirmation, so later results are ignored until another row is
		// tapped.
		if (flag) {
			isBulletChat = result.getIsBulletChat();
			if (MySelfInfo.getInstance().isCreateRoom()) {
				if (isBulletChat.equals("0")) {
					CustomDialog.Builder builder = new CustomDialog.Builder(this);
					if (!TextUtils.isEmpty(senderName)) {
						builder.setMessage("是否解除禁言" + senderName);
					}
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							flag = false;
							ForbiddenStateType = 1;
							livePlayP.GetForbiddenState(userid);
						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				} else if (isBulletChat.equals("1")) {
					CustomDialog.Builder builder = new CustomDialog.Builder(this);
					if (!TextUtils.isEmpty(senderName)) {
						builder.setMessage("是否禁言" + senderName);
					}
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							flag = false;
							ForbiddenStateType = 0;
							livePlayP.GetForbiddenState(userid);
						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			}
		}
	}

	@Override
	public void setForbiddenStateUrseBean(ForbiddenStateBean result) {
		// Viewer send gate. State "1" sends the saved comment as cmd 1, named by nickname or
		// Tencent identity; "0" clears the box and shows the muted toast. Empty or other states do
		// nothing.
		isBulletChatUrse = result.getIsBulletChat();
		if (!TextUtils.isEmpty(isBulletChatUrse)) {
			if (isBulletChatUrse.equals("1")) {
				sendText(
						TextUtils.isEmpty(application.getUserBean().getNickName()) ? application.getUserBean()
								.getTencentIdentity() : application.getUserBean().getNickName(), comment, 1, application
								.getUserBean().getUserId(), application.getUserBean().getVipstatus());
			} else if (isBulletChatUrse.equals("0")) {
				et_live_play_send.setText("");
				makeText("您已被禁言");
			}
		}
	}

	@Override
	public void getPayment(InquiryPaymentBean inquiryPaymentBean) {
		// Paid-room check. When unpaid, a trial flag of "0" triggers a second query with mode "2";
		// otherwise the trial ends at once through message 10. A paid result changes nothing, so
		// playback continues.
		if (inquiryPaymentBean != null) {
			com.elsanix.expand.utils.Log.e("TAG", inquiryPaymentBean.toString());
			if (inquiryPaymentBean.getIsPay().equals("0")) {
				if (inquiryPaymentBean.getIsTrySee().equals("0")) {
					livePlayP.getInquiryPayment(liveId, "2", "", "", parentLiveId);
				} else {
					mHandler.sendEmptyMessage(10);
				}
			}
		}
	}

	@Override
	public void getSwitchstate(InquiryPaymentBean inquiryPaymentBean) {
		// Starts the trial clock: 60 000 ms later, message 10 leaves the room and shows the
		// paid-room prompt. The bean is not read.
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(10);
			}
		};
		timer.schedule(timerTask, 60 * 1000);
	}

	@Override
	public void getSwitchpayment(InquiryPaymentBean inquiryPaymentBean) {
		// Re-enters the room when isPay is "1", with the same steps as paySuccess and the
		// broadcast receiver: clear the chat, rebind LiveP, enter, and close the purchase popup.
		// Null or empty results are ignored.
		if (inquiryPaymentBean == null) {
			return;
		}
		if (TextUtils.isEmpty(inquiryPaymentBean.getIsPay())) {
			return;
		}
		if (inquiryPaymentBean.getIsPay().equals("1")) {
			setSwipeBackEnable(false);
			clearOldData();
			LiveP.getInstance().initLive(this, this);
			LiveP.getInstance().startEnterRoom();
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
		}
	}

	@Override
	public void setOrderId(BuyLiveBean buyLiveBean) {
		// Needs the boxes that PaymentPage creates. The order number goes to the configuration
		// request for whichever method is checked, using mode "2" for a single lesson or "1" for
		// the series from Singleorall. With neither method checked, nothing is requested.
		if (null == check_wx) {
			return;
		}
		if (null == check_zfb) {
			return;
		}
		orderId = buyLiveBean.getNum();
		if (check_wx.isChecked()) {
			if (Singleorall) {
				livePlayP.getwechatconfigs(orderId, "2");
			} else {
				livePlayP.getwechatconfigs(orderId, "1");
			}
		} else if (check_zfb.isChecked()) {
			if (Singleorall) {
				livePlayP.getalipayconfigs(orderId, "2");
			} else {
				livePlayP.getalipayconfigs(orderId, "1");
			}
		}
	}

	@Override
	public void setAliayPays(String result) {
		try {
			// Reads the msg field of the JSON reply and passes it to PayUtils.alipay with this
			// screen as the AlipayResult listener. org.json throws when msg is missing, so such a
			// reply is only logged.
			org.json.JSONObject jsonObject = new org.json.JSONObject(result);
			String msg = jsonObject.getString("msg");
			PayUtils.getInstance().alipay(msg, getActivity(), this);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setWxBeans(String result) {
		try {
			// msg holds a JSON object that Gson parses into WeChatBean for PayUtils.wxpay. An
			// empty msg is ignored.
			org.json.JSONObject jsonObject = new org.json.JSONObject(result);
			String msg = jsonObject.getString("msg");
			if (msg == null || msg.isEmpty()) {
				/**未处理提示*/
			} else {
				Gson gson = new Gson();
				WeChatBean weChatBean = gson.fromJson(msg, WeChatBean.class);
				if (weChatBean != null) {
					PayUtils.getInstance().wxpay(weChatBean, getActivity());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void get_SendGiftDialog(String name, String num, String liveId, String giftId) {
		// Sizes the confirm dialog to 65 % of the display width and 70 % of its height, for
		// example 702 x 1344 on a 1080 x 1920 display.
		final SendGiftDialog dialog = new SendGiftDialog(getActivity());
		Window window = dialog.getWindow();
		WindowManager m = getActivity().getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
		p.height = (int) (d.getHeight() * 0.7);
		p.width = (int) (d.getWidth() * 0.65);
		window.setAttributes(p); // 设置生效

		TextView textname = (TextView) dialog.getTextname();
		EditText editPwd = (EditText) dialog.getEditPwd();
		TextView textnum = (TextView) dialog.getTextnum();
		textnum.setText(num);
		textname.setText(name);
		dialog.setOnPositiveListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Compares the gift price with the balance text as integers, so both must be
				// whole-number strings or Integer.valueOf throws. Example: price "50" with balance
				// "30" shows the insufficient-balance toast and keeps the dialog open.
				if (Integer.valueOf(num) > Integer.valueOf(tv_giftNum.getText().toString())) {
					makeText("千夜币不足");
					return;
				}
				// The dialog closes only after a request carrying the entered password has been
				// sent.
				livePlayP.sendGift(name, liveId, giftId, editPwd.getText().toString());

				dialog.dismiss();
			}
		});
		dialog.setOnNegativeListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super is not called for the back key, and false is returned. The host in a created room
		// gets the end-live confirmation, a viewer gets the leave confirmation, and a host not in
		// a created room gets nothing. Other keys fall through to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (uid.equals(application.getUserBean().getUserId())) {
				if (MySelfInfo.getInstance().isCreateRoom()) {
					CustomDialog.Builder builder = new CustomDialog.Builder(this);
					builder.setMessage("确定要结束直播吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							LiveP.getInstance().stopPush();
							LiveP.getInstance().startExitRoom();
							livePlayP.endLive();
							EventBus.getDefault().post(new RefreshLiveEvent());
							finish();
						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			} else {
				CustomDialog.Builder builder = new CustomDialog.Builder(this);
				builder.setMessage("确定要退出观看直播吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						livePlayP.liveout();
						EventBus.getDefault().post(new RefreshLiveEvent());
						String nickname;
						if (TextUtils.isEmpty(application.getUserBean().getNickName())) {
							nickname = application.getUserBean().getTencentIdentity();
						} else {
							nickname = application.getUserBean().getNickName();
						}
						 sendText("系统消息", nickname + "离开直播间", 3, application.getUserBean().getUserId(), application.getUserBean()
								.getVipstatus());
						finish();
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
				return false;
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result to UMShareAPI so the share SDK can deliver it to umShareListener.
		UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void paySuccess() {
		makeText("支付成功");
		setSwipeBackEnable(false);
		clearOldData();
		LiveP.getInstance().initLive(LivePlayUI.this, LivePlayUI.this);
		LiveP.getInstance().startEnterRoom();
		if (popupWindow != null) {
			popupWindow.dismiss();
		}

	}

	@Override
	public void payFalue() {
		makeText("支付失败");
	}

	private void clearOldData() {
		// Before initAdapter runs the list is null and nothing changes. Otherwise the chat is
		// emptied and both throttle flags are set, so the next doRefreshListView pass runs.
		if (mArrayListChatEntity != null) {
			mArrayListChatEntity.clear();
			mBoolNeedRefresh = true;
			mBoolRefreshLock = true;
		}
	}

	@Override
	protected void onDestroy() {
		// Timers, dialogs and the share tip go first, then the receiver, then the room. The host
		// ends the live and stops pushing; a viewer reports liveout. Both release LiveP.
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
		}
		if (timerTask != null){
			timerTask.cancel();
		}
		// mTimer is final, so it cannot be scheduled again after this cancel.
		mTimer.cancel();
		if (dialog != null) {
			dialog.dismiss();
		}
		if (null != shareTipspopupWindow){
			shareTipspopupWindow.dismiss();
			shareTipspopupWindow = null;
		}
		// 直播id为空时接收器未注册
		if (broadcastManager != null) {
			broadcastManager.unregisterReceiver(mReceiver);
		}
		if (MySelfInfo.getInstance().isCreateRoom()) {
			livePlayP.endLive();
			LiveP.getInstance().stopPush();
			LiveP.getInstance().onDestory();

		} else {
			livePlayP.liveout();
			LiveP.getInstance().onDestory();
		}
		// Clears the full-screen and no-limits layout flags from the window.
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setAttributes(attrs);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);// 去掉全屏标记
	}
}
