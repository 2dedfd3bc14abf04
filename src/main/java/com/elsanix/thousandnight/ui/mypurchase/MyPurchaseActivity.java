/*
 * Shows the user's purchased music as a vertical list with a header row, plus a bottom player bar
 * tied to the shared play service in AppCache. Pages are requested through MyClipP, and its
 * callbacks getmyPurchaseList and addmyPurchaseList do several things: they fill mList, give each
 * item its album name and a duration of "0", replace the play service queue with the whole list,
 * and refresh the adapter and header count. The activity registers itself as the service's play
 * listener in onResume and removes itself in onDestroy, so track changes and progress move the
 * bottom bar and seek bar. Tapping a row plays it, and the per-row more menu offers add-to-sheet,
 * download, play-next and share. Most menu actions first require application.getC() to be
 * non-empty and otherwise open the login screen.
 */
package com.elsanix.thousandnight.ui.mypurchase;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.LocalMusicAdapter;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.VocalBeatBean;
import com.elsanix.thousandnight.music.OnPlayerEventListener;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.pop.AddSheetPopUtils;
import com.elsanix.thousandnight.pop.MusicMorePopUtils;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayP;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.music.SongSheetUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.myclip.MyClipP;
import com.elsanix.thousandnight.utils.CommonUtils;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;

import org.xutils.ex.DbException;

public class MyPurchaseActivity extends BaseUI implements MyClipP.Clip, XRecyclerView.LoadingListener, View.OnClickListener, OnPlayerEventListener, MusicPlayP.Face {

    private String TAG = "MyClipActivity";
    @BindView(R.id.sb_music)
    SeekBar sb_music;
    private LocalMusicAdapter<MusicBean> localMusicAdapter;
    @BindView(R.id.rv_local_music)
    XRecyclerView rv_local_music;
    @BindView(R.id.tv_music_bottom_name)
    TextView tv_music_bottom_name;
    @BindView(R.id.tv_music_bottom_singer)
    TextView tv_music_bottom_singer;
    @BindView(R.id.iv_pay)
    ImageView iv_pay;
    @BindView(R.id.iv_list)
    ImageView iv_list;
    @BindView(R.id.ll_menu_bottom)
    LinearLayout ll_menu_bottom;

    /**
     * Position of the row whose more menu was opened last; set by the more-click listener.
     */
    private int index = -1;
    private SharePopUtils sharePopUtils;

    /**
     * 1-based page number sent to mypurcheaseList; reset to 1 by onRefresh, raised by onLoadMore
     * and recomputed by setFailure.
     */
    int page = 1;
    int pagesize = 15;
    /**
     * Full list shown and queued; row handlers index into it by adapter position, which works
     * because the adapter is given this same list object.
     */
    ArrayList<MusicBean> mList;
    private TextView tv_song_sheet_music_count;
    private TextView tv_chooses;
    private MusicMorePopUtils musicMorePopUtils;
    private AddSheetPopUtils addSheetPopUtils;
    private TextView textDel;
    private TextView textmusicname;
    private MyClipP myClipP;
    /**
     * Position last started from this screen: the tapped row's index, or 0 from the header's
     * play-all button.
     */
    private int indexpaly = -1;
    @BindView(R.id.lin_operate)
    LinearLayout lin_operate;
    private MusicBean music;
    /**
     * Forwarded with vocalBpm as extras to MusicPlayUI when the bottom bar image is tapped.
     */
    private Double beatBpm;
    private Double vocalBpm;
    private MusicPlayP musicPlayP;
    /**
     * Sent as the type query parameter in the sheet share URL.
     */
    String stype = "1";
    /**
     * Numeric data id of the row last tapped, parsed from its string form.
     */
    private int daid;
    @BindView(R.id.iv_showmusic)
    ImageView iv_showmusic;
    /**
     * Title passed to the share popup when a sheet is shared.
     */
    private String sheetname = "";
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_purchase;
    }

    /**
     * The steps run in a fixed order: initAdapter also inflates the header that sets
     * tv_song_sheet_music_count, which the list callbacks write to, so it runs before the first
     * page is requested.
     */
    @Override
    protected void setControlBasis() {
        setTitle("我的购买");
        rightVisible(R.drawable.found_share);
        initAdapter();
        addSheetPopUtils = new AddSheetPopUtils(rv_local_music, getActivity(), getActivity(), R.layout.pop_add_sheet);
        addSheetPopUtils.setOnClickListener(this);
        sharePopUtils = new SharePopUtils(rv_local_music, getActivity(), R.layout.pop_share);
        // The bar stays hidden unless the service already has a playing track; a missing service
        // or a non-numeric duration throws into the catch below with the bar still hidden.
        ll_menu_bottom.setVisibility(View.GONE);
        try {
            music = AppCache.getPlayService().getPlayingMusic();
            if (music == null) {
                ll_menu_bottom.setVisibility(View.GONE);
            } else {
                ll_menu_bottom.setVisibility(View.VISIBLE);
                tv_music_bottom_name.setText(music.getName());
                tv_music_bottom_singer.setText(music.getSinger());
                sb_music.setMax(Integer.parseInt(music.getDuration()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        iv_list.setVisibility(View.GONE);
        // The first page is requested here; its result arrives in getmyPurchaseList.
        myClipP = new MyClipP(this, getActivity());
        myClipP.mypurcheaseList(page, pagesize);
        musicPlayP = new MusicPlayP(this,getActivity());
        musicMorePopUtils = new MusicMorePopUtils(rv_local_music, getActivity(), R.layout.pop_more_music);
        // Reused by the more listener to show the chosen row's name in the menu.
        textmusicname = (TextView) musicMorePopUtils.getTextmusicname();
        // The delete entry is hidden from the more menu on this screen.
        musicMorePopUtils.getTextDel().setVisibility(View.GONE);
        musicMorePopUtils.setOnClickListener(this);
    }

    @Override
    protected void prepareData() {
        //判断当前音乐状态显示播放或暂停
        try {
            if (AppCache.getPlayService() != null) {
                // The pause icon is shown while playing, because tapping iv_pay would then pause;
                // otherwise the play icon is shown.
                if (AppCache.getPlayService().isPlaying()) {
                    Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
                } else {
                    Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (localMusicAdapter != null) {
            // Rows are redrawn on every return to the screen, even when no play service exists.
            localMusicAdapter.notifyDataSetChanged();
        }
        // Without a service there is nothing to sync, so the bar keeps whatever state it had.
        if (AppCache.getPlayService() == null) {
            return;
        }
        // Paired with removeOnPlayEventListener in onDestroy.
        AppCache.getPlayService().setOnPlayEventListener(this);
        boolean isplay = AppCache.getPlayService().isPlaying();
        music = AppCache.getPlayService().getPlayingMusic();
        if (music != null) {
            // A track taken from this screen's list carries duration "0", giving a max of 0 until
            // onPublish supplies the real length.
            sb_music.setMax(Integer.parseInt(music.getDuration()));
            ll_menu_bottom.setVisibility(View.VISIBLE);
            // A null name or singer is shown as empty text rather than "null".
            tv_music_bottom_name.setText(music.getName() == null ? "" : music.getName());
            tv_music_bottom_singer.setText(music.getSinger() == null ? "" : music.getSinger());
        }
        if (isplay) {
            Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
        } else {
            Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().removeOnPlayEventListener(this);
        }
    }

    @Override
    public void setMyCourseList(ArrayList<MusicBean> userClipList) {

    }

    @Override
    public void addMyCourseList(ArrayList<MusicBean> userClipList) {

    }
    @Override
    public void delUserClipMusic() {
        localMusicAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the first page: it replaces mList outright, so a refresh discards any appended
     * pages; a null list leaves mList null and the screen unchanged.
     */
    @Override
    public void getmyPurchaseList(ArrayList<MusicBean> mList) {
        this.mList = mList;
        if (mList == null) {
            return;
        }
        try {
            for (int i = 0; i < mList.size(); i++) {
                // The album name is set to the track name, and the duration to "0" because the
                // real length only comes from the service's progress callbacks.
                mList.get(i).setAlbumName(mList.get(i).getName());
                mList.get(i).setSinger(mList.get(i).getSinger());
                mList.get(i).setDuration("0");
            }
            if (AppCache.getPlayService() != null) {
                // Clearing before adding makes the service queue equal to exactly this list in
                // this order, which next and prev then walk.
                AppCache.getPlayService().clearAllMusic();
                AppCache.getPlayService().addMusic(mList);
            }
            localMusicAdapter.setList(mList);
            rv_local_music.refreshComplete();
            localMusicAdapter.notifyDataSetChanged();
            // The header shows the item count; for example, 15 items gives "播放全部（共15首）".
            tv_song_sheet_music_count.setText("播放全部（共" + mList.size() + "首）");
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the list may be left partly updated.
            e.printStackTrace();
        }
    }

    /**
     * Handles a later page; a null page changes nothing.
     */
    @Override
    public void addmyPurchaseList(ArrayList<MusicBean> mList) {
        if (mList == null) {
            return;
        }
        try {
            // Applies the same normalisation as the first page, touching only the new items.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setAlbumName(mList.get(i).getName());
                mList.get(i).setSinger(mList.get(i).getSinger());
                mList.get(i).setDuration("0");
            }
            // The page is appended to the pages shown (or set, if the first page never came), and
            // the adapter list and the service queue are replaced with the whole list.
            if (this.mList == null) {
                this.mList = mList;
            } else {
                this.mList.addAll(mList);
            }
            if (AppCache.getPlayService() != null) {
                AppCache.getPlayService().clearAllMusic();
                AppCache.getPlayService().addMusic(this.mList);
            }
            localMusicAdapter.setList(this.mList);
            // Ends the load-more footer instead of the refresh indicator.
            rv_local_music.loadMoreComplete();
            localMusicAdapter.notifyDataSetChanged();
            // The count covers all pages; for example, 15 shown plus 15 new gives 30.
            tv_song_sheet_music_count.setText("播放全部（共" + this.mList.size() + "首）");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFailure() {
        // PageFailure.windBack gets the list view, the current page and 1 as the lowest page, and
        // its result becomes the page.
        page = PageFailure.windBack(rv_local_music, page, 1);
    }

    /**
     * Builds the list: a vertical layout, the adapter, the two row listeners and then the header.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_local_music.setLayoutManager(layoutManager);

        localMusicAdapter = new LocalMusicAdapter<MusicBean>();
        localMusicAdapter.setActivity(getActivity());
        rv_local_music.setAdapter(localMusicAdapter);
        // Both gestures are off here; the loading listener is still attached, so onRefresh and
        // onLoadMore run if they are enabled.
        rv_local_music.setPullRefreshEnabled(false);
        rv_local_music.setLoadingMoreEnabled(false);

        rv_local_music.setLoadingListener(this);

        // Row tap: a data id that is not numeric throws before play is reached, so that row is not
        // played, yet the icon still switches to pause.
        localMusicAdapter.setOnItemClickListener((view, index) -> {

            indexpaly = index;
            if (localMusicAdapter.getList().get(index) != null) {
                try {
                    String musicid = localMusicAdapter.getList().get(index).getDataId();
                    if(musicid!=null){
                        daid = Integer.parseInt(musicid);
                    }
                    // The whole list is handed to the service again before the chosen item is
                    // played.
                    AppCache.getPlayService().addMusic(mList);
                    AppCache.getPlayService().play(mList.get(index));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
            localMusicAdapter.notifyDataSetChanged();
        });
        // Each more-tap replaces the popup's listener with one that captures this position, so
        // menu actions always target the row opened last; until the first tap, the listener set in
        // setControlBasis is in place.
        localMusicAdapter.setOnItemMoreClickListener(position -> {
            this.index = position;
            textmusicname.setText("歌曲名称: "+mList.get(position).getName());
            musicMorePopUtils.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_add_sheet: {//添加到歌单
                            //先登录
                            if(TextUtils.isEmpty(application.getC())){
                                Intent intent = new Intent(MyPurchaseActivity.this, LoginUI.class);
                                startActivity(intent);
                                return;
                            }
                            MusicBean musicBean = mList.get(position);
                            musicBean.setMusicId(Long.valueOf(mList.get(position).getMusicId()));
                            // The popup is given the music id as a string, loads the user's sheets
                            // and then shows itself.
                            addSheetPopUtils.setMids(mList.get(position).getMusicId() + "");
                            addSheetPopUtils.getMySheetList();
                            addSheetPopUtils.showAtLocation();
                        }
                        break;
                        case R.id.tv_delete:
                            if(TextUtils.isEmpty(application.getC())){
                                Intent intent = new Intent(MyPurchaseActivity.this, LoginUI.class);
                                startActivity(intent);
                                return;
                            }
                            if(mList != null && mList.size() != 0){
                                String proid = String.valueOf(mList.get(position).getMusicId());
                                String remid = mList.get(position).getFileId();
                            }


                            break;
                        case R.id.tv_download:
                            if(TextUtils.isEmpty(application.getC())){
                                Intent intent = new Intent(MyPurchaseActivity.this, LoginUI.class);
                                startActivity(intent);
                                return;
                            }
                            // Storage permission is requested before the target path is built.
                            SongSheetUI.verifyStoragePermissions(MyPurchaseActivity.this);
                            String SD_PATH = "/sdcard/dskqxt/music/";
                            String IN_PATH = "/dskqxt/music/";
                            String savePath;
                            // With external storage mounted the file goes to
                            // "/sdcard/dskqxt/music/"; otherwise it goes under the app files
                            // directory plus "/dskqxt/music/".
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                savePath = SD_PATH;
                            } else {
                                savePath = getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
                            }
                            String spath = savePath;
                            // The file name is the prefix, then the track name, then a dot and the
                            // extension CommonUtils takes from the URL.
                            spath += "【千夜APP】" + localMusicAdapter.getList().get(position).getName() + "." + CommonUtils.getExtensionName(localMusicAdapter.getList().get(position).getUrl());
                            try {
                                // The download is keyed by the MD5 of the music id joined with the
                                // URL, and the whole bean is passed as JSON.
                                DownloadManager.getInstance().startMusicDownload(localMusicAdapter.getList().get(position).getDataId(), localMusicAdapter.getList().get(position).getUrl(), localMusicAdapter.getList().get(position).getName(),
                                        com.alibaba.fastjson.JSON.toJSONString(localMusicAdapter.getList().get(position)), CommonUtils.md5(localMusicAdapter.getList().get(position).getMusicId() + localMusicAdapter.getList().get(position).getUrl()),
                                        spath, 2, true, true, String.valueOf(localMusicAdapter.getList().get(position).getMusicId()), null);
                                // This message is shown only when the download call returned
                                // without a DbException.
                                makeText("已添加到下载");
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                            break;
                        case R.id.tv_play_next: {
                            // The item is queued to play after the current one.
                            AppCache.getPlayService().addNext(mList.get(position));
                            localMusicAdapter.notifyDataSetChanged();
                        }
                        break;
                        case R.id.tv_share: {
                            if(TextUtils.isEmpty(application.getC())){
                                Intent intent = new Intent(MyPurchaseActivity.this, LoginUI.class);
                                startActivity(intent);
                                return;
                            }
                            // The share link is the service host plus the music share path plus
                            // "?mid=" and the music id; "2" marks a music share, as opposed to "1"
                            // for a sheet.
                            String url = getResources().getString(R.string.service_host_address) + getString(R.string.sharemusic) + "?mid=" + mList.get(position).getMusicId();
                            sharePopUtils.setShare(MyPurchaseActivity.this, "2", url, "千夜舞蹈", mList.get(position).getName(), "", umShareListener);
                            sharePopUtils.showAtLocation();
                        }
                        break;
                    }
                }
            });
            musicMorePopUtils.showAtLocation();
        });
        initHeader();
    }

    /**
     * Shares a sheet whose id comes from the launching intent's "sheetId" extra; the login check
     * comes first.
     */
    @OnClick(R.id.iv_share_for_sheet)
    void toshare(){
        if(TextUtils.isEmpty(application.getC())){
            Intent intent = new Intent(MyPurchaseActivity.this, LoginUI.class);
            startActivity(intent);
            return;
        }
        //分享歌单
        String url = getResources().getString(R.string.service_host_address) + getString(R.string.sharesheet) + "?id=" + getIntent().getStringExtra("sheetId") + "&type=" + stype;

        sharePopUtils.setShare(MyPurchaseActivity.this, "1", url, sheetname, url, "", umShareListener);
        sharePopUtils.showAtLocation();
    }
    /**
     * Share callbacks only log the platform or the error message; none changes the screen.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
            Log.d("platks", "platform" + media);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("platcg", "platform" + platform);
            if(TextUtils.isEmpty(application.getC())){
                return ;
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
    /**
     * Builds the list header: a music count line, a multi-select toggle and a play-all button,
     * then attaches it to the list.
     */
    private void initHeader() {
        View hander = View.inflate(MyPurchaseActivity.this, R.layout.rv_music_header, null);
        EditText editText = (EditText) hander.findViewById(R.id.editText);
        tv_song_sheet_music_count = (TextView) hander.findViewById(R.id.tv_song_sheet_music_count);
        tv_chooses = (TextView) hander.findViewById(R.id.tv_chooses);
        tv_chooses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the mode flag: null means normal mode, and any non-null tag means
                // multi-select, with the operation bar shown and the adapter showing its selection
                // state.
                if (tv_chooses.getTag() == null) {
                    tv_chooses.setText("取消");
                    localMusicAdapter.setShow(true);
                    tv_chooses.setTag("");
                    lin_operate.setVisibility(View.VISIBLE);
                } else {
                    tv_chooses.setText("多选");
                    tv_chooses.setTag(null);
                    localMusicAdapter.setShow(false);
                    lin_operate.setVisibility(View.GONE);
                }
                // Every item's selection is cleared both when entering and when leaving
                // multi-select, so no stale choice survives a toggle.
                try {
                    if (localMusicAdapter.getList() != null) {
                        ArrayList<MusicBean> musicBeanList = localMusicAdapter.getList();
                        for (MusicBean musicBean : musicBeanList) {
                            musicBean.setSelect(false);
                        }
                        localMusicAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ImageView iv_all = (ImageView) hander.findViewById(R.id.iv_all);

        // Play-all starts the first row: an empty or null list does nothing, and otherwise item 0
        // is added to the service and played.
        iv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (localMusicAdapter.getList() == null) {
                        return;
                    } else if (localMusicAdapter.getList().size() == 0) {
                        return;
                    } else if (localMusicAdapter.getList().size() > 0) {
                        indexpaly = 0;
                        Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
                        AppCache.getPlayService().addMusic(localMusicAdapter.getList().get(0));
                        AppCache.getPlayService().play(localMusicAdapter.getList().get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rv_local_music.addHeaderView(hander);
    }

    @Override
    public void onRefresh() {
        page = 1;
        myClipP.mypurcheaseList(page, pagesize);
    }

    @Override
    public void onLoadMore() {
        // page advances before the request; setFailure winds it back if the request fails.
        page++;
        myClipP.mypurcheaseList(page, pagesize);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onChange(MusicBean music) {
        //点击切换歌曲时需要更改底部播放条的信息
        ll_menu_bottom.setVisibility(View.VISIBLE);
        tv_music_bottom_name.setText(music.getName());
        tv_music_bottom_singer.setText(music.getSinger());
        // The duration string is parsed without a guard; an item from this list has "0", so the
        // max is 0 until onPublish runs.
        int duration = Integer.parseInt(music.getDuration());
        sb_music.setMax(duration);

        iv_showmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转
                Intent intent = new Intent(getActivity(), MusicPlayUI.class);
                intent.putExtra("musicinfo", com.alibaba.fastjson.JSON.toJSONString(music));
                intent.putExtra("stype", "2");
                intent.putExtra("remark",music.getMusicId());
                intent.putExtra("daid",music.getDataId() == null ? 0 : Integer.parseInt(music.getDataId()));
                intent.putExtra("beatBpm",beatBpm);
                intent.putExtra("vocalBpm",vocalBpm);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPlayerStart() {
        //从暂停到播放 或从头播放时候
    }

    @Override
    public void onPlayerPause() {
        //播放到暂停
    }

    @Override
    public void onPublish(int progress, int max) {
        // The max is reset on every progress tick, so the real length replaces the "0" given by
        // the list callbacks.
        sb_music.setMax(max);
        sb_music.setProgress(progress);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        //缓存
    }

    @Override
    public void onTimer(long remain) {

    }

    @Override
    public void onMusicListUpdate() {

    }

    @Override
    public void setAddOrCancleMusic() {

    }

    @Override
    public void setMetronome(VocalBeatBean vocalBeatBean) {

    }
    /**
     * Skips to the next track in the service queue and redraws the rows.
     */
    @OnClick(R.id.iv_next)
    void next() {
        try {
            AppCache.getPlayService().next();
            localMusicAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_pay)
    void onPay(View view) {
        // The icon is chosen before toggling: if playback is paused now it is about to resume, so
        // the pause icon is shown.
        if (AppCache.getPlayService().isPausing()) {
            Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
        } else {
            Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);
        }
        AppCache.getPlayService().playPause();
    }

    /**
     * Despite the view id, this steps back to the previous track in the service queue.
     */
    @OnClick(R.id.iv_back)
    void backM() {
        AppCache.getPlayService().prev();
        localMusicAdapter.notifyDataSetChanged();
    }

}
