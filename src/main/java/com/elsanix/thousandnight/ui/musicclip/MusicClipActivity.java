/*
 * Screen where a user lines up clipped and unclipped audio tracks, previews them back to back,
 * auditions single tracks, then joins the clipped ones into one MP3 and uploads it after a paid
 * music-VIP check. onResume rebuilds the track list from the files in music_path plus the picks
 * returned from MusicListActivity, and sums the clipped durations into the total shown. The
 * preview uses a local MediaPlayer that steps through mMusicList while a Handler loop drives the
 * overall seek bar. Pressing finish asks VipPriceP for the user's VIP status; a member goes to
 * naming, a signature request, the join and the upload, and anyone else gets a payment popup. Each
 * server answer comes back through one of the VipPrice callbacks further down.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elsanix.thousandnight.R;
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
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.musicclip.getvipprice.VipPriceP;
import com.elsanix.thousandnight.ui.musicclip.upload.videoupload.TXUGCPublish;
import com.elsanix.thousandnight.ui.musicclip.upload.videoupload.TXUGCPublishTypeDef;
import com.elsanix.thousandnight.ui.myclip.MyClipActivity;
import com.elsanix.thousandnight.utils.LocalMusicUtils;
import com.elsanix.thousandnight.utils.PayUtils;
import com.elsanix.thousandnight.views.MusicPlayDialog;
import com.elsanix.thousandnight.views.ProgessDialog;
import com.elsanix.thousandnight.views.RenameDialog;
import com.yixia.camera.util.FileUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicClipActivity extends BaseUI implements OnPlayerEventListener, PayUtils.AlipayResult, View.OnClickListener, VipPriceP.VipPrice, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener, TXUGCPublishTypeDef.ITXVideoPublishListener {
    public static final String TAG = "MusicClipActivity";
    private MusicPlayDialog dialog;
    private SeekBar sb_music;
    private TextView tvMusic_current;
    private ImageView iv_pay, iv_cancal;
    private TextView tvMusic_duration;
    private String totalduration;
    private MediaPlayer mediaPlayer;
    private SimpleDateFormat format;
    private String musicPlayPath = "";
    /**
     * Whole seconds of the audition position, taken from the last onPublish call.
     */
    private int progresss;
    private PopupWindow popupWindow;
    private int flag = 1; // 单次
    private int flag_payType = 1; // 微信
    private TextView check_single_price;
    private TextView check_series_price;
    private TextView check_single;
    private CheckBox check_wx;
    private CheckBox check_zfb;
    private MusicClipAdapter musicClipAdapter;
    private String fid_mounth;
    private int min;
    private int sec;
    /**
     * Sum of whole seconds of the clipped tracks in mList. onResume recomputes it and setCopy adds
     * to it; it also sets the preview bar's maximum.
     */
    private int total;
    private String fid_year;
    private String fid_single;
    private String num;// 订单号
    private int song_sec;
    private TextView tv_progess;
    private ArrayList<VipPriceBean> list;
    private String mSignatureS;
    /**
     * Rows shown by the adapter: the clipped files found on disk, followed by the unclipped picks
     * in mNoClipMusicData.
     */
    private List<MusicBean> mList;
    /**
     * Unclipped tracks picked in MusicListActivity with their durations already read; onResume
     * appends them to mList after each rebuild.
     */
    private List<MusicBean> mNoClipMusicData;
    private RecyclerView rv_musicList;
    private TextView tv_right;
    private ArrayList<MusicBean> nameList;
    private ProgessDialog pdialog;
    private String singlenum;
    private EditText edname;
    private TXUGCPublish mVideoPublish;
    /**
     * Set when the audition reaches its last second and cleared on a manual pause; it makes onPay
     * restart the song from the top instead of resuming it.
     */
    private boolean isPause;
    /**
     * Milliseconds of preview tracks already played to the end, so the seek bar can show one
     * position across the whole joined sequence.
     */
    private int progressX;
    private int progressz;
    @BindView(R.id.sb)
    SeekBar sb;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_carryout)
    TextView tv_carryout;
    @BindView(R.id.tv_selectlocal_music)
    ImageView tv_selectlocal_music;
    @BindView(R.id.tv_cliptotaltime)
    TextView tv_cliptotaltime;
    /**
     * Full paths of the clipped tracks in list order, rebuilt on each preview or finish tap; the
     * preview plays them by index and reName joins them.
     */
    private List<String> mMusicList;
    /**
     * Index into mMusicList of the track the preview is on; it goes back to 0 after the last track
     * ends.
     */
    private int mCurrentPosition = 0;
    private String mName = "";
    private String mMusicName = "";
    private VipPriceP vipPriceP;
    private static final int INTERNAL_TIME = 1000;//设置定时器更新时间
    @BindView(R.id.iv_play)
    ImageView iv_play;
    /**
     * Runs once per queued message while the preview plays, and each run queues the next one
     * through updateProgress, giving a one-second refresh loop.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        private int dur;

        @Override
        public boolean handleMessage(Message msg) {
            // The loop only refreshes while playState is 1. After the last track, onCompletion
            // sets playState to 2, so the bar stops moving.
            if (null != mediaPlayer && playState == 1) {
                progressz = mediaPlayer.getCurrentPosition();
                dur = progressz + progressX;
                sb.setProgress(dur);
                tv_total_time.setText("\t\t\t完整试听：" + parseTime(dur) + "/");
                updateProgress();
            }
            return true;
        }
    });
    /**
     * Order type sent with the month and year purchases made through getbuylive.
     */
    private String otype = "5";

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_music_clip;
    }

    @Override
    protected void setControlBasis() {
        setTitle("音乐剪辑");
        setSwipeBackEnable(false);
        // Minutes:seconds pattern, so an hour or more wraps around.
        format = new SimpleDateFormat("mm:ss");
        sb.setOnSeekBarChangeListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //通过文件路径 得到音乐的信息
        mList = LocalMusicUtils.GetAudioFileName(music_path);
        // mList was just replaced with what is on disk, so the adapter gets the new list and each
        // clipped file's duration is read again.
        if (musicClipAdapter != null) {
            if (mList != null && mList.size() != 0) {
                musicClipAdapter.setList(mList);
                // One throwaway player is reused for every file and released after the loop. This
                // reads each duration without playing anything.
                MediaPlayer player = new MediaPlayer();
                for (int i = 0; i < mList.size(); i++) {
                    try {
                        String fileSavePath = mList.get(i).getFileSavePath();
                        if (fileSavePath == null || fileSavePath.isEmpty()) {
                            continue;
                        }
                        // 复用同一个播放器前需回到空闲状态
                        player.reset();
                        // Clipped rows hold a folder in fileSavePath and the file name separately,
                        // so the full path is the two joined.
                        player.setDataSource(fileSavePath + File.separator + mList.get(i).getName());
                        player.prepare();
                        // getDuration is in milliseconds and is kept as a String, the form later
                        // parsed by Integer.valueOf when totals are summed.
                        mList.get(i).setDuration(String.valueOf(player.getDuration()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                player.release();
            }
            // Unclipped picks are added after the clipped files, so any reordering done before
            // leaving the screen is replaced by this fixed order.
            if (mNoClipMusicData != null && mNoClipMusicData.size() != 0) {
                mList.addAll(mNoClipMusicData);
            }
            musicClipAdapter.setList(mList);
            rv_musicList.setAdapter(musicClipAdapter);
            musicClipAdapter.notifyDataSetChanged();
        }

        // Each clipped duration is cut to whole seconds before summing. For example, clips of
        // 61500 ms and 30200 ms add up to 61 + 30 = 91 s.
        totalduration = "";
        total = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isClip()) {
                totalduration = mList.get(i).getDuration();
                song_sec = Integer.valueOf(totalduration) / 1000; // 总时长秒

                total += song_sec; //音乐总时长
            }
        }
        // 91 s splits into min 1 and sec 31. formatTimeMin gets both values for the clip label and
        // the total label.
        min = total / 60;
        sec = total % 60;
        // 剪辑时长
        tv_cliptotaltime.setText("剪辑总时长：" + LocalMusicUtils.formatTimeMin(min, sec, true));
        // 生成音乐总时长
        tv_total.setText(LocalMusicUtils.formatTimeMin(min, sec, false) + "\t");
        // Sets this activity as the play service's listener, so audition progress reaches
        // onPublish, onPlayerStart and onPlayerPause.
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().setOnPlayEventListener(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview player is released whenever the screen leaves the foreground.
        // mCurrentPosition and progressX keep their values, so the next play tap starts again at
        // the start of that track.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void prepareData() {
        // Sets up the presenter, the empty lists, the header delete button, the RecyclerView and
        // all click handlers. Nothing here reads files; that happens in onResume.
        vipPriceP = new VipPriceP(this, getActivity());
        mList = new ArrayList<>();
        mMusicList = new ArrayList<>();
        mNoClipMusicData = new ArrayList<MusicBean>();

        LinearLayout ll_right = (LinearLayout) findViewById(R.id.ll_right);

        ll_right.setVisibility(View.VISIBLE);

        rv_musicList = (RecyclerView) findViewById(R.id.rv_musicList);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("删除");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_musicList.setLayoutManager(linearLayoutManager);
        musicClipAdapter = new MusicClipAdapter();
        musicClipAdapter.setActivity(getActivity());
        rv_musicList.setAdapter(musicClipAdapter);
        musicClipAdapter.setOnClick(new MusicClipAdapter.onClick() {
            @Override
            public void setOnClickUp(int i) {
                // The first row can't move up. Swapposition moves it to i - 1 without checking
                // bounds itself.
                if (i == 0) {
                    return;
                }
                Swapposition(i, true);
            }

            @Override
            public void setOnCLickDown(int i) {
                if (mList == null) {
                    return;
                }
                // The last row can't move down, for the same reason as the up guard.
                if (i == mList.size() - 1) {
                    return;
                }
                Swapposition(i, false);
            }

            @Override
            public void setOnSelect(int postion) {

                if (mList != null && mList.size() > 0) {
                    // Stops and releases the preview before SelectMusicActivity opens, so two
                    // players never sound at once.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    Intent intent = new Intent(MusicClipActivity.this, SelectMusicActivity.class);
                    boolean clip = mList.get(postion).isClip();
                    String name = mList.get(postion).getName();
                    // Clipped rows need folder plus name to form a path. Unclipped rows already
                    // hold the full file path in fileSavePath, as onActivityResult shows by
                    // playing it directly.
                    if (clip) {
                        intent.putExtra("path", mList.get(postion).getFileSavePath() + File.separator + name);
                    } else {
                        intent.putExtra("path", mList.get(postion).getFileSavePath());
                    }
                    intent.putExtra("musicname", name);
                    intent.putExtra("duration", mList.get(postion).getDuration());
                    // Request code 2. onActivityResult below only acts on request code 1.
                    startActivityForResult(intent, 2);
                }

            }

            @Override
            public void setLinearPay(int postion) {

                if (mList != null && mList.size() > 0) {
                    String name = mList.get(postion).getName();
                    boolean clip = mList.get(postion).isClip();
                    String path;
                    String isclip;
                    // Picks the label and the playable path for the audition dialog, using the
                    // same path rule as setOnSelect.
                    if (clip) {
                        isclip = "已剪辑：";
                        path = mList.get(postion).getFileSavePath() + File.separator + name;
                    } else {
                        isclip = "未剪辑：";
                        path = mList.get(postion).getFileSavePath();
                    }

                    if (path != null && name != null) {
                        get_Dialog(isclip, name, path);
                    }
                }

            }

            @Override
            public void setCopy(int position) {
                // The same MusicBean instance goes into the list twice, so both rows share one
                // object and its fields.
                MusicBean musicBean = mList.get(position);
                mList.add(position + 1, musicBean);
                musicClipAdapter.notifyDataSetChanged();
                // A clipped copy adds its length to 剪辑总时长, counted as onResume counts it.
                if (musicBean.isClip()) {
                    total += Integer.valueOf(musicBean.getDuration()) / 1000;
                    min = total / 60;
                    sec = total % 60;
                    tv_cliptotaltime.setText("剪辑总时长：" + LocalMusicUtils.formatTimeMin(min, sec, true));
                    tv_total.setText(LocalMusicUtils.formatTimeMin(min, sec, false) + "\t");
                }
            }
        });
        rv_musicList.setNestedScrollingEnabled(false);
        // Request code 1 opens the picker. Its result comes back in onActivityResult as the
        // "nameList" extra.
        tv_selectlocal_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MusicClipActivity.this, MusicListActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting happens in another screen. The list here is read again from disk in
                // onResume when the user comes back.
                startActivity(new Intent(MusicClipActivity.this, DeleteMusicClipActivity.class));
            }
        });

        tv_carryout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the user's VIP status. The answer arrives in setSelectUserMusicVip,
                // which hands the mMusicList built just below to reName.
                vipPriceP.getSelectUserMusicVip("");
                mMusicList.clear();
                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        boolean clip = mList.get(i).isClip();
                        if (clip) {
                            mMusicList.add(mList.get(i).getFileSavePath() + File.separator + mList.get(i).getName());
                        }
                    }
                }
            }
        });

        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMusicList.clear();
                if (mList != null && mList.size() != 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        boolean clip = mList.get(i).isClip();
                        if (clip) {
                            mMusicList.add(mList.get(i).getFileSavePath() + File.separator + mList.get(i).getName());
                        }
                    }
                }

                if (mMusicList == null || mMusicList.size() == 0) {
                    makeText("您还未剪辑任何音频");
                    return;
                }

                // The player is created lazily because onPause and setOnSelect release it and set
                // it to null.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();

                }

                // Set to 1 both when pausing and when starting. Only onCompletion sets it to 2.
                playState = 1;

                // While playing, a tap pauses. Otherwise changeMusic resets and starts the current
                // track from its beginning, so a resume after a pause starts that track again.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    Glide.with(getActivity()).load(R.drawable.home_music_play).into(iv_play);
                } else {
                    changeMusic(mCurrentPosition);
                    mediaPlayer.setOnCompletionListener(MusicClipActivity.this);
                    // total is in seconds, so the bar's max is the total in milliseconds, e.g.
                    // 91 s gives 91000.
                    sb.setMax(total * 1000);

                }

            }
        });
    }

    /**
     * 播放当前position 的音乐
     */
    private void changeMusic(int position) {
        // An index at or past the end does nothing, for example when mMusicList shrank since the
        // last preview.
        if (position >= mMusicList.size()) {
            return;
        }
        try {
            // reset returns the player to its idle state, so setDataSource can be called again on
            // a player that has already played.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(mMusicList.get(position));
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Starts the one-second refresh loop for the overall seek bar.
            updateProgress();
            Glide.with(getActivity()).load(R.drawable.musicpause).into(iv_play);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "播放错误", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 格式化时间
     */
    private String parseTime(int oldTime) {
        //初始化Formatter的转换格式。
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // The millisecond count is formatted as a Date with the mm:ss pattern.
        String newTime = sdf.format(new Date(oldTime));
        return newTime;
    }

    /**
     * 实时更新进度
     */
    private void updateProgress() {
        // onDestroy sets mHandler to null, and this check keeps later calls from posting after
        // that.
        if (null != mHandler) {
            Message msg = Message.obtain();
            mHandler.sendMessageDelayed(msg, INTERNAL_TIME);
        }
    }

    /**
     * 1 while the preview sequence counts as running, 2 after its last track has finished.
     */
    private int playState = 1;

    /**
     * @param i    要移动的音乐剪辑的位置
     * @param type true 向上   false 向下
     */
    private void Swapposition(int i, boolean type) {
        if (mList == null || mList.size() == 0) {
            return;
        }
        // Removes the row and inserts it again next to where it was. With [A, B, C] and i = 1
        // moving up, removing B gives [A, C], and inserting at 0 gives [B, A, C].
        MusicBean musicClipListBean = mList.get(i);
        mList.remove(i);
        if (type) {
            mList.add(i - 1, musicClipListBean);
        } else {
            mList.add(i + 1, musicClipListBean);
        }
        musicClipAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNoClipMusicData != null) {
            mNoClipMusicData.clear();
        }
        // Pauses the shared play service only when the audition dialog is still showing at
        // teardown.
        if (AppCache.getPlayService() != null && dialog != null && dialog.isShowing()) {
            AppCache.getPlayService().pause();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clearing queued messages stops the refresh loop. Setting the field to null makes
        // updateProgress a no-op from then on.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        //删除剪辑的原音频
        if (musicPlayPath != null && !musicPlayPath.isEmpty()) {
            // musicPlayPath is set only in the conversion onSuccess, so the joined output named
            // after mMusicName is deleted only once a join has finished.
            try {
                FileUtils.deleteFile(music_path + mMusicName + ".mp3");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen can return no Intent, and only the picker result is handled.
        if (data == null) {
            return;
        }
        // Only the MusicListActivity result (request 1, result 1) is handled. Other request codes
        // are ignored.
        if (requestCode == 1 && resultCode == 1) {
            Log.d(TAG, "onActivityResult: " + (ArrayList<MusicBean>) data.getSerializableExtra("nameList"));
            nameList = (ArrayList<MusicBean>) data.getSerializableExtra("nameList");
            if (nameList == null || nameList.size() == 0) {
                return;
            }

            for (int i = 0; i < nameList.size(); i++) {
                // Picks start as unclipped, which decides how later code builds their path.
                nameList.get(i).setClip(false);
                MediaPlayer player = new MediaPlayer();
                try {
                    String fileSavePath = nameList.get(i).getFileSavePath();
                    player.setDataSource(fileSavePath);
                    player.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Duration in milliseconds as a String, like the clipped rows. onResume runs after
                // this callback and merges these rows into mList.
                nameList.get(i).setDuration(String.valueOf(player.getDuration()));
                player.release();
            }

            if (mList == null) {
                return;
            }

            // Kept in mNoClipMusicData rather than mList, because onResume replaces mList with the
            // disk contents each time.
            mNoClipMusicData.addAll(nameList);
        }
    }


    private void get_Dialog(String s, String name, final String path) {
        // Pauses the preview so it doesn't play over the audition, and shows the play icon again.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            Glide.with(getActivity()).load(R.drawable.home_music_play).into(iv_play);
        }
        if (dialog == null) {
            dialog = new MusicPlayDialog(getActivity());
        }
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.25);   //高度设置为屏幕的0.25
        p.width = (int) (d.getWidth() * 0.6);    //宽度设置为屏幕的0.6
        window.setAttributes(p);     //设置生效

        TextView tvisClip = dialog.getTvisClip();
        TextView tvMusicname = dialog.getTvMusicname();
        tvisClip.setText(s);
        tvMusicname.setText(name);
        // The dialog's views are kept in fields so that onPublish, onPlayerStart and onPlayerPause
        // can update them from play-service events.
        iv_pay = dialog.getIv_pay();
        sb_music = dialog.getSb_music();
        tvMusic_current = dialog.getTvMusic_current();
        tvMusic_duration = dialog.getTvMusic_duration();
        iv_cancal = dialog.getIv_cancal();
        // Audition playback runs on the shared play service, not on this activity's preview
        // player.
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().playSong(path);
        }
        // 试听播放
        iv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPay(iv_pay, path);
            }
        });
        // 取消
        iv_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Cancel stops the service outright rather than pausing it, then shows the play
                // icon again.
                if (AppCache.getPlayService() != null) {

                    AppCache.getPlayService().stop();
                    Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);

                }
            }
        });
        //拖动试听进度
        sb_music.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (AppCache.getPlayService() != null) {
                    // Only the drop position is sent. The bar's maximum is set in onPublish, and
                    // time() reads the same values as milliseconds.
                    AppCache.getPlayService().seekTo(seekBar.getProgress());
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onChange(MusicBean music) {

    }

    @Override
    public void onPlayerStart() {
        // Skipped once the activity is finishing, or if no audition dialog has been opened yet.
        if (iv_pay != null && !isFinishing()) {
            Glide.with(this).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
        }
    }

    @Override
    public void onPlayerPause() {
        if (iv_pay != null && !isFinishing()) {
            Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);
        }
    }

    @Override
    public void onPublish(int progress, int max) {
        // progress and max are milliseconds, so both are compared in whole seconds.
        int sec = max / 1000;
        progresss = progress / 1000;
        // In the last whole second, for example 184 of 184, the service is paused and isPause is
        // set, so the next play tap in onPay restarts the song with playSong.
        if (progresss == sec) {
            if (iv_pay != null) {
                Glide.with(getActivity()).load(R.drawable.home_music_play).into(iv_pay);
                AppCache.getPlayService().pause();
                isPause = true;
            }
        }
        // These views exist only after get_Dialog has run once.
        if (sb_music != null) {
            sb_music.setMax(max);
            sb_music.setProgress(progress);
        }
        if (tvMusic_duration != null) {
            tvMusic_duration.setText(time(max) == null ? "" : time(max));
        }
        if (tvMusic_current != null) {
            tvMusic_current.setText(time(progress) == null ? "" : time(progress));
        }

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

    /**
     * Splits milliseconds into zero-padded minutes and seconds. For example, 91000 gives 1 and 31,
     * shown as "01:31". Minutes don't wrap at 60.
     */
    private String time(int time) {
        int minutes = time / 1000 / 60;
        int seconds = time / 1000 % 60;
        return thanTen(minutes) + ":" + thanTen(seconds);
    }

    public String thanTen(int time) {
        String timeStr = null;
        // Pads one-digit values, so 5 becomes "05" and 12 stays "12".
        if (time < 10) {
            timeStr = "0" + time;
        } else {
            timeStr = "" + time;
        }
        return timeStr;
    }

    private void onPay(ImageView iv_pay, String path) {

        // Toggles the audition. If the service is paused, it either restarts the song (after the
        // end was reached) or resumes it. If it is playing, it pauses and clears isPause.
        if (AppCache.getPlayService() != null) {
            if (AppCache.getPlayService().isPausing()) {
                if (isPause) {
                    AppCache.getPlayService().playSong(path);
                } else {
                    AppCache.getPlayService().start();
                }
            } else {
                isPause = false;
                AppCache.getPlayService().pause();
            }
        }

    }


    private void getJoin(List<String> musicList, String endPath, boolean b) {
        // Shows the progress dialog first, because the converter callbacks write into its
        // tv_progess.
        Updateprogess();
        IConvertCallback callback = new IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {

                // Kept so onDestroy knows a joined file exists.
                musicPlayPath = convertedFile.getPath();
                // The signature is requested in reName just before the join starts and arrives
                // through setSignature. The upload starts only if the signature is there by the
                // time conversion succeeds. Otherwise the progress dialog is closed, a toast is
                // shown and nothing is uploaded.
                if (mSignatureS != null && !mSignatureS.isEmpty()) {
                    beginUpload(musicPlayPath);
                } else {
                    if (pdialog != null) {
                        pdialog.dismiss();
                    }
                    makeText(mSignatureS + "签名为空");
                }
            }

            @Override
            public void onFailure(Exception error) {
                // On failure the partial output named after mMusicName is deleted, and the
                // converter's message is shown.
                FileUtils.deleteFile(music_path + mMusicName + ".mp3");
                if (pdialog != null) {
                    pdialog.dismiss();
                }

                makeText("" + error.getMessage());
            }

            @Override
            public void onProgress(int progress) {
                if (tv_progess != null) {
                    tv_progess.setText("努力合成中 " + progress + "%");
                }

            }
        };

        // music_path is passed as the converter's file, the clipped paths in musicList are joined
        // in list order, and the MP3 result goes to endPath.
        File wavFile = new File(music_path);
        AndroidAudioConverter.with(this)
                .setEndPath(endPath)
                .setFile(wavFile)
                .setFormat(AudioFormat.MP3)
                .setJointPath(musicList)
                .setCopy(false)
                .setCallback(callback)
                .convert();
    }

    private void beginUpload(String mVideoPath) {
        // The publisher is created once and reused; this activity receives its progress and
        // completion events.
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(getApplicationContext(), "independence_android");
            mVideoPublish.setListener(this);
        }

        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = mSignatureS;
        param.videoPath = mVideoPath;
        int publishCode = mVideoPublish.publishVideo(param);
        // A non-zero return means the upload was never started, so onPublishComplete won't come
        // and the dialog is closed here.
        if (publishCode != 0) {
            if (pdialog != null) {
                pdialog.dismiss();
            }
            makeText("失败，错误码：" + publishCode);
        }
    }

    private void reName(final List<String> musicList) {
        // The name dialog is sized like the others: 70% of the screen width and 30% of its height.
        final RenameDialog dialog = new RenameDialog(getActivity(), true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.3);   //高度设置为屏幕的0.3
        p.width = (int) (d.getWidth() * 0.7);    //宽度设置为屏幕的0.7
        window.setAttributes(p);     //设置生效
        TextView tv_ok = (TextView) dialog.getTvOk();
        edname = (EditText) dialog.getEdname();
        edname.setHint("请输入音乐名称");

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The signature is requested before the join starts. getJoin's onSuccess uploads
                // only if setSignature has filled mSignatureS by then.
                vipPriceP.getSignature();
                mMusicName = edname.getText().toString().trim();
                mName = edname.getText().toString().trim();

                // An empty name just closes the dialog. Nothing is joined and no output file is
                // created.
                if (!mName.isEmpty()) {
                    mName = edname.getText().toString().trim() + ".mp3";

                    if (musicList != null && musicList.size() != 0) {
                        // Output path is music_path + name + ".mp3". mMusicName keeps the bare
                        // name, which the delete calls and getUserMusicClip use later.
                        getJoin(musicList, music_path + edname.getText().toString().trim() + ".mp3", false);
                    } else {
                        makeText("暂无剪辑的音乐哦");
                    }
                }

                dialog.dismiss();
            }
        });

        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void PaymentPage() {
        // Stops a second popup from stacking on one already showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        final View view = LayoutInflater.from(MusicClipActivity.this).inflate(R.layout.popu_openmusicvip, null, false);
        popupWindow = new PopupWindow(view);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);

        // A transparent background drawable is set on the popup along with disabling outside
        // touches.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setOutsideTouchable(false);

        ImageView popu_back = (ImageView) view.findViewById(R.id.popu_back);
        TextView text_pay_cancal = (TextView) view.findViewById(R.id.text_pay_cancal);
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
        // Dims the activity window to 40% while the popup shows. Both close buttons set it back to
        // 1.
        backgroundAlpha(0.4f);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        check_single_price = (TextView) view.findViewById(R.id.check_single_price);
        check_series_price = (TextView) view.findViewById(R.id.check_series_price);
        check_single = (TextView) view.findViewById(R.id.check_single);

        LinearLayout lv_wx = (LinearLayout) view.findViewById(R.id.lv_wx);
        LinearLayout lv_zfb = (LinearLayout) view.findViewById(R.id.lv_zfb);

        check_wx = (CheckBox) view.findViewById(R.id.check_wx);
        check_zfb = (CheckBox) view.findViewById(R.id.check_zfb);
        // 微信 支付方式
        check_wx.setClickable(false);
        // The check boxes can't be tapped themselves; their parent rows switch both boxes
        // together, so exactly one payment method stays checked after any row tap.
        check_zfb.setClickable(false);

        check_single_price.setOnClickListener(this);
        check_series_price.setOnClickListener(this);
        check_single.setOnClickListener(this);

        // flag_payType is 1 for WeChat and 2 for Alipay; this value is sent with the single-use
        // purchase.
        lv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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

        TextView text_pay_now = (TextView) view.findViewById(R.id.text_pay_now);
        text_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // flag is 1 for single use, 2 for a year and 3 for a month, set by onClick below.
                switch (flag) {
                    case 1:
                        String remark = "";
                        // The single-use price id arrives in setVipPrice. Tapping before it has
                        // arrived does nothing.
                        if (TextUtils.isEmpty(fid_single)) {
                            break;
                        }
                        vipPriceP.getBuySinglemMusicVip(flag_payType, Integer.parseInt(fid_single), remark);
                        break;
                    case 2:
                        // Year and month go through getbuylive. Its answer, setbuylive, picks the
                        // payment method from the check boxes, not from flag_payType.
                        vipPriceP.getbuylive(fid_year, otype, "");
                        break;
                    case 3:
                        vipPriceP.getbuylive(fid_mounth, otype, "");
                        break;
                }
            }
        });
    }


    public void backgroundAlpha(float bgAlpha) {
        // lp.alpha applies to the whole activity window; 1f is fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void paySuccess() {
        makeText("支付成功");
    }

    @Override
    public void payFalue() {

        makeText("支付失败");
    }

    private void Updateprogess() {
        // Created once and reused. Its tv_progess is taken again on every show.
        if (pdialog == null) {
            pdialog = new ProgessDialog(getActivity());
        }
        pdialog.setCancelable(false);
        Window window = pdialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.2);   //高度设置为屏幕的0.2
        p.width = (int) (d.getWidth() * 0.6);    //宽度设置为屏幕的0.6
        window.setAttributes(p);     //设置生效

        // The back key during join or upload cancels through dismissDialog, even though the dialog
        // itself is not cancelable.
        pdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissDialog();
                }
                // Returning false leaves the key event unconsumed.
                return false;
            }
        });

        tv_progess = (TextView) pdialog.getTvProgess();
        if (pdialog != null) {
            pdialog.show();
        }
    }

    public void dismissDialog() {
        if (pdialog != null && pdialog.isShowing()) {
            try {
                // Stops the running FFmpeg job, deletes the partial output and closes the dialog.
                // The catch block runs the same steps again.
                RxFFmpegInvoke.getInstance().exit();
                FileUtils.deleteFile(music_path + mMusicName + ".mp3");
                pdialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                RxFFmpegInvoke.getInstance().exit();
                FileUtils.deleteFile(music_path + mMusicName + ".mp3");
                pdialog.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the same cancel steps as dismissDialog, after the activity's own back handling.
        if (pdialog != null && pdialog.isShowing()) {
            try {
                RxFFmpegInvoke.getInstance().exit();
                FileUtils.deleteFile(music_path + mMusicName + ".mp3");
                pdialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Marks the chosen plan in flag and highlights only its label, dimming the other two.
        switch (view.getId()) {
            case R.id.check_single_price:// 单独一月
                flag = 3;
                check_single_price.setBackgroundResource(R.drawable.check_box_bg_selection);
                check_single_price.setTextColor(Color.parseColor("#FFFFFF"));
                check_single.setBackgroundResource(R.drawable.check_box_bg);
                check_single.setTextColor(Color.parseColor("#32000000"));
                check_series_price.setBackgroundResource(R.drawable.check_box_bg);
                check_series_price.setTextColor(Color.parseColor("#32000000"));
                break;
            case R.id.check_series_price:// 单独一年
                flag = 2;
                check_series_price.setBackgroundResource(R.drawable.check_box_bg_selection);
                check_series_price.setTextColor(Color.parseColor("#FFFFFF"));
                check_single_price.setBackgroundResource(R.drawable.check_box_bg);
                check_single_price.setTextColor(Color.parseColor("#32000000"));
                check_single.setBackgroundResource(R.drawable.check_box_bg);
                check_single.setTextColor(Color.parseColor("#32000000"));
                break;
            case R.id.check_single:// 单次
                flag = 1;
                check_single.setBackgroundResource(R.drawable.check_box_bg_selection);
                check_single.setTextColor(Color.parseColor("#FFFFFF"));
                check_series_price.setBackgroundResource(R.drawable.check_box_bg);
                check_series_price.setTextColor(Color.parseColor("#32000000"));
                check_single_price.setBackgroundResource(R.drawable.check_box_bg);
                check_single_price.setTextColor(Color.parseColor("#32000000"));
                break;
        }
    }

    @Override
    public void setVipPrice(ArrayList<VipPriceBean> result) {
        if (result == null) {
            return;
        }
        list = result;
        // Each entry sets the price id and the label for its plan: type 0 is month, 1 is year, 2
        // is single use. Other types are ignored.
        for (int i = 0; i < list.size(); i++) {

            int vipType = list.get(i).getVipType();
            switch (vipType) {
                case 0:
                    double musicCutPriceMonth = list.get(i).getMusicPrice(); // 月
                    fid_mounth = list.get(i).getMusicVipId() + "";
                    // Labels are filled only if the popup's views have been looked up already.
                    if (check_single_price != null) {
                        check_single_price.setText("一月\t\t¥" + musicCutPriceMonth);
                    }

                    break;
                case 1:
                    double musicCutPriceYear = list.get(i).getMusicPrice(); // 年
                    fid_year = list.get(i).getMusicVipId() + "";
                    if (check_series_price != null) {
                        check_series_price.setText("一年\t\t¥" + musicCutPriceYear);
                    }

                    break;
                case 2:
                    double musicCutPriceSingle = list.get(i).getMusicPrice(); // 单次
                    fid_single = list.get(i).getMusicVipId() + "";
                    if (check_single != null) {
                        check_single.setText("单次\t\t¥" + musicCutPriceSingle);
                    }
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
        int singleVip = selectUserMusicVip.getSingleVip();//0:非单次vip 1:单次vip
        int musicVip = selectUserMusicVip.getMusicVip(); // 音乐会员  0:不是vip  1:音乐会员
        // musicVip 1 goes on to naming. Any other value loads prices and opens the payment popup.
        if (musicVip == 0) {
            vipPriceP.getVipPrice();
            PaymentPage();

        } else if (musicVip == 1) {

            // A single-use VIP also reports one use with singlenum, the order number from the last
            // single purchase made on this screen.
            if (singleVip != 0) {
                vipPriceP.getUsersingleMusicVip(singlenum);
                reName(mMusicList);
            } else {
                //做保存云的操作
                reName(mMusicList);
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
        // The order number from the single-use purchase pays through whichever method box is
        // checked.
        singlenum = buySinglemMusicVip.getNum();
        if (singlenum != null && !TextUtils.isEmpty(singlenum)) {
            if (check_wx.isChecked()) {
                vipPriceP.getwechatpayMusicVip(singlenum);
            } else {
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

    @Override
    public void setalipayMusicVip(String result) {
        try {
            JSONObject jsonObject1 = new JSONObject(result);
            String msg = jsonObject1.getString("msg");
            // The server's msg field is handed to the Alipay helper, which reports back through
            // paySuccess or payFalue.
            PayUtils.getInstance().alipay(msg, getActivity(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setwechatpayMusicVip(WeChatBean weChatBean) {
        if (weChatBean != null) {
            PayUtils.getInstance().wxpay(weChatBean, getActivity());
        }
    }

    @Override
    public void setbuylive(BuyLiveBean buyLiveBean) {

        if (buyLiveBean == null) {
            return;
        }
        // These boxes exist only after PaymentPage has run. Without them no payment method can be
        // chosen.
        if (check_wx == null) {
            return;
        }
        if (check_zfb == null) {
            return;
        }
        num = buyLiveBean.getNum();
        if (check_wx.isChecked()) {
            vipPriceP.getwechatpayMusicVip(num);
        } else if (check_zfb.isChecked()) {
            vipPriceP.getalipayMusicVip(num);
        }

    }

    @Override
    public void setSignature(SignatureBean signature) {

        if (signature == null) {
            return;
        }
        // Read by getJoin's onSuccess and by beginUpload.
        mSignatureS = signature.getSignature();
    }

    @Override
    public void setUserMusicClip() {

        // The server has recorded the uploaded clip; the screen moves to MyClipActivity and
        // closes.
        makeText("完成");
        startActivity(new Intent(this, MyClipActivity.class));
        finish();
    }

    @Override
    public void setUserExtract() {

    }

    @Override
    public void setIsVip(SelectUserMusicVipBean selectUserMusicVip) {

    }


    /**
     * 播放结束自动下一首
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        int i = mMusicList.size() - 1;

        // The parameter shadows the field, so this reads the player that just finished. Its end
        // position is added to progressX. For example, after a 61500 ms track, progressX is 61500.
        progressX = mediaPlayer.getCurrentPosition() + progressX;
        // If more tracks remain, the next one plays. Otherwise the sequence stops and all offsets
        // reset, so the next play tap starts from the first track.
        if (mCurrentPosition < mMusicList.size() - 1) {
            playState = 1;
            mCurrentPosition += 1;
            changeMusic(mCurrentPosition);

        } else {
            // Stops the refresh loop in mHandler and puts the play icon back.
            playState = 2;
            progressX = 0;
            mCurrentPosition = 0;
            if (null != mediaPlayer) {
                mediaPlayer.stop();
                Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_play);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        if (mediaPlayer != null) {
            // The overall bar position minus the finished tracks gives an offset in the current
            // track, held between 0 and its length. With progressX 61500, a drop at 71500 seeks to
            // 10000 and a drop at 30000 seeks to 0.
            int offset = Math.max(0, Math.min(progress - progressX, mediaPlayer.getDuration()));
            mediaPlayer.seekTo(offset);
        }
    }


    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Byte counts are turned into a percentage. For example, 512 of 2048 bytes shows 25%.
        tv_progess.setText("努力上传中 " + (int) (uploadBytes * 100 / totalBytes) + "%");
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        if (pdialog != null) {
            pdialog.dismiss();
        }
        // An empty URL is treated as a failed upload.
        if (TextUtils.isEmpty(result.videoURL)) {
            makeText("上传失败");
            return;
        }
        try {
            // After a successful upload, the local joined file is deleted.
            FileUtils.deleteFile(music_path + mMusicName + ".mp3");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String videoURL = result.videoURL;

        // Records the clip with its name, URL and id. The server's answer arrives in
        // setUserMusicClip.
        vipPriceP.getUserMusicClip(mMusicName, videoURL, result.videoId);

    }
}
