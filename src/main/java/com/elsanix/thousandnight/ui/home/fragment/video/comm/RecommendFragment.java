/*
 * Plays a vertically paged list of videos, one per screen, and runs a paid music-extraction flow
 * from the share menu. init wires the VideoChildP presenter, a PagerLayoutManager and the adapter;
 * each page selection calls playVideo, which binds that page's IjkVideoView and controls and
 * starts a one-second Handler loop that moves the seek bar. List results come back through
 * setResule and addResult, and the collection flag sends them either to the main feed or to the
 * collection popup; page and parentid are shared by both. Extraction runs VIP check, then payment
 * popup or name dialog, then download, audio conversion, signed upload and a server record, all
 * driven by VipPriceP callbacks.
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
import com.elsanix.thousandnight.adapter.CollectionAdapter;
import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.BuySinglemMusicVipBean;
import com.elsanix.thousandnight.beans.SelectUserMusicVipBean;
import com.elsanix.thousandnight.beans.SignatureBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.beans.VipPriceBean;
import com.elsanix.thousandnight.beans.WeChatBean;
import com.elsanix.thousandnight.pop.SharePopNewViedeoUtils;
import com.elsanix.thousandnight.ui.home.fragment.BaseHFragment;
import com.elsanix.thousandnight.ui.home.fragment.video.EndLessOnScrollListener;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoChildP;
import com.elsanix.thousandnight.ui.home.fragment.video.VideoPlayActivity;
import com.elsanix.thousandnight.ui.home.fragment.video.widget.OnViewPagerListeners;
import com.elsanix.thousandnight.ui.home.fragment.video.widget.PagerLayoutManager;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.musicclip.getvipprice.VipPriceP;
import com.elsanix.thousandnight.ui.musicclip.upload.videoupload.TXUGCPublish;
import com.elsanix.thousandnight.ui.musicclip.upload.videoupload.TXUGCPublishTypeDef;
import com.elsanix.thousandnight.utils.AutoLinkHerfManager;
import com.elsanix.thousandnight.utils.CommonUtils;
import com.elsanix.thousandnight.utils.DownloadUtils;
import com.elsanix.thousandnight.utils.PayUtils;
import com.elsanix.thousandnight.utils.RxBus;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.elsanix.thousandnight.views.ProgessDialog;
import com.elsanix.thousandnight.views.RenameDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;
import com.yixia.camera.util.FileUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**视频推荐合集
 */
@SuppressLint("ValidFragment")
public class RecommendFragment extends BaseHFragment implements VideoChildP.VideoChildFace,View.OnClickListener, PayUtils.AlipayResult, VipPriceP.VipPrice,
        TXUGCPublishTypeDef.ITXVideoPublishListener{

    /**
     * Bound by ButterKnife from fragment_recommend; a pull sets page to 1 and reloads the first
     * page.
     */
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Static so setShua can refresh it without an instance; it holds whatever list the newest init
     * created.
     */
    private static VideoAdapter<VideoListBean> adapter;
    private CollectionAdapter<VideoListBean> collectionAdapter;
    /**
     * Feed items handed to the adapter when a list is passed in; holds mList from index onward, so
     * adapter position 0 is mList[index].
     */
    private ArrayList<VideoListBean> mDatas;
    private VideoChildP videoChildP;
    /**
     * "1" or "0" for the current item, read just before a collect request; collectSuccess flips
     * the item's flag based on this value.
     */
    private String isLike="";
    /**
     * Starting position in mList; onPageRelease later overwrites it with 0 when moving forward and
     * 1 otherwise.
     */
    public int index = 0;
    /**
     * Adapter position of the page last selected; like, share, comment, download and extraction
     * all read their item at this position.
     */
    private int curPlayPos = 0;
    /**
     * Player of the current page, reassigned by playVideo; null until the first page is bound, and
     * every handler checks for that.
     */
    private IjkVideoView videoView;
    /**
     * Subscription to PauseVideoEvent on RxBus, disposed in onDestroy.
     */
    private Disposable pauseEvents;

    private PagerLayoutManager mLayoutManager;

    private String orderField="";
    private String orderDirection="";
    private String isHot="";
    /**
     * Parent id sent with list requests; onCollectionClick replaces it with the current item's
     * parent, and the popup's dismiss restores it from feedParentid.
     */
    private String parentid;
    private String feedParentid;
    /**
     * One-based page number read by the presenter through getPageNo; load-more increments it first
     * and setFailure undoes the increment.
     */
    private int page=1;
    /**
     * Shared buffer for stringForTime, cleared on each call so results do not pile up in the
     * Formatter.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    /**
     * False after a new video starts; the progress loop then reads the duration once, sets it as
     * seek bar maximum and sets the flag true.
     */
    private boolean isFirstPlayer;
    private PopupWindow popupWindow ;//选择支付
    private PopupWindow popupWindowC ;//合集
    private VipPriceP vipPriceP;
    private ArrayList<VipPriceBean> list;
    private TextView check_single_price, check_series_price, check_single;
    /**
     * VIP option ids from setVipPrice: vipType 0 fills fid_mounth, 1 fills fid_year, 2 fills
     * fid_single.
     */
    private String fid_mounth, fid_single, fid_year;
    private String num;
    /**
     * 1 while check_wx is the chosen payment row, 2 while check_zfb is; passed to
     * getBuySinglemMusicVip.
     */
    private int flag_payType = 1;
    private CheckBox check_wx, check_zfb;
    /**
     * Selected price option: 1 check_single, 2 check_series_price, 3 check_single_price; chooses
     * which purchase call pay-now makes.
     */
    private int flag = 1;
    private String singlenum;
    /**
     * Order type passed to getbuylive for the year and month purchases.
     */
    private String otype = "5";
    private View buttonLayout;
    private View buttonLayoutC;
    public ArrayList<VideoListBean> mList;
    private LinearLayoutManager cManager;
    private ControllerView controllerView;
    /**
     * Seek bar progress is in milliseconds, since the progress loop sets its maximum to the
     * duration in ms.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeking happens only when the thumb is released, and only while the video is
            // playing; a drag on a paused video is dropped.
            int progress = seekBar.getProgress();
            if (videoView != null && videoView.isPlaying()) {
                videoView.seekTo(progress);
            }
        }
    };

    private EditText edname;
    private String mName;
    private String spath;
    private SharePopNewViedeoUtils sharePopUtils;
    /**
     * 0 while list results belong to the main feed, 1 while the collection popup is open and takes
     * them instead.
     */
    private int collection=0;
    private String title;
    private ImageView ivCover;
    /**
     * Progress dialog shared by download, extraction and upload; every step that fails or ends
     * dismisses it.
     */
    private ProgessDialog dialog;
    private TXUGCPublish mVideoPublish;
    /**
     * Upload signature from setSignature; extraction only uploads when it is non-empty.
     */
    private String mSignatureS;
    /**
     * Folder for extracted audio, picked in reName's OK handler before extractAudio builds its end
     * path.
     */
    private String saveExtractMuaicPath;
    /**
     * Cache folder of the last extraction download, deleted in onDestroy.
     */
    private String deletePath;
    /**
     * Text view of the current progress dialog, replaced each time Updateprogess builds a new one.
     */
    private TextView tv_progess;

    public RecommendFragment() { }

    /**
     * Stores the feed filters; parentid is kept twice so that the collection popup can change one
     * copy and restore it from the other, and the static videoid is overwritten for all instances.
     */
    @SuppressLint("ValidFragment")
    public RecommendFragment(String parentid, String isHot, String orderField, String orderDirection, ArrayList<VideoListBean> videoListBeans, int index, String videoid, String title) {
        this.parentid = parentid;
        this.feedParentid = parentid;
        this.isHot = isHot;
        this.orderField = orderField;
        this.orderDirection = orderDirection;
        mList = videoListBeans;
        this.index = index;
        RecommendFragment.videoid=videoid;
        this.title=title;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void init() {
        mDatas = new ArrayList<>();
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        videoChildP = new VideoChildP(this,getActivity());
        vipPriceP = new VipPriceP(RecommendFragment.this, getActivity());
        refreshlayout.setColorSchemeResources(R.color.tab_color);
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                videoChildP.videoList();
            }
        });
        mLayoutManager = new PagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        recyclerView.scrollToPosition(index);
        adapter = new VideoAdapter<>();
        recyclerView.setAdapter(adapter);
        adapter.setActivity(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        if(mList!=null&&mList.size()>0){
            int size=mList.size();
            for (int i = 0; i <size ; i++) {
                // Items before index are skipped, so the tapped video opens as the first page.
                if (i>=index){
                    mDatas.add(mList.get(i));
                }
            }
            adapter.setList(mDatas);
        }else{
            videoChildP.videoList();
            android.util.Log.d("Re", "init: 请求数据");
        }
        // The pager's end-of-list callback fetches the next page; results come back through
        // addResult.
        recyclerView.addOnScrollListener(new EndLessOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                page++;
                videoChildP.videoList();
            }
        });
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListeners() {
            // Fires once after the first layout; the position argument is not used by playVideo,
            // only the view.
            @Override
            public void onInitComplete(View view) {
                playVideo(index,view);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom,View view) {
                // Binds and starts the newly visible page, then records its position for the
                // per-item actions.
                playVideo(position,view);
                curPlayPos = position;
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View view) {
                // The page leaving the screen has its player stopped so only the visible page
                // plays.
                if (isNext){
                    index=0;
                }else {
                    index=1;
                }
                releaseVideo(view);
            }
        });
        // videoView is set only by playVideo, so an event before any page is bound is ignored.
        pauseEvents = RxBus.getDefault().toObservable(PauseVideoEvent.class).subscribe(event -> {
            if (videoView == null) {
                return;
            }
            if (event.isPlayOrPause()) {
                videoView.start();
            } else {
                videoView.pause();
            }
        });
        // Adapter taps call like with the tapped position.
        adapter.setOnClick(new VideoAdapter.onClick() {
            @Override
            public void onclick(int postion) {
                like(postion);
            }
        });
    }

    /**
     * Binds the controls inside one page: seek bar, collection title and tap-to-pause. Pages
     * without rl_container are skipped.
     */
    private void event(View view){
        ViewGroup rootView = view.findViewById(R.id.rl_container);
        if(rootView == null) {
            return;
        }
        LikeView likeView = rootView.findViewById(R.id.likeview);
        controllerView = rootView.findViewById(R.id.controller);
        controllerView.getTv_collection_title().setText("合集."+title);
        controllerView.seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        ImageView ivPlay = rootView.findViewById(R.id.iv_play);
        // Stored for later use; only its lookup happens here.
        ivCover = rootView.findViewById(R.id.iv_cover);
        ivPlay.setAlpha(0.4f);
        // A tap toggles playback and shows the play icon only while paused.
        likeView.setOnPlayPauseListener(()->{
            if(videoView != null) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    ivPlay.setVisibility(View.VISIBLE);
                } else {
                    videoView.start();
                    ivPlay.setVisibility(View.GONE);
                }
            }
        });
        likeShareEvent(controllerView);
    }

    @Override
    public void onResume() {
        // The player resumes only when VideoPlayActivity.curPage is 1; otherwise it stays paused
        // from onPause.
        super.onResume();
        if (VideoPlayActivity.curPage == 1 && videoView != null) {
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

    @Override
    public void onDestroy() {
        // Teardown order: stop RxBus events, release the player, stop the progress loop, then
        // delete the extraction cache. Any exception from the deletion is printed and ignored.
        super.onDestroy();
        if (pauseEvents != null) {
            pauseEvents.dispose();
        }

        if (videoView != null) {
            videoView.release();
        }
        if(handler!=null) {
            handler.removeCallbacks(runnable);
        }

        try {
            FileUtils.deleteDir(deletePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the page's player, binds its controls, and clears isFirstPlayer so the loop reads the
     * new duration. The loop is posted with no delay so the first tick runs on the next message.
     */
    private void playVideo(int position,View view){
        if(view != null){
            videoView = view.findViewById(R.id.video_view);
            videoView.start();
            event(view);
            isFirstPlayer = false;
            handler.postDelayed(runnable, 0);
        }
    }

    /**
     * Looks up the player inside the given page rather than using videoView, because by now
     * videoView may point to the new page.
     */
    private void releaseVideo(View view){
        if(view != null){
            IjkVideoView videoViews= view.findViewById(R.id.video_view);
            if(videoViews != null){
                videoViews.stopPlayback();
            }
        }
    }

    private Handler handler = new Handler();
    /**
     * Reposts itself every 1000 ms as long as videoView is non-null, and updates the bar and
     * current time only while playing. Example: at 65 400 ms it sets progress 65400 and shows
     * "01:05".
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if(videoView != null) {
                if (videoView.isPlaying()) {
                    long currentPosition = videoView.getCurrentPosition();
                    controllerView.seekBar.setProgress((int) currentPosition);
                    controllerView.curr_time.setText(stringForTime((int) currentPosition));
                    if (!isFirstPlayer) {
                        isFirstPlayer = true;
                        long duration = videoView.getDuration();
                        controllerView.total_time.setText(stringForTime((int) duration));
                        controllerView.seekBar.setMax((int) duration);
                    }
                }
                //设置进度更新的间隔时间
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    /**
     * Splits milliseconds into h:mm:ss. Example: 3 725 000 ms gives 3725 s, seconds 5, minutes 62
     * % 60 = 2, hours 1, so "1:02:05"; 65 000 ms has no hours and gives "01:05". Not thread-safe,
     * because it reuses one buffer.
     */
    protected String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Wires the current page's controller buttons; it is called again from event for each page,
     * replacing the earlier listener.
     */
    private void likeShareEvent(ControllerView controllerView){
        controllerView.setListener(new OnVideoControllerListener() {
            @Override
            public void onHeadClick() {}

            @Override
            public void onLikeClick() {
               like(curPlayPos);
            }

            // Created on first use and reused for later comment taps.
            private CommentDialog commentDialog;
            @Override
            public void onCommentClick() {
                if(commentDialog == null) {
                    commentDialog = new CommentDialog();
                }
                commentDialog.show(getChildFragmentManager(),"");

                // The current item's own id is used when present; otherwise the static videoid
                // from the constructor is used.
                if(adapter.getList().get(curPlayPos).getVideoId()!=null&&!"".equals(adapter.getList().get(curPlayPos).getVideoId())
                ) {
                    commentDialog.setVideoId(adapter.getList().get(curPlayPos).getVideoId());
                }else{
                    commentDialog.setVideoId(videoid);
                }
            }

            @Override
            public void onShareClick(String videoId, String name) {
                // Created once and tied to the first videoView; later shares reuse that popup and
                // only update its share content.
                if (sharePopUtils == null) {
                    sharePopUtils = new SharePopNewViedeoUtils(videoView, getActivity(), R.layout.pop_share_video);
                }
                // Share link is the service host, the share path and "?vid=" plus the video id.
                sharePopUtils.setShare(getActivity(), "3", getString(R.string.service_host_address)+getString(R.string.sharevideo)+"?vid="+videoId, "千夜舞蹈", name, "", umShareListener);
                RelativeLayout rl_musictiqu = sharePopUtils.getRl_musictiqu();
                RelativeLayout rl_video_collect = sharePopUtils.getRl_video_collect();
                RelativeLayout rl_video_download = sharePopUtils.getRl_video_download();
                TextView tv_collect = sharePopUtils.getTv_collect();
                // Sets the collect icon from the item's flag; values other than "0" or "1" leave
                // the icon as it was.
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
                    public void onClick(View v) {
                        // An empty value from application.getC() is treated as logged out and
                        // opens LoginUI. Otherwise the VIP status query starts the extraction
                        // chain, which continues in setSelectUserMusicVip.
                        if (TextUtils.isEmpty(application.getC())) {
                            Intent intent = new Intent(getActivity(), LoginUI.class);
                            startActivity(intent);
                            return;
                        }
                        sharePopUtils.dismiss();
                        vipPriceP.getSelectUserMusicVip("");
                    }
                });
                rl_video_collect.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(application.getC())) {
                        Intent intent = new Intent(getActivity(), LoginUI.class);
                        startActivity(intent);
                        return;
                    }
                    // Flips the icon right away and sends the opposite state; collectSuccess then
                    // updates the item's flag to match.
                    if ("0".equals(isLike)) {
                        Drawable top = getResources().getDrawable(R.drawable.home_video_collected);
                        tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                        videoChildP.videoCollect(adapter.getList().get(curPlayPos).getVideoId(), "1");
                    } else if ("1".equals(isLike)) {
                        Drawable top = getResources().getDrawable(R.drawable.home_video_collect);
                        tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                        videoChildP.videoCollect(adapter.getList().get(curPlayPos).getVideoId(), "0");
                    }
                });
                rl_video_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(application.getC())) {
                            Intent intent = new Intent(getActivity(), LoginUI.class);
                            startActivity(intent);
                            return;
                        }
                        // Uses the fixed /sdcard folder when external storage is mounted, else the
                        // app's files folder.
                        final String SD_PATH = "/sdcard/dskqxt/video/";
                        final String IN_PATH = "/dskqxt/video/";
                        String savePath;

                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            savePath = SD_PATH;
                        } else {
                            savePath = application.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
                        }
                        spath = savePath;
                        VideoListBean videoListBean = adapter.getList().get(curPlayPos);
                        // The nanoTime suffix keeps repeated downloads of the same video from
                        // sharing a file name.
                        spath = spath + "course" + videoListBean.getVideoId() + System.nanoTime() + "." + CommonUtils.getExtensionName(videoListBean.getUrl());

                        try {
                            // The md5 of URL plus name is passed as the task key; a failure to
                            // start is only printed, and the toast below is shown in every case.
                            DownloadManager.getInstance().startVideoDownload(videoListBean.getCover(), videoListBean.getUrl(), videoListBean.getName(), "", CommonUtils.md5(videoListBean.getUrl() + videoListBean.getName()), spath, 3, true, true, videoListBean.getVideoId(), null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        makeText("下载中");
                    }
                });
                sharePopUtils.showAtLocation();
            }

            @Override
            public void onCollectionClick() {
                // Switches list requests to the current item's parent so the popup lists that
                // collection.
                parentid= adapter.getList().get(curPlayPos).getParentId();
                collection();
            }

        });
    }
    /**
     * The new state is chosen from the item at curPlayPos, while the request id comes from the
     * given position, or from the static videoid when that item has no id. "1" means collected:
     * the animation is hidden, the text turns white and "0" is sent; any other value plays the
     * animation, turns the text red and sends "1".
     */
    public  void like(int postion){
        isLike = adapter.getList().get(curPlayPos).getIsLike();
        if ("1".equals(isLike)) {
            controllerView.animationView.setVisibility(View.INVISIBLE);
            controllerView.ivLike.setTextColor(getResources().getColor(R.color.white));
            if(adapter.getList().get(postion).getVideoId()!=null&&!"".equals(adapter.getList().get(postion).getVideoId())){
                videoChildP.videoCollect(adapter.getList().get(postion).getVideoId(), "0");
            }else{
                videoChildP.videoCollect(videoid, "0");
            }
        } else {
            controllerView.animationView.setVisibility(View.VISIBLE);
            controllerView.animationView.playAnimation();
            controllerView.ivLike.setTextColor(getResources().getColor(R.color.color_FF0041));
            if(adapter.getList().get(postion).getVideoId()!=null&&!"".equals(adapter.getList().get(postion).getVideoId())){
                videoChildP.videoCollect(adapter.getList().get(postion).getVideoId(), "1");
            }else{
                videoChildP.videoCollect(videoid, "1");
            }
        }
    }

    public static  String videoid;
    @Override
    public void setResule(ArrayList<VideoListBean> result, VideoListBean videoBean) {
        refreshlayout.setRefreshing(false);
        // Once collection() sets the flag to 1, every later first-page result fills the collection
        // popup instead of the main list. Dismissing the popup sets it back to 0 and restores the
        // feed's parentid.
        if(collection==0){
            adapter.setList(result);
        }else{
            collectionAdapter.setList(result);
        }
    }

    @Override
    public void addResult(ArrayList<VideoListBean> result, VideoListBean videoBean) {
        // Next pages go to the main feed unless the popup is open and its adapter exists.
        if (collection == 0 || collectionAdapter == null) {
            adapter.addList(result);
        } else {
            collectionAdapter.addList(result);
        }
    }

    /**
     * Every share outcome is only logged; nothing in the UI changes.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("platks", "platform" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("platcg", "platform" + platform);
            if (TextUtils.isEmpty(application.getC())) {
            }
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
    public void collectSuccess() {
        if (sharePopUtils != null) {
            sharePopUtils.dismiss();
        }
        if (isLike.equals("0")) {
            adapter.getList().get(curPlayPos).setIsLike("1");
        } else {
            adapter.getList().get(curPlayPos).setIsLike("0");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setFailure() {
        // page 1 means a refresh, whose spinner stops; a failed next page is asked for again.
        if (page == 1) {
            refreshlayout.setRefreshing(false);
        } else {
            page--;
        }
    }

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
    public void setVipPrice(ArrayList<VipPriceBean> result) {
        if (result == null) {
            return;
        }
        list = result;

        for (int i = 0; i < list.size(); i++) {

            switch (list.get(i).getVipType()) {
                case 0://一个月
                    double musicCutPriceMonth = list.get(i).getMusicPrice();
                    fid_mounth = list.get(i).getMusicVipId() + "";
                    if (check_single_price != null)
                        check_single_price.setText("一月\t\t" + "¥" + musicCutPriceMonth);
                    break;
                case 1://一年
                    double musicCutPriceYear = list.get(i).getMusicPrice();
                    fid_year = list.get(i).getMusicVipId() + "";
                    if (check_series_price != null)
                        check_series_price.setText("一年\t\t" + "¥" + musicCutPriceYear);
                    break;
                case 2://单次
                    double musicCutPriceSingle = list.get(i).getMusicPrice();
                    fid_single = list.get(i).getMusicVipId() + "";
                    if (check_single != null)
                        check_single.setText("单次\t\t" + "¥" + musicCutPriceSingle);
                    break;
            }
        }
    }

    @Override
    public void setErrors(String error) {

    }

    @Override
    public void setSelectUserMusicVip(SelectUserMusicVipBean selectUserMusicVip) {
        if (selectUserMusicVip == null) {
            return;
        }
        num = selectUserMusicVip.getNum();
        int singleVip = selectUserMusicVip.getSingleVip();
        int musicVip = selectUserMusicVip.getMusicVip();
        if (musicVip == 0) {
            vipPriceP.getVipPrice();
            PaymentPage();
        }else if(musicVip==1){
            if (singleVip != 0) {
                vipPriceP.getUsersingleMusicVip(singlenum);
                reName();
            } else {
                reName();
            }
        } else {
            vipPriceP.getVipPrice();
            PaymentPage();
        }
    }

    @Override
    public void setBuySinglemMusicVip(BuySinglemMusicVipBean buySinglemMusicVip) {
        if (buySinglemMusicVip == null) {
            return;
        }
        singlenum = buySinglemMusicVip.getNum();
        if (singlenum == null || TextUtils.isEmpty(singlenum)) {
            return;
        }
        if (check_wx.isChecked()) {
            vipPriceP.getwechatpayMusicVip(singlenum);
        } else {
            vipPriceP.getalipayMusicVip(singlenum);
        }
    }

    @Override
    public void setUsersingleMusicVip(BaseBean baseBean) {
        makeText("使用了单次会员");
    }

    @Override
    public void setUserMusicStatus(UserMusicStatusBean userMusicStatus) {

    }

    @Override
    public void setalipayMusicVip(String resulta) {
        JSONObject jsonObject = null;
        String msg = "";
        try {
            jsonObject = new JSONObject(resulta);
            msg = jsonObject.getString("msg");
            PayUtils.getInstance().alipay(msg,getActivity(),this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void setwechatpayMusicVip(WeChatBean weChatBean
    ) {
        if(weChatBean!=null){
             PayUtils.getInstance().wxpay(weChatBean,getActivity());
        }
    }
    @Override
    public void setbuylive(BuyLiveBean buyLiveBean) {
        if (buyLiveBean == null)
                return;
        if (check_wx==null)
            return;
        if (check_zfb==null)
            return;
        num = buyLiveBean.getNum();
        if (check_wx.isChecked()) {
            vipPriceP.getwechatpayMusicVip(num);
        } else if (check_zfb.isChecked()) {
            vipPriceP.getalipayMusicVip(num);
        }
    }

    @Override
    public void setSignature(SignatureBean signature) {
        if (signature == null)
            return;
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
     * 收藏-合集
     */
    private void collection() {
        if (popupWindowC != null && popupWindowC.isShowing()) {
            return;
        }
        collection=1;

        page =1;
        videoChildP.videoList();
        buttonLayoutC = LayoutInflater.from(getContext()).inflate(R.layout.popu_collection, null, false);
        if (popupWindowC == null) {
            popupWindowC = new PopupWindow(buttonLayoutC);
        }
        collectionAdapter = new CollectionAdapter<>();
        cManager = new LinearLayoutManager(getContext());
        RecyclerView rv_collection = buttonLayoutC.findViewById(R.id.rv_collection);
        rv_collection.setLayoutManager(cManager);
        rv_collection.setAdapter(collectionAdapter);

        // Full display width, anchored to the bottom; setFocusable(false) keeps touches off the
        // popup from being captured.
        popupWindowC.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth());
        popupWindowC.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowC.setContentView(buttonLayoutC);
        popupWindowC.setBackgroundDrawable(new ColorDrawable(0));
        popupWindowC.setOutsideTouchable(true);
        popupWindowC.setFocusable(false);
        ImageView popu_back = buttonLayoutC.findViewById(R.id.popu_back);
        TextView tv_title = buttonLayoutC.findViewById(R.id.tv_title);
        tv_title.setText("合集."+title);
        collectionAdapter.setActivity(getActivity());
       // Shares the page counter with the main feed; setFailure rolls it back the same way.
       rv_collection.addOnScrollListener(new EndLessOnScrollListener(cManager) {
           @Override
           public void onLoadMore(int currentPage) {
               page ++;
               videoChildP.videoList();
           }
       });

        popu_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowC.dismiss();
                backgroundAlpha(1f);

            }
        });
        backgroundAlpha(0.4f);
        popupWindowC.showAtLocation(buttonLayoutC, Gravity.BOTTOM, 0, 0);
        // Restores feed mode: list results go back to the main adapter and requests use the
        // original parentid.
        popupWindowC.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                collection = 0;
                parentid = feedParentid;
                backgroundAlpha(1f);
            }
        });
       collectionAdapter.setFace(new CollectionAdapter.Face() {
           @Override
           public void onClick(int position) {
               // Picking an item closes the popup and loads that video into the current page's
               // player. isFirstPlayer is cleared so the loop rereads the duration, and the
               // caption is set from the item name, empty if null.
               if (popupWindowC != null && popupWindowC.isShowing()) {
                   popupWindowC.dismiss();
               }
               if(videoView!=null){
                   if (videoView.isPlaying()) {
                       videoView.stopPlayback();
                   }
               videoView.setUrl(collectionAdapter.getList().get(position).getUrl());
               videoView.start();
               isFirstPlayer = false;
               String name = collectionAdapter.getList().get(position).getName();
               AutoLinkHerfManager.setContent(name == null ? "" : name, controllerView.autoLinkTextView);
               }
           }
       });
    }

    /**
     * 选择支付
     */
    private void PaymentPage() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        buttonLayout = LayoutInflater.from(getContext()).inflate(R.layout.popu_openmusicvip, null, false);
        popupWindow = new PopupWindow(buttonLayout);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(buttonLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        ImageView popu_back = buttonLayout.findViewById(R.id.popu_back);
        TextView text_pay_cancal = buttonLayout.findViewById(R.id.text_pay_cancal);
        popu_back.setOnClickListener(new View.OnClickListener() {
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
        backgroundAlpha(0.4f);
        popupWindow.showAtLocation(buttonLayout, Gravity.BOTTOM, 0, 0);
        check_single_price = buttonLayout.findViewById(R.id.check_single_price);
        check_series_price = buttonLayout.findViewById(R.id.check_series_price);
        check_single = buttonLayout.findViewById(R.id.check_single);
        final LinearLayout lv_wx = buttonLayout.findViewById(R.id.lv_wx);
        final LinearLayout lv_zfb = buttonLayout.findViewById(R.id.lv_zfb);
        check_wx = buttonLayout.findViewById(R.id.check_wx);
        check_zfb = buttonLayout.findViewById(R.id.check_zfb);
        // The boxes ignore direct taps; the row listeners below toggle them so that after any row
        // tap exactly one box is checked.
        check_wx.setClickable(false);
        check_zfb.setClickable(false);
        check_single_price.setOnClickListener(this);
        check_series_price.setOnClickListener(this);
        check_single.setOnClickListener(this);
        lv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
                if (check_zfb.isChecked()) {
                    check_wx.setChecked(true);
                    check_zfb.setChecked(false);
                    flag_payType = 1;
                } else {
                    check_wx.setChecked(false);
                    check_zfb.setChecked(true);
                    flag_payType = 2;
                }
            }
        });
        TextView text_pay_now = buttonLayout.findViewById(R.id.text_pay_now);
        text_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option 1 buys a single-use VIP by id and pays in setBuySinglemMusicVip; options
                // 2 and 3 buy the year or month item through getbuylive and pay in setbuylive.
                switch (flag) {
                    case 1:
                        String remark = "";
                        // Needs fid_single to hold a number from setVipPrice. Nothing is sent
                        // until the price request has stored it.
                        if (TextUtils.isEmpty(fid_single)) {
                            break;
                        }
                        vipPriceP.getBuySinglemMusicVip(flag_payType, Integer.parseInt(fid_single), remark);
                        break;
                    case 2:
                        vipPriceP.getbuylive(fid_year,otype,"");
                        break;
                    case 3:
                        vipPriceP.getbuylive(fid_mounth,otype,"");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sets the activity window's alpha; 0.4 dims it behind a popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_series_price:
                flag = 2;
                check_series_price.setBackgroundResource(R.drawable.check_box_bg_selection);
                check_series_price.setTextColor(Color.parseColor("#FFFFFF"));
                check_single_price.setBackgroundResource(R.drawable.check_box_bg);
                check_single_price.setTextColor(Color.parseColor("#32000000"));
                check_single.setBackgroundResource(R.drawable.check_box_bg);
                check_single.setTextColor(Color.parseColor("#32000000"));
                break;
            case R.id.check_single:
                flag = 1;
                check_single.setBackgroundResource(R.drawable.check_box_bg_selection);
                check_single.setTextColor(Color.parseColor("#FFFFFF"));
                check_series_price.setBackgroundResource(R.drawable.check_box_bg);
                check_series_price.setTextColor(Color.parseColor("#32000000"));
                check_single_price.setBackgroundResource(R.drawable.check_box_bg);
                check_single_price.setTextColor(Color.parseColor("#32000000"));
                break;
            case R.id.check_single_price:
                flag = 3;
                check_single_price.setBackgroundResource(R.drawable.check_box_bg_selection);
                check_single_price.setTextColor(Color.parseColor("#FFFFFF"));
                check_single.setBackgroundResource(R.drawable.check_box_bg);
                check_single.setTextColor(Color.parseColor("#32000000"));
                check_series_price.setBackgroundResource(R.drawable.check_box_bg);
                check_series_price.setTextColor(Color.parseColor("#32000000"));
                break;
            default:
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
        tv_progess.setText("努力上传中 "+  ((int) (uploadBytes  * 100/ totalBytes )) + "%");
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {

        if (dialog != null) {
            dialog.dismiss();
        }
        String videoURL = result.videoURL;
        if (TextUtils.isEmpty(videoURL)) {
            makeText("上传失败");
            return;
        }
        vipPriceP.addusermusicextract(mName, videoURL,result.videoId);
    }
    /**
     * Builds and shows a new non-cancellable progress dialog at 60 percent of screen width and 20
     * percent of height; 1080 by 1920 gives 648 by 384. Back key down calls dismissDialog, and
     * returning false lets the key go on.
     */
    private void Updateprogess(){
            dialog = new ProgessDialog(getActivity());
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            dismissDialog();
                        }
                    }
                    return false; //默认返回 false
                }
            });
            Window window = dialog.getWindow();
            WindowManager m = getActivity().getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
            p.height = (int) (d.getHeight() * 0.2);   //高度设置为屏幕高度的0.2
            p.width = (int) (d.getWidth() * 0.6);    //宽度设置为屏幕宽度的0.6
            window.setAttributes(p);
            // Later progress updates write into this dialog's text.
            tv_progess = (TextView) dialog.getTvProgess();
        if (dialog != null) {
            dialog.show();
        }
    }
    /**
     * Asks for a music name, then downloads the current video into a cache folder and extracts its
     * audio. The dialog is 70 percent of screen width and 30 percent of height; 1080 by 1920 gives
     * 756 by 576. This local dialog is separate from the progress dialog field.
     */
    private void reName() {
        final RenameDialog dialog = new RenameDialog(getActivity(), true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.3);   //高度设置为屏幕高度的0.3
        p.width = (int) (d.getWidth() * 0.7);    //宽度设置为屏幕宽度的0.7
        window.setAttributes(p);
        TextView tv_ok = (TextView) dialog.getTvOk();
        TextView tv_explanation = (TextView) dialog.getTv_explanation();
        tv_explanation.setText("说明:我的音乐-我的音乐提取中会保存生成后的音乐");
        TextView tv_title = (TextView) dialog.getTv_title();
        tv_title.setText("提取音乐");
        edname = (EditText) dialog.getEdname();
        edname.setHint("请输入音乐名称");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signature is requested before anything else so it can arrive while the
                // download runs.
                vipPriceP.getSignature();
                mName = edname.getText().toString().trim();
                // An empty name skips the whole job, but the dialog is still closed below.
                if (!mName.isEmpty()) {
                    VideoListBean videoListBean = adapter.getList().get(curPlayPos);
                    final String SD_PATH = "/sdcard/dskqxt/cachevideo/";
                    final String IN_PATH = "/dskqxt/cachevideo/";
                    String savePath;

                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        savePath = SD_PATH;
                        saveExtractMuaicPath = SD_PATH + "music/";
                    } else {
                        savePath = application.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
                        saveExtractMuaicPath = application.getApplicationContext().getFilesDir().getAbsolutePath() + "/music/";
                    }
                    String spath = savePath;
                    // Remembered so onDestroy removes the downloaded video.
                    deletePath=savePath;
                    RecommendFragment.this.Updateprogess();
                    String filename = "course" + videoListBean.getVideoId() + System.nanoTime() + "." + CommonUtils.getExtensionName(videoListBean.getUrl());
                    DownloadUtils.get().download(videoListBean.getUrl(), spath, filename, new DownloadUtils.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            //提取mp3
                            extractAudio(file.getPath(), mName);
                            // The listener posts its UI updates with runOnUiThread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    makeText("下载成功");
                                }
                            });
                        }
                        @Override
                        public void onDownloading(int progresss) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (tv_progess != null) {
                                        tv_progess.setText("努力下载" +
                                                "中 " + progresss + "%");
                                    }
                                }
                            });
                        }
                        @Override
                        public void onDownloadFailed(final Exception e) {
                            if (RecommendFragment.this.dialog != null) RecommendFragment.this.dialog.dismiss();
                            android.util.Log.d("RecommendFragment", "onDownloadFailed: "+e.getMessage());
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    makeText("下载失败" + e.getMessage());
                                }
                            });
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
    public void dismissDialog() {
        // Does nothing once the activity is finishing; otherwise stops any running RxFFmpeg
        // command and closes the progress dialog, printing any exception.
        if (getActivity().isFinishing()) return;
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
     * Converts the downloaded video into an audio file at the music folder plus name plus ".mp3",
     * with setExtract(true) and the M4A format. Success uploads it when a signature is present;
     * failure closes the progress dialog and shows the error message.
     */
    private void extractAudio(String mPath,String mMusicName) {
        File wavFile = new File(mPath);
        IConvertCallback callback = new IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {

                String path = convertedFile.getPath();
                makeText("提取成功");
                // The extracted file is uploaded only when a signature has arrived. Otherwise the
                // progress dialog is closed, a toast is shown and nothing is uploaded.
                if (mSignatureS==null||mSignatureS.isEmpty()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    makeText(mSignatureS+"签名为空");
                }else{
                    beginUpload(path);
                }
            }

            @Override
            public void onFailure(Exception error) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Toast.makeText(getContext(), "ERROR " + error.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProgress(int progress) {
               android.util.Log.v("onProgress提取进度=", progress + "--");
            }
        };
        AndroidAudioConverter.with(getContext())
                .setFile(wavFile)
                .setEndPath(saveExtractMuaicPath + mMusicName + ".mp3")
                .setExtract(true)
                .setFormat(AudioFormat.M4A)
                .setCallback(callback)
                .convert();
    }
    /**
     * The publisher is created once and reports to this fragment. A non-zero return code is shown
     * as an error; zero means progress and the result arrive through onPublishProgress and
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
            if (dialog != null) dialog.dismiss();
             makeText("失败，错误码："+publishCode);
        }

    }
    /**
     * Redraws the static adapter from outside the fragment; this needs init to have run, because
     * adapter is null before that.
     */
    public static void setShua(){
        android.util.Log.e("视频","刷新了哈2222");
        adapter.notifyDataSetChanged();
    }
}
