/*
 * Shows the user's clips in a paged list with pull-to-refresh and drives the shared play service
 * from it. MyClipP loads pages of 15, and its callbacks setMyCourseList and addMyCourseList
 * replace or extend mList, the adapter rows, the service queue and the header's count label. While
 * the screen is shown, a bottom bar follows the playing track through OnPlayerEventListener, which
 * is registered in onResume and removed in onDestroy. Each row's more menu can add the clip to a
 * sheet, queue it next, download it, delete it or share it. Every action except play-next first
 * sends the user to LoginUI when application.getC() is empty.
 */
package com.elsanix.thousandnight.ui.myclip;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.LocalMusicAdapter;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.music.OnPlayerEventListener;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.pop.AddSheetPopUtils;
import com.elsanix.thousandnight.pop.MusicMorePopUtils;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.home.fragment.music.MusicPlayUI;
import com.elsanix.thousandnight.ui.home.fragment.music.SongSheetUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.utils.CommonUtils;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;

import org.xutils.ex.DbException;

/**
 * Serves as the view for MyClipP, the list's refresh and load-more listener, and the play
 * service's event listener; as a View.OnClickListener it is passed to both popups.
 */
public class MyClipActivity extends BaseUI implements MyClipP.Clip, XRecyclerView.LoadingListener, View.OnClickListener, OnPlayerEventListener {

    @BindView(R.id.rv_local_music)
    XRecyclerView rv_local_music;
    /**
     * Renders the rows. setList hands it mList, so its positions line up with mList.
     */
    private LocalMusicAdapter<MusicBean> localMusicAdapter;
    private AddSheetPopUtils addSheetPopUtils;
    private SharePopUtils sharePopUtils;
    private MusicMorePopUtils musicMorePopUtils;
    private TextView tv_song_sheet_music_count;
    private TextView textmusicname;
    private TextView textDel;
    /**
     * Position of the row whose more menu was opened last.
     */
    private int index = -1;
    /**
     * Position of the item last started from this screen; 0 after play-all.
     */
    private int indexpaly = -1;
    /**
     * 1-based page for the next request: onRefresh resets it to 1, onLoadMore increments it and
     * setFailure rewinds it.
     */
    int page = 1;
    int pagesize = 15;
    private String sheetname = "";

    private MyClipP myClipP;
    @BindView(R.id.lin_operate)
    LinearLayout lin_operate;
    @BindView(R.id.tv_music_bottom_name)
    TextView tv_music_bottom_name;
    @BindView(R.id.tv_music_bottom_singer)
    TextView tv_music_bottom_singer;

    @BindView(R.id.iv_showmusic)
    ImageView iv_showmusic;
    @BindView(R.id.iv_list)
    ImageView iv_list;
    @BindView(R.id.sb_music)
    SeekBar sb_music;
    private MusicBean music;
    private TextView tv_chooses;
    @BindView(R.id.ll_menu_bottom)
    LinearLayout ll_menu_bottom;
    /**
     * Rows as last received. Menu actions index it by row position, load-more appends to it and
     * delete removes from it.
     */
    ArrayList<MusicBean> mList;
    @BindView(R.id.iv_pay)
    ImageView iv_pay;
    private String TAG = "MyClipActivity";

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_clip;
    }

    /**
     * Setup order matters: initAdapter builds the header that assigns tv_song_sheet_music_count,
     * which the load callbacks write to, so it runs before the first myCourseList request.
     */
    @Override
    protected void setControlBasis() {
        setTitle("我的剪辑");
        rightVisible(R.drawable.found_share);
        initAdapter();
        addSheetPopUtils = new AddSheetPopUtils(rv_local_music, getActivity(), getActivity(), R.layout.pop_add_sheet);
        addSheetPopUtils.setOnClickListener(this);
        sharePopUtils = new SharePopUtils(rv_local_music, getActivity(), R.layout.pop_share);

        ll_menu_bottom.setVisibility(View.GONE);
        // getPlayService() may return null, and parseInt throws on a non-numeric duration; either
        // is caught here, so the screen still opens.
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
        myClipP = new MyClipP(this, getActivity());
        // First load: page 1 with page size 15.
        myClipP.myCourseList(page, pagesize);
        musicMorePopUtils = new MusicMorePopUtils(rv_local_music, getActivity(), R.layout.pop_more_music);
        textmusicname = (TextView) musicMorePopUtils.getTextmusicname();
        textDel = (TextView) musicMorePopUtils.getTextDel();
        // This listener is replaced by a per-row listener each time a row's more button is tapped.
        musicMorePopUtils.setOnClickListener(this);
    }

    @Override
    protected void prepareData() {
        // Picks the play/pause button image: the pause drawable while the service is playing, the
        // play drawable otherwise.
        try {
            if (AppCache.getPlayService() != null) {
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
        // Redraws rows, since playback may have changed while the screen was away.
        if (localMusicAdapter != null) {
            localMusicAdapter.notifyDataSetChanged();
        }
        if (AppCache.getPlayService() != null) {//如果服务存在,设置同步监听
            // The listener is set again on each resume and is removed in onDestroy.
            AppCache.getPlayService().setOnPlayEventListener(this);
            boolean isplay = AppCache.getPlayService().isPlaying();//正在播放的状态
            music = AppCache.getPlayService().getPlayingMusic();
            if (music != null) {
                // The seek bar's range comes from the playing track's duration string, parsed as
                // an int.
                sb_music.setMax(Integer.parseInt(music.getDuration()));
                ll_menu_bottom.setVisibility(View.VISIBLE);
                tv_music_bottom_name.setText(music.getName() == null ? "" : music.getName());
                tv_music_bottom_singer.setText(music.getSinger() == null ? "" : music.getSinger());
            }
            if (isplay) {
                Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
            } else {
                Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the service no longer calls back into a destroyed screen.
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().removeOnPlayEventListener(this);
        }
    }

    @Override
    public void setMyCourseList(ArrayList<MusicBean> result) {
        mList = result;
        if (result != null) {
            //设置为歌曲
            try {
                // Each item gets its name as album name and duration "0"; passing the singer back
                // to setSinger leaves it unchanged.
                for (int i = 0; i < result.size(); i++) {
                    result.get(i).setAlbumName(result.get(i).getName());
                    result.get(i).setSinger(result.get(i).getSinger());
                    result.get(i).setDuration("0");
                }
                // The play queue is cleared and refilled, so it holds only the items of this
                // response; a load-more adds its page after them.
                if (AppCache.getPlayService() != null) {
                    AppCache.getPlayService().clearAllMusic();
                    AppCache.getPlayService().addMusic(result);
                }
                localMusicAdapter.setList(result);
                // Ends the pull-to-refresh indicator before the rows are redrawn.
                rv_local_music.refreshComplete();
                localMusicAdapter.notifyDataSetChanged();
                // The label shows the size of this response, for example 15 for a full first page.
                tv_song_sheet_music_count.setText("播放全部（共" + result.size() + "首）");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMyCourseList(ArrayList<MusicBean> result) {
        if (result != null) {
            // The append comes before the loop, but the list holds the same objects, so the
            // appended items are still normalized.
            mList.addAll(result);
            try {
                for (int i = 0; i < result.size(); i++) {
                    result.get(i).setAlbumName(result.get(i).getName());
                    result.get(i).setSinger(result.get(i).getSinger());
                    result.get(i).setDuration("0");
                }
                // The whole mList is re-queued, so the queue keeps the order of the rows.
                if (AppCache.getPlayService() != null) {
                    AppCache.getPlayService().clearAllMusic();
                    AppCache.getPlayService().addMusic(mList);
                }
                localMusicAdapter.setList(mList);
                // Ends the load-more footer state.
                rv_local_music.loadMoreComplete();
                localMusicAdapter.notifyDataSetChanged();
                tv_song_sheet_music_count.setText("播放全部（共" + mList.size() + "首）");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void getmyPurchaseList(ArrayList<MusicBean> singleBeanLists) {

    }

    @Override
    public void addmyPurchaseList(ArrayList<MusicBean> singleBeanLists) {

    }

    @Override
    public void delUserClipMusic() {
        localMusicAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFailure() {
        // page becomes the value PageFailure.windBack returns for the current page and 1, so the
        // next request uses that page.
        page = PageFailure.windBack(rv_local_music, page, 1);
    }

    private void initAdapter() {
        // Sets up a vertical list with this activity as its loading listener, a row tap that
        // plays, a per-row more menu, and the header view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_local_music.setLayoutManager(linearLayoutManager);
        localMusicAdapter = new LocalMusicAdapter<MusicBean>();
        localMusicAdapter.setActivity(getActivity());
        rv_local_music.setAdapter(localMusicAdapter);
        // Pull-down calls onRefresh and scrolling to the end calls onLoadMore.
        rv_local_music.setPullRefreshEnabled(true);
        rv_local_music.setLoadingMoreEnabled(true);
        rv_local_music.setLoadingListener(this);
        localMusicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                // Records the tapped position before the service calls, which may throw.
                indexpaly = position;
                if (localMusicAdapter.getList().get(position) != null) {
                    try {
                        // Adds all of mList to the queue, then plays the tapped item, so next and
                        // previous can move through the clip list.
                        AppCache.getPlayService().addMusic(mList);
                        AppCache.getPlayService().play(mList.get(position));

                    } catch (Exception e) {
                        e.printStackTrace();
                        android.util.Log.d(TAG, "onItemClick: " + e.getMessage());
                    }
                }
                // Shows the pause icon even when the play call threw, because the exception is
                // only logged.
                Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
                localMusicAdapter.notifyDataSetChanged();
            }
        });
        localMusicAdapter.setOnItemMoreClickListener(new LocalMusicAdapter.OnItemMoreClickListener() {
            @Override
            public void onItemMoreClick(final int position) {
                // Remembers the row; the popup title then names mList's item at that position.
                index = position;
                textmusicname.setText("歌曲名称: " + mList.get(position).getName());
                // A new listener is set on each tap, so the position it captures is always this
                // row's.
                musicMorePopUtils.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_add_sheet:
                                // An empty application.getC() sends the user to LoginUI instead of
                                // opening the sheet popup; download, delete and share use the same
                                // check.
                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent = new Intent(MyClipActivity.this, LoginUI.class);
                                    startActivity(intent);
                                } else {
                                    MusicBean musicBean = mList.get(position);
                                    musicBean.setMusicId(Long.valueOf(mList.get(position).getMusicId()));
                                    // Gives the popup the clip's music id as a string, loads the
                                    // user's sheets, then shows the popup.
                                    addSheetPopUtils.setMids(mList.get(position).getMusicId() + "");
                                    addSheetPopUtils.getMySheetList();
                                    addSheetPopUtils.showAtLocation();
                                }
                                break;
                            case R.id.tv_play_next:  // 下一首播放
                                // Queues the chosen clip to play after the current one.
                                AppCache.getPlayService().addNext(mList.get(position));
                                localMusicAdapter.notifyDataSetChanged();
                                break;
                            case R.id.tv_download:
                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent = new Intent(MyClipActivity.this, LoginUI.class);
                                    startActivity(intent);
                                } else {
                                    // Storage permission is requested before a download path is
                                    // chosen.
                                    SongSheetUI.verifyStoragePermissions(MyClipActivity.this);
                                    String SD_PATH = "/sdcard/dskqxt/music/";
                                    String IN_PATH = "/dskqxt/music/";
                                    String savePath;
                                    // Uses the fixed external folder when external storage is
                                    // mounted, otherwise the app's internal files folder plus
                                    // IN_PATH.
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                        savePath = SD_PATH;
                                    } else {
                                        savePath = getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
                                    }
                                    // File name is a fixed prefix, the clip name, a dot and the
                                    // extension CommonUtils.getExtensionName takes from the url.
                                    // For a clip named Song whose extension comes back as mp3, the
                                    // name ends "Song.mp3".
                                    savePath = savePath + "【千夜APP】" + localMusicAdapter.getList().get(position).getName() + "." + CommonUtils.getExtensionName(localMusicAdapter.getList().get(position).getUrl());
                                    try {
                                        // The download key is the md5 of the music id followed by
                                        // the url. The item's JSON travels with the request, and a
                                        // DbException shows the failure toast instead of the added
                                        // one.
                                        DownloadManager.getInstance().startMusicDownload(localMusicAdapter.getList().get(position).getDataId(), localMusicAdapter.getList().get(position).getUrl(), localMusicAdapter.getList().get(position).getName(), JSON.toJSONString(localMusicAdapter.getList().get(position)), CommonUtils.md5(localMusicAdapter.getList().get(position).getMusicId() + localMusicAdapter.getList().get(position).getUrl()), savePath, 2, true, true, localMusicAdapter.getList().get(position).getMusicId() + "", null);
                                        makeText("已添加到下载");
                                    } catch (DbException e) {
                                        e.printStackTrace();
                                        makeText("下载失败");
                                    }
                                }
                                break;
                            case R.id.tv_delete:
                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent = new Intent(MyClipActivity.this, LoginUI.class);
                                    startActivity(intent);
                                } else {
                                    // An empty or null list skips the delete, so no index is read.
                                    if (mList != null && mList.size() != 0) {
                                        long dataid = mList.get(position).getMusicId();
                                        String userid = mList.get(position).getFileId();
                                        // Sends the delete with the music id as a string and the
                                        // file id. The row is then removed locally right away,
                                        // without waiting for a reply, and the count label drops
                                        // by one.
                                        myClipP.getUserMusicClip(String.valueOf(dataid), userid);

                                        mList.remove(position);
                                        localMusicAdapter.notifyDataSetChanged();
                                        tv_song_sheet_music_count.setText("播放全部（共" + mList.size() + "首）");
                                    }

                                }
                                break;
                            case R.id.tv_share:
                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent = new Intent(MyClipActivity.this, LoginUI.class);
                                    startActivity(intent);
                                } else {
                                    // Share link is the service host, the sharemusic path and mid
                                    // set to the clip's music id; it is shared as type "2" with
                                    // the clip name as text.
                                    String url = getResources().getString(R.string.service_host_address) + getString(R.string.sharemusic) + "?mid=" + mList.get(position).getMusicId();
                                    sharePopUtils.setShare(MyClipActivity.this, "2", url, "千夜舞蹈",
                                            mList.get(position).getName(), "", umShareListener);
                                    sharePopUtils.showAtLocation();
                                }
                                break;
                        }
                    }
                });
                // The popup is shown after its title and listener are set for this row.
                musicMorePopUtils.showAtLocation();
            }
        });
        initHeader();
    }

    /**
     * Type query value sent with a sheet share link.
     */
    String stype = "1";

    @OnClick(R.id.tv_desc)
    void toshare() {
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(MyClipActivity.this, LoginUI.class);
            startActivity(intent);
        } else {
            String url = getResources().getString(R.string.service_host_address) + getString(R.string.sharesheet) +
                    "?id=" + getIntent().getStringExtra("sheetId") + "&type=" + stype;
            // Shared as type "1"; the URL is passed in the position the clip share uses for the
            // clip name.
            sharePopUtils.setShare(MyClipActivity.this, "1", url, sheetname, url,
                    "", umShareListener);
            sharePopUtils.showAtLocation();
        }
    }

    private void initHeader() {
        // Inflates the list header, keeps its count label for the load callbacks, and wires the
        // multi-select toggle and the play-all button.
        View view = View.inflate(this, R.layout.rv_music_header, null);
        EditText editText = view.findViewById(R.id.editText);
        tv_song_sheet_music_count = view.findViewById(R.id.tv_song_sheet_music_count);
        tv_chooses = view.findViewById(R.id.tv_chooses);
        tv_chooses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null tag means multi-select is off. Setting the tag to "" marks it on, shows
                // the operate bar and switches the adapter to show its select state.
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
                // Every toggle, on or off, clears the selected flag on every row.
                try {
                    if (localMusicAdapter.getList() != null) {
                        ArrayList<MusicBean> musicList = localMusicAdapter.getList();
                        for (MusicBean musicBean : musicList) {
                            musicBean.setSelect(false);
                        }
                        localMusicAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ImageView iv_all = view.findViewById(R.id.iv_all);
        iv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Play-all runs only when the adapter has at least one row.
                    if (localMusicAdapter.getList() != null
                            && localMusicAdapter.getList().size() != 0
                            && localMusicAdapter.getList().size() > 0) {
                        indexpaly = 0;
                        Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
                        // Only the first row is added to the queue and played.
                        AppCache.getPlayService().addMusic((MusicBean) localMusicAdapter.getList().get(0));
                        AppCache.getPlayService().play((MusicBean) localMusicAdapter.getList().get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The header becomes part of the list through XRecyclerView's header support.
        rv_local_music.addHeaderView(view);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over at page 1. Its response goes through setMyCourseList, which
        // replaces the list.
        page = 1;
        myClipP.myCourseList(page, pagesize);
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request; if the request fails, setFailure can move it
        // back.
        page++;
        myClipP.myCourseList(page, pagesize);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Share callbacks only write to the log.
     */
    UMShareListener umShareListener = new UMShareListener() {
        // 分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("platks", "platform" + platform);
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("platcg", "platform" + platform);
            // The result of this check is not used.
            TextUtils.isEmpty(application.getC());
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void onChange(final MusicBean music) {
        ll_menu_bottom.setVisibility(View.VISIBLE);
        tv_music_bottom_name.setText(music.getName());
        tv_music_bottom_singer.setText(music.getSinger());
        sb_music.setMax(Integer.parseInt(music.getDuration()));
        // The click handler is rebound on each change. It captures this track and opens
        // MusicPlayUI with the track's JSON under "musicinfo".
        iv_showmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MusicPlayUI.class);
                intent.putExtra("musicinfo", JSON.toJSONString(music));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPlayerPause() {

    }


    @Override
    public void onPublish(int progress, int max) {
        sb_music.setMax(max);
        sb_music.setProgress(progress);
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onTimer(long remain) {

    }

    @Override
    public void onMusicListUpdate() {

    }

    @OnClick({R.id.iv_next})
    void next() {
        try {
            AppCache.getPlayService().next();
            localMusicAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_pay})
    void onPay(View v) {
        // The pause state is read before playPause toggles it. If playback is paused it is about
        // to resume, so the pause icon is shown; otherwise the play icon is.
        boolean isplay = AppCache.getPlayService().isPausing();
        if (isplay) {
            Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
        } else {
            Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);
        }
        AppCache.getPlayService().playPause();
    }

    @OnClick({R.id.iv_last})
    void backM() {
        AppCache.getPlayService().prev();
        localMusicAdapter.notifyDataSetChanged();
    }

}
