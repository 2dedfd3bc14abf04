/*
 * Shows a paged list of the user's extracted music tracks, plays them through the shared play
 * service, and offers per-track actions (play next, add to sheet, share, delete, download) from a
 * popup. setControlBasis builds the adapter and list header, then asks the ExtractListP presenter
 * for page 1. The presenter answers through setMyCourseList or addMyCourseList, which rewrite each
 * track, replace the play service's queue and refill the adapter. mList is the list that item
 * clicks and popup actions index into, so it must be filled before they run. The activity
 * registers as a player event listener in onResume and unregisters in onDestroy, keeping the
 * bottom bar's name, singer and seek bar in step with playback.
 */
package com.elsanix.thousandnight.ui.musicextract;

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
import com.elsanix.thousandnight.ui.myclip.MyClipP;
import com.elsanix.thousandnight.utils.CommonUtils;
import com.elsanix.thousandnight.utils.PageFailure;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;

import org.xutils.ex.DbException;

/**
 * Implements both ExtractListP.Clip and MyClipP.Clip; the MyClipP.Clip callbacks have empty bodies
 * here, so only the ExtractListP list callbacks and setFailure change the screen.
 */
public class ExtractListActivity extends BaseUI implements XRecyclerView.LoadingListener, ExtractListP.Clip, MyClipP.Clip, OnPlayerEventListener, View.OnClickListener {

    /**
     * Created in initAdapter; its list is the same ArrayList object as mList after each load
     * callback, so positions from its listeners index mList directly.
     */
    private LocalMusicAdapter<MusicBean> localMusicAdapter;
    /**
     * Presenter that every page request and delete request goes through; it is created after
     * initAdapter so its callbacks find the adapter and header views ready.
     */
    private ExtractListP myClipP;
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMore increments it, and setFailure
     * replaces it with the value PageFailure.windBack returns.
     */
    int page = 1;
    /**
     * Page size sent with every list request.
     */
    int pagesize = 15;
    /**
     * Stays null until the first setMyCourseList call; addMyCourseList and the row actions assume
     * it has been set.
     */
    ArrayList<MusicBean> mList;
    private SharePopUtils sharePopUtils;
    private AddSheetPopUtils addSheetPopUtils;
    private MusicMorePopUtils musicMorePopUtils;
    private String sheetname = "";
    private TextView textmusicname, textDel;
    /**
     * Track last read from the play service; onChange has a parameter of the same name that hides
     * this field.
     */
    private MusicBean music;
    private String TAG = "MyClipActivity";
    /**
     * Set to the row started by an item click, or 0 for play-all.
     */
    private int indexpaly = -1;
    @BindView(R.id.rv_local_music)
    XRecyclerView rv_local_music;
    /**
     * Sent as the type query parameter of the sheet share link built in toshare.
     */
    String stype = "1";
    /**
     * Header views created in initHeader; setMyCourseList writes the track count into
     * tv_song_sheet_music_count, so the header must exist before the first load returns.
     */
    private TextView tv_song_sheet_music_count, tv_chooses;
    /*  底部菜单  */
    @BindView(R.id.ll_menu_bottom)
    LinearLayout ll_menu_bottom;
    /**
     * Its maximum comes from the track duration and its progress from onPublish.
     */
    @BindView(R.id.sb_music)
    SeekBar sb_music;
    @BindView(R.id.tv_music_bottom_name)
    TextView tv_music_bottom_name;
    @BindView(R.id.tv_music_bottom_singer)
    TextView tv_music_bottom_singer;
    /**
     * Operation bar that the header's multi-select toggle shows and hides.
     */
    @BindView(R.id.lin_operate)
    LinearLayout lin_operate;

    /**
     * Shows the pause drawable while playing and the play drawable otherwise; several handlers
     * reload it.
     */
    @BindView(R.id.iv_pay)
    ImageView iv_pay;
    @BindView(R.id.iv_list)
    ImageView iv_list;
    /**
     * Gets its click listener in onChange, which opens the full player for the current track.
     */
    @BindView(R.id.iv_showmusic)
    ImageView iv_showmusic;


    @Override
    protected int getLayout() {
        return R.layout.activity_extract_list;
    }

    @Override
    protected void setControlBasis() {
        // Sets the screen title and a share icon on the right of the title bar.
        setTitle("我的提取");
        rightVisible(R.drawable.found_share);
        initAdapter();
        // Both popups anchor on the list view and are reused for every row.
        addSheetPopUtils = new AddSheetPopUtils(rv_local_music, getActivity(), getActivity(), R.layout.pop_add_sheet);
        addSheetPopUtils.setOnClickListener(this);
        sharePopUtils = new SharePopUtils(rv_local_music, getActivity(), R.layout.pop_share);
        // Hidden first so the bar stays hidden if the lookup below throws before it is shown.
        ll_menu_bottom.setVisibility(View.GONE);
        // The try covers a null play service and a duration string that is not an integer; in the
        // second case the bar is already visible with name and singer set, but the seek bar keeps
        // its old maximum.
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
        myClipP = new ExtractListP(this, getActivity());
        // Starts the first load; results arrive through setMyCourseList.
        myClipP.myCourseList(page, pagesize);
        musicMorePopUtils = new MusicMorePopUtils(rv_local_music, getActivity(), R.layout.pop_more_music);
        // The popup's name label is kept so each row's more-click can write that row's name into
        // it.
        textmusicname = (TextView) musicMorePopUtils.getTextmusicname();
        TextView textdownload = (TextView) musicMorePopUtils.getTextdownload();
        // Download is hidden in this popup, so the tv_download branch below is reached only if
        // another view with that id calls the listener.
        textdownload.setVisibility(View.GONE);
        textDel = (TextView) musicMorePopUtils.getTextDel();
        // Placeholder listener; onItemMoreClick replaces it with a row-specific one before showing
        // the popup.
        musicMorePopUtils.setOnClickListener(this);

    }

    @Override
    protected void prepareData() {
        // Picks the play/pause icon from the service state; a null service leaves the icon as the
        // layout set it.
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
        // Re-registers for player events on every resume and rereads the playing track, so changes
        // made on other screens appear here.
        super.onResume();
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().setOnPlayEventListener(this);
            boolean is = AppCache.getPlayService().isPlaying();
            music = AppCache.getPlayService().getPlayingMusic();
            if (music != null) {
                // Duration is parsed as a whole number for the seek bar maximum.
                sb_music.setMax(Integer.parseInt(music.getDuration()));
                ll_menu_bottom.setVisibility(View.VISIBLE);
                tv_music_bottom_name.setText(music.getName() == null ? "" : music.getName());
                tv_music_bottom_singer.setText(music.getSinger() == null ? "" : music.getSinger());
            }
            if (is) {
                Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
            } else {
                Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);
            }
        }
        // Rebinds every row on return so they reflect the current service state.
        if (localMusicAdapter != null) {
            localMusicAdapter.notifyDataSetChanged();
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
    public void setMyCourseList(ArrayList<MusicBean> result) {
        // mList takes the result reference itself, so mList, the adapter list and the service
        // queue are handed the same ArrayList object.
        mList = result;
        if (result != null) {
            try {
                // Copies each name into the album name and sets each duration to "0"; a track
                // named A ends with album A and duration "0".
                for (int i = 0; i < result.size(); i++) {
                    result.get(i).setAlbumName(result.get(i).getName());
                    result.get(i).setSinger(result.get(i).getSinger());
                    result.get(i).setDuration("0");
                }
                // The service queue is cleared and refilled with this page, so playback order
                // matches the list shown.
                if (AppCache.getPlayService() != null) {
                    AppCache.getPlayService().clearAllMusic();
                    AppCache.getPlayService().addMusic(result);
                }
                localMusicAdapter.setList(result);
                // Ends the pull-to-refresh indicator before the rows are rebound.
                rv_local_music.refreshComplete();
                localMusicAdapter.notifyDataSetChanged();
                // Header count equals the page size returned; 15 tracks give a count of 15.
                tv_song_sheet_music_count.setText("播放全部（共" + result.size() + "首）");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void addMyCourseList(ArrayList<MusicBean> result) {
        if (result != null) {
            // Appends to mList before rewriting, so the loop only touches the new tracks; earlier
            // ones were rewritten when they arrived.
            mList.addAll(result);
            try {
                for (int i = 0; i < result.size(); i++) {
                    result.get(i).setAlbumName(result.get(i).getName());
                    result.get(i).setSinger(result.get(i).getSinger());
                    result.get(i).setDuration("0");
                }
                if (AppCache.getPlayService() != null) {
                    AppCache.getPlayService().clearAllMusic();
                    // Replaces the queue with the whole accumulated list: after pages of 15 and 15
                    // the queue, adapter and count all hold 30.
                    AppCache.getPlayService().addMusic(mList);
                }
                localMusicAdapter.setList(mList);
                // Ends the load-more footer; failures go through setFailure instead.
                rv_local_music.loadMoreComplete();
                localMusicAdapter.notifyDataSetChanged();
                tv_song_sheet_music_count.setText("播放全部（共" + mList.size() + "首）");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void delUserClipMusic() {

    }

    @Override
    public void getmyPurchaseList(ArrayList<MusicBean> singleBeanLists) {

    }

    @Override
    public void addmyPurchaseList(ArrayList<MusicBean> singleBeanLists) {

    }

    @Override
    public void setFailure() {
        // Stores the page PageFailure.windBack returns for the current page and base page 1; the
        // next onLoadMore increments from that stored value.
        page = PageFailure.windBack(rv_local_music, page, 1);
    }

    private void initAdapter() {
        // Vertical list with both pull-to-refresh and load-more enabled; this activity receives
        // both through the loading listener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_local_music.setLayoutManager(linearLayoutManager);
        localMusicAdapter = new LocalMusicAdapter();
        localMusicAdapter.setActivity(getActivity());
        rv_local_music.setAdapter(localMusicAdapter);
        rv_local_music.setPullRefreshEnabled(true);
        rv_local_music.setLoadingMoreEnabled(true);
        rv_local_music.setLoadingListener(this);
        localMusicAdapter.setOnItemMoreClickListener(new LocalMusicAdapter.OnItemMoreClickListener() {

            @Override
            public void onItemMoreClick(final int position) {
                // Writes this row's name into the popup before the listener below is bound to the
                // same row.
                textmusicname.setText("歌曲名称: " + mList.get(position).getName());
                // A new listener is built on each more-click, capturing position, so the popup
                // acts on the row that opened it.
                musicMorePopUtils.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_play_next:
                                // Queues this track to play after the current one, then rebinds
                                // the rows.
                                AppCache.getPlayService().addNext(mList.get(position));
                                localMusicAdapter.notifyDataSetChanged();
                                break;
                            case R.id.tv_add_sheet:
                                // When application.getC() is empty the action is not run and
                                // LoginUI is opened instead; share, delete and download repeat
                                // this check.
                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent = new Intent(ExtractListActivity.this, LoginUI.class);
                                    startActivity(intent);
                                    return;
                                }
                                MusicBean musicBean1 = mList.get(position);
                                musicBean1.setMusicId(Long.valueOf(mList.get(position).getMusicId()));
                                // The sheet popup gets the track id as a string, loads the user's
                                // sheets, then shows itself.
                                addSheetPopUtils.setMids(mList.get(position).getMusicId() + "");
                                addSheetPopUtils.getMySheetList();
                                addSheetPopUtils.showAtLocation();
                                break;
                            case R.id.tv_share:
                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent = new Intent(ExtractListActivity.this, LoginUI.class);
                                    startActivity(intent);
                                    return;
                                }
                                // Link is host + share path + ?mid= and the track id; id 42 ends
                                // the link with ?mid=42.
                                String shareurl = getResources().getString(R.string.service_host_address) + getString(R.string.sharemusic) + "?mid=" + mList.get(position).getMusicId();
                                sharePopUtils.setShare(ExtractListActivity.this, "2", shareurl, "千夜舞蹈", mList.get(position).getName(), "", umShareListener);
                                sharePopUtils.showAtLocation();
                                break;
                            case R.id.tv_delete:
                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent = new Intent(ExtractListActivity.this, LoginUI.class);
                                    startActivity(intent);
                                    return;
                                }

                                // Guards against an empty or null list before indexing by
                                // position.
                                if (mList == null||mList.size()==0){
                                    return;
                                }
                                long musicId = mList.get(position).getMusicId();
                                String fileId = mList.get(position).getFileId();
                                // Sends the track id and file id to the presenter, then removes
                                // the row locally right away; with 10 tracks, deleting one leaves
                                // 9 rows and a count of 9.
                                myClipP.getUserMusicClip(String.valueOf(musicId), fileId);
                                mList.remove(position);
                                localMusicAdapter.notifyDataSetChanged();
                                tv_song_sheet_music_count.setText("播放全部（共" + mList.size() + "首）");
                                break;
                            case R.id.tv_download:
                                if (TextUtils.isEmpty(application.getC())) {
                                    Intent intent = new Intent(ExtractListActivity.this, LoginUI.class);
                                    startActivity(intent);
                                    return;
                                }

                                SongSheetUI.verifyStoragePermissions(ExtractListActivity.this);
                                String path = "";
                                final String SD_PATH = "/sdcard/dskqxt/music/";
                                final String IN_PATH = "/dskqxt/music/";

                                // Uses the fixed external folder when external storage is mounted,
                                // otherwise the same subfolder under the app's private files
                                // directory.
                                if (Environment.getExternalStorageState().equals(
                                        Environment.MEDIA_MOUNTED)) {
                                    path = SD_PATH;
                                } else {
                                    path = getApplicationContext().getFilesDir()
                                            .getAbsolutePath()
                                            + IN_PATH;
                                }
                                // Target file is folder + prefix + name + "." + extension taken
                                // from the URL; if getExtensionName gives mp3, a track named Song
                                // is saved as prefix + Song.mp3 in that folder.
                                String spath = path + "【千夜APP】" + localMusicAdapter.getList().get(position).getName() + "." + com.elsanix.thousandnight.utils.CommonUtils.getExtensionName(localMusicAdapter.getList().get(position).getUrl());
                                try {
                                    // Reads the row through the adapter's list; the md5 of track
                                    // id joined with URL is passed as the download key.
                                    DownloadManager.getInstance().startMusicDownload(localMusicAdapter.getList().get(position).getDataId(),
                                            localMusicAdapter.getList().get(position).getUrl(),
                                            localMusicAdapter.getList().get(position).getName(),
                                            JSON.toJSONString(localMusicAdapter.getList().get(position)),
                                            com.elsanix.thousandnight.utils.CommonUtils.md5(localMusicAdapter.getList().get(position).getMusicId() + localMusicAdapter.getList().get(position).getUrl()),
                                            spath, 2, true, true, String.valueOf(localMusicAdapter.getList().get(position).getMusicId()), null);
                                    makeText("已添加到下载");
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                });
                // Shown only after the row-specific listener is set.
                musicMorePopUtils.showAtLocation();
            }
        });
        localMusicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                indexpaly = position;
                // Queues the whole list, then starts the clicked track; any failure is printed and
                // logged under TAG.
                if (localMusicAdapter.getList().get(position) != null) {
                    try {
                        AppCache.getPlayService().addMusic(mList);
                        AppCache.getPlayService().play(mList.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                        android.util.Log.d(TAG, "onItemClick: " + e.getMessage());
                    }
                }
                // The pause icon is set even when starting playback failed.
                Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
                localMusicAdapter.notifyDataSetChanged();
            }
        });
        initHeader();
    }

    @OnClick(R.id.tv_share_play_list)
    void toshare() {
        if (TextUtils.isEmpty(application.getC())) {
            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
            return;
        }
        // Sheet link built from the sheetId intent extra and stype; sheetId 7 gives ?id=7&type=1.
        // The link is passed both as the link and as the description text.
        String shareurl = getResources().getString(R.string.service_host_address) + getString(R.string.sharesheet) + "?id=" + getIntent().getStringExtra("sheetId") + "&type=" + stype;
        sharePopUtils.setShare(this, "1", shareurl, sheetname, shareurl, "", umShareListener);
        sharePopUtils.showAtLocation();
    }

    private void initHeader() {
        // Header view is inflated here and added to the list at the end of this method.
        View view = View.inflate(this, R.layout.rv_music_header, null);
        EditText pl_et = view.findViewById(R.id.editText);
        tv_song_sheet_music_count = view.findViewById(R.id.tv_song_sheet_music_count);
        tv_chooses = view.findViewById(R.id.tv_chooses);
        tv_chooses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*      多选本地歌曲      */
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
                // Both directions clear every row's selection, so entering or leaving multi-select
                // starts from nothing selected.
                try {
                    if (localMusicAdapter.getList() != null) {
                        ArrayList<MusicBean> musicBeans = localMusicAdapter.getList();
                        for (MusicBean musicBean : musicBeans) {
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
            public void onClick(View v) {
                /*   点击播放全部    */
                try {
                    // Plays only the first track and adds just that one to the queue; an empty or
                    // null list does nothing.
                    if (localMusicAdapter.getList() != null && localMusicAdapter.getList().size() != 0 && localMusicAdapter.getList().size() > 0) {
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
        rv_local_music.addHeaderView(view);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1.
        page = 1;
        myClipP.myCourseList(page, pagesize);
    }

    @Override
    public void onLoadMore() {
        // Page is raised before the request; a failed request is handled by setFailure.
        page++;
        myClipP.myCourseList(page, pagesize);
    }

    /**
     * Empty handler used where popups were given this activity as their listener.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Share callbacks only log the platform or the error message; cancel does nothing.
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

    @Override
    protected void back() {
        // Back closes the screen without extra cleanup; onDestroy unregisters from the play
        // service.
        finish();
    }

    @OnClick(R.id.iv_next)
    void next() {
        try {
            // Moves the service to the next track and rebinds rows; errors are printed and
            // ignored.
            AppCache.getPlayService().next();
            localMusicAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_pay)
    void onPay(View view) {
        // Icon is chosen from the state before toggling: pausing now means playback will resume,
        // so the pause icon is shown, and the reverse.
        if (AppCache.getPlayService().isPausing()) {
            Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
        } else {
            Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);
        }
        AppCache.getPlayService().playPause();
    }

    @OnClick(R.id.iv_backm)
    void backM() {
        // Moves the service to the previous track and rebinds the rows.
        AppCache.getPlayService().prev();
        localMusicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChange(MusicBean music) {
        ll_menu_bottom.setVisibility(View.VISIBLE);
        tv_music_bottom_name.setText(music.getName());
        tv_music_bottom_singer.setText(music.getSinger());
        sb_music.setMax(Integer.parseInt(music.getDuration()));
        // The click listener captures this parameter, so the full player opens with the track as
        // JSON under the extra musicinfo.
        iv_showmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MusicPlayUI.class);
                intent.putExtra("musicinfo", JSON.toJSONString(music));
                startActivity(intent);
            }
        });
    }

    /**
     * Player callbacks with empty bodies leave the screen unchanged for those events.
     */
    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPublish(int progress, int max) {
        // The service reports both values, so the seek bar maximum follows the service rather than
        // the track's stored duration.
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
}
