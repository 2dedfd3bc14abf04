/*
 * Lists the songs whose downloads have finished, loads them into the shared play service as its
 * queue, and gives each row play, delete, "more" and export actions, with a mini player bar at the
 * bottom. prepareData syncs the bar with the service and calls initAdapter, which builds the rows
 * from the download manager and wires every row and popup listener. The adapter list and
 * downloadInfoList are filled together and trimmed together, so one position indexes both. Export
 * first asks VipPriceP whether the user has music VIP; the answer arrives in setIsVip, which
 * either shares the saved file or shows a purchase dialog. This screen listens to player events
 * only between onResume and onPause.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.DownLoadMusicAdapter;
import com.elsanix.thousandnight.adapter.LocalMusicAdapter;
import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.BuySinglemMusicVipBean;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.SelectUserMusicVipBean;
import com.elsanix.thousandnight.beans.SignatureBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.beans.VipPriceBean;
import com.elsanix.thousandnight.beans.WeChatBean;
import com.elsanix.thousandnight.music.OnPlayerEventListener;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.pop.AddSheetPopUtils;
import com.elsanix.thousandnight.pop.MusicMorePopUtils;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.musicclip.getvipprice.VipPriceP;
import com.elsanix.thousandnight.ui.musicvip.MusicVipActivity;
import com.elsanix.thousandnight.utils.ShareFileUtils;
import com.elsanix.thousandnight.utils.download.DownloadInfo;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.elsanix.thousandnight.utils.download.DownloadState;
import com.elsanix.thousandnight.views.CustomDialog;
import com.elsanix.thousandnight.views.ExportVipDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地音频
 */
public class DownLoadMusicUI extends BaseUI implements OnPlayerEventListener,View.OnClickListener, VipPriceP.VipPrice {

    /**
     * Play/pause button of the bottom bar; its image is swapped between the pause and play
     * drawables wherever the play state is known or changed.
     */
    @BindView(R.id.iv_pay)
    ImageView iv_pay;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_down_music;
    }

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.iv_list)
    ImageView iv_list;
    @BindView(R.id.tv_play)
    TextView tv_play;
    @BindView(R.id.rv_local_music)
    RecyclerView rv_local_music;


    /**
     * Rows built from finished downloads; this same list is what the play service queue is loaded
     * with, and its positions line up with downloadInfoList.
     */
    private DownLoadMusicAdapter<MusicBean> downloadMusicAdapter;
    private ExportVipDialog vipDialog;
    /**
     * Path of the row whose export was tapped last; read later in setIsVip when the VIP reply
     * arrives, so a second tap before that reply replaces it.
     */
    private String mFileSavePath;
    /**
     * Runs the VIP queries and reports back through the VipPriceP.VipPrice methods this class
     * implements.
     */
    private VipPriceP vipPriceP;
    /**
     * Download records for the rows shown, in adapter order, so an adapter position also indexes
     * its record; only FINISHED records are added.
     */
    List<DownloadInfo> downloadInfoList;
    @Override
    protected void setControlBasis() {

        setTitle("本地音乐");

        iv_list.setVisibility(View.GONE);

        // Created here, before prepareData builds the adapter, because the export listener set
        // there calls it.
        vipPriceP = new VipPriceP(this,getActivity());
    }

    @Override
    protected void prepareData() {
        // Any exception in this block is printed and skipped so the screen still opens; the null
        // check only covers a missing service.
        try {
        if (AppCache.getPlayService() != null) {
            if (AppCache.getPlayService().isPlaying()){
                Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
            }else {
                Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);
            }
            // The queue is emptied here and refilled with the downloaded songs in initAdapter.
            AppCache.getPlayService().clearAllMusic();
        }}catch (Exception e){
            e.printStackTrace();
        }

        ll_menu_bottom.setVisibility(View.GONE);
        //当前播放歌曲
        try {
        music = AppCache.getPlayService().getPlayingMusic();

        if (music==null){
            ll_menu_bottom.setVisibility(View.GONE);
        }else {
            ll_menu_bottom.setVisibility(View.VISIBLE);
            tv_music_bottom_name.setText(music.getName());
            tv_music_bottom_singer.setText(music.getSinger());
        // Seek bar range comes from the duration string, e.g. "215000" gives a max of 215000;
        // onPublish later overwrites it with the service's own max.
        sb_music.setMax(Integer.parseInt(music.getDuration()));}
        }catch (Exception e){
            e.printStackTrace();
        }

        initAdapter();
        // Opens the full player only when something is loaded, passing the song as JSON, its data
        // id as an int (0 when null), and the two BPM fields, which no line of this class assigns,
        // so they go out as null.
        iv_showmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入播放界面
                if (AppCache.getPlayService().getmPlayingMusic()!=null){
                Intent intent = new Intent(getActivity(), MusicPlayUI.class);
                intent.putExtra("musicinfo", JSON.toJSONString(AppCache.getPlayService().getmPlayingMusic()));
                intent.putExtra("daid",AppCache.getPlayService().getmPlayingMusic().getDataId()==null?0:Integer.parseInt(AppCache.getPlayService().getmPlayingMusic().getDataId()));
                intent.putExtra("beatBpm",beatBpm);
                intent.putExtra("vocalBpm",vocalBpm);
                startActivity(intent);}
            }
        });}
    /**
     * Ends up holding the last finished record parsed in initAdapter; toallpaly adds this one bean
     * to the queue.
     */
    private MusicBean musicBean;
    /**
     * Builds the vertical list, fills the adapter and the play queue from finished downloads,
     * creates the three popups and attaches every row, menu and play-all handler; it must run
     * after vipPriceP exists.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_local_music.setLayoutManager(linearLayoutManager);
        downloadMusicAdapter = new DownLoadMusicAdapter<>();
        downloadMusicAdapter.setActivity(getActivity());
        // Fetches the records the download manager returns for argument 2; unfinished ones are
        // dropped in the loop below.
        final List<DownloadInfo> musicData = DownloadManager.getInstance().getDownloadInfos(2);
        downloadInfoList = new ArrayList<>();
        final List<MusicBean> mlist = new ArrayList<>();
        // With no records nothing is queued and no adapter is attached, yet the popups and
        // handlers below are still set up and the label shows a count of 0.
        if (musicData.size()!=0){
            for (DownloadInfo downloadInfo : musicData) {
                    //下载数据
                if (downloadInfo.getState() != DownloadState.FINISHED){
                    continue;
                }
                    // The stored content JSON gives the base bean; fields from the record then
                    // override it: URL, local file path, title, cid as music id and cover.
                    musicBean = JSON.parseObject(downloadInfo.getContent(), MusicBean.class);
                musicBean.setUrl(downloadInfo.getVideoUrl());
                musicBean.setFileSavePath(downloadInfo.getFileSavePath());
                musicBean.setName(downloadInfo.getTitle());
                musicBean.setMusicId(Long.valueOf(downloadInfo.getCid()));
                // With duration "0", parsing it in onChange or prepareData gives a seek bar max of
                // 0 until onPublish supplies the real one.
                musicBean.setDuration("0");
                musicBean.setCover(downloadInfo.getImgUrl());
                    mlist.add(musicBean);
                downloadInfoList.add(downloadInfo);
            }
            // The queue is replaced and the adapter attached only when the service exists, so
            // without it the list stays blank even when downloads are present.
            if (AppCache.getPlayService()!=null){
                AppCache.getPlayService().clearAllMusic();
                AppCache.getPlayService().addMusic(mlist);
                downloadMusicAdapter.setList(mlist);
                rv_local_music.setAdapter(downloadMusicAdapter);}
        }
        // Popups are built once around the list; the add-sheet popup reports clicks to this
        // class's onClick.
        addSheetPopUtils = new AddSheetPopUtils(rv_local_music,getActivity(),getActivity(),R.layout.pop_add_sheet);
        addSheetPopUtils.setOnClickListener(this);

        // The "more" popup starts with this class as listener, but every row's "more" tap installs
        // its own listener in its place.
        musicMorePopUtils = new MusicMorePopUtils(rv_local_music, getActivity(),R.layout.pop_more_music);
        textmusicname = (TextView) musicMorePopUtils.getTextmusicname();
        textDel = (TextView) musicMorePopUtils.getTextDel();
        musicMorePopUtils.setOnClickListener(this);
        //隐藏下载
        TextView textdown = (TextView) musicMorePopUtils.getTextdownload();
        textdown.setVisibility(View.GONE);

        sharePopUtils = new SharePopUtils(rv_local_music,getActivity(),R.layout.pop_share);
        // The count is of finished rows only, e.g. 5 finished out of 7 records shows 共5首.
        tv_play.setText("播放全部（" + "共" + mlist.size() + "首）");
        downloadMusicAdapter.setOnExportLister(new DownLoadMusicAdapter.onExportLister() {
            @Override
            public void export(final int position) {
                //检查是否是会员
                vipPriceP.getIsVip(""+downloadMusicAdapter.getList().get(position).getMusicId());
                mFileSavePath = ""+downloadMusicAdapter.getList().get(position).getFileSavePath();
            }
        });
        downloadMusicAdapter.onItemClickListener = new DownLoadMusicAdapter.OnItemClickListener() {
            @Override
            public void play(int position) {

                // Remembers the row started last and, when the row has a data id, parses it into
                // the daid field.
                indexpaly = position;
                String dataId = downloadMusicAdapter.getList().get(position).getDataId();
                if (dataId!=null){
                 daid = Integer.parseInt(dataId);
                    if (daid!=0){
                        int daid = DownLoadMusicUI.this.daid;
                    }


                }
                // The row is added to the queue before play so the service can find it, and the
                // pause icon is shown at once without waiting for a player event.
                AppCache.getPlayService().addMusic(downloadMusicAdapter.getList().get(position));
                AppCache.getPlayService().play(downloadMusicAdapter.getList().get(position));
                Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
                downloadMusicAdapter.notifyDataSetChanged();
            }
        };
        //删除某条数据
        downloadMusicAdapter.delItemClickListener = new DownLoadMusicAdapter.DelItemClickListener() {
            @Override
            public void del(final int position) {
                // index is set to the same position the dialog captures, so the removals below hit
                // the row that was tapped.
                index = position;
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setMessage("确定要删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // File deletion and removal from the download manager share one try, so a
                        // failure is printed and the row still disappears from the screen.
                        try {
                            File file = new File(downloadInfoList.get(position).getFileSavePath());
                            file.delete();
                            DownloadManager.getInstance().removeDownload(downloadInfoList.get(position));
                        }catch (Exception e){
                            e.printStackTrace();
                        }



                        // Skips to the next song before the row goes away when the song being
                        // played is the one whose file was just deleted.
                        if (AppCache.getPlayService().getPlayingMusic()!=null&&AppCache.getPlayService().getPlayingMusic().getMusicId()==downloadMusicAdapter.getList().get(position).getMusicId()){
                            AppCache.getPlayService().next();
                        }
                        // Adapter row and download record are removed at the same position, e.g.
                        // deleting row 2 of 5 moves rows 3 and 4 to 2 and 3 in both lists, keeping
                        // them aligned.
                        downloadMusicAdapter.getList().remove(index);
                        // 下载记录与列表按位置对应，一起移除
                        if (index < downloadInfoList.size()) {
                            downloadInfoList.remove(index);
                        }
                        downloadMusicAdapter.notifyDataSetChanged();
                        int musiccount = downloadMusicAdapter.getList().size();
                        tv_play.setText("播放全部（" + "共" + musiccount + "首）");

                        Toast.makeText(getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();
            }
        };

        //查看更多
        downloadMusicAdapter.setOnItemMoreClickListener(new LocalMusicAdapter.OnItemMoreClickListener() {
            @Override
            public void onItemMoreClick(final int position) {
                // Each "more" tap stores the row in index and replaces the popup listener, so the
                // position captured below is always the row opened last.
                index = position;
                textmusicname.setText("歌曲名称: "+downloadMusicAdapter.getList().get(position).getName());

                musicMorePopUtils.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_add_sheet: //点击添加到歌单
                                // An empty getC() sends the user to LoginUI instead of running the
                                // action.
                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent = new Intent(DownLoadMusicUI.this, LoginUI.class);
                                    startActivity(intent);
                                } else {

                                    // Kept in mids so the add-sheet popup's click, handled by this
                                    // class's onClick, can pass it on to AddSheetUI.
                                    mids = downloadMusicAdapter.getList().get(position).getMusicId();
                                    addSheetPopUtils.setMids(""+downloadMusicAdapter.getList().get(position).getMusicId());
                                    addSheetPopUtils.getMySheetList();
                                    addSheetPopUtils.showAtLocation();
                                }
                                break;
                            case R.id.tv_play_next:
                                //下一首播放 appcache
                                AppCache.getPlayService().addNext(downloadMusicAdapter.getList().get(position));
                                downloadMusicAdapter.notifyDataSetChanged();
                                break;
                            case R.id.tv_share://分享
                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent = new Intent(DownLoadMusicUI.this, LoginUI.class);
                                    startActivity(intent);
                                } else {

                                    // Share link is the host string, then the share path, then
                                    // "?mid=" and the music id, e.g. id 42 ends in "?mid=42".
                                    String url = getResources().getString(R.string.service_host_address) + getString(R.string.sharemusic) + "?mid=" + downloadMusicAdapter.getList().get(position).getMusicId();
                                    sharePopUtils.setShare(DownLoadMusicUI.this, "2", url, "千夜舞蹈", downloadMusicAdapter.getList().get(position).getName(), "", umShareListener);
                                    sharePopUtils.showAtLocation();
                                }
                                break;
                            case R.id.tv_delete://删除
                                // Same steps as the confirmed delete in the row handler, but this
                                // one needs a login and asks for no confirmation.
                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent1 = new Intent(DownLoadMusicUI.this, LoginUI.class);
                                    startActivity(intent1);
                                } else {

                                    try {
                                        File file = new File(downloadInfoList.get(position).getFileSavePath());
                                        file.delete();
                                        DownloadManager.getInstance().removeDownload(downloadInfoList.get(position));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    if (AppCache.getPlayService().getPlayingMusic()!=null&&AppCache.getPlayService().getPlayingMusic().getMusicId()==downloadMusicAdapter.getList().get(position).getMusicId()){
                                        AppCache.getPlayService().next();
                                    }
                                    downloadMusicAdapter.getList().remove(index);
                                    // 下载记录与列表按位置对应，一起移除
                                    if (index < downloadInfoList.size()) {
                                        downloadInfoList.remove(index);
                                    }
                                    downloadMusicAdapter.notifyDataSetChanged();
                                    int musiccount = downloadMusicAdapter.getList().size();
                                    tv_play.setText("播放全部（" + "共" + musiccount + "首）");

                                    Toast.makeText(getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }
                    }
                });
                musicMorePopUtils.showAtLocation();

            }
        });
        //播放全部
        tv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //播放全部

                AppCache.getPlayService().play(0);
            }
        });
    }

    private AddSheetPopUtils addSheetPopUtils;
    private MusicMorePopUtils musicMorePopUtils;
    private TextView textDel;
    private TextView textmusicname;
    private SharePopUtils sharePopUtils;
    /**
     * Share callbacks only log the platform or error message; a cancel does nothing.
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

    @BindView(R.id.ll_menu_bottom)
    LinearLayout ll_menu_bottom;
    @BindView(R.id.tv_music_bottom_name)
    TextView tv_music_bottom_name;

    @BindView(R.id.tv_music_bottom_singer)
    TextView tv_music_bottom_singer;

    @BindView(R.id.sb_music)
    SeekBar sb_music;

    //播放下一首
    @OnClick(R.id.iv_ba_forwards)
    void next() {
        // The list is refreshed after the service moves to the next song so the rows are redrawn.
        AppCache.getPlayService().next();
        downloadMusicAdapter.notifyDataSetChanged();
    }
    //播放上一首
    @OnClick(R.id.iv_back)
    void backM(){
        // Same as next, moving back one song instead.
        AppCache.getPlayService().prev();
        downloadMusicAdapter.notifyDataSetChanged();
    }

    //播放暂停
    @OnClick(R.id.iv_pay)
    void onPay(View v){
        // The icon is chosen from the state before the toggle: when paused, playPause resumes, so
        // the pause icon is shown.
        if (AppCache.getPlayService().isPausing()) {
            Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
        } else {
            Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);
        }
        AppCache.getPlayService().playPause();
    }
    @OnClick(R.id.tv_play)
    void toallpaly(){
        //播放全部。

        if (downloadMusicAdapter.getList()!=null&&downloadMusicAdapter.getList().size()!=0&&downloadMusicAdapter.getList().size()>0){
            indexpaly = 0;
            Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
            // Adds the bean left from initAdapter to the queue, then plays queue entry 0 and marks
            // row 0 as the one playing.
            AppCache.getPlayService().addMusic(musicBean);
            AppCache.getPlayService().play(0);
            downloadMusicAdapter.notifyDataSetChanged();
        }


    }

    @BindView(R.id.iv_showmusic)
    ImageView iv_showmusic;
    /**
     * Data id of the row last started from the list, parsed in the play handler.
     */
    private int daid;
    private long mids;
    private Double beatBpm;
    private Double vocalBpm;

    @Override
    protected void onResume() {
        super.onResume();
        // Rows are refreshed on every return since the play state may have changed while another
        // screen was in front.
        if (downloadMusicAdapter!=null){
            downloadMusicAdapter.notifyDataSetChanged();}

        if (AppCache.getPlayService() != null) {


            // Registers this screen for player events; onPause removes it again, so callbacks
            // arrive only while it is in front.
            AppCache.getPlayService().setOnPlayEventListener(this);
            boolean playing = AppCache.getPlayService().isPlaying();
            music = AppCache.getPlayService().getPlayingMusic();


            if (music != null){
            // Unlike prepareData, a null duration, name or singer is handled here: the seek bar
            // max becomes 0 and the texts become empty.
            sb_music.setMax(music.getDuration()==null?0:Integer.parseInt(music.getDuration()));

            ll_menu_bottom.setVisibility(View.VISIBLE);
            tv_music_bottom_name.setText(music.getName()==null?"":music.getName());
            tv_music_bottom_singer.setText(music.getSinger()==null?"":music.getSinger());
    }
            if (playing) {
                Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
            } else {
                Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppCache.getPlayService() != null) {
            // Clearing the listener stops the service from calling this screen's methods while it
            // is not in front.
            AppCache.getPlayService().setOnPlayEventListener(null);
        }
    }

    /**
     * Called with the new song on a song change; shows the bar and parses the duration string
     * directly into the seek bar max.
     */
    @Override
    public void onChange(MusicBean music) {
        ll_menu_bottom.setVisibility(View.VISIBLE);
        tv_music_bottom_name.setText(music.getName());
        tv_music_bottom_singer.setText(music.getSinger());
       sb_music.setMax(Integer.parseInt(music.getDuration()));
    }

    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPublish(int progress,int max) {
        // Max is set before progress because a SeekBar clamps progress to its current max, e.g.
        // progress 90000 against an old max of 0 would show empty.
        sb_music.setMax(max);
        sb_music.setProgress(progress);
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onTimer(long remain) {

    }
    private MusicBean music;
    @Override
    public void onMusicListUpdate() {

    }
    /**
     * Position of the row last started, 0 after play-all and -1 before any.
     */
    private int indexpaly = -1;
    /**
     * Row targeted by the delete and "more" actions, -1 until one is tapped.
     */
    private int index = -1;
    /**
     * Click from the add-sheet popup: without a login it opens LoginUI, otherwise it opens
     * AddSheetUI with the stored mids as the "ids" extra.
     */
    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), AddSheetUI.class);
            intent.putExtra("ids", ""+mids);
            startActivity(intent);
        }
    }

    /**
     * Of the VipPriceP.VipPrice callbacks, this screen acts only on setIsVip; the rest are left
     * empty.
     */
    @Override
    public void setVipPrice(ArrayList<VipPriceBean> result) {

    }

    @Override
    public void setErrors(String error) {

    }

    @Override
    public void setSelectUserMusicVip(SelectUserMusicVipBean selectUserMusicVip) {

    }

    @Override
    public void setBuySinglemMusicVip(BuySinglemMusicVipBean data) {

    }

    @Override
    public void setUsersingleMusicVip(BaseBean baseBean) {

    }

    @Override
    public void setUserMusicStatus(UserMusicStatusBean userMusicStatus) {

    }

    @Override
    public void setalipayMusicVip(String result) {

    }

    @Override
    public void setwechatpayMusicVip(WeChatBean result) {

    }

    @Override
    public void setbuylive(BuyLiveBean buyLiveBean) {

    }

    @Override
    public void setSignature(SignatureBean signature) {

    }

    @Override
    public void setUserMusicClip() {

    }

    @Override
    public void setUserExtract() {

    }

    /**
     * Reply to the export check: a null reply is ignored, a getMusicVip() of 1 shares the file at
     * mFileSavePath, and any other value shows the purchase dialog.
     */
    @Override
    public void setIsVip(SelectUserMusicVipBean selectUserMusicVip) {
        if (selectUserMusicVip==null){
            return;
        }
        if (selectUserMusicVip.getMusicVip()==1){
            //分享导出歌曲文件


            ShareFileUtils.shareFile(this,mFileSavePath);

        }else {

            get_VipDialog();

        }

    }

    /**
     * The dialog is built once and reused; each call resizes it to full width and wrapped height,
     * makes it non-cancelable so only its two buttons close it, and sets both button listeners
     * again before showing.
     */
    private void get_VipDialog() {
        if (vipDialog == null) {
            vipDialog = new ExportVipDialog(this);
        }
        vipDialog.setCancelable(false);
        Window dialogWindow = vipDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        TextView buyvip = vipDialog.getTv_buyvip();
        TextView cancel = vipDialog.getTv_cancel();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vipDialog != null) {
                    vipDialog.dismiss();
                }
            }
        });
        buyvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vipDialog != null) {
                    vipDialog.dismiss();
                }
                // The dialog is dismissed first, then the VIP purchase screen is opened.
                startActivity(new Intent(DownLoadMusicUI.this, MusicVipActivity.class));

            }
        });
        vipDialog.show();
    }


}
