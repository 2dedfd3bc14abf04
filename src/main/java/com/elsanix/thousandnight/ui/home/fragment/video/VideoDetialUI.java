/*
 * Shows one video's details, plays it, and drives comments, collecting, sharing, downloading and a
 * paid audio-extraction flow around it. setControlBasis wires the adapters and presenters and,
 * given a "videoid" extra, asks ReplayP for the detail; setVideoDetails then fills the views,
 * rebuilds the player and requests comments, banners and share data, so most screen state flows
 * from that one callback. Comment pages come from presenters that read page, pageSize and videoid
 * back through the face getters and answer through setResule or addResult. Audio extraction chains
 * a membership check, an optional purchase, a rename dialog, a download into a cache folder,
 * conversion and upload, each step started from the previous step's callback and sharing fields
 * such as mSignatureS, mName and dialog.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.Event.RefreshVideoEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.CommentVideoAdapter;
import com.elsanix.thousandnight.adapter.XgspVideoAdapter;
import com.elsanix.thousandnight.beans.BannerBean;
import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.BuySinglemMusicVipBean;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.OtherVideoBean;
import com.elsanix.thousandnight.beans.SelectUserMusicVipBean;
import com.elsanix.thousandnight.beans.SignatureBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.beans.VideoCommentBean;
import com.elsanix.thousandnight.beans.VideoDetailBean;
import com.elsanix.thousandnight.beans.VipPriceBean;
import com.elsanix.thousandnight.beans.WeChatBean;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.MyIjkVideoView;
import com.elsanix.thousandnight.ui.found.activity.ActivityHomeUI;
import com.elsanix.thousandnight.ui.found.livevideo.LivePlayUI;
import com.elsanix.thousandnight.ui.home.MusicDetailP;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.home.fragment.course.StandardVideoController;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.homep.BannerP;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.mine.vip.VipUI;
import com.elsanix.thousandnight.ui.musicclip.getvipprice.VipPriceP;
import com.elsanix.thousandnight.ui.musicclip.upload.videoupload.TXUGCPublish;
import com.elsanix.thousandnight.ui.musicclip.upload.videoupload.TXUGCPublishTypeDef;
import com.elsanix.thousandnight.ui.square.VideoPlayUI;
import com.elsanix.thousandnight.utils.CommonUtils;
import com.elsanix.thousandnight.utils.DownloadUtils;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.utils.PayUtils;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.elsanix.thousandnight.utils.RecyclerViewUtil;
import com.elsanix.thousandnight.utils.RefreshUtils;
import com.elsanix.thousandnight.utils.XRecyclerViewUtil;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;
import com.elsanix.thousandnight.views.ProgessDialog;
import com.elsanix.thousandnight.views.RenameDialog;
import com.elsanix.thousandnight.views.banner.MZBannerView;
import com.elsanix.thousandnight.views.banner.holder.MZHolderCreator;
import com.elsanix.thousandnight.views.banner.holder.MZViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;
import com.yixia.camera.util.FileUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//根据videoid 在传递过来做请求   ui 。
public class VideoDetialUI extends BaseUI implements BannerP.BannerFace, ReplayP.ReplayFace, VideoCommentP.Face, VipPriceP.VipPrice, PayUtils.AlipayResult, View.OnClickListener, TXUGCPublishTypeDef.ITXVideoPublishListener {
    /**
     * Pull-to-refresh reloads comment page 1 and load-more asks for the next page; both listeners
     * are set in initAdapter.
     */
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout; //刷新
    /**
     * Inline comment box; its text is posted with the parentId field by commentReplay, while
     * replies to a tapped comment go through the separate popup box.
     */
    @BindView(R.id.et_video_replay_content)
    ContainsEmojiEditText emojiEditText; //表情键盘
    /**
     * Released on destroy and when a related video is picked, then rebuilt by initVideo from the
     * next detail.
     */
    @BindView(R.id.ijk_player)
    MyIjkVideoView mPLayer;
    @BindView(R.id.tv_video_name)
    TextView tv_video_name;//视频名称
    @BindView(R.id.tv_video_bfl)
    TextView tv_video_bfl; //播放量
    @BindView(R.id.tv_video_message_count)
    TextView tv_video_message_count; //评论数
    @BindView(R.id.iv_detial_collect)
    TextView iv_detial_collect;
    @BindView(R.id.iv_detial_share)
    TextView iv_detial_share;
    @BindView(R.id.iv_detial_download)
    TextView iv_detial_download;
    @BindView(R.id.iv_music_extract)
    TextView iv_music_extract;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.mzb_video) //广告轮播
            MZBannerView mzb_video;
    @BindView(R.id.rv_comment)
    XRecyclerViewUtil rv_comment;//评论
    @BindView(R.id.rv_xgsp)
    RecyclerViewUtil rv_xgsp; //相关视频
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    /**
     * Built once in setControlBasis; setVideoDetails refreshes its link, title and listener for
     * the current video, and toshare only shows it.
     */
    private SharePopUtils sharePopUtils;
    /**
     * Recreated on each PaymentPage(String, String) call unless it is still showing;
     * commentSuccess dismisses it.
     */
    private PopupWindow popupWindow; //评论弹出框
    /**
     * Membership payment popup from PaymentPage(); its checkboxes and price views are kept in the
     * fields below, which stay null until it is first shown.
     */
    private PopupWindow popupWindowm;//支付框
    private ContainsEmojiEditText containsEmojiEditText;//评论弹出框的输入框
    @BindView(R.id.tv_ui_detial_speed)
    TextView tv_ui_detial_speed;
    /**
     * Twenty playback rates from 0.1 to 2.0 in steps of 0.1; index picks the current one, so index
     * 9 is 1.0 and the label reads 100%.
     */
    private float[] speed = {0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f, 2.0f};
    /**
     * The month option sets 3, the year option 2 and the single option 1; text_pay_now switches on
     * this value.
     */
    private int flag = 1;//订单类型。   1表示 单次，2是年的，3是月的
    /**
     * Passed unchanged to getbuylive for both year and month orders.
     */
    private String otype = "5";    //订单类型 5表示音乐剪辑。。1表示直播抖币，3表示课程
    /**
     * Kept in step with the two checkboxes by the row click handlers and sent with single-use
     * orders; other orders read check_wx and check_zfb directly to pick the channel.
     */
    private int flag_payType = 1; //1 表示选中的微信支付  1 ，2、表示支付宝支付   2
    /**
     * Shows the vipType 0 (month) price from setVipPrice; tapping it sets flag to 3.
     */
    private TextView check_single_price;// 月
    /**
     * Shows the vipType 1 (year) price; tapping it sets flag to 2.
     */
    private TextView check_series_price;//年
    /**
     * Shows the vipType 2 (single) price; tapping it sets flag to 1.
     */
    private TextView check_single;//单次
    /**
     * Position in speed, kept between 0 and 19 by subSpeed and plusSpeed; it starts at 9, which is
     * 1.0x.
     */
    private int index = 9;
    /**
     * These three ids are filled by setVipPrice according to vipType and stay null until a price
     * list arrives.
     */
    private String fid_mounth; //月份id
    private String fid_year; //年份id
    private String fid_single; //单次id
    /**
     * Payment channel boxes from the payment popup; null until PaymentPage() has run, which
     * setbuylive checks before reading them.
     */
    private CheckBox check_wx;
    private CheckBox check_zfb;
    /**
     * Banner pages; setBanner substitutes one placeholder page when the server sends none.
     */
    private ArrayList<BannerBean> banners;
    /**
     * Set from the intent in setControlBasis and replaced when a related video is picked;
     * presenters read it back through getVideoId.
     */
    private String videoid;//视频id
    private String cover;//视频封面
    private String name;//视频名称
    private String url; //视频链接、
    private String commentNum;//评论数量
    /**
     * Reply target for comments sent from the inline box; commentSuccess resets it to empty.
     */
    private String parentId = ""; //设置评论Id
    private String isLike;  //判断是否关注
    /**
     * Sent to videoCollect as it is and flipped in collectSuccess; setVideoDetails sets "1" when
     * isLike is "0" and "0" otherwise, and setCourse_Collect shows the shoucang icon for "0".
     */
    private String type = "0"; //判断是否收藏  0表示收藏,1表示未收藏，
    private BannerP bannerP;
    private ReplayP replayP;
    private VideoCommentP videoCommentP;
    private CommentVideoAdapter<VideoCommentBean.ListBean> commentAdapter;
    private XgspVideoAdapter<OtherVideoBean> xgspAdapter;
    private StandardVideoController controller;
    /**
     * Filled by setSignature after the rename dialog calls getSignature; the conversion success
     * callback in extractAudio uploads only if it is non-empty by then.
     */
    private String mSignatureS;  //签名
    /**
     * Order number from setSelectUserMusicVip or setbuylive; setbuylive passes it to the payment
     * request.
     */
    private String num; //年月单次会员下单号
    private VipPriceP vipPriceP;
    private TXUGCPublish mVideoPublish;  //上传
    private ProgessDialog dialog;
    private TextView tv_progess;
    /**
     * One-based page read by the presenters through getPageNo; refresh, a new comment and a
     * related-video pick reset it to 1, and load-more adds one.
     */
    private int page = 1;                    //默认页编码值
    private String pageSize = "15";
    /**
     * Last price list passed to setVipPrice.
     */
    private ArrayList<VipPriceBean> list; //系统音乐会员信息。
    /**
     * Order number of the single-use purchase from setBuySinglemMusicVip, also sent to
     * getUsersingleMusicVip when the user already holds single-use membership.
     */
    private String singlenum; //保存单次金额下单Id
    /**
     * Trimmed name typed in the rename dialog; it names the converted file and is saved with the
     * upload result in onPublishComplete.
     */
    private String mName;//输入的音乐名称
    /**
     * Window decor view that init gives the immersive flags to.
     */
    private View decorView;
    private SimpleDateFormat sdf;
    /**
     * Set true in initVideo when the detail has a non-empty url.
     */
    private boolean canPlayer = false;
    /**
     * Latest detail; the rename dialog's OK handler ignores taps while it is null and downloads
     * its url otherwise.
     */
    private VideoDetailBean videoDetailBean1; //视频基本信息
    private TextView tv_explanation;
    private String spath; //下载的视频文件路径

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_video_detial;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void setControlBasis() {
        setSwipeBackEnable(false);
        // Registration here is undone in onDestroy; without that unregister the bus would keep
        // this activity as a subscriber after it is gone.
        EventBus.getDefault().register(this);
        // Adapters are attached before any request is sent, so setResule and setVideoDetails find
        // them ready.
        initAdapter();
        initXgspAdapter();
        //分享
        sharePopUtils = new SharePopUtils(mPLayer, getActivity(), R.layout.pop_share);
        decorView = this.getWindow().getDecorView();
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Each presenter gets this activity as its face and answers through the callback methods
        // below.
        replayP = new ReplayP(this, getActivity());
        bannerP = new BannerP(this, getActivity());
        videoCommentP = new VideoCommentP(this, getActivity());
        // Without a non-empty "videoid" extra no detail is requested and videoid stays null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("videoid"))) {
            videoid = getIntent().getStringExtra("videoid");
            replayP.getVideodetail(getIntent().getStringExtra("videoid"));
        }
        RefreshUtils.initHomeRefresh(this, refreshlayout, new int[]{R.color.white, R.color.gray999});
        String savePath; //下载等文件的保存路径
        String SD_PATH = "/sdcard/dskqxt/cachevideo/";
        String IN_PATH = "/dskqxt/cachevideo/";
        // With external storage mounted the fixed /sdcard paths are used; otherwise both folders
        // sit under the app's internal files directory, as filesDir plus /dskqxt/cachevideo/ and
        // filesDir plus /music/.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = SD_PATH;
            saveExtractMuaicPath = SD_PATH + "music/"; //提取的音乐文件
        } else {
            savePath = application.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
            saveExtractMuaicPath = application.getApplicationContext().getFilesDir().getAbsolutePath() + "/music/";
        }
        deletePath = savePath;
    }

    @Override
    protected void prepareData() {
        // Shows the starting rate: speed[9] is 1.0, times 100 gives 100, so the label reads
        // "100%".
        float v = speed[index] * 100;
        tv_ui_detial_speed.setText((int) v + "%");
        // vipPriceP is created here rather than with the other presenters, so extract and the
        // payment flow rely on prepareData having run.
        vipPriceP = new VipPriceP(this, getActivity());

    }

    //底部弹出层
    private void PaymentPage(String Specifyusers, String parentId) {
        // A second tap while the reply popup is open is ignored, so at most one reply box exists
        // at a time.
        if (null != popupWindow && popupWindow.isShowing()) {
            return;
        }
        // A fresh layout and PopupWindow are built for each reply, so the hint and parentId belong
        // to the comment that was tapped.
        View buttonLayout = LayoutInflater.from(this).inflate(R.layout.popu_edit, null, false);
        popupWindow = new PopupWindow(buttonLayout);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(buttonLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置PopupWindow外部区域是否可触摸
        popupWindow.setOutsideTouchable(false);
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(buttonLayout, Gravity.BOTTOM, 0, 0);
        containsEmojiEditText = buttonLayout.findViewById(R.id.et_popu);
        TextView tv_popu = buttonLayout.findViewById(R.id.tv_popu); //发布

        // The hint is the "@nickname" target built by the comment item click.
        containsEmojiEditText.setHint(Specifyusers);
        tv_popu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses this method's parentId argument, not the field, so the reply goes under the
                // tapped comment; success lands in commentSuccess, which empties the box and
                // dismisses the popup.
                videoCommentP.addComment(videoid, containsEmojiEditText.getText().toString(), parentId);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInputFromInputMethod(containsEmojiEditText.getWindowToken(), 0);
            }
        }).start();

        // Dismissing the popup by any route hides the soft keyboard of its input.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                InputMethodManager imm = (InputMethodManager) VideoDetialUI.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(containsEmojiEditText.getWindowToken(), 0);
            }
        });
        LinearLayout popu_back = buttonLayout.findViewById(R.id.popu_back);
        popu_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back row hides the keyboard itself as well as through the dismiss listener.
                popupWindow.dismiss();
                InputMethodManager imm = (InputMethodManager) VideoDetialUI.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(containsEmojiEditText.getWindowToken(), 0);
            }
        });
    }


    private void initAdapter() {
        // The comment list cannot scroll vertically on its own; paging comes from the
        // SmartRefreshLayout listeners below.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_comment.setLayoutManager(linearLayoutManager2);
        commentAdapter = new CommentVideoAdapter<>();
        commentAdapter.setActivity(getActivity());
        rv_comment.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Tapping a comment opens the reply popup with "@" plus its nickname as hint and
                // its commentId turned into a string as parent, e.g. id 57 becomes "57".
                String Specifyusers = "@" + commentAdapter.getList().get(pos).getNickName();
                PaymentPage(Specifyusers, "" + commentAdapter.getList().get(pos).getCommentId());
            }
        });
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 before asking for comments.
                page = 1;
                replayP.commentList();
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request, so the first load-more reads page 2 through
                // getPageNo.
                page++;
                replayP.commentList();
            }
        });

    }

    private void initXgspAdapter() {
        // Related videos are laid out in one horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_xgsp.setLayoutManager(layoutManager);
        xgspAdapter = new XgspVideoAdapter<>();
        xgspAdapter.setActivity(getActivity());
        rv_xgsp.setAdapter(xgspAdapter);
        xgspAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Picking a related video releases the current player, swaps videoid and restarts
                // paging; the detail callback then rebuilds the player and lists for the new video
                // in this same activity.
                if (mPLayer != null)
                    mPLayer.release();
                videoid = xgspAdapter.getList().get(pos).getVideoId();
                page = 1;
                replayP.getVideodetail("" + videoid);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshVideoEvent event) {
        replayP.commentList();
    }

    @Override
    public void onDestroy() {
        // Player release and EventBus unregistration pair with the setup in setControlBasis;
        // deleting deletePath drops the cache folder, and a failure there is only printed.
        super.onDestroy();
        mPLayer.release();
        EventBus.getDefault().unregister(this);
        try {
            FileUtils.deleteDir(deletePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.iv_detial_download)
    void toDown() {
        // When application.getC() is empty LoginUI opens and no download starts; the same check
        // guards collect, comment, share, more replies and extract.
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
            return;
        }
        String savePath; //下载等文件的保存路径
        String SD_PATH = "/sdcard/dskqxt/video/";
        String IN_PATH = "/dskqxt/video/";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = SD_PATH;
        } else {
            savePath = application.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }
        spath = savePath;
        // Example: videoid "42" with getExtensionName yielding "mp4" gives
        // /sdcard/dskqxt/video/course42 followed by nanoTime and .mp4; nanoTime keeps repeated
        // downloads of one video apart.
        spath += ("course" + videoid + System.nanoTime() + "." + CommonUtils.getExtensionName(url));
        try {
            // The download key is md5 of url plus name; an exception is printed and the "下载中"
            // toast still shows.
            DownloadManager.getInstance().startVideoDownload(cover, url, name, "", CommonUtils.md5(url + name), spath, 3, true, true, videoid, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        makeText("下载中");
    }

    private void initVideo(VideoDetailBean result) {
        // Does nothing if the view binding left no player.
        if (mPLayer == null) return;
        // A new controller and a default PlayerConfig are made for each detail, so switching
        // videos does not reuse the old controller.
        controller = new StandardVideoController(this);
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .build();
        mPLayer.setPlayerConfig(playerConfig);
        controller.setCoverImg(result.getCover()); //封面
        // With a null or empty url the player gets cover and title but no new source.
        if (result.getUrl() != null && !result.getUrl().equals("")) {
            canPlayer = true;
            mPLayer.setUrl(result.getUrl()); //设置视频地址
        }
        mPLayer.setTitle(result.getName()); //播放器的标题
        mPLayer.setVideoController(controller); //设置控制器，如需定制可继承BaseVideoController
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplies the immersive flags each time the activity becomes visible.
        init();
    }

    //视频减速
    @OnClick(R.id.tv_ui_sub)
    void subSpeed() {
        // At index 0, which is 0.1x, the tap is ignored; otherwise index drops first and the new
        // rate goes to player and label, e.g. 9 to 8 shows "80%".
        if (index == 0) return;
        mPLayer.setSpeed(speed[--index]);
        tv_ui_detial_speed.setText((int) (speed[index] * 100) + "%");
    }

    //视频加速
    @OnClick(R.id.tv_ui_plus)
    void plusSpeed() {
        // At index 19, which is 2.0x, the tap is ignored; from 9 one tap gives 1.1 and "110%".
        if (index == speed.length - 1) return;
        mPLayer.setSpeed(speed[++index]);
        tv_ui_detial_speed.setText((int) (speed[index] * 100) + "%");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses with the activity and resumes with it in onResume.
        mPLayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPLayer.resume();
    }


    @OnClick(R.id.iv_detial_collect)
    void collectAndCancle() {
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
            return;
        }
        // Sends the current type; collectSuccess flips it and the icon once the server confirms.
        replayP.videoCollect(videoid, type);
    }

    @OnClick(R.id.tv_video_replay_send)
    void commentReplay() {
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
            return;
        }
        // Posts the inline text with the parentId field; commentSuccess clears both after success.
        videoCommentP.addComment(videoid, emojiEditText.getText().toString(), parentId);
    }

    //沉静状态栏
    private void init() {
        // Sticky immersive mode laid out behind the status and navigation bars, with stable
        // insets.
        int flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Applied on KitKat and later and only when a navigation bar is detected; otherwise the
        // default system UI flags stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (checkDeviceHasNavigationBar()) {
                decorView.setSystemUiVisibility(flag);
            }
        }
    }

    //底部导航栏是否显示
    public boolean checkDeviceHasNavigationBar() {
        // The framework bool config_showNavigationBar gives the default; the qemu.hw.mainkeys
        // system property, read by reflection through android.os.SystemProperties, overrides it
        // with "1" for no bar and "0" for a bar. Any reflection failure keeps the resource value.
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    @Override
    public int getPageNo() {
        // These getters let the presenters read paging and the video id when they build a request.
        return page;
    }

    @Override
    public String getPageSize() {
        return pageSize;
    }

    @Override
    public String getVideoId() {
        return videoid;
    }

    @Override
    public void setResule(List<VideoCommentBean.ListBean> result) {
        refreshlayout.finishRefresh();
        // A null result keeps the current list and an empty one clears it; the refresh spinner is
        // stopped either way.
        if (result != null && result.size() > 0) {
            commentAdapter.setList(result);
            commentAdapter.notifyDataSetChanged();
        } else if (result != null) {
            commentAdapter.setList(new ArrayList<VideoCommentBean.ListBean>());
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addResult(List<VideoCommentBean.ListBean> result) {
        // Stops the load-more spinner; a null or empty page leaves the list as it is.
        refreshlayout.finishLoadmore();
        if (result != null && result.size() > 0) {
            commentAdapter.addList(result);
            commentAdapter.notifyDataSetChanged();
        }

    }

    //更多评论
    @OnClick(R.id.tv_more)
    void moreReplay() {
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
            return;
        }
        // Opens the full reply list; the extra key is "videoId" with a capital I, not the
        // "videoid" key this activity reads.
        Intent intent = new Intent(getActivity(), ReplayUI.class);
        intent.putExtra("videoId", videoid);
        startActivity(intent);
    }

    @Override
    public String getCommentContent() {
        // Returns an empty string; comment text reaches VideoCommentP as an addComment argument
        // instead.
        return "";
    }

    @Override
    public void setFailure() {
        // A failed page of replayP's comments (videoCommentP only posts here).
        page = PageFailure.windBack(refreshlayout, page, 1);
    }

    @Override
    public void commentSuccess() {
        makeText("发布成功");
        // Both the comment list, from page 1, and the detail are reloaded, the detail to update
        // the shown comment count.
        page = 1;
        replayP.commentList(); //视频评论分页查询
        replayP.getVideodetail("" + videoid); //视频本身的评论数量
        if (null != containsEmojiEditText) {
            containsEmojiEditText.setText("");
        }
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
        emojiEditText.setText("");
        // Clears the reply target and inputs so the next comment is top-level, then moves the list
        // back to the top.
        parentId = "";
        emojiEditText.setHint("写一点评论吧...");
        rv_comment.scrollToPosition(0);

    }

    @Override
    public void collectSuccess() {
        // The server confirmed the toggle, so type flips between "0" and "1" and the icon follows.
        if ("0".equals(type)) {
            type = "1";
        } else {
            type = "0";
        }
        setCourse_Collect();
    }

    private void setCourse_Collect() {
        // type "0" shows shoucang, any other value nocollect.
        if ("0".equals(type)) {
            Drawable top = getResources().getDrawable(R.drawable.shoucang);
            iv_detial_collect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        } else {
            Drawable top = getResources().getDrawable(R.drawable.nocollect);
            iv_detial_collect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        }
    }

    @Override
    public void setVideoDetails(VideoDetailBean videoDetailBean) {
        // A null detail changes nothing and the previous video stays on screen.
        if (videoDetailBean == null) return;
        if (videoDetailBean != null) {
            videoDetailBean1 = videoDetailBean;
            name = videoDetailBean.getName();
            commentNum = videoDetailBean.getCommentNum();//评论数量
            cover = videoDetailBean.getCover();
            url = videoDetailBean.getUrl();
            isLike = videoDetailBean.getIsLike();

            tv_video_name.setText(videoDetailBean.getName());
            tv_video_bfl.setText("播放量：" + videoDetailBean.getViewNum());
            tv_video_message_count.setText("   " + videoDetailBean.getCommentNum());
            tv_comment_num.setText("评论(" + videoDetailBean.getCommentNum() + ")");
            // isLike "0" gives type "1" and the nocollect icon; any other value, null included,
            // gives type "0".
            if ("0".equals(videoDetailBean.getIsLike())) {
                type = "1";
            } else {
                type = "0";
            }
            setCourse_Collect();
            // Comments load at the current page, which the related-video and commentSuccess paths
            // reset to 1 first.
            replayP.commentList(); //视频评论分页查询
            initVideo(videoDetailBean);
            // The share link is service_host_address plus sharevideo plus "?vid=" and the video
            // id, so id 42 ends in "?vid=42"; the "3" type and the title string go to setShare
            // unchanged.
            sharePopUtils.setShare(getActivity(), "3", getString(R.string.service_host_address) + getString(R.string.sharevideo) + "?vid=" + videoDetailBean.getVideoId(), "千夜舞蹈", videoDetailBean.getName(), "", umShareListener);
            bannerP.getBanner();
            // Related videos are replaced only when the detail carries a list; otherwise the
            // previous list stays.
            if (videoDetailBean.getOvideo() != null) {//相关推荐视频
                xgspAdapter.setList(videoDetailBean.getOvideo());
            }

        }
    }

    @OnClick(R.id.iv_detial_share)
    void toshare() {
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
            return;
        }
        sharePopUtils.showAtLocation();

    }

    /**
     * Passed to setShare; it only logs start, result and errors and ignores cancel.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("platks", "platform" + platform);

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("platcg", "platform" + platform);
            TextUtils.isEmpty(application.getC());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI, which needs them to finish shares that opened
        // another app.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getBannerType() {
        // Banner category that BannerP reads through this face when getBanner runs.
        return "6";
    }

    @Override
    public void setBanner(ArrayList<BannerBean> result) {
        // A null or empty result still yields one page: a banner with an empty image url and
        // jumpType 0, which Glide shows as ic_video_wdqc and whose click matches no branch.
        if (null != result && result.size() > 0) {
            banners = result;
        } else {
            banners = new ArrayList<>();
            BannerBean bannerBean = new BannerBean();
            bannerBean.setImageUrl("");
            bannerBean.setJumpType(0);
            banners.add(bannerBean);
        }
        // Each page gets a fresh ViewPagerHolder; start() runs after the pages are set.
        mzb_video.setPages(banners, new MZHolderCreator<ViewPagerHolder>() {
            @Override
            public ViewPagerHolder createViewHolder() {
                return new ViewPagerHolder();
            }
        });
        mzb_video.start();
    }

    @Override
    public void onClick(View v) {

    }

    //banner的ViewHolder
    public final class ViewPagerHolder implements MZViewHolder<BannerBean> {
        /**
         * Image of the page made in createView, filled per position in onBind.
         */
        private ImageView iv_home_banner;

        @Override
        public View createView(Context context) {
            // Each page inflates include_home_banner and keeps its ImageView for onBind.
            View view = LayoutInflater.from(context).inflate(R.layout.include_home_banner, null);
            iv_home_banner = view.findViewById(R.id.iv_home_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerBean data) {
            // Placeholder and error image are both ic_video_wdqc, so an empty or failing url shows
            // that image.
            Glide.with(getActivity()).load(data.getImageUrl()).error(R.drawable.ic_video_wdqc).placeholder(R.drawable.ic_video_wdqc).into(iv_home_banner);
            iv_home_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // jumpType is compared as a string; e.g. 4 becomes "4" and opens another
                    // VideoDetialUI for dataId on top of this one.
                    String jumpType = "" + data.getJumpType();
                    //1外链3课程4视频5会员vip详情页6音乐详情页7直播8视频集合9活动10外链(拼接用户id)
                    if ("1".equals(jumpType)) {  //外链
                        // Type 1 opens the link as it is with ACTION_VIEW; an empty link does
                        // nothing.
                        String link = data.getLink();
                        if (!TextUtils.isEmpty(link)) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(link);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    } else if ("3".equals(jumpType)) {   //课程
                        // Course and vip targets need a non-empty application.getC(); otherwise
                        // LoginUI opens instead.
                        if (TextUtils.isEmpty(application.getC())) {
                            Intent intent = new Intent(getActivity(), LoginUI.class);
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(getActivity(), CourseDetialUI.class);
                        intent.putExtra("courseId", "" + data.getDataId());
                        startActivity(intent);
                    } else if ("4".equals(jumpType)) {   //视频
                        Intent intent = new Intent(getActivity(), VideoDetialUI.class);
                        intent.putExtra("videoid", "" + data.getDataId());
                        startActivity(intent);
                    } else if ("5".equals(jumpType)) {  //vip
                        if (TextUtils.isEmpty(application.getC())) {
                            Intent intent = new Intent(getActivity(), LoginUI.class);
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(getActivity(), VipUI.class);
                        startActivity(intent);
                    } else if ("6".equals(jumpType)) {  //跳转音乐详情
                        // Type 6 first fetches the music detail; on success the bean, with
                        // duration forced to "0", is queued and played by the play service, then
                        // MusicPlayUI opens with it as JSON. A null bean opens nothing.
                        MusicDetailP detailP = new MusicDetailP(new MusicDetailP.Face() {
                            @Override
                            public void getDetailSuccess(MusicBean musicBean) {
                                // 跳转音乐播放页面
                                if (musicBean != null) {
                                    musicBean.setDuration("0");
                                    List<MusicBean> list = new ArrayList<>();
                                    list.add(musicBean);
                                    AppCache.getPlayService().addMusic(list);
                                    AppCache.getPlayService().play(musicBean);
                                    Intent intent = new Intent(getActivity(), MusicPlayUI.class);
                                    intent.putExtra("musicinfo", JSON.toJSONString(musicBean));
                                    startActivity(intent);
                                }
                            }
                        }, getActivity());
                        detailP.getMusicDetail("" + data.getDataId());
                    } else if ("7".equals(jumpType)) { //直播
                        // Type 7 parses the banner's musicdata JSON into a LiveBean; status "1"
                        // opens LivePlayUI with the stream fields, other statuses open VideoPlayUI
                        // with the replay url or an empty string, both with
                        // FLAG_ACTIVITY_NEW_TASK.
                        String musicdata = data.getMusicdata();
                        LiveBean liveBeans = JSON.parseObject(musicdata, LiveBean.class);
                        if (liveBeans != null) {
                            if (liveBeans.getStatus().equals("1")) { //直播
                                Intent intent = new Intent(getActivity(), LivePlayUI.class);
                                intent.putExtra("sdkId", liveBeans.getSdkId());
                                intent.putExtra("coverImg", liveBeans.getCoverPath());
                                intent.putExtra("liveId", liveBeans.getLiveId());
                                intent.putExtra("title", liveBeans.getTitle());
                                intent.putExtra("uid", liveBeans.getUserId());
                                intent.putExtra("age", liveBeans.getAgeStr());
                                intent.putExtra("sex", liveBeans.getGender());
                                intent.putExtra("name", liveBeans.getNickName());
                                intent.putExtra("thumb", liveBeans.getThumb());
                                intent.putExtra("focus", liveBeans.getIsFocus());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {//回放
                                Intent intent = new Intent(getActivity(), VideoPlayUI.class);
                                intent.putExtra("videopath", liveBeans.getReplayUrl() == null ? "" : liveBeans.getReplayUrl());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    } else if ("8".equals(jumpType)) { //视频集合
                        // Type 8 opens NewsVideoUI for the collection with empty sort fields and
                        // the fixed title 视频集合.
                        Intent intent = new Intent(getActivity(), NewsVideoUI.class);
                        intent.putExtra("parentid", "" + data.getDataId());
                        intent.putExtra("orderDirection", "");
                        intent.putExtra("title", "视频集合");
                        intent.putExtra("orderField", "");
                        intent.putExtra("isHot", "");
                        startActivity(intent);
                    } else if ("9".equals(jumpType)) {  //活动
                        Intent intent = new Intent(getActivity(), ActivityHomeUI.class);
                        intent.putExtra("acid", "" + data.getDataId());
                        startActivity(intent);
                    }

                    // Type 10 is tested apart from the chain above and appends the stored uid from
                    // PreferencesUtil to the link, so a link ending "uid=" with stored uid "57"
                    // opens a URI ending "uid=57". An empty link does nothing.
                    if ("10".equals(jumpType)) {  //外链
                        String link = data.getLink();
                        String userId = (String) PreferencesUtil.getInstance().getData("uid", "");
                        if (!TextUtils.isEmpty(link)) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(link.concat(userId));
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }

            });
        }
    }

    @Override
    public void setVipPrice(ArrayList<VipPriceBean> result) {
        // A null list keeps earlier prices and ids.
        if (result == null) return;
        list = result;
        // Each entry fills one option by vipType (0 month, 1 year, 2 single); a later entry of the
        // same type overwrites an earlier one and other types are ignored. Labels are written only
        // once the payment popup exists, e.g. vipType 1 at 98.0 shows 一年, two tabs, then ¥98.0.
        for (int i = 0; i < list.size(); i++) {
            int vipType = list.get(i).getVipType(); //: 0 单月会员  1 年会员  2 单次
            switch (vipType) {
                case 0:   //月
                    double musicCutPriceMonth = list.get(i).getMusicPrice();
                    fid_mounth = "" + list.get(i).getMusicVipId();
                    if (null != check_single_price) {
                        check_single_price.setText("一月\t\t¥" + musicCutPriceMonth);
                    }
                    break;
                case 1:  //年
                    double musicCutPriceYear = list.get(i).getMusicPrice();
                    fid_year = "" + list.get(i).getMusicVipId();
                    if (null != check_series_price) {
                        check_series_price.setText("一年\t\t¥" + musicCutPriceYear);
                    }
                    break;
                case 2:   //单次
                    double musicCutPriceSingle = list.get(i).getMusicPrice();
                    fid_single = "" + list.get(i).getMusicVipId();
                    if (null != check_single) {
                        check_single.setText("单次\t\t¥" + musicCutPriceSingle);
                    }
                    break;
            }
        }
    }


    //请求发生错误
    @Override
    public void setErrors(String error) {
    }

    //选择会员成功
    @Override
    public void setSelectUserMusicVip(SelectUserMusicVipBean selectUserMusicVip) {
        // A null answer does nothing; otherwise num is stored and musicVip decides: 1 leads to the
        // rename dialog, while 0 or any other value requests prices and opens the payment popup.
        if (selectUserMusicVip == null) {
            return;
        }
        num = selectUserMusicVip.getNum();
        int singleVip = selectUserMusicVip.getSingleVip(); //单次会员 1有 0没有
        int musicVip = selectUserMusicVip.getMusicVip();  // 音乐会员，1可直接提取
        if (musicVip == 0) {
            vipPriceP.getVipPrice();// 没有，购买会员
            PaymentPage();
        } else if (musicVip == 1) {
            // With single-use membership too, getUsersingleMusicVip is also sent with singlenum
            // before the rename dialog opens.
            if (singleVip != 0) {
                vipPriceP.getUsersingleMusicVip(singlenum);
                reName();
            } else {
                reName();
            }
        } else {
            vipPriceP.getVipPrice();// 没有，购买会员
            PaymentPage();
        }
    }

    //创建单次订单
    @Override
    public void setBuySinglemMusicVip(BuySinglemMusicVipBean buySinglemMusicVip) {
        // Stops on a null answer or an empty order number; otherwise pays the single order through
        // WeChat when check_wx is ticked, else Alipay.
        if (buySinglemMusicVip == null) {
            return;
        }
        singlenum = buySinglemMusicVip.getNum();
        if (singlenum == null || TextUtils.isEmpty(singlenum)) {
            return;
        }
        if (check_wx.isChecked()) { //微信
            vipPriceP.getwechatpayMusicVip(singlenum);
        } else {
            vipPriceP.getalipayMusicVip(singlenum);
        }

    }

    //选择单次订单成功
    @Override
    public void setUsersingleMusicVip(BaseBean baseBean) {
        // Confirms with a toast that a single-use membership was consumed.
        makeText("使用了单次会员");
    }

    //获取使用量状态成功
    @Override
    public void setUserMusicStatus(UserMusicStatusBean userMusicStatus) {
    }

    //创建支付宝订单成功
    @Override
    public void setalipayMusicVip(String resulta) {
        try {
            // The Alipay order string is the "msg" field of the JSON reply, and PayUtils gets this
            // activity as its AlipayResult; malformed JSON is printed and no payment starts.
            JSONObject object = new JSONObject(resulta);
            String msg = object.getString("msg");
            PayUtils.getInstance().alipay(msg, getActivity(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setwechatpayMusicVip(WeChatBean weChatBean) {
        // A null WeChat order starts no payment.
        if (weChatBean != null) {
            PayUtils.getInstance().wxpay(weChatBean, getActivity());
        }

    }

    @Override
    public void setbuylive(BuyLiveBean buyLiveBean) {
        // Returns unless the answer and both channel boxes exist, so it acts only after the
        // payment popup was built; with neither box ticked no payment starts.
        if (buyLiveBean == null) return;
        if (check_wx == null) return;
        if (check_zfb == null) return;
        num = buyLiveBean.getNum();
        if (check_wx.isChecked()) { //微信
            vipPriceP.getwechatpayMusicVip(num);
        } else if (check_zfb.isChecked()) {
            vipPriceP.getalipayMusicVip(num);
        }
    }
    //获取签名成功
    @Override
    public void setSignature(SignatureBean signature) {
        if (signature == null) {
            return;
        }
        // Stored for beginUpload; a null answer leaves any earlier signature in place.
        mSignatureS = signature.getSignature();
    }

    /**
     * The clip, extract and vip-status callbacks below take no action on this screen.
     */
    @Override
    public void setUserMusicClip() {

    }

    @Override
    public void setUserExtract() {

    }

    @Override
    public void setIsVip(SelectUserMusicVipBean selectUserMusicVip) {

    }


    //上传进度
    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Multiplying before dividing, in long, keeps the percentage from truncating early: 512 of
        // 2048 bytes gives 51200 / 2048 = 25, shown as "25%".
        tv_progess.setText("努力上传中 " +(int) (uploadBytes * 100 / totalBytes)+"%");
    }

    //上传成功
    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        // The progress dialog closes first; an empty videoURL ends with a failure toast, otherwise
        // the audio is recorded under mName with the uploaded url and video id.
        if (null != dialog) {
            dialog.dismiss();
        }
        String videoURL = result.videoURL;
        if (TextUtils.isEmpty(videoURL)) {
            makeText("上传失败");
            return;
        }
        vipPriceP.addusermusicextract(mName, videoURL, result.videoId); //保存提取的音乐

    }

    /**
     * Payment results cause no change on this screen.
     */
    @Override
    public void paySuccess() {

    }

    @Override
    public void payFalue() {

    }

    private void reName() { //输入提取的音乐名称
        // Not cancelable, so only OK or the negative button closes it.
        RenameDialog dialog = new RenameDialog(getActivity(), true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参值
        // Sized from the default display: 1080 by 1920 gives 756 wide and 576 high.
        p.height = (int) (d.getHeight() * 0.3);   //高度设置为屏幕的0.3
        p.width = (int) (d.getWidth() * 0.7);    //宽度设置为屏幕的0.7
        window.setAttributes(p);     //设置生效
        TextView tv_ok = (TextView) dialog.getTvOk();
        tv_explanation = (TextView) dialog.getTv_explanation(); //说明
        tv_explanation.setText("说明:我的音乐-我的音乐提取中会保存生成后的音乐");
        TextView tv_title = (TextView) dialog.getTv_title(); //标题
        tv_title.setText("提取音乐");
        final EditText edname = (EditText) dialog.getEdname();
        edname.setHint("请输入音乐名称");

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String spath;
                // Without a loaded detail the tap is ignored and the dialog stays open.
                if (videoDetailBean1 == null) return;// 视频为空
                // The signature request runs alongside the download; mSignatureS is read only when
                // conversion ends.
                vipPriceP.getSignature(); //获取签名
                mName = edname.getText().toString().trim();
                // An empty name starts nothing but still closes the dialog.
                if (!mName.isEmpty()) {
                    String savePath; //下载等文件的保存路径
                    String SD_PATH = "/sdcard/dskqxt/cachevideo/";
                    String IN_PATH = "/dskqxt/cachevideo/";
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        savePath = SD_PATH;
                        saveExtractMuaicPath = SD_PATH + "music/";
                    } else {
                        savePath = application.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
                        saveExtractMuaicPath = application.getApplicationContext().getFilesDir().getAbsolutePath() + "/music/";
                    }
                    spath = savePath;
                    // The cache folder is recorded again for deletion in onDestroy.
                    deletePath = savePath;
                    // The progress dialog is shown before the download so tv_progess exists for
                    // the progress callbacks.
                    Updateprogess();
                    //开始下载视频，下完后提取音频
                    String filename = ("course" + videoDetailBean1.getVideoId() + System.nanoTime() + "." + CommonUtils.getExtensionName(videoDetailBean1.getUrl()));
                    DownloadUtils.get().download(videoDetailBean1.getUrl(), spath, filename, new DownloadUtils.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            // The downloaded video goes straight to extraction; the progress
                            // dialog stays open until conversion or upload ends.
                            extractAudio(file.getPath(), mName); //提取音频

                            makeText("下载成功");
                        }

                        @Override
                        public void onDownloading(int progresss) {
                            if (tv_progess != null) {
                                tv_progess.setText("努力下载中 " + progresss + "%");
                            }
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            if (null != VideoDetialUI.this.dialog) {
                                VideoDetialUI.this.dialog.dismiss();
                            }
                            makeText("下载失败" + e.getMessage());
                        }
                    });
                }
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


    /**
     * The publisher is made once and reused with this activity as listener, so progress and
     * completion come back to onPublishProgress and onPublishComplete. A non-zero code from
     * publishVideo closes the dialog and shows the code.
     */
    private void beginUpload(String mVideoPath) {
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(getApplicationContext(), "independence_android");
            mVideoPublish.setListener(this);
        }
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = mSignatureS;       // 上传签名
        param.videoPath = mVideoPath; // 待上传的文件
        int publishCode = mVideoPublish.publishVideo(param);
        if (publishCode != 0) {
            if (null != dialog) {
                dialog.dismiss();
            }
            makeText("失败，错误码：" + publishCode);
        }

    }

    /**
     * Set together with the save path in setControlBasis and the rename dialog; extractAudio
     * writes under it.
     */
    private String saveExtractMuaicPath; //提取的音频文件保存路径

    private void extractAudio(final String mPath, final String mName) {
        // The downloaded video file is the converter's input.
        final File wavFile = new File(mPath);
        IConvertCallback callback = new IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {
                final String path = convertedFile.getPath();
                makeText("提取成功");
                // Without a signature the converted file stays local, nothing is uploaded and the
                // progress dialog is closed.
                if (mSignatureS == null || mSignatureS.isEmpty()) {
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                    makeText(mSignatureS + "签名为空");
                } else {
                    beginUpload(path);
                }
            }

            @Override
            public void onFailure(Exception error) {
                // A conversion failure closes the dialog and shows the error; nothing is uploaded.
                if (null != dialog) {
                    dialog.dismiss();
                }
                makeText("error:" + error.getMessage());
            }

            @Override
            public void onProgress(int progress) {
            }
        };
        // Output goes to saveExtractMuaicPath plus the typed name and ".mp3", so a name "song"
        // ends in music/song.mp3.
        AndroidAudioConverter.with(this)
                .setFile(wavFile)
                .setEndPath(saveExtractMuaicPath + mName + ".mp3")
                .setExtract(true)
                .setFormat(AudioFormat.M4A)
                .setCallback(callback)
                .convert();

    }

    //提取\下载 进度
    private void Updateprogess() {
        //工程进度显示
        dialog = new ProgessDialog(getActivity());
        // Touch cannot cancel it; the back key runs dismissDialog instead, and returning false
        // lets the key go on to other handlers.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissDialog();
                }
                return false;
            }
        });
        android.view.Window window = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参值
        // A 1080 by 1920 display gives 648 wide and 384 high.
        p.height = (int) (d.getHeight() * 0.2);   //高度设置为屏幕的0.2
        p.width = (int) (d.getWidth() * 0.6);    //宽度设置为屏幕的0.6
        window.setAttributes(p);     //设置生效
        // tv_progess is replaced with each new dialog; download and upload progress write to it.
        tv_progess = (TextView) dialog.getTvProgess(); //进度显示
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        // Does nothing once the activity is finishing; otherwise stops RxFFmpeg work and closes
        // the dialog, printing any exception.
        if (isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            try {
                RxFFmpegInvoke.getInstance().exit(); //停止提取音乐操作
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    //提取音频
    @OnClick(R.id.iv_music_extract)
    void extract() {
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
            return;
        }
        // Starts the chain: the answer arrives in setSelectUserMusicVip, which opens either the
        // rename dialog or the payment popup.
        vipPriceP.getSelectUserMusicVip(""); //选择会员
    }

    /**
     * Cache folder removed in onDestroy; set in setControlBasis and again when extraction starts.
     */
    private String deletePath; //要删除的路径

    private void PaymentPage() {
        // Ignored while the payment popup is open; each new popup replaces the checkbox and price
        // fields read by setVipPrice, setbuylive and setBuySinglemMusicVip.
        if (null != popupWindowm && popupWindowm.isShowing()) {
            return;
        }
        View buttonLayout = LayoutInflater.from(this).inflate(R.layout.popu_openmusicvip, null, false);
        popupWindowm = new PopupWindow(buttonLayout);
        popupWindowm.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowm.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindowm.setContentView(buttonLayout);
        popupWindowm.setBackgroundDrawable(new ColorDrawable(0));
        //设置PopupWindow外部区域是否可触摸
        popupWindowm.setOutsideTouchable(false);
        ImageView popu_back = buttonLayout.findViewById(R.id.popu_back);
        TextView text_pay_cancal = buttonLayout.findViewById(R.id.text_pay_cancal);
        popu_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowm.dismiss();
                // Both close controls restore full window alpha after the 0.4 dim applied when the
                // popup is shown.
                backgroundAlpha(1f);
            }
        });
        text_pay_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowm.dismiss();
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.4f);
        popupWindowm.showAtLocation(buttonLayout, Gravity.BOTTOM, 0, 0);
        check_single_price = buttonLayout.findViewById(R.id.check_single_price);
        check_series_price = buttonLayout.findViewById(R.id.check_series_price);
        check_single = buttonLayout.findViewById(R.id.check_single);
        LinearLayout lv_wx = buttonLayout.findViewById(R.id.lv_wx);
        LinearLayout lv_zfb = buttonLayout.findViewById(R.id.lv_zfb);
        check_wx = buttonLayout.findViewById(R.id.check_wx);
        check_zfb = buttonLayout.findViewById(R.id.check_zfb);
        // The boxes cannot be tapped themselves; only the wx and zfb rows change them, leaving
        // exactly one ticked after any row tap.
        check_wx.setClickable(false);
        check_zfb.setClickable(false);
        check_single_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option highlights itself, greys the other two with #32000000 text and sets
                // flag for text_pay_now.
                flag = 3;//月
                check_single_price.setBackgroundResource(R.drawable.check_box_bg_selection);
                check_single_price.setTextColor(Color.parseColor("#FFFFFF"));
                check_single.setBackgroundResource(R.drawable.check_box_bg);
                check_single.setTextColor(Color.parseColor("#32000000"));
                check_series_price.setBackgroundResource(R.drawable.check_box_bg);
                check_series_price.setTextColor(Color.parseColor("#32000000"));

            }
        });

        check_series_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 2;//年
                check_series_price.setBackgroundResource(R.drawable.check_box_bg_selection);
                check_series_price.setTextColor(Color.parseColor("#FFFFFF"));
                check_single_price.setBackgroundResource(R.drawable.check_box_bg);
                check_single_price.setTextColor(Color.parseColor("#32000000"));
                check_single.setBackgroundResource(R.drawable.check_box_bg);
                check_single.setTextColor(Color.parseColor("#32000000"));
            }
        });

        check_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 1;//单次
                check_single.setBackgroundResource(R.drawable.check_box_bg_selection);
                check_single.setTextColor(Color.parseColor("#FFFFFF"));
                check_series_price.setBackgroundResource(R.drawable.check_box_bg);
                check_series_price.setTextColor(Color.parseColor("#32000000"));
                check_single_price.setBackgroundResource(R.drawable.check_box_bg);
                check_single_price.setTextColor(Color.parseColor("#32000000"));
            }
        });

        lv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //微信
                // Tapping the WeChat row flips the choice: if ticked it moves to Alipay with 2,
                // else it selects WeChat with 1.
                if (check_wx.isChecked()) {
                    check_wx.setChecked(false);
                    check_zfb.setChecked(true);
                    flag_payType = 2;
                } else {
                    check_wx.setChecked(true);
                    check_zfb.setChecked(false);
                    flag_payType = 1;
                }

            }
        });

        lv_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //支付宝
                if (check_zfb.isChecked()) {
                    check_wx.setChecked(true);
                    check_zfb.setChecked(false);
                    flag_payType = 1;
                } else {
                    check_wx.setChecked(false);
                    check_zfb.setChecked(true);
                    flag_payType = 2;//支付宝
                }


            }
        });


        TextView text_pay_now = buttonLayout.findViewById(R.id.text_pay_now);
        text_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag 1 buys a single use by fid_single; 2 and 3 send getbuylive with the year or
                // month id and otype "5", whose answer reaches setbuylive.
                switch (flag) {
                    case 1:           //单次会员
                        String remark = "";
                        // fid_single must hold a numeric id from setVipPrice; nothing is sent
                        // until it has arrived.
                        if (TextUtils.isEmpty(fid_single)) {
                            break;
                        }
                        vipPriceP.getBuySinglemMusicVip(flag_payType, Integer.parseInt(fid_single), remark);
                        break;
                    case 2:         //点击年会员会员
                        vipPriceP.getbuylive(fid_year, otype, "");
                        break;
                    case 3:
                        vipPriceP.getbuylive(fid_mounth, otype, "");
                        break;
                }

            }
        });
    }

    /**
     * Sets the window alpha; 0.4 dims the activity behind the payment popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
