/*
 * Shows one song sheet: its header (cover, name, play and collect counts, sort tabs), its songs in
 * a paged XRecyclerView, and a bottom mini-player bar tied to the play service held by AppCache.
 * Intent extras pick stype ("1" sheet, "2" class, "3" own sheet) and ctype, and the presenters
 * read them back through getSheetId, getType, getOrderSort and getpageNo. prepareData asks
 * SongSheetP for the sheet detail. setSheet stores that detail and requests the first song page,
 * which setLive or addLive then put into both the adapter and the play queue. Row menus,
 * multi-select, download, collect and share each check application.getC() first and open LoginUI
 * when it is empty. EventBus registration in setControlBasis is paired with unregistering in
 * onDestroy.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.elsanix.expand.imagepick.PhotoPicker;
import com.elsanix.expand.imagepick.picker.Load;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.LocalMusicAdapter;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.MusicListBean;
import com.elsanix.thousandnight.beans.SheetDetialBean;
import com.elsanix.thousandnight.beans.VocalBeatBean;
import com.elsanix.thousandnight.music.OnPlayerEventListener;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.pop.AddSheetPopUtils;
import com.elsanix.thousandnight.pop.MusicMorePopUtils;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.PublicServecieP;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.utils.CommonUtils;
import com.elsanix.thousandnight.utils.GlideImageLoader;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.elsanix.thousandnight.utils.RoundTransform;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.ex.DbException;

/**
 * Description:歌单详情
 */

public class SongSheetUI extends BaseUI implements View.OnClickListener, SongSheetP.SongSheetFace, PublicServecieP.Face, LocalMusicP.Face, DelMusicSheetP.Face, OnPlayerEventListener, EditMusicSheetP.Face, XRecyclerView.LoadingListener, MusicPlayP.Face {

    /**
     * Views bound by ButterKnife from the activity layout. The header views below are found by
     * hand in initHeader, because they live in an inflated header and not in the layout.
     */
    @BindView(R.id.rv_local_music)
    XRecyclerView rv_local_music;
    @BindView(R.id.ll_menu_bottom)
    LinearLayout ll_menu_bottom;
    @BindView(R.id.iv_list)
    ImageView iv_list;
    @BindView(R.id.iv_showmusic)
    ImageView iv_showmusic;
    @BindView(R.id.iv_pay)
    ImageView iv_pay;
    @BindView(R.id.sb_music)
    SeekBar sb_music;
    @BindView(R.id.tv_music_bottom_name)
    TextView tv_music_bottom_name;
    @BindView(R.id.tv_music_bottom_singer)
    TextView tv_music_bottom_singer;
    @BindView(R.id.lin_operate)
    LinearLayout lin_operate;

    /**
     * Header views. They stay null until initHeader runs, so nothing may touch them before
     * initAdapter has been called.
     */
    ImageView iv_song_sheet_cover;
    TextView tv_song_sheet_name;
    TextView tv_song_sheet_count;
    TextView tv_song_sheet_collect;
    TextView tv_news;
    TextView tv_hot;
    TextView tv_recommend;
    private TextView tv_vocal;
    TextView tv_song_sheet_music_count;
    TextView tv_chooses;

    LinearLayout lin_type;

    PublicServecieP publicServecieP;
    private SongSheetP songSheetP;
    private LocalMusicP localMusicP;
    /**
     * Holds the rows shown on screen. setLive and addLive also copy these rows into the play
     * service queue, so the screen list and the queue stay the same.
     */
    private LocalMusicAdapter<MusicBean> localMusicAdapter;
    private AddSheetPopUtils addSheetPopUtils;
    private MusicMorePopUtils musicMorePopUtils;
    private SharePopUtils sharePopUtils;
    private DelMusicSheetP delMusicSheetP;
    /**
     * Track last read from the play service. The iv_showmusic listener set in setControlBasis
     * reads this field when clicked, not when it was created.
     */
    private MusicBean music;
    /**
     * Title text inside the more-music popup. It is rewritten with the row's name each time a
     * row's more button is clicked.
     */
    private TextView textmusicname;
    private EditMusicSheetP editMusicSheetP;
    private MusicPlayP musicPlayP;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_song_sheet;
    }

    /**
     * Raw "type" extra. "class" and "mine" pick the class and own-sheet views, and any other
     * value, null included, falls to the plain sheet view.
     */
    String type = "";
    /**
     * Sheet kind sent to the server and to MusicPlayUI. setControlBasis sets it to "1", "2" or "3"
     * from type, and the collect and cover handlers check for "3".
     */
    String stype = "1";
    /**
     * Sort key that getOrderSort returns: "1" to "4" for the news, hot, recommend and vocal tabs.
     * "1" until a tab is clicked.
     */
    String ordersort = "1";
    /**
     * Whether the current user has collected this sheet. setSheet sets it from getIsLike,
     * setCollect flips it, and the collect click uses it to choose between cancel ("0") and add
     * ("1").
     */
    boolean isCollect = false;
    /**
     * Comma-joined music ids picked in multi-select mode. addSheet rebuilds it, and the
     * "refreshoperate" event clears it.
     */
    String mids = "";

    @Override
    protected void setControlBasis() {
        // Registered here, before any data request, so a "refreshSheet" or "refreshoperate" post
        // from another screen reaches onDataSynEvent. onDestroy unregisters.
        EventBus.getDefault().register(this);
        rightVisible(R.drawable.found_share);
        type = getIntent().getStringExtra("type");
        ctype = getIntent().getStringExtra("ctype");
        sheetIdM = getIntent().getStringExtra("sheetId");
        typeName = getIntent().getStringExtra("typeName");

        // Must run before lin_type is used just below: initAdapter calls initHeader, which is the
        // only place lin_type and the other header views get assigned.
        initAdapter();
        verifyStoragePermissions(this);
        // Only the class view shows the sort tabs in lin_type. The own-sheet and plain views hide
        // them and differ only in title and stype.
        if ("class".equals(type)) {
            setTitle("分类");
            lin_type.setVisibility(View.VISIBLE);
            stype = "2";
        } else if ("mine".equals(type)) {
            stype = "3";
            setTitle("我的歌单");
            lin_type.setVisibility(View.GONE);

        } else {
            setTitle("歌单");
            stype = "1";
            lin_type.setVisibility(View.GONE);
        }
        songSheetP = new SongSheetP(this, getActivity());
        publicServecieP = new PublicServecieP(this, getActivity());
        localMusicP = new LocalMusicP(this, getActivity());
        delMusicSheetP = new DelMusicSheetP(this, getActivity());
        editMusicSheetP = new EditMusicSheetP(this, getActivity());
        musicPlayP = new MusicPlayP(this, getActivity());
        // Popups are anchored on the list view. The more-music popup's title and delete views are
        // kept so setSheet and the row menu can change them later.
        addSheetPopUtils = new AddSheetPopUtils(rv_local_music, getActivity(), getActivity(), R.layout.pop_add_sheet);
        addSheetPopUtils.setOnClickListener(this);
        musicMorePopUtils = new MusicMorePopUtils(rv_local_music, getActivity(), R.layout.pop_more_music);
        textmusicname = (TextView) musicMorePopUtils.getTextmusicname();
        textDel = (TextView) musicMorePopUtils.getTextDel();
        musicMorePopUtils.setOnClickListener(this);
        sharePopUtils = new SharePopUtils(rv_local_music, getActivity(), R.layout.pop_share);

        // Hidden by default. It is shown only when the play service already has a current track,
        // and onChange or onResume can show it later.
        ll_menu_bottom.setVisibility(View.GONE);
        // The try also absorbs a null play service and a duration that is not a number. In either
        // case the bar stays hidden or partly filled and the screen still opens.
        try {

            music = AppCache.getPlayService().getPlayingMusic();
            if (music == null) {
                ll_menu_bottom.setVisibility(View.GONE);
            } else {
                ll_menu_bottom.setVisibility(View.VISIBLE);
                tv_music_bottom_name.setText(music.getName());
                tv_music_bottom_singer.setText(music.getSinger());
                // A null duration becomes a max of 0. onPublish later replaces the max with the
                // player's own value.
                sb_music.setMax(Integer.parseInt(music.getDuration() == null ? "0" : music.getDuration()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        iv_list.setVisibility(View.GONE);
        iv_showmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), MusicPlayUI.class);
                // Returns before starting the player when no track is known. The Intent built
                // above is then just discarded.
                if (music == null) {
                    return;
                }
                intent.putExtra("musicinfo", JSON.toJSONString(music));
                intent.putExtra("stype", stype);
                intent.putExtra("paramId", sheetIdM);
                intent.putExtra("remark", music.getMusicId());
                // "daid" falls back to 0 when the track has no data id. beatBpm and vocalBpm are
                // passed as they stand, null included, since nothing in this class sets them.
                intent.putExtra("daid", music.getDataId() == null ? 0 : Integer.parseInt(music.getDataId()));
                intent.putExtra("beatBpm", beatBpm);
                intent.putExtra("vocalBpm", vocalBpm);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void prepareData() {
        if ("class".equals(type)) {
            songSheetP.musicParamDetail();
        } else {
            songSheetP.musicSheetList();
        }

        // Sets the play/pause button from the service's current state: the musicpause image while
        // playing, home_music_play otherwise. Nothing is changed when the service is not yet
        // available.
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

    /**
     * Receives plain String events on the main thread. "refreshSheet" reloads the sheet detail,
     * and "refreshoperate" leaves multi-select mode. Other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String msg) {
        if (msg.equals("refreshSheet")) {
            if ("class".equals(type)) {
                songSheetP.musicParamDetail();
            } else {
                songSheetP.musicSheetList();
            }
        } else if (msg.equals("refreshoperate")) {
            // Same reset as the tv_chooses toggle: a null tag means normal mode and brings back
            // the "多选" label. The per-row select flags are cleared as well, so a later add or
            // download finds nothing picked.
            mids = "";
            lin_operate.setVisibility(View.GONE);
            tv_chooses.setText("多选");
            tv_chooses.setTag(null);
            if (localMusicAdapter != null) {
                localMusicAdapter.setShow(false);
                localMusicAdapter.notifyDataSetChanged();
                ArrayList<MusicBean> datas = localMusicAdapter.getList();
                for (MusicBean data : datas) {
                    data.setSelect(false);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (localMusicAdapter != null) {
            localMusicAdapter.notifyDataSetChanged();
        }
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().setOnPlayEventListener(this);
            boolean isplay = AppCache.getPlayService().isPlaying();
            music = AppCache.getPlayService().getPlayingMusic();
            if (music != null) {
                // Here the duration parse has no surrounding try, unlike in setControlBasis.
                sb_music.setMax(Integer.parseInt(music.getDuration() == null ? "0" : music.getDuration()));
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

    private void initAdapter() {
        // 设置纵向
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_local_music.setLayoutManager(linearLayoutManager);
        localMusicAdapter = new LocalMusicAdapter<>();
        localMusicAdapter.setActivity(getActivity());
        rv_local_music.setAdapter(localMusicAdapter);
        rv_local_music.setPullRefreshEnabled(true);
        rv_local_music.setLoadingMoreEnabled(true);
        rv_local_music.setLoadingListener(this);

        localMusicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                indexpaly = postion;
                MusicBean music = localMusicAdapter.getList().get(postion);
                if (music != null) {
                    if (AppCache.getPlayService() != null) {
                        AppCache.getPlayService().addMusic(localMusicAdapter.getList().get(postion));
                        AppCache.getPlayService().play(localMusicAdapter.getList().get(postion));
                    }
                }
                // Play history is sent to the server only when application.getC() is not empty;
                // playback itself works either way.
                if (!TextUtils.isEmpty(application.getC()))
                    localMusicP.AddmusicHistory("" + localMusicAdapter.getList().get(postion).getMusicId());

                Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);

                localMusicAdapter.notifyDataSetChanged();
            }
        });
        localMusicAdapter.setOnItemMoreClickListener(new LocalMusicAdapter.OnItemMoreClickListener() {
            @Override
            public void onItemMoreClick(final int index) {
                // Stores the row index in the field, because setDelMusicSheet runs later, after
                // the delete request returns, and has to know which row to remove.
                SongSheetUI.this.index = index;
                textmusicname.setText("歌曲名称: " + localMusicAdapter.getList().get(index).getName());
                // A new listener is set on every more click so that the switch below reads this
                // row's index. This replaces the activity-wide listener set in setControlBasis.
                musicMorePopUtils.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_add_sheet:
                                if (TextUtils.isEmpty(application.getC())) {

                                    Intent intent = new Intent(SongSheetUI.this, LoginUI.class);
                                    startActivity(intent);
                                } else {
                                    addSheetPopUtils.setMids(localMusicAdapter.getList().get(index).getMusicId() + "");
                                    addSheetPopUtils.getMySheetList();
                                    addSheetPopUtils.showAtLocation();
                                }
                                break;
                            case R.id.tv_share:
                                if (TextUtils.isEmpty(application.getC())) {

                                    Intent intent = new Intent(SongSheetUI.this, LoginUI.class);
                                    startActivity(intent);
                                } else {
                                    // Share link: the host and path from string resources plus
                                    // "?mid=" and this row's music id. The "2" passed to setShare
                                    // stands against the "1" used by toshare for a whole sheet.
                                    String url = getResources().getString(R.string.service_host_address) + getString(R.string.sharemusic) + "?mid=" + localMusicAdapter.getList().get(index).getMusicId();
                                    sharePopUtils.setShare(SongSheetUI.this, "2", url, "千夜舞蹈", localMusicAdapter.getList().get(index).getName(), "", umShareListener);
                                    sharePopUtils.showAtLocation();
                                }
                                break;
                            case R.id.tv_download:
                                if (TextUtils.isEmpty(application.getC())) {

                                    Intent intent = new Intent(SongSheetUI.this, LoginUI.class);
                                    startActivity(intent);
                                } else {
                                    verifyStoragePermissions(SongSheetUI.this);
                                    // External storage uses a fixed sdcard path. When it is not
                                    // mounted, the same folder is built under the app's private
                                    // files directory instead.
                                    String SD_PATH = "/sdcard/dskqxt/music/";
                                    String IN_PATH = "/dskqxt/music/";
                                    String savePath = "";
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                        savePath = SD_PATH;
                                    } else {
                                        savePath = SongSheetUI.this.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
                                    }
                                    // File name: a fixed prefix, the song name, a dot, then the
                                    // extension CommonUtils.getExtensionName gives for the song's
                                    // url.
                                    savePath += "【千夜APP】" + localMusicAdapter.getList().get(index).getName() + "." + CommonUtils.getExtensionName(localMusicAdapter.getList().get(index).getUrl());
                                    try {
                                        // The download key is the md5 of the music id joined with
                                        // the url, so the same song from the same url gives the
                                        // same key. The "added" toast is shown only when no
                                        // DbException is thrown.
                                        DownloadManager.getInstance().startMusicDownload(localMusicAdapter.getList().get(index).getDataId(), localMusicAdapter.getList().get(index).getUrl(), localMusicAdapter.getList().get(index).getName(), JSON.toJSONString(localMusicAdapter.getList().get(index)), CommonUtils.md5(localMusicAdapter.getList().get(index).getMusicId() + localMusicAdapter.getList().get(index).getUrl()), savePath, 2, true, true, String.valueOf(localMusicAdapter.getList().get(index).getMusicId()), null);
                                        makeText("已添加到下载");
                                    } catch (DbException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case R.id.tv_delete:
                                if (TextUtils.isEmpty(application.getC())) {

                                    Intent intent = new Intent(SongSheetUI.this, LoginUI.class);
                                    startActivity(intent);
                                } else {
                                    // The sheet id is read straight from the Intent. The row
                                    // itself is removed only later, in setDelMusicSheet, after the
                                    // presenter reports back.
                                    delMusicSheetP.delMusicSheet(getIntent().getStringExtra("sheetId"), localMusicAdapter.getList().get(index).getMusicId() + "");
                                }
                                break;
                            case R.id.tv_play_next:
                                // Queues the chosen song to play after the current one.
                                AppCache.getPlayService().addNext(localMusicAdapter.getList().get(index));

                                localMusicAdapter.notifyDataSetChanged();

                                break;
                        }
                    }
                });
                musicMorePopUtils.showAtLocation();
            }
        });


        // Called last, so the header is added after the adapter is attached. It also assigns
        // lin_type and the other header fields that setControlBasis uses right after initAdapter
        // returns.
        initHeader();
    }

    /**
     * Inflates the list header, binds its views and wires the cover, collect, sort tab,
     * multi-select and play-all clicks. The header is then attached to rv_local_music.
     */
    private void initHeader() {
        View header = View.inflate(this, R.layout.rv_local_music_header, null);
        lin_type = (LinearLayout) header.findViewById(R.id.lin_type);
        iv_song_sheet_cover = (ImageView) header.findViewById(R.id.iv_song_sheet_cover);
        iv_song_sheet_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(application.getC())) {

                    Intent intent = new Intent(SongSheetUI.this, LoginUI.class);
                    startActivity(intent);
                } else {
                    // Only an own sheet (stype "3") can change its cover. The single photo chosen
                    // is handled in onActivityResult under request code 201.
                    if (stype.equals("3")) {

                        PhotoPicker.init(new GlideImageLoader(), null);
                        Load load = PhotoPicker.load().
                                showCamera(true).
                                gridColumns(3);
                        load.single().start(SongSheetUI.this);
                    }
                }
            }
        });
        tv_song_sheet_name = (TextView) header.findViewById(R.id.tv_song_sheet_name);
        tv_song_sheet_count = (TextView) header.findViewById(R.id.tv_song_sheet_count);
        tv_song_sheet_collect = (TextView) header.findViewById(R.id.tv_song_sheet_collect);
        tv_song_sheet_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(application.getC())) {

                    Intent intent = new Intent(SongSheetUI.this, LoginUI.class);
                    startActivity(intent);
                } else {
                    // A collected sheet can always be uncollected. An uncollected one can be
                    // collected unless it is the user's own sheet, which gets a toast instead. The
                    // count and icon change only in setCollect, after the server answers.
                    if (isCollect)
                        publicServecieP.addOrCancleMusicSheet("0", stype, getSheetId());
                    else {
                        if ("3".equals(stype)) {

                            makeText("个人歌单无法收藏");
                        } else {
                            publicServecieP.addOrCancleMusicSheet("1", stype, getSheetId());
                        }
                    }
                }
            }
        });

        tv_news = (TextView) header.findViewById(R.id.tv_news);
        tv_hot = (TextView) header.findViewById(R.id.tv_hot);
        tv_recommend = (TextView) header.findViewById(R.id.tv_recommend);
        tv_vocal = (TextView) header.findViewById(R.id.tv_vocal);
        tv_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab sets its sort key, makes itself the highlighted tab and reloads with
                // musicList, which reads the key through getOrderSort. The current pageNo is left
                // unchanged.
                ordersort = "1";
                selectType(tv_news, tv_hot, tv_recommend, tv_vocal);
                songSheetP.musicList();
            }
        });
        tv_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ordersort = "2";
                selectType(tv_hot, tv_news, tv_recommend, tv_vocal);
                songSheetP.musicList();
            }
        });
        tv_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ordersort = "3";
                selectType(tv_recommend, tv_hot, tv_news, tv_vocal);
                songSheetP.musicList();
            }
        });
        tv_vocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ordersort = "4";
                selectType(tv_vocal, tv_hot, tv_news, tv_recommend);
                songSheetP.musicList();
            }
        });


        tv_song_sheet_music_count = (TextView) header.findViewById(R.id.tv_song_sheet_music_count);
        tv_chooses = (TextView) header.findViewById(R.id.tv_chooses);
        tv_chooses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag works as the mode flag: null means normal mode, and "" means
                // multi-select with the operate bar shown. Going either way clears every select
                // flag, so no old picks carry over.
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
                try {
                    if (localMusicAdapter.getList() != null) {
                        ArrayList<MusicBean> datas = localMusicAdapter.getList();
                        for (MusicBean data : datas) {
                            data.setSelect(false);
                        }
                        localMusicAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ImageView iv_all = (ImageView) header.findViewById(R.id.iv_all);
        iv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Play-all starts from row 0 and sets indexpaly to match. Exceptions, such as
                    // a null play service, are caught and printed, so the tap then does nothing.
                    if (localMusicAdapter.getList() != null && localMusicAdapter.getList().size() != 0) {
                        if (localMusicAdapter.getList().size() > 0) {
                            indexpaly = 0;
                            Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);

                            AppCache.getPlayService().addMusic(localMusicAdapter.getList().get(0));
                            AppCache.getPlayService().play(localMusicAdapter.getList().get(0));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rv_local_music.addHeaderView(header);
    }

    @OnClick(R.id.tv_addsheet)
    void addSheet() {
        if (TextUtils.isEmpty(application.getC())) {

            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
            return;
        }
        if (localMusicAdapter.getList() == null)
            return;
        ArrayList<MusicBean> datas = localMusicAdapter.getList();
        mids = "";
        // Builds "id," for each selected row. For example, picks 5 and 9 give "5,9,", and the
        // substring below trims that to "5,9".
        for (MusicBean data : datas) {
            if (data.isSelect()) {
                mids += data.getMusicId() + ",";
            }
        }
        // With no picks, mids still holds the very "" literal assigned above, so the reference
        // compare matches and the toast is shown.
        if (mids == null || mids == "") {
            makeText("请选择歌曲！");
        } else {
            mids = mids.substring(0, mids.length() - 1);
            addSheetPopUtils.setMids(mids);
            addSheetPopUtils.getMySheetList();
            addSheetPopUtils.showAtLocation();
        }
    }

    /**
     * Request code passed to requestPermissions. This class has no result handler keyed to it.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * 在需要访问SdCard的时候，我们对其唯写的权限进行检测。
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = 0;

        try {
            permission = ActivityCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.tv_download)
    void onDownLoad() {
        if (TextUtils.isEmpty(application.getC())) {

            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
            return;
        }
        if (localMusicAdapter.getList() == null)
            return;
        verifyStoragePermissions(this);
        ArrayList<MusicBean> datas = localMusicAdapter.getList();
        // ii counts selected rows and failed counts those whose download call threw.
        int ii = 0;
        int failed = 0;
        String SD_PATH = "/sdcard/dskqxt/music/";
        String IN_PATH = "/dskqxt/music/";
        String savePath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = SD_PATH;
        } else {
            savePath = this.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }
        for (MusicBean data : datas) {
            if (data.isSelect()) {
                ii++;
                try {
                    // The path is built as in the single-row download: savePath, prefix, name, dot
                    // and url extension.
                    String filePath = savePath + "【千夜APP】" + data.getName() + "." + CommonUtils.getExtensionName(data.getUrl());
                    DownloadManager.getInstance().startMusicDownload(data.getDataId(), data.getUrl(), data.getName(), JSON.toJSONString(data), CommonUtils.md5(data.getMusicId() + data.getUrl()), filePath, 2, true, true, String.valueOf(data.getMusicId()), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    failed++;
                }
            }
        }
        // No picks gives a prompt and keeps multi-select on. Any pick ends multi-select, and a
        // single failure turns the toast into the failure text. For example, 3 picks with 1 throw
        // show failure.
        if (ii == 0) {
            makeText("请选择音乐！");
        } else {
            makeText(failed == 0 ? "已下载！" : "下载失败！");
            tv_chooses.setText("多选");
            tv_chooses.setTag(null);
            localMusicAdapter.setShow(false);
            lin_operate.setVisibility(View.GONE);
            ArrayList<MusicBean> datas1 = localMusicAdapter.getList();
            for (MusicBean data1 : datas1) {
                data1.setSelect(false);
            }
            localMusicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(application.getC())) {

            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        } else {
            // Shared by the add-sheet popup and, until a row's "more" click replaces it, the
            // more-music popup. It opens AddSheetUI with the ids the add-sheet popup was given.
            Intent intent = new Intent(getActivity(), AddSheetUI.class);
            intent.putExtra("ids", addSheetPopUtils.getMids());
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_right)
    void toshare() {
        if (TextUtils.isEmpty(application.getC())) {

            Intent intent = new Intent(this, LoginUI.class);
            startActivity(intent);
        } else {

            // Sheet share link: host, share path, "?id=" with the sheet id and "&type=" with
            // stype. The url is also passed as the text argument, and sheetname stays "" until
            // setSheet has run.
            String url = getResources().getString(R.string.service_host_address) + getString(R.string.sharesheet) + "?id=" + getIntent().getStringExtra("sheetId") + "&type=" + stype;
            sharePopUtils.setShare(this, "1", url, sheetname, url, "", umShareListener);
            sharePopUtils.showAtLocation();
        }

    }

    /**
     * Sheet id from the Intent, passed to MusicPlayUI as "paramId".
     */
    private String sheetIdM;
    /**
     * Last sheet detail set by setSheet. setLive and addLive read its name and singer, and
     * setDelMusicSheet changes its music count.
     */
    private SheetDetialBean result;
    private Double beatBpm;
    private Double vocalBpm;
    private String mBeatUrl, mVocalBeatUrl, mPath;
    private String ctype = "";
    private TextView textDel;
    /**
     * Row of the last more-menu click, -1 until one happens. indexpaly holds the row last started
     * from a tap or from play-all.
     */
    private int index = -1;
    private int indexpaly = -1;

    @Override
    public String getSheetId() {
        return getIntent().getStringExtra("sheetId") == null ? "" : getIntent().getStringExtra("sheetId");
    }

    @Override
    public void setSheet(SheetDetialBean result) {

        // A null detail is ignored, so any earlier detail and list stay as they are.
        if (result == null) {
            return;
        }
        this.result = result;
        if (result != null) {

            // The cover is loaded only on the main thread and while the activity is not finishing,
            // with 10dp rounded corners on every corner. Glide's memory cache is skipped for this
            // request.
            if (Util.isOnMainThread()) {
                RoundTransform transformation = new RoundTransform(getActivity(), RoundTransform.dip2px(getActivity(), 10));
                transformation.setExceptCorner(false, false, false, false);

                if (!isFinishing()) {
                    Glide.with(getActivity()).asBitmap().load(result.getCover()).skipMemoryCache(true).placeholder(R.drawable.default_img).error(R.drawable.default_img).transform(transformation).into(iv_song_sheet_cover);
                }
            }

            // Own sheets and ctype "1" sheets load with userMusicList, others with musicList. For
            // ctype "1", the delete item in the more popup shows only for a logged-in user whose
            // id equals the sheet's userId.
            if ("3".equals(stype)) {
                songSheetP.userMusicList();

            } else if ("1".equals(ctype)) {
                if (!TextUtils.isEmpty(application.getC())) {
                    if (result.getUserId().equals(application.getUserBean().getUserId())) {
                        textDel.setVisibility(View.VISIBLE);
                    } else {
                        textDel.setVisibility(View.GONE);
                    }
                } else {
                    textDel.setVisibility(View.GONE);
                }
                songSheetP.userMusicList();

            } else {
                songSheetP.musicList();
                textDel.setVisibility(View.GONE);

            }
            sheetname = result.getName();
            tv_song_sheet_name.setText(result.getName());
            tv_song_sheet_count.setText(result.getPlayCount() + "次");
            tv_song_sheet_collect.setText("收藏(" + result.getLikeCount() + ")");
            // counts starts from the server's like count, or 0 when it is null. setCollect then
            // moves it by one per toggle.
            counts = result.getLikeCount() == null ? 0 : Integer.valueOf(result.getLikeCount());
            // Any isLike other than "0" counts as collected. Only the uncollected case swaps the
            // collect icon here, so the collected case keeps whatever drawable the layout gives.
            if (!result.getIsLike().equals("0")) {
                isCollect = true;
            } else {
                isCollect = false;
                Drawable rightDrawable = getResources().getDrawable(R.drawable.collect_no_music);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tv_song_sheet_collect.setCompoundDrawables(null, rightDrawable, null, null);
            }
            tv_song_sheet_music_count.setText("播放全部（共" + result.getMusicCount() + "首）");
        }

    }

    /**
     * Colors tv1 as the selected tab and the other three as plain gray. Callers pass the clicked
     * tab first.
     */
    private void selectType(TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        tv1.setTextColor(getResources().getColor(R.color.tab_color));
        tv2.setTextColor(getResources().getColor(R.color.gray333));
        tv3.setTextColor(getResources().getColor(R.color.gray333));
        tv4.setTextColor(getResources().getColor(R.color.gray333));
    }

    @Override
    public String getType() {
        return stype;
    }

    @Override
    public String getOrderSort() {
        return ordersort;
    }

    @Override
    public String getpageNo() {
        return "" + pageNo;
    }

    @Override
    public void setLive(MusicListBean result) {
        if (result != null) {
            // this.result must already be set by setSheet. Otherwise the loop throws, the catch
            // prints it, and the list is left unchanged.
            try {
                for (int i = 0; i < result.getList().size(); i++) {
                    result.getList().get(i).setAlbumName(this.result.getName());
                    result.getList().get(i).setSinger(this.result.getSinger());
                    result.getList().get(i).setDuration("0");
                }
                if (AppCache.getPlayService() != null)
                    AppCache.getPlayService().clearAllMusic();
                if (AppCache.getPlayService() != null)
                    AppCache.getPlayService().addMusic(result.getList());
                localMusicAdapter.setList(result.getList());
                rv_local_music.refreshComplete();
                localMusicAdapter.notifyDataSetChanged();
                // Uses the total reported by this response, which can differ from the count that
                // setSheet showed.
                tv_song_sheet_music_count.setText("播放全部（共" + result.getTotal() + "首）");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addLive(ArrayList<MusicBean> result) {
        if (result != null) {


            try {
                for (int i = 0; i < result.size(); i++) {
                    result.get(i).setAlbumName(this.result.getName());
                    result.get(i).setSinger(this.result.getSinger());
                    result.get(i).setDuration("0");
                }
                // The adapter appends this page to the rows it already holds, and the play service
                // queue is then refilled with every loaded row.
                localMusicAdapter.addList(result);
                AppCache.getPlayService().clearAllMusic();
                AppCache.getPlayService().addMusic(localMusicAdapter.getList());
                rv_local_music.loadMoreComplete();
                localMusicAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChange(final MusicBean music) {
        ll_menu_bottom.setVisibility(View.VISIBLE);
        tv_music_bottom_name.setText(music.getName());
        tv_music_bottom_singer.setText(music.getSinger());
        sb_music.setMax(Integer.parseInt(music.getDuration() == null ? "0" : music.getDuration()));

        // Rebinds the open-player button to the track passed here. Unlike the listener from
        // setControlBasis, this one has no null check and reads the parameter, not the field.
        iv_showmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MusicPlayUI.class);
                intent.putExtra("musicinfo", JSON.toJSONString(music));
                intent.putExtra("stype", stype);
                intent.putExtra("paramId", sheetIdM);
                intent.putExtra("remark", music.getMusicId());
                intent.putExtra("daid", music.getDataId() == null ? 0 : Integer.parseInt(music.getDataId()));
                intent.putExtra("beatBpm", beatBpm);
                intent.putExtra("vocalBpm", vocalBpm);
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

    @OnClick(R.id.iv_next)
    void next() {
        AppCache.getPlayService().next();
        localMusicAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    void backM() {
        AppCache.getPlayService().prev();
        localMusicAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAddOrCancleMusic() {

    }

    private String sheetname = "";

    /**
     * Share callbacks. Only the result, error and start events are logged.
     */
    UMShareListener umShareListener = new UMShareListener() {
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

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("platks", "platform" + platform);
        }
    };
    private int count;
    private String typeName;

    @Override
    public void setDelMusicSheet() {


        if (AppCache.getPlayService().getPlayingMusic() != null)
            if (AppCache.getPlayService().getPlayingMusic().getMusicId() == localMusicAdapter.getList().get(index).getMusicId()) {
                AppCache.getPlayService().next();
            }
        localMusicAdapter.getList().remove(index);
        localMusicAdapter.notifyDataSetChanged();
        // The displayed total is the sheet's musicCount less one for each delete. For example, a
        // sheet reporting 12 songs shows 11 after a delete and 10 after another.
        int musiccount = Integer.valueOf(result.getMusicCount()) - 1;
        result.setMusicCount(String.valueOf(musiccount));

        tv_song_sheet_music_count.setText("播放全部（共" + musiccount + "首）");

    }

    /**
     * Undoes what setControlBasis and onResume set up: the EventBus registration and the play
     * listener. Glide requests tied to the application context are paused too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Glide.with(getApplicationContext()).pauseRequests();
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().removeOnPlayEventListener(this);
        }
    }

    @Override
    public void seteditMusicSheet() {
        makeText("更换成功");
    }

    private int counts;

    @Override
    public void setCollect() {
        if (isCollect) {
            isCollect = false;
            Drawable rightDrawable = getResources().getDrawable(R.drawable.collect_no_music);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tv_song_sheet_collect.setCompoundDrawables(null, rightDrawable, null, null);

            tv_song_sheet_collect.setText("收藏(" + (--counts) + ")");
        } else {
            isCollect = true;
            Drawable rightDrawable = getResources().getDrawable(R.drawable.song_collect);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tv_song_sheet_collect.setCompoundDrawables(null, rightDrawable, null, null);
            tv_song_sheet_collect.setText("收藏(" + (++counts) + ")");
        }

    }

    private int pageNo = 1;

    @Override
    public void onRefresh() {
        pageNo = 1;
        if ("3".equals(stype)) {
            songSheetP.userMusicList();

        } else if ("1".equals(ctype)) {

            songSheetP.userMusicList();

        } else {
            songSheetP.musicList();
            textDel.setVisibility(View.GONE);

        }
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before the request, so the presenter reads the new number through
        // getpageNo. For example, page 1 becomes 2.
        pageNo++;
        if ("3".equals(stype)) {
            songSheetP.userMusicList();

        } else if ("1".equals(ctype)) {

            songSheetP.userMusicList();

        } else {
            songSheetP.musicList();
            textDel.setVisibility(View.GONE);

        }
    }

    @Override
    public void setMetronome(VocalBeatBean vocalBeatBean) {

    }

    @OnClick(R.id.iv_pay)
    void onPay(View v) {
        if (AppCache.getPlayService().isPausing()) {
            Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
        } else {
            Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);
        }
        AppCache.getPlayService().playPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 201 with RESULT_OK carries the picked cover in "select_result". The first
        // path is shown at once with rounded corners and sent to editMusicSheetP, whose success
        // calls seteditMusicSheet.
        if (requestCode == 201) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                Glide.with(getActivity()).load(mSelectPath.get(0)).transform(new GlideRoundTransform(getActivity())).error(R.drawable.default_icon).placeholder(R.drawable.default_icon).into(iv_song_sheet_cover);
                editMusicSheetP.editMusicSheet(getIntent().getStringExtra("sheetId"), mSelectPath.get(0));
            }
        }
        // Every result, whatever its code, is also passed to the share API so its callbacks can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

}
