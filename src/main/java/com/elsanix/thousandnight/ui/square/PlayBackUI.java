/*
 * Plays a finished live session's replay or shows a not-yet-started session, depending on the
 * "status" extra, and adds a paid-access panel, a two-column list of other replays, the host's
 * avatar and follow toggle, and sharing. prepareData reads every input from the launching Intent.
 * For status "2" it starts the video player, and for status "3" it shows the pay panel. Server
 * calls go through PlayBackP, which answers through the PlayBackFace methods here. A payment
 * inquiry decides whether playback is cut off, either at once or after a 60-second timer posted to
 * mHandler. A purchase runs buylive → setOrderId → setWxBeans or setAliayPays, and paySuccess, the
 * local receiver and getSwitchpayment each apply the same unlock to the popup and player.
 */
package com.elsanix.thousandnight.ui.square;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.google.gson.Gson;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.PlayBackListAdapter;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.InquiryPaymentBean;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.UserCenterBean;
import com.elsanix.thousandnight.beans.WeChatBean;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.MyIjkVideoView;
import com.elsanix.thousandnight.ui.WebUI;
import com.elsanix.thousandnight.ui.home.fragment.course.StandardVideoController;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.home.OtherHomeUI;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.utils.PayUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *播放回放的直播视频页面
 */
public class PlayBackUI extends BaseUI implements PlayBackP.PlayBackFace, XRecyclerView.LoadingListener, View.OnClickListener, PayUtils.AlipayResult {
    /**
     * Presenter that does all network work; it is created first in prepareData because every later
     * step calls it.
     */
    private PlayBackP playBackP;
    @BindView(R.id.ijk_player)
    MyIjkVideoView mPLayer;
    private String videopath;
    private String titles;
    private String title;
    private StandardVideoController controller;
    private PlayerConfig playerConfig;
    /**
     * One-based page counter for the replay list, read by the presenter through getPageNo.
     */
    private int pager = 1;
    private String classType = "";
    private PlayBackListAdapter<LiveBean> liveBeanPlayBackListAdapter;
    @BindView(R.id.xrv_playback_list)
    XRecyclerView xrv_playback_list;
    @BindView(R.id.img_head)
    ImageView img_head;
    private String name;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.check_follow)
    CheckBox check_follow;
    private String userid;
    private String thumb;
    private String role;
    private String other;
    private String liveId;
    private String status;
    /**
     * One-shot timer created by getSwitchstate; onDestroy cancels it so its pending task stops
     * with the page.
     */
    private Timer timer;
    private TimerTask timerTask;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.img_pay_to_watch)
    ImageView img_pay_to_watch;
    @BindView(R.id.img_to_be_broadcast)
    ImageView img_to_be_broadcast;
    @BindView(R.id.text_tips)
    TextView text_tips;
    /**
     * Raw price strings from the Intent, used for display; the double copies below drive the
     * branching and stay 0.0 unless totalMoney is non-empty.
     */
    private String totalMoney;
    private String singleMoney;
    private double doubletotalMoney;
    private String liveTotalNumber;
    private double doublesingleMoney;
    /**
     * Payment popup, rebuilt on each PaymentPage call; while it is non-null and showing, touches
     * and the back key are swallowed.
     */
    private PopupWindow popupWindow;
    private String paymoney;
    /**
     * Payment-method boxes that live inside the popup; they stay null until PaymentPage runs,
     * which setOrderId checks before using them.
     */
    private CheckBox check_wx;
    private CheckBox check_zfb;
    private String orderId;
    /**
     * True when the single-session price was chosen and false for the series price. setOrderId
     * reads it to pass "2" or "1" to the config request, matching the last argument given to
     * buylive.
     */
    private boolean Singleorall;
    private String parentLiveId;
    private SharePopUtils sharePopUtils;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver mReceiver;

    /**
     * Parses a price string, returning defaultValue for null, empty or unparsable text. For
     * example, "19.9" gives 19.9, while "abc" or "" gives the default, so prices never throw here.
     */
    public static double convertToDouble(String number, double defaultValue) {
        if (TextUtils.isEmpty(number)) {
            return defaultValue;
        }

        try {
            double result = Double.parseDouble(number);
            return result;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void prepareData() {
        playBackP = new PlayBackP(this, this);
        // Every extra may be absent, in which case the field stays null; the later code guards
        // most of them with TextUtils.isEmpty.
        videopath = getIntent().getStringExtra("videopath");
        titles = getIntent().getStringExtra("title");
        userid = getIntent().getStringExtra("userid");
        thumb = getIntent().getStringExtra("thumb");
        role = getIntent().getStringExtra("role");
        other = getIntent().getStringExtra("other");
        name = getIntent().getStringExtra("name");
        status = getIntent().getStringExtra("status");
        liveId = getIntent().getStringExtra("liveId");
        parentLiveId = getIntent().getStringExtra("parentLiveId");
        totalMoney = getIntent().getStringExtra("totalMoney");
        singleMoney = getIntent().getStringExtra("singleMoney");
        liveTotalNumber = getIntent().getStringExtra("liveTotalNumber");
        // Both prices are parsed only when totalMoney is present. With no totalMoney,
        // doublesingleMoney stays 0.0, so status "2" skips the payment inquiry and status "3"
        // shows the panel with both images hidden.
        if (!TextUtils.isEmpty(totalMoney)) {
            doubletotalMoney = convertToDouble(totalMoney, 0);
            doublesingleMoney = convertToDouble(singleMoney, 0);
        }
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("2")) {//已结束
                // A positive single price asks the server whether this user has paid. Playback
                // still starts below, and getPayment later decides whether to cut it off.
                if (doublesingleMoney > 0) {
                    playBackP.getInquiryPayment(liveId, "1", "", "", parentLiveId);
                }
                mPLayer.setVisibility(View.VISIBLE);
                ll_speed.setVisibility(View.VISIBLE);
                ll_pay.setVisibility(View.GONE);
                controller = new StandardVideoController(this);
                playerConfig = new PlayerConfig.Builder().build();
                mPLayer.setPlayerConfig(playerConfig);
                if (!TextUtils.isEmpty(titles)) {
                    mPLayer.setTitle(titles);
                }
                mPLayer.setVideoController(controller);
                if (videopath.contains("http://") || videopath.contains("https://")) {
                    mPLayer.setUrl(videopath);
                } else {
                    mPLayer.setUrl("file:///" + videopath);
                }
                com.elsanix.expand.utils.Log.e("TAG", videopath);
                // The share popup is only built in this branch, and onClick only shows it when the
                // status is "2".
                sharePopUtils = new SharePopUtils(mPLayer, getActivity(), R.layout.pop_share);
                sharePopUtils.setShare(getActivity(), "1", getString(R.string.service_host_address) + getString(R.string.sharelive) + "?id=" + liveId, "千夜APP", getIntent().getStringExtra("title"), "", umShareListener);
                // The player is started before the controller is told to play, so the controller
                // sees an active player.
                mPLayer.start();
                controller.startPlay();
            } else if (status.equals("3")) {//未开始
                // For a paid session that has not started, the player and speed row are hidden,
                // and getPayment later picks which image to show on the pay panel.
                if (doublesingleMoney > 0) {
                    playBackP.getInquiryPayment(liveId, "1", "", "", parentLiveId);
                    ll_pay.setVisibility(View.VISIBLE);
                    mPLayer.setVisibility(View.GONE);
                    ll_speed.setVisibility(View.GONE);
                    text_tips.setText("当前直播未开始");
                } else {
                    // For a free session that has not started, both images are hidden, so the
                    // panel only shows the tip text and offers no way to open PaymentPage.
                    ll_pay.setVisibility(View.VISIBLE);
                    text_tips.setText("当前直播未开始");
                    img_to_be_broadcast.setVisibility(View.GONE);
                    img_pay_to_watch.setVisibility(View.GONE);
                }
            }
            //动态注册广播
            broadcastManager = LocalBroadcastManager.getInstance(getActivity());
            // The receiver listens for action "1" and, when the extra "1" equals "1", applies the
            // same unlock as paySuccess for the current status. It is unregistered in onDestroy.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("1");

            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getStringExtra("1").equals("1")) {
                        if (status.equals("3")) {
                            backgroundAlpha(1.0f);
                            popupWindow.dismiss();
                            text_tips.setText("当前直播未开始");
                            img_to_be_broadcast.setVisibility(View.VISIBLE);
                            img_pay_to_watch.setVisibility(View.GONE);
                        } else if (status.equals("2")) {
                            backgroundAlpha(1.0f);
                            popupWindow.dismiss();
                            mPLayer.start();
                            mPLayer.setVisibility(View.VISIBLE);
                            ll_pay.setVisibility(View.GONE);
                        }
                    }
                }
            };

            broadcastManager.registerReceiver(mReceiver, intentFilter);
        }
        // The adapter must exist before liveList is called, because setLive and addLive write into
        // it.
        initadapter();
        playBackP.liveList("2");
        // Only the pay-to-watch image opens the payment popup; getPayment makes it visible for
        // unpaid sessions that have not started.
        img_pay_to_watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentPage();
            }
        });
        img_head.setOnClickListener(this);
        if (!TextUtils.isEmpty(thumb)) {
            Glide.with(getActivity()).load(thumb).error(R.drawable.default_icon).transform(new GlideRoundTransform(getActivity())).into(img_head);
        }
        if (!TextUtils.isEmpty(name)) {
            text_name.setText(name);
        }
        if (!TextUtils.isEmpty(userid)) {
            // When not logged in, the login page opens and user info is not loaded here; the
            // check_follow and share listeners below are still wired.
            if (TextUtils.isEmpty(application.getC())) {
                Intent intent = new Intent(getActivity(), LoginUI.class);
                startActivity(intent);
            } else {
                playBackP.getUserInfo(userid);//获取用户信息关注or取消
            }
        }
        // Each tap asks the server to toggle following when the user is logged in; setfansSuccess
        // then reloads the user info so the checkbox matches the server.
        check_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(application.getC())) {
                    Intent intent = new Intent(getActivity(), LoginUI.class);
                    startActivity(intent);
                    return;
                }
                if (!TextUtils.isEmpty(userid)) {
                    playBackP.getFans(userid);
                }
            }
        });
        share.setOnClickListener(this);
    }

    /*
     *支付页面
     */
    private void PaymentPage() {
        // Builds a new bottom popup on each call, dims the page to 0.4 alpha, and wires price and
        // payment-method choices to the pay button. Every dismiss path must restore the alpha to
        // 1.0f.
        final View buttonLayout = LayoutInflater.from(this).inflate(R.layout.popu_payment_page, null, false);
        popupWindow = new PopupWindow(buttonLayout);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(buttonLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Outside taps do not close the popup; only the back arrow, a successful payment, or the
        // receiver dismisses it.
        popupWindow.setOutsideTouchable(false);
        ImageView popu_back = buttonLayout.findViewById(R.id.popu_back);
        popu_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayBackUI.this.popupWindow.dismiss();
                backgroundAlpha(1.0f);
            }
        });
        backgroundAlpha(0.4f);
        popupWindow.showAtLocation(buttonLayout, Gravity.BOTTOM, 0, 0);

        TextView title = buttonLayout.findViewById(R.id.title);
        final CheckBox check_single_price = buttonLayout.findViewById(R.id.check_single_price);
        final CheckBox check_series_price = buttonLayout.findViewById(R.id.check_series_price);
        LinearLayout lv_wx = buttonLayout.findViewById(R.id.lv_wx);
        LinearLayout lv_zfb = buttonLayout.findViewById(R.id.lv_zfb);
        check_wx = buttonLayout.findViewById(R.id.check_wx);
        check_zfb = buttonLayout.findViewById(R.id.check_zfb);
        // The method boxes ignore direct taps, so their state changes only through the row
        // listeners, which keep them opposite each other.
        check_wx.setClickable(false);
        check_zfb.setClickable(false);

        if (!TextUtils.isEmpty(titles)) {
            title.setText(titles);
        }
        // The series option is shown only when both prices are positive. With no single price,
        // both options are hidden.
        if (doublesingleMoney > 0) {
            check_single_price.setText("当前直播（1节）" + "   ¥" + singleMoney);
            if (doubletotalMoney > 0) {
                check_series_price.setText("系列直播（" + liveTotalNumber + "节）" + "   ¥" + totalMoney);
            } else {
                check_series_price.setVisibility(View.GONE);
            }
        } else {
            check_single_price.setVisibility(View.GONE);
            check_series_price.setVisibility(View.GONE);
        }
        // Default selection is set before the listeners are attached, so these setChecked calls
        // fire nothing. When both options are hidden, the second block runs last and leaves the
        // hidden single box checked.
        if (check_single_price.getVisibility() == View.GONE) {
            check_series_price.setChecked(true);
            check_single_price.setChecked(false);
            check_series_price.setBackgroundResource(R.drawable.check_box_bg_selection);
            check_series_price.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (check_series_price.getVisibility() == View.GONE) {
            check_single_price.setChecked(true);
            check_series_price.setChecked(false);
            check_single_price.setBackgroundResource(R.drawable.check_box_bg_selection);
            check_single_price.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // The two price boxes act as a radio pair. Checking one unchecks the other, and unchecking
        // the chosen one selects the other instead. The nested setChecked calls re-enter the other
        // box's listener once, and that pass settles because setting a box to its current state
        // fires nothing. If the series box is hidden, the single box is forced back to checked.
        check_single_price.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (check_series_price.getVisibility() == View.GONE) {
                        check_single_price.setChecked(true);
                        check_series_price.setChecked(false);
                        check_single_price.setBackgroundResource(R.drawable.check_box_bg_selection);
                        check_single_price.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        check_single_price.setBackgroundResource(R.drawable.check_box_bg_selection);
                        check_single_price.setTextColor(Color.parseColor("#FFFFFF"));
                        check_series_price.setBackgroundResource(R.drawable.check_box_bg);
                        check_series_price.setTextColor(Color.parseColor("#666666"));
                        check_single_price.setChecked(true);
                        check_series_price.setChecked(false);
                    }
                } else {
                    if (check_series_price.getVisibility() == View.GONE) {
                        check_single_price.setChecked(true);
                        check_series_price.setChecked(false);
                        check_single_price.setBackgroundResource(R.drawable.check_box_bg_selection);
                        check_single_price.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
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
        check_series_price.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (check_single_price.getVisibility() == View.GONE) {
                        check_series_price.setBackgroundResource(R.drawable.check_box_bg_selection);
                        check_series_price.setTextColor(Color.parseColor("#FFFFFF"));
                        check_series_price.setChecked(true);
                        check_single_price.setChecked(false);
                    } else {
                        check_series_price.setBackgroundResource(R.drawable.check_box_bg_selection);
                        check_series_price.setTextColor(Color.parseColor("#FFFFFF"));
                        check_single_price.setBackgroundResource(R.drawable.check_box_bg);
                        check_single_price.setTextColor(Color.parseColor("#666666"));
                        check_single_price.setChecked(false);
                        check_series_price.setChecked(true);
                    }
                } else {
                    if (check_single_price.getVisibility() == View.GONE) {
                        check_series_price.setBackgroundResource(R.drawable.check_box_bg_selection);
                        check_series_price.setTextColor(Color.parseColor("#FFFFFF"));
                        check_series_price.setChecked(true);
                        check_single_price.setChecked(false);
                    } else {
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
        // A row tap flips the pair, so one method is checked afterwards even if neither was
        // checked before.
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
        TextView text_pay_now = buttonLayout.findViewById(R.id.text_pay_now);
        // Buys the chosen price: the single option sends "2" and the series option sends "1" as
        // the last argument to buylive. If no price box is checked, nothing is sent. The reply
        // arrives in setOrderId.
        text_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(status)) {
                    if (status.equals("2")) {
                        if (mPLayer != null) {
                            if (check_single_price.isChecked()) {
                                Singleorall = true;
                                if (!TextUtils.isEmpty(liveId)) {
                                    playBackP.buylive(liveId, "4", "2");
                                }
                            } else if (check_series_price.isChecked()) {
                                Singleorall = false;
                                if (!TextUtils.isEmpty(liveId)) {
                                    playBackP.buylive(liveId, "4", "1");
                                }
                            }
                        }
                    } else if (status.equals("3")) {
                        if (check_single_price.isChecked()) {
                            Singleorall = true;
                            if (!TextUtils.isEmpty(liveId)) {
                                playBackP.buylive(liveId, "4", "2");
                            }
                        } else if (check_series_price.isChecked()) {
                            Singleorall = false;
                            if (!TextUtils.isEmpty(liveId)) {
                                playBackP.buylive(liveId, "4", "1");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * popu显示的时候其他屏幕不能点击
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops every touch on this activity's window while the popup is up. The
        // popup has its own window, so its views still receive touches.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * 解决再popu未消失的时候点击回退键会关闭页面
     */
    @Override
    public void onBackPressed() {
        // While the popup is showing, the back key does nothing, so the user has to close the
        // popup with its back arrow.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * @param bgAlpha 1f为完全不透明，0f为完全透明
     */

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; the popup's own window is not affected,
        // so it stays fully opaque over the dimmed page.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void initadapter() {
        xrv_playback_list.setLoadingListener(this);
        // Replays are shown two per row in a vertically scrolling grid; the XRecyclerView calls
        // onRefresh and onLoadMore on this class.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_playback_list.setLayoutManager(gridLayoutManager);
        liveBeanPlayBackListAdapter = new PlayBackListAdapter<>();
        liveBeanPlayBackListAdapter.setActivity(this);
        xrv_playback_list.setAdapter(liveBeanPlayBackListAdapter);
    }

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_play_back;
    }

    @Override
    protected void setControlBasis() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released and any pending cut-off timer is cancelled, so the scheduled
        // message is not sent after destroy.
        mPLayer.release();
        if (timer != null) {
            timer.cancel();
        }
        // the receiver is only registered when a status was passed in
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback with the activity and resumes it in onResume.
        mPLayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPLayer.resume();
    }

    /**
     * Paging handlers move the page counter and load that page of replays; getPageNo exposes it,
     * with a fixed page size of "10".
     */
    @Override
    public void onRefresh() {
        pager = 1;
        playBackP.liveList("2");
    }

    @Override
    public void onLoadMore() {
        // Load-more advances the page first, so getPageNo already returns the new page when the
        // presenter asks for it.
        pager = pager + 1;
        playBackP.liveList("2");
    }

    @Override
    public int getPageNo() {
        return pager;
    }

    @Override
    public void setLive(ArrayList<LiveBean> result) {
        // A refresh replaces the list, while addLive appends a page; each method ends the matching
        // loading state of the list.
        liveBeanPlayBackListAdapter.setList(result);
        xrv_playback_list.refreshComplete();
    }

    @Override
    public String getClassType() {
        return classType;
    }

    @Override
    public void addLive(ArrayList<LiveBean> result) {
        liveBeanPlayBackListAdapter.addList(result);
        xrv_playback_list.loadMoreComplete();
    }

    @Override
    public void setFailure() {
        // On failure, the counter is replaced by what PageFailure.windBack returns for this list,
        // with 1 passed as the floor argument.
        pager = PageFailure.windBack(xrv_playback_list, pager, 1);
    }

    @Override
    public String getPageSize() {
        return "10";
    }

    @Override
    public void setfansSuccess() {
        // After a follow toggle, the host's info is fetched again so setMineInfo can update the
        // checkbox, or the login page opens if no session value is present.
        if (!TextUtils.isEmpty(userid)) {
            if (TextUtils.isEmpty(application.getC())) {
                Intent intent = new Intent(getActivity(), LoginUI.class);
                startActivity(intent);
                return;
            }
            playBackP.getUserInfo(userid);//获取用户信息关注or取消
        }
    }

    @Override
    public void setMineInfo(UserCenterBean result) {
        int isFocus = result.getIsFocus();
        // An isFocus of -1 leaves the checkbox as it is, 1 checks it, and any other value unchecks
        // it.
        if (isFocus == -1) {
        } else if (isFocus == 1) {
            check_follow.setChecked(true);
        } else {
            check_follow.setChecked(false);
        }
    }

    @Override
    public void setOrderId(BuyLiveBean buyLiveBean) {
        // An order reply is ignored if the popup was never built, because the chosen payment
        // method is unknown then.
        if (check_wx == null) {
            return;
        }
        if (check_zfb == null) {
            return;
        }
        orderId = buyLiveBean.getNum();
        //获取微信的配置文件
        if (check_wx.isChecked()) {
            if (Singleorall) {
                playBackP.getwechatconfigs(orderId, "2");
            } else {
                playBackP.getwechatconfigs(orderId, "1");
            }
        } else if (check_zfb.isChecked()) {
            if (Singleorall) {
                playBackP.getalipayconfigs(orderId, "2");
            } else {
                playBackP.getalipayconfigs(orderId, "1");
            }
        }
    }

    @Override
    public void setWxBeans(String result) {
        try {
            // The reply's "msg" field holds a JSON string that Gson maps to WeChatBean before it
            // is passed to PayUtils.wxpay. An empty msg does nothing, and a missing field is
            // caught as JSONException.
            JSONObject jsonObject = new JSONObject(result);
            String msg = jsonObject.getString("msg");
            if (msg == null || msg.isEmpty()) {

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

    @Override
    public void setAliayPays(String result) {
        try {
            // The "msg" text is passed unchanged to PayUtils.alipay with this activity as the
            // AlipayResult, so the outcome comes back through paySuccess or payFalue.
            JSONObject jsonObject = new JSONObject(result);
            String msg = jsonObject.getString("msg");
            PayUtils.getInstance().alipay(msg, getActivity(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPayment(InquiryPaymentBean inquiryPaymentBean) {
        if (inquiryPaymentBean == null) {

        } else {
            // When an unpaid replay has isTrySee "0", a second inquiry with type "2" is sent. Any
            // other isTrySee value sends message 10 at once, which stops the player. Paid replays
            // keep playing.
            if (status.equals("2")) {//已结束
                com.elsanix.expand.utils.Log.e("TAG", inquiryPaymentBean.toString());
                if (inquiryPaymentBean.getIsPay().equals("0")) {
                    if (inquiryPaymentBean.getIsTrySee().equals("0")) {
                        playBackP.getInquiryPayment(liveId, "2", "", "", parentLiveId);
                    } else {
                        mHandler.sendEmptyMessage(10);
                    }
                }
            } else if (status.equals("3")) {//未开始
                com.elsanix.expand.utils.Log.e("TAG1", inquiryPaymentBean.toString());
                // For a session that has not started, an unpaid reply shows the pay-to-watch
                // image; any other isPay value shows the waiting image.
                if (inquiryPaymentBean.getIsPay().equals("0")) {
                    img_to_be_broadcast.setVisibility(View.GONE);
                    img_pay_to_watch.setVisibility(View.VISIBLE);
                } else {
                    img_to_be_broadcast.setVisibility(View.VISIBLE);
                    img_pay_to_watch.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void getSwitchstate(InquiryPaymentBean inquiryPaymentBean) {
        // Schedules a single run 60,000 ms (1 × 60 × 1000) from now. The task runs on the Timer
        // thread, so it posts message 10 to mHandler rather than touching views itself. Each call
        // replaces the timer field.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(10);
            }
        };
        timer.schedule(timerTask, 1 * 60 * 1000);
    }

    @Override
    public void getSwitchpayment(InquiryPaymentBean inquiryPaymentBean) {
        // A null reply or an empty isPay is ignored. Only isPay "1" unlocks: the popup closes and
        // either the waiting image is shown (status "3") or playback starts (status "2").
        if (status.equals("3")) {//未开始
            if (inquiryPaymentBean == null) {
                return;
            } else {
                if (TextUtils.isEmpty(inquiryPaymentBean.getIsPay())) {
                    return;
                }
                if (inquiryPaymentBean.getIsPay().equals("1")) {
                    backgroundAlpha(1.0f);
                    popupWindow.dismiss();
                    text_tips.setText("当前直播未开始");
                    img_to_be_broadcast.setVisibility(View.VISIBLE);
                    img_pay_to_watch.setVisibility(View.GONE);
                }
            }
        } else if (status.equals("2")) {//已结束
            if (inquiryPaymentBean == null) {
                return;
            } else {
                if (TextUtils.isEmpty(inquiryPaymentBean.getIsPay())) {
                    return;
                }
                if (inquiryPaymentBean.getIsPay().equals("1")) {
                    backgroundAlpha(1.0f);
                    popupWindow.dismiss();
                    mPLayer.start();
                    mPLayer.setVisibility(View.VISIBLE);
                    ll_pay.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // The avatar opens OtherHomeUI with fixed role "2" and other "1", not the role and other
        // values that came with this page's Intent.
        if (i == R.id.img_head) {
            if (!TextUtils.isEmpty(userid)) {
                Intent intent = new Intent(this, OtherHomeUI.class);
                intent.putExtra("userid", userid);
                intent.putExtra("role", "2");
                intent.putExtra("other", "1");
                getActivity().startActivity(intent);
            }
        } else if (i == R.id.share) {
            // For a replay, the share popup built in prepareData is shown. For a session that has
            // not started, a logged-in user gets a WebUI invite page whose URL carries
            // application.getC() as parameter c.
            if ("2".equals(status)) {
                sharePopUtils.showAtLocation();
            } else if ("3".equals(status)) {
                if (TextUtils.isEmpty(application.getC())) {
                    Intent intent = new Intent(getActivity(), LoginUI.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), WebUI.class);
                intent.putExtra("title", "邀请好友");
                intent.putExtra("url", getResources().getString(R.string.service_host_address) + "/htmlfive/invite.do?" + "c=" + application.getC());
                intent.putExtra("type", 3);
                startActivity(intent);
            }

        }
    }

    /**
     * Index into speed, starting at 9, which is 1.0f or normal speed.
     */
    private int index = 9;

    /**
     * Twenty speeds from 0.1f to 2.0f in steps of 0.1; the plus and minus buttons move index
     * through them one step at a time.
     */
    private float[] speed = new float[]{0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f, 2.0f};

    /**
     * Created with the activity on the main thread, so messages sent from the Timer thread are
     * handled where views can be changed.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 10 ends the free preview: it sets the preview tip, leaves full screen,
            // releases the player, and swaps the player for the pay panel. The null check keeps it
            // from running when the player is null.
            if (msg.what == 10) {
                if (mPLayer != null) {
                    text_tips.setText("当前回放可免费观看60秒");
                    mPLayer.stopFullScreen();
                    mPLayer.release();
                    mPLayer.setVisibility(View.GONE);
                    ll_pay.setVisibility(View.VISIBLE);
                }
            }
            return false;
        }
    });

    @OnClick({R.id.tv_ui_detial_plus})
    void plusSpeed() {
        // At index 19 (2.0f) the button does nothing. Starting from 9, ten presses reach 2.0f, and
        // the label shows the speed times 100 truncated to an int, such as "200%".
        if (index == speed.length - 1)
            return;
        mPLayer.setSpeed(speed[++index]);
        tv_ui_detial_speed.setText((int) (speed[index] * 100) + "%");
    }

    @BindView(R.id.tv_ui_detial_speed)
    TextView tv_ui_detial_speed;

    @BindView(R.id.tv_ui_detial_plus)
    TextView tv_ui_detial_plus;

    @BindView(R.id.tv_ui_detial_sub)
    TextView tv_ui_detial_sub;

    @BindView(R.id.ll_speed)
    LinearLayout ll_speed;

    @OnClick({R.id.tv_ui_detial_sub})
    void subSpeed() {
        // At index 0 (0.1f) the button does nothing; otherwise the speed steps down and the
        // percentage label is updated the same way.
        if (index == 0)
            return;
        mPLayer.setSpeed(speed[--index]);
        tv_ui_detial_speed.setText((int) (speed[index] * 100) + "%");
    }

    @BindView(R.id.share)
    ImageView share;

    @Override
    public void paySuccess() {
        // On success, the popup closes and the page brightness is restored. A session that has not
        // started shows the waiting image, and a replay starts playing with the pay panel hidden.
        makeText("支付成功");
        if (status.equals("3")) {//未开始
            backgroundAlpha(1.0f);
            popupWindow.dismiss();
            text_tips.setText("当前直播未开始");
            img_to_be_broadcast.setVisibility(View.VISIBLE);
            img_pay_to_watch.setVisibility(View.GONE);
        } else if (status.equals("2")) {//已结束
            backgroundAlpha(1.0f);
            popupWindow.dismiss();
            mPLayer.start();
            mPLayer.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.GONE);
        }
    }

    @Override
    public void payFalue() {
        makeText("支付失败");
    }
    //1.分享
    UMShareListener umShareListener = new UMShareListener() {
        // Share callbacks from the Umeng share SDK passed to setShare in prepareData; they only
        // log the platform or the error message.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d("platks", "platform" + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.d("platcg", "platform" + share_media);
            TextUtils.isEmpty(application.getC());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
    private void initDialog() {

    }
}
