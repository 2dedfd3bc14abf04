/*
 * Pages through a vertical list of videos, plays the page that has settled and offers collect,
 * comment, share, download and music-extraction actions for it. ChosenP fills the list through
 * setHotVideo. PagerLayoutManager reports page changes that drive playVideo and releaseVideo, and
 * a Handler runnable polls the current player once per second to move the seek bar and time
 * labels. Music extraction is a callback chain: VipPriceP reports the user's membership, then
 * either the rename dialog or a payment popup opens, and the video is downloaded, converted to
 * audio and uploaded with a signature from VipPriceP. Fields such as curPlayPos, isLike, flag and
 * flag_payType are shared between these callbacks, so each action reads whatever the latest
 * callback left there.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.BuySinglemMusicVipBean;
import com.elsanix.thousandnight.beans.CourseListBean;
import com.elsanix.thousandnight.beans.GoodsBean;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.MusicSheetBean;
import com.elsanix.thousandnight.beans.SelectUserMusicVipBean;
import com.elsanix.thousandnight.beans.ShowModelBean;
import com.elsanix.thousandnight.beans.SignatureBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.beans.VipPriceBean;
import com.elsanix.thousandnight.beans.WeChatBean;
import com.elsanix.thousandnight.pop.SharePopNewViedeoUtils;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.home.fragment.ChosenP;
import com.elsanix.thousandnight.ui.home.fragment.video.EndLessOnScrollListener;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoChildP;
import com.elsanix.thousandnight.ui.home.fragment.video.widget.OnViewPagerListeners;
import com.elsanix.thousandnight.ui.home.fragment.video.widget.PagerLayoutManager;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.musicclip.getvipprice.VipPriceP;
import com.elsanix.thousandnight.ui.musicclip.upload.videoupload.TXUGCPublish;
import com.elsanix.thousandnight.ui.musicclip.upload.videoupload.TXUGCPublishTypeDef;
import com.elsanix.thousandnight.utils.CommonUtils;
import com.elsanix.thousandnight.utils.DownloadUtils;
import com.elsanix.thousandnight.utils.PayUtils;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.elsanix.thousandnight.views.ProgessDialog;
import com.elsanix.thousandnight.views.RenameDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;
import com.yixia.camera.util.FileUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view callback for ChosenP, VideoChildP and VipPriceP, for payment results from
 * PayUtils and for upload progress from TXUGCPublish. It is also the click listener for the three
 * membership options in the payment popup. The annotation suppresses the ValidFragment lint check.
 */
@SuppressLint("ValidFragment")
public class CurrentLocationFragment extends BaseFragment implements VideoChildP.VideoChildFace, VipPriceP.VipPrice, PayUtils.AlipayResult, View.OnClickListener, TXUGCPublishTypeDef.ITXVideoPublishListener, ChosenP.ChosenFace {
    private static final String TAG = "CurrentLocationFragment";
    /**
     * Adapter position scrolled to at setup and played when the pager layout first finishes. It is
     * public, so it keeps its default of 0 unless it is set from outside.
     */
    public int index = 0;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    private VideoAdapter<VideoListBean> adapter;
    private PagerLayoutManager mLayoutManager;
    private ArrayList<VideoListBean> mDatas;
    private ChosenP chosenP;
    private VideoChildP videoChildP;
    private VipPriceP vipPriceP;
    private IjkVideoView videoView;
    private ControllerView controllerView;
    private ImageView ivCover, ivCurCover;
    private ProgessDialog dialog;
    private TextView tv_progess;

    private String parentid;
    /**
     * Collect state of the current item as last read from the adapter, "0" or "1" in the branches
     * below. collectSuccess flips the adapter item according to this value, so it must be read
     * before the collect request is sent; the initial "2" matches neither branch.
     */
    private String isLike = "2";
    /**
     * Adapter index of the page last reported by onPageSelected. Like, comment, share, download
     * and extract all look up their item by this index.
     */
    private int curPlayPos = 0;
    private SharePopNewViedeoUtils sharePopUtils;

    /**
     * These three values are returned unchanged through the VideoChildP getters below and stay
     * empty because nothing here assigns them.
     */
    private String orderField = "";
    private String orderDirection = "";
    private String isHot = "";

    /**
     * Returned by getPageNo. This class never changes it, so every list request asks for page 1.
     */
    private int page = 1;
    /**
     * Membership option ids as strings, filled by setVipPrice from vipType 0 (month), 1 (year) and
     * 2 (single). The pay-now button sends them.
     */
    private  String fid_mounth;
    private  String fid_year;
    private String fid_single;
    private  PopupWindow popupWindow;
    private View buttonLayout;
    private TextView check_single_price;
    private TextView check_series_price;
    private TextView check_single;
    private CheckBox check_wx;
    private CheckBox check_zfb;
    /**
     * num holds the order number from the membership query or from setbuylive. singlenum holds the
     * one from setBuySinglemMusicVip and stays null until that callback has run.
     */
    private  String num;
    private  String singlenum;
    /**
     * Payment method chosen in the popup. The two payment rows toggle it together with the check
     * boxes.
     */
    private int flag_payType=1;
    /**
     * Selected membership option, set by onClick: 1 single (check_single), 2 year
     * (check_series_price), 3 month (check_single_price). Because it is a field, it survives
     * across popups and starts at 1.
     */
    private  int flag=1;
    /**
     * Passed unchanged to getbuylive for both the year and the month purchase.
     */
    private String otype="5";
    /**
     * Created on the first upload and reused afterwards, with this fragment as its listener.
     */
    private TXUGCPublish mVideoPublish;
    private EditText edname;
    /**
     * Upload signature stored by setSignature. beginUpload is only reached when it is non-empty.
     */
    private String mSignatureS;
    /**
     * Trimmed name typed in the rename dialog. It becomes the audio file name and is sent to
     * addusermusicextract after the upload.
     */
    private  String mName;
    /**
     * Directory the extracted audio is written to. reName sets it before extractAudio can run.
     */
    private String saveExtractMuaicPath;
    private String spath;
    /**
     * Cache directory of the last extraction download. onDestroy deletes it; it is only set once
     * an extraction has started.
     */
    private String deletePath;
    private ArrayList<VipPriceBean> list;

    /**
     * Inflates the fragment layout into the base class's view field, which the bound views come
     * from.
     */
    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_current_location, container, false);
    }
    /**
     * Wires the list, presenters and listeners. The formatter must exist before the timer runnable
     * calls stringForTime. chosenP is assigned before the first gethomevideo call, and the refresh
     * and load-more callbacks only read it when they fire, after it is set.
     */
    @Override
    protected void setControlBasis() {
        mDatas = new ArrayList<>();
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        videoChildP = new VideoChildP(this, getActivity());
        vipPriceP = new VipPriceP(this,getActivity());
        refreshlayout.setColorSchemeResources(R.color.tab_color);
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh re-requests the list. setHotVideo stops the spinner when the
                // result arrives.
                chosenP.gethomevideo();
            }
        });
        mLayoutManager = new PagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        recyclerView.scrollToPosition(index);
        adapter = new VideoAdapter<>();
        recyclerView.setAdapter(adapter);
        adapter.setActivity(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        chosenP = new ChosenP(this, getActivity());
        chosenP.gethomevideo();

        // When the scroll listener asks for more items, the same gethomevideo request is sent.
        // Results arrive in setHotVideo, which replaces the adapter list rather than appending to
        // it.
        recyclerView.addOnScrollListener(new EndLessOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                chosenP.gethomevideo();
            }
        });
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListeners() {
            @Override
            public void onInitComplete(View view) {
                android.util.Log.d(TAG, "onInitComplete: "+index);
                // The first page plays at index without touching curPlayPos, so actions keep using
                // curPlayPos's current value (0 at start) until a page is selected.
                playVideo(index, view);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View view) {
                android.util.Log.d(TAG, "onPageSelected: "+position);
                // Plays the newly settled page and records its index, so the like, share and
                // extract handlers act on this item.
                playVideo(position, view);
                curPlayPos = position;
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View view) {
                android.util.Log.d(TAG, "onPageRelease: "+position+"  "+isNext);
                // The page leaving the screen has its own player stopped. The shared videoView
                // field is only replaced when the next page plays.
                releaseVideo(view);
            }
        });
    }

    /**
     * 事件处理
     */
    private void event(View view) {
        // Binds the controls of the page that just started. It returns early if the page has no
        // container, and then controllerView and ivCover keep referring to the previous page's
        // views.
        ViewGroup rootView = view.findViewById(R.id.rl_container);
        if (rootView == null) return;
        final LikeView likeView = rootView.findViewById(R.id.likeview);
        // controllerView is replaced for each page, and the timer runnable writes progress and
        // times into whichever one is current.
        controllerView = rootView.findViewById(R.id.controller);
        controllerView.seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        final ImageView ivPlay = rootView.findViewById(R.id.iv_play);
        ivCover = rootView.findViewById(R.id.iv_cover);

        ivPlay.setAlpha(0.4f);
        // A tap on the like view toggles play and pause for the current player, and shows the play
        // icon only while paused.
        likeView.setOnPlayPauseListener(new LikeView.OnPlayPauseListener() {
            @Override
            public void onPlayOrPause() {
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        ivPlay.setVisibility(View.VISIBLE);
                    } else {
                        videoView.start();
                        ivPlay.setVisibility(View.GONE);
                    }
                }
            }
        });

        likeShareEvent(controllerView);
    }

    /**
     * onResume and onPause resume and pause only the current player. The timer keeps rescheduling
     * itself while paused but only updates the bar while playing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Releases the current player, stops the timer chain and deletes the extraction cache
     * directory. Any exception from the delete is caught and printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        try {
            FileUtils.deleteDir(deletePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 播放
     */
    private void playVideo(int position, View view) {
        // A null page view is ignored. Otherwise the page's player becomes the shared videoView,
        // starts, and its controls are bound.
        if (view != null) {
            videoView = view.findViewById(R.id.video_view);
            videoView.start();
            event(view);
            // Resetting the flag makes the timer read the duration again for this new video.
            isFirstPlayer = false;
            // Starts the once-per-second update loop right away through the handler's message
            // queue.
            handler.postDelayed(runnable, 0);
        }
    }

    /**
     * 释放
     */
    private void releaseVideo(View view) {
        if (view != null) {
            IjkVideoView videoViews = view.findViewById(R.id.video_view);
            if (videoViews != null) {
                videoViews.stopPlayback();
            }
        }
    }

    /**
     * Created at field initialisation with the no-argument constructor, so it posts to the looper
     * of the thread that creates the fragment.
     */
    private Handler handler = new Handler();
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    /**
     * False until the timer has read the duration of the video started by the latest playVideo.
     */
    private boolean isFirstPlayer;
    /**
     * 定时器
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Polls the current player. For example, at 65,000 ms the seek bar progress becomes
            // 65000 and the current-time label shows 01:05. The loop stops only when videoView is
            // null or onDestroy removes the callback.
            if (videoView != null) {
                // 正在播放时才会刷新
                if (videoView.isPlaying()) {
                    long current = videoView.getCurrentPosition();
                    controllerView.seekBar.setProgress((int) current);
                    //更新此时播放的进度
                    //当前时间
                    controllerView.curr_time.setText(stringForTime((int) current));
                    // 第一次获取视频播放时长
                    if (!isFirstPlayer) {
                        // The duration is read only on the first tick that finds the video
                        // playing. The seek bar's maximum is set in milliseconds, the same unit as
                        // the progress.
                        isFirstPlayer = true;
                        long duration = videoView.getDuration();
                        //视频总时长
                        controllerView.total_time.setText(stringForTime((int) duration));
                        controllerView.seekBar.setMax((int) duration);
                    }
                }
                // Rescheduling happens even while paused, so updates continue by themselves once
                // playback resumes.
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    /**
     * Formats milliseconds as a clock. 3,725,000 ms gives 3725 s, that is 1 h, 2 min, 5 s, and
     * returns "1:02:05". 65,000 ms has no hours and returns "01:05". Negative input is not handled
     * separately.
     */
    protected String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // The Formatter appends to the shared builder, so the builder must be cleared first or
        // each call would return all earlier results joined together.
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        // Only the release of a drag acts. Its progress is in the same milliseconds the timer set,
        // so it goes straight to seekTo. While paused the seek is dropped, and the bar keeps the
        // dragged position until the next playing tick overwrites it.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            if (videoView != null && videoView.isPlaying()) {
                videoView.seekTo(progress);
            }
        }
    };

    @Override
    protected void prepareData() {

    }

    /**
     * The paging values sent with list requests: page is always 1 and the page size is the text
     * "15".
     */
    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public String getPageSize() {
        return "15";
    }

    @Override
    public String getIsHot() {
        return isHot;
    }

    @Override
    public String getParamId() {
        return "";
    }

    @Override
    public String getParentId() {
        return parentid;
    }

    @Override
    public String getOrderField() {
        return orderField;
    }

    @Override
    public String getOrderDirection() {
        return orderDirection;
    }

    @Override
    public void setResule(ArrayList<VideoListBean> result, VideoListBean bean) {

    }

    @Override
    public void addResult(ArrayList<VideoListBean> result, VideoListBean videoBean) {

    }

    @Override
    public void setFailure() {

    }

    /**
     * Runs after videoCollect succeeds. It closes the share popup if one was opened and flips the
     * adapter item using the isLike captured before the request: "0" becomes "1", and any other
     * value becomes "0".
     */
    @Override
    public void collectSuccess() {
        if (sharePopUtils != null) {
            sharePopUtils.dismiss();
        }
        if (isLike.equals("0")) {
            adapter.getList().get(curPlayPos).setIsLike("1");
        } else {
            adapter.getList().get(curPlayPos).setIsLike("0");
        }
    }

    /**
     * Stores each option's id and writes its price label when the popup views exist, creating
     * nothing itself. If two entries share a vipType, the later one wins. Example: vipType 1 with
     * price 98.0 and id 7 sets fid_year to "7" and the year label to 一年, two tabs, ¥98.0. Unknown
     * types are skipped.
     */
    @Override
    public void setVipPrice(ArrayList<VipPriceBean> result) {
        if (result==null){
            return;
        }
        list=result;
        for (int i = 0; i <list.size() ; i++) {
            int vipType = list.get(i).getVipType();
            switch (vipType){
                case 0:
                    double  musicCutPriceMonth = list.get(i).getMusicPrice();
                    fid_mounth=""+list.get(i).getMusicVipId();
                    if (check_single_price != null){
                        check_single_price.setText("一月\t\t"+"¥"+musicCutPriceMonth);
                    }
                    break;
                case 1:
                    double  musicCutPriceYear = list.get(i).getMusicPrice();
                    fid_year=""+list.get(i).getMusicVipId();
                    if (check_series_price!=null){
                        check_series_price.setText("一年"+"\t\t"+"¥"+musicCutPriceYear);
                    }
                    break;
                case 2:
                    double  musicCutPriceSingle = list.get(i).getMusicPrice();
                    fid_single=""+list.get(i).getMusicVipId();
                    if (check_single!=null){
                        check_single.setText("单次"+"\t\t"+"¥"+musicCutPriceSingle);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void setErrors(String error) {

    }
    /**
     * 获取用户会员信息
     * @param selectUserMusicVip
     */
    @Override
    public void setSelectUserMusicVip(SelectUserMusicVipBean selectUserMusicVip) {
        // Decides how extraction continues from the membership answer. musicVip 1 goes to the
        // rename dialog, and when singleVip is non-zero it first asks to use a single pass with
        // singlenum. musicVip 0 or any other value loads prices and opens the payment popup.
        if (selectUserMusicVip==null){
            return;
        }
        num = selectUserMusicVip.getNum();
        int singleVip = selectUserMusicVip.getSingleVip();
        int musicVip = selectUserMusicVip.getMusicVip();
        if (musicVip==0){
            vipPriceP.getVipPrice();
            PaymentPage();
        }else if (musicVip==1){
            if (singleVip!=0){
                vipPriceP.getUsersingleMusicVip(singlenum);
                reName();


            }else {
                reName();
            }
        }else {
            vipPriceP.getVipPrice();
            PaymentPage();
        }

    }

    /**
     * Answer to the single-pass purchase sent by pay-now with flag 1. It reads check_wx from the
     * popup, so the popup must have been built by PaymentPage. Unchecked WeChat falls through to
     * Alipay.
     */
    @Override
    public void setBuySinglemMusicVip(BuySinglemMusicVipBean buySinglemMusicVip) {
        if (buySinglemMusicVip==null){
            return;
        }
        singlenum = buySinglemMusicVip.getNum();
        // A null or empty order number stops the flow without any message.
        if (singlenum == null || TextUtils.isEmpty(singlenum)){
            return;
        }else {
            if (check_wx.isChecked()){
                vipPriceP.getwechatpayMusicVip(singlenum);
            }else {
                vipPriceP.getalipayMusicVip(singlenum);
            }

        }

    }

    @Override
    public void setUsersingleMusicVip(BaseBean baseBean) {
        makeText("使用了单次会员");

    }

    @Override
    public void setUserMusicStatus(UserMusicStatusBean userMusicStatus) {

    }

    /**
     * Parses the JSON reply and passes its "msg" string to PayUtils as the Alipay order. The
     * outcome returns through paySuccess or payFalue, while malformed JSON or a missing "msg" is
     * only printed.
     */
    @Override
    public void setalipayMusicVip(String resulta) {
        try {
            JSONObject jsonObject = new JSONObject(resulta);
            String msg = jsonObject.getString("msg");
            PayUtils.getInstance().alipay(msg, getActivity(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * WeChat payment starts only for a non-null reply, and this screen gets no result callback for
     * it.
     */
    @Override
    public void setwechatpayMusicVip(WeChatBean weChatBean) {
        if (weChatBean != null){
            PayUtils.getInstance().wxpay(weChatBean, getActivity());
        }
    }


    /**
     * Answer to getbuylive for the year or month option. It returns if the popup check boxes were
     * never created, and if neither box is checked no payment is requested.
     */
    @Override
    public void setbuylive(BuyLiveBean buyLiveBean) {
        if (buyLiveBean==null){
            return;
        }
        if ( check_wx == null){
            return;
        }
        if (check_zfb == null){
            return;
        }
        num = buyLiveBean.getNum();
        if (check_wx.isChecked()){
            vipPriceP.getwechatpayMusicVip(num);
        }else if (check_zfb.isChecked()){
            vipPriceP.getalipayMusicVip(num);
        }

    }

    /**
     * The signature is stored for the upload step. A null answer leaves the previous value in
     * place.
     */
    @Override
    public void setSignature(SignatureBean signature) {
        if (signature==null){
            return;
        }
        mSignatureS = signature.getSignature();
    }

    @Override
    public void setUserMusicClip() {

    }

    @Override
    public void setUserExtract() {

    }

    @Override
    public void setIsVip(SelectUserMusicVipBean selectUserMusicVip) {

    }

    /**
     * Installs the current page's controller callbacks. Every one of them looks up the item at
     * curPlayPos in the adapter list.
     */
    private void likeShareEvent(ControllerView controllerView) {
        controllerView.setListener(new OnVideoControllerListener() {
            @Override
            public void onLikeClick() {
                // Like reads the item's current state and colours the icon for the opposite state:
                // "1" paints it white, anything else paints it red. It then requests the opposite
                // value, "1" becoming "0" and anything else becoming "1"; collectSuccess later
                // flips the stored item.
                isLike = adapter.getList().get(curPlayPos).getIsLike();
                controllerView.ivLike.setTextColor(getResources().getColor("1".equals(isLike) ? R.color.white : R.color.color_FF0041));
                videoChildP.videoCollect(adapter.getList().get(curPlayPos).getVideoId(), "1".equals(isLike) ? "0" : "1");
            }

            @Override
            public void onCommentClick() {
                //评论
                CommentDialog commentDialog = new CommentDialog();
                // The comment dialog is shown through the child fragment manager and then given
                // the current item's video id.
                commentDialog.show(getChildFragmentManager(), "");
                commentDialog.setVideoId(adapter.getList().get(curPlayPos).getVideoId());
            }

            @Override
            public void onShareClick(String videoId, final String name) {
                // The share popup is anchored to the current player. The share link is the service
                // host, the share path and "?vid=" followed by the video id.
                sharePopUtils = new SharePopNewViedeoUtils(videoView, getActivity(), R.layout.pop_share_video);
                sharePopUtils.setShare(getActivity(), "3", getString(R.string.service_host_address) + getString(R.string.sharevideo) + "?vid=" + videoId, "千夜舞蹈", name, "", umShareListener);
                RelativeLayout rl_musictiqu = sharePopUtils.getRl_musictiqu();
                RelativeLayout rl_video_collect = sharePopUtils.getRl_video_collect();

                RelativeLayout rl_video_download = sharePopUtils.getRl_video_download();
                final TextView tv_collect = sharePopUtils.getTv_collect();
                // The collect icon is set from the item's state. "0" shows the empty icon, "1" the
                // filled one, and any other value leaves the layout's default.
                isLike = adapter.getList().get(curPlayPos).getIsLike();

                if ("0".equals(isLike)) {
                    Drawable top = getResources().getDrawable(R.drawable.home_video_collect);
                    tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                } else if ("1".equals(isLike)) {
                    Drawable top = getResources().getDrawable(R.drawable.home_video_collected);
                    tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                }
                rl_musictiqu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // All three popup actions require application.getC() to be non-empty;
                        // otherwise the login screen opens and the action is dropped.
                        if (TextUtils.isEmpty(application.getC())) {
                            Intent intent = new Intent(getActivity(), LoginUI.class);
                            startActivity(intent);
                        } else {
                            sharePopUtils.dismiss();
                            // Starts the extraction chain. The membership answer arrives in
                            // setSelectUserMusicVip, which opens either the rename dialog or the
                            // payment popup.
                            vipPriceP.getSelectUserMusicVip("");
                        }
                    }
                });
                rl_video_collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(application.getC())) {
                            Intent intent = new Intent(getActivity(), LoginUI.class);
                            startActivity(intent);
                        } else {
                            // Swaps the icon at once, before the server answers, and requests the
                            // opposite state. collectSuccess then closes the popup and flips the
                            // stored item.
                            if ("0".equals(isLike)) {
                                Drawable top = getResources().getDrawable(R.drawable.home_video_collected);
                                tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                                videoChildP.videoCollect(adapter.getList().get(curPlayPos).getVideoId(), "1");

                            } else if ("1".equals(isLike)) {
                                Drawable top = getResources().getDrawable(R.drawable.home_video_collect);
                                tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                                videoChildP.videoCollect(adapter.getList().get(curPlayPos).getVideoId(), "0");

                            }
                        }
                    }
                });

                rl_video_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (TextUtils.isEmpty(application.getC())) {
                            Intent intent = new Intent(getActivity(), LoginUI.class);
                            startActivity(intent);
                        } else {
                            // Uses a fixed external storage folder when storage is mounted, and
                            // otherwise a folder under the app's internal files directory.
                            String SD_PATH = "/sdcard/dskqxt/video/";
                            String IN_PATH = "/dskqxt/video/";

                            if (Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                spath = SD_PATH;
                            } else {
                                spath = application.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
                            }
                            final VideoListBean videoListBean = adapter.getList().get(curPlayPos);
                            // Builds a unique file name: "course", the video id, the nanosecond
                            // counter, a dot and the extension helper's result for the URL. Two
                            // downloads of video 42 therefore never share a name.
                            spath = spath+"course"+videoListBean.getVideoId()+System.nanoTime()+"."+CommonUtils.getExtensionName(videoListBean.getUrl());

                            try {
                                // The download key is the MD5 of URL plus name. An exception from
                                // starting the download is printed, and the "downloading" toast
                                // below still appears.
                                DownloadManager.getInstance().startVideoDownload(videoListBean.getCover(), videoListBean.getUrl(), videoListBean.getName(), "", CommonUtils.md5(videoListBean.getUrl() + videoListBean.getName()), spath, 3, true, true, videoListBean.getVideoId(), null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            makeText("下载中");
                        }
                    }
                });
                sharePopUtils.showAtLocation();
            }

            @Override
            public void onCollectionClick() {
            }

            @Override
            public void onHeadClick() {

            }
        });
    }
    /**
     * Builds and shows the membership payment popup, doing nothing if one is already showing. The
     * option and check-box fields are reassigned here, so setVipPrice and the payment callbacks
     * always reach the newest popup.
     */
    private void PaymentPage() {
        if(popupWindow != null && popupWindow.isShowing()){
            return;
        }
        buttonLayout = LayoutInflater.from(getContext()).inflate(R.layout.popu_openmusicvip, null, false);
        popupWindow = new PopupWindow(buttonLayout);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(buttonLayout);
        // Transparent background, ignores outside touches and takes no focus. Only the back icon
        // and cancel text close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);


        ImageView popu_back=(ImageView) buttonLayout.findViewById(R.id.popu_back);
        TextView text_pay_cancal=(TextView) buttonLayout.findViewById(R.id.text_pay_cancal);
        popu_back.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1f);

            }

        });
        text_pay_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        // Dims the whole activity window to 40%. The back and cancel handlers restore full
        // opacity.
        backgroundAlpha(0.4f);
        popupWindow.showAtLocation(buttonLayout, Gravity.BOTTOM, 0, 0);

        check_single_price = (TextView) buttonLayout.findViewById(R.id.check_single_price);
        check_series_price = (TextView) buttonLayout.findViewById(R.id.check_series_price);
        check_single = (TextView) buttonLayout.findViewById(R.id.check_single);
        LinearLayout lv_wx = (LinearLayout)buttonLayout.findViewById(R.id.lv_wx);
        LinearLayout lv_zfb = (LinearLayout)buttonLayout.findViewById(R.id.lv_zfb);
        check_wx = (CheckBox) buttonLayout.findViewById(R.id.check_wx);
        check_zfb = (CheckBox) buttonLayout.findViewById(R.id.check_zfb);

        // The check boxes cannot be tapped directly. Only the two rows change them, so each row
        // tap leaves exactly one box checked and flag_payType matching it.
        check_wx.setClickable(false);
        check_zfb.setClickable(false);
        check_single_price.setOnClickListener(this);
        check_series_price.setOnClickListener(this);
        check_single.setOnClickListener(this);

        // A WeChat row tap flips the choice either way: if WeChat was checked, Alipay becomes
        // checked instead. The Alipay row behaves the same from its side.
        lv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check_wx.isChecked()){
                    check_wx.setChecked(false);
                    check_zfb.setChecked(true);
                    flag_payType=2;
                }else {
                    check_wx.setChecked(true);
                    check_zfb.setChecked(false);
                    flag_payType=1;

                }
            }
        });
        lv_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check_zfb.isChecked()){
                    check_wx.setChecked(true);
                    check_zfb.setChecked(false);
                    flag_payType=1;
                }else {
                    check_wx.setChecked(false);
                    check_zfb.setChecked(true);
                    flag_payType=2;
                }
            }
        });
        TextView text_pay_now = (TextView)buttonLayout.findViewById(R.id.text_pay_now);
        text_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag 1 buys a single pass, answered in setBuySinglemMusicVip. Flags 2 and 3 buy
                // a year or month membership through getbuylive, answered in setbuylive. Any other
                // flag sends nothing.
                switch (flag){

                    case 1:
                        String remark="";
                        // fid_single must already have been filled by setVipPrice; nothing is
                        // sent until it has. flag_payType is 1 for WeChat and 2 for Alipay.
                        if (TextUtils.isEmpty(fid_single)) {
                            break;
                        }
                        vipPriceP.getBuySinglemMusicVip(flag_payType,Integer.parseInt(fid_single),remark);
                        break;
                    case 2:
                        vipPriceP.getbuylive(fid_year,otype,"");
                        break;
                    case 3:
                        vipPriceP.getbuylive(fid_mounth,otype,"");
                        break;
                }
            }
        });

    }
    /**
     * Sets the activity window's alpha, where 1f is opaque and 0.4f dims it. It needs an attached
     * activity.
     */
    public  void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
    /**
     * Only the three option views register this listener. The chosen one gets the selected
     * background and white text, the others get the plain background and text in black at about
     * 20% opacity (alpha 0x32).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.check_single:
                flag=1;
                check_single.setBackgroundResource(R.drawable.check_box_bg_selection);
                check_single.setTextColor(Color.parseColor("#FFFFFF"));
                check_series_price.setBackgroundResource(R.drawable.check_box_bg);
                check_series_price.setTextColor(Color.parseColor("#32000000"));
                check_single_price.setBackgroundResource(R.drawable.check_box_bg);
                check_single_price.setTextColor(Color.parseColor("#32000000"));

                break;
            case R.id.check_series_price:
                flag=2;
                check_series_price.setBackgroundResource(R.drawable.check_box_bg_selection);
                check_series_price.setTextColor(Color.parseColor("#FFFFFF"));
                check_single_price.setBackgroundResource(R.drawable.check_box_bg);
                check_single_price.setTextColor(Color.parseColor("#32000000"));
                check_single.setBackgroundResource(R.drawable.check_box_bg);
                check_single.setTextColor(Color.parseColor("#32000000"));

                break;
            case R.id.check_single_price:
                flag=3;
                check_single_price.setBackgroundResource(R.drawable.check_box_bg_selection);
                check_single_price.setTextColor(Color.parseColor("#FFFFFF"));
                check_single.setBackgroundResource(R.drawable.check_box_bg);
                check_single.setTextColor(Color.parseColor("#32000000"));
                check_series_price.setBackgroundResource(R.drawable.check_box_bg);
                check_series_price.setTextColor(Color.parseColor("#32000000"));

                break;
        }
    }

    @Override
    public void paySuccess() {
        makeText("支付成功");
    }

    @Override
    public void payFalue() {
        makeText("支付失败");
    }
    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Multiplies by 100 before dividing, in long arithmetic, so small fractions are not
        // truncated to zero. For example, 3,000 of 12,000 bytes shows 25%.
        tv_progess.setText("努力上传中 "+(int) (100 * uploadBytes / totalBytes) + "%");
    }

    /**
     * Closes the progress dialog. A non-zero return code only shows an error toast; success
     * registers the extracted music with its typed name, URL and video id.
     */
    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        if (dialog!=null){
            dialog.dismiss();
        }

        if (result.retCode != 0) {
            makeText("失败，错误码：" + result.retCode);
            return;
        }
        String videoURL = result.videoURL;
        vipPriceP.addusermusicextract(mName,videoURL,result.videoId);
    }
    /**
     * Creates the progress dialog shared by the download, extraction and upload steps. It cannot
     * be cancelled, so back is handled by the key listener.
     */
    private void Updateprogess() {
        dialog = new ProgessDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissDialog();
                }
                // On back key down, dismissDialog stops any running FFmpeg work and closes the
                // dialog. Returning false leaves the event to the default handling.
                return false;
            }
        });
        Window window = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.2); // 高度设置为屏幕的0.2
        p.width = (int) (d.getWidth() * 0.6); // 宽度设置为屏幕的0.6
        window.setAttributes(p); // 设置生效
        // tv_progess now points at this dialog's text, which the download and upload progress
        // callbacks write to.
        tv_progess = (TextView) dialog.getTvProgess();
        if (dialog != null){
            dialog.show();
        }
    }
    /**
     * Asks for a name for the extracted music. OK with a non-empty name downloads the video into a
     * cache folder and extracts its audio, which extractAudio then uploads. An empty name just
     * closes the dialog.
     */
    private void reName() {
        final RenameDialog dialog = new RenameDialog(getActivity(), true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.3); // 高度设置为屏幕的0.3
        p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
        window.setAttributes(p); // 设置生效

        TextView tv_ok = (TextView) dialog.getTvOk();
        //说明
        TextView tv_explanation = (TextView) dialog.getTv_explanation();
        tv_explanation.setText("说明:我的音乐-我的音乐提取中会保存生成后的音乐");
        TextView tv_title = (TextView) dialog.getTv_title();
        tv_title.setText("提取音乐");
        edname = (EditText) dialog.getEdname();
        edname.setHint("请输入音乐名称");
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The signature is requested on every OK tap, even with an empty name.
                // setSignature must store it before extraction finishes, or the upload is skipped.
                vipPriceP.getSignature();
                mName = edname.getText().toString().trim();
                if (!mName.isEmpty()){
                    VideoListBean videoListBean = adapter.getList().get(curPlayPos);

                    String SD_PATH = "/sdcard/dskqxt/cachevideo/";
                    String IN_PATH = "/dskqxt/cachevideo/";
                    String spath;

                    // The cache folder and the music folder share the same root, either external
                    // storage or the internal files directory.
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        spath = SD_PATH;
                        saveExtractMuaicPath=SD_PATH + "music/";
                    } else {
                        spath = application.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
                        saveExtractMuaicPath =application.getApplicationContext().getFilesDir().getAbsolutePath() + "/music/";
                    }
                    // Recorded so onDestroy can delete the downloaded cache.
                    deletePath=spath;
                    // The progress dialog is shown before the download starts, so onDownloading
                    // already has tv_progess to write into.
                    Updateprogess();

                    String filename = "course" + videoListBean.getVideoId() + System.nanoTime() + "." + CommonUtils.getExtensionName(videoListBean.getUrl());
                    DownloadUtils.get().download(videoListBean.getUrl(), spath,filename, new DownloadUtils.OnDownloadListener() {
                        /**
                         * 下载成功
                         */
                        @Override
                        public void onDownloadSuccess(File file) {
                            // Extraction starts inside the success callback. Toasts and text
                            // updates in these callbacks are posted to the UI thread.
                            extractAudio(file.getPath(),mName);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    makeText("下载成功");
                                }
                            });
                        }

                        /**
                         * @param progresss 下载进度
                         */
                        @Override
                        public void onDownloading(final int progresss) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (tv_progess!=null){
                                        tv_progess.setText("努力下载中 " + progresss + "%");
                                    }

                                }
                            });
                        }

                        /**
                         * 下载失败
                         */
                        @Override
                        public void onDownloadFailed(final Exception e) {
                            // On failure the progress dialog closes and the error message is
                            // shown, and nothing is extracted.
                            if (CurrentLocationFragment.this.dialog!=null){
                                CurrentLocationFragment.this.dialog.dismiss();
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    makeText("下载失败" + e.getMessage());
                                }
                            });
                        }
                    });
                }
                // The rename dialog closes right away in every case, and the progress dialog takes
                // over from here.
                dialog.dismiss();

            }
        });
        dialog.show();


    }
    /**
     * Does nothing once the activity is finishing. Otherwise, if the progress dialog is showing,
     * it exits the FFmpeg invoke and then dismisses the dialog, all inside one try block whose
     * exception is printed.
     */
    public void dismissDialog() {
        if (getActivity().isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            try {
                RxFFmpegInvoke.getInstance().exit();
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Converts the downloaded file with extraction enabled, writing to the music folder under the
     * typed name. For example, the name "song" gives music/song.mp3 under the chosen root. Success
     * hands the file to beginUpload only when a signature is stored.
     */
    private void extractAudio(String mPath, final String mMusicName){
        File wavFile = new File(mPath);
        IConvertCallback callback = new IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {
                String path = convertedFile.getPath();
                makeText("提取成功");
                // The upload needs the signature from setSignature. Without it the extracted file
                // is kept locally, the progress dialog is closed and a toast is shown.
                if (mSignatureS==null || mSignatureS.isEmpty()){
                    if (dialog!=null){
                        dialog.dismiss();
                    }
                    makeText(mSignatureS+"签名为空");
                }else {
                    beginUpload(path);
                }


            }

            @Override
            public void onFailure(Exception error) {
                if (dialog!=null){
                    dialog.dismiss();
                }
                // A conversion failure closes the progress dialog and shows the error message in a
                // long toast.
                Toast.makeText(getContext(), "ERROR " + error.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProgress(int progress) {
                android.util.Log.v("onProgress提取进度=",progress+"--");
            }
        };
        AndroidAudioConverter.with(getContext())
                .setFile(wavFile)
                .setEndPath(saveExtractMuaicPath+mMusicName+".mp3")
                .setExtract(true)
                .setFormat(AudioFormat.M4A)
                .setCallback(callback)
                .convert();
    }

    /**
     * Uploads the extracted file with the stored signature. A non-zero code from publishVideo
     * fails at once with a toast; zero means results arrive through onPublishProgress and
     * onPublishComplete.
     */
    private void beginUpload(String mVideoPath) {
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(getContext(), "independence_android");
            mVideoPublish.setListener(this);
        }
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = mSignatureS;
        param.videoPath = mVideoPath;

        int publishCode = mVideoPublish.publishVideo(param);
        if (publishCode != 0) {
            if (dialog!=null){
                dialog.dismiss();
            }
            makeText("失败，错误码：" + publishCode);
        }
    }





    /**
     * Share callbacks only write log lines; start, result and error log the platform or message,
     * and cancel does nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {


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



    /**
     * Stops the refresh spinner and replaces the adapter's whole list with the result, for refresh
     * and load-more alike.
     */
    @Override
    public void setHotVideo(ArrayList<VideoListBean> result) {
        refreshlayout.setRefreshing(false);
        adapter.setList(result);


    }

    @Override
    public void setHotMusic(ArrayList<MusicSheetBean> result) {

    }

    @Override
    public void setCourse(ArrayList<CourseListBean> result) {

    }

    @Override
    public void setClothes(ArrayList<GoodsBean> result) {

    }

    @Override
    public void setShoes(ArrayList<GoodsBean> result) {

    }

    @Override
    public void setLive(List<LiveBean> result) {

    }

    @Override
    public void setTopVideo(VideoListBean videoBean) {

    }

    @Override
    public void getShowModel(List<ShowModelBean.ShowModel> modelBeans) {
    }


}
