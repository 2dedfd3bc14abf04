/*
 * Runs the full-screen music player screen. It mirrors the shared play service reached through
 * AppCache: progress, speed, likes, download and export, and sharing. It also drives two metronome
 * tracks, beat and vocal beat, aligned to the music by a BPM and a clip offset taken from the
 * track's MusicBean. setControlBasis reads the track from the "musicinfo" intent extra into fields
 * and then calls initData; onChange refreshes the same fields when the service switches tracks,
 * and onPublish feeds the position that play_beat uses to place the next beat. Two presenters send
 * requests and call back into the set* methods: MusicPlayP for likes, and VipPriceP for membership
 * status, prices, orders and payment payloads. Users whose status shows neither music membership
 * nor a single-track purchase get a 30-second metronome audition, after which the beat buttons
 * open a bottom payment popup.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.BuySinglemMusicVipBean;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.SelectUserMusicVipBean;
import com.elsanix.thousandnight.beans.SignatureBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.beans.VipPriceBean;
import com.elsanix.thousandnight.beans.VocalBeatBean;
import com.elsanix.thousandnight.beans.WeChatBean;
import com.elsanix.thousandnight.music.OnPlayerEventListener;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.music.enums.PlayModeEnum;
import com.elsanix.thousandnight.music.utils.Preferences;
import com.elsanix.thousandnight.pop.AddSheetPopUtils;
import com.elsanix.thousandnight.pop.MusicPlayPopUtils;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.musicclip.getvipprice.VipPriceP;
import com.elsanix.thousandnight.ui.musicvip.MusicVipActivity;
import com.elsanix.thousandnight.utils.CommonUtils;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.elsanix.thousandnight.utils.PayUtils;
import com.elsanix.thousandnight.utils.ShareFileUtils;
import com.elsanix.thousandnight.utils.VerticalSeekBar;
import com.elsanix.thousandnight.utils.download.DownloadManager;
import com.elsanix.thousandnight.utils.meter.MeterType;
import com.elsanix.thousandnight.views.ExportDialog;
import com.elsanix.thousandnight.views.ExportVipDialog;
import com.elsanix.thousandnight.views.VolumeDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐播放界面
 */
public class MusicPlayUI extends BaseUI implements OnPlayerEventListener, MusicPlayP.Face, VipPriceP.VipPrice, View.OnClickListener, PayUtils.AlipayResult {
    private final static String TAG = "MusicPlayUI";
    /**
     * Presenter for like and unlike requests, whose reply arrives in setAddOrCancleMusic. It is
     * created in setControlBasis, before initData wires the like button that uses it.
     */
    MusicPlayP musicPlayP;
    @BindView(R.id.iv_music_change)
    ImageView iv_music_change;
    @BindView(R.id.iv_music_play_img)
    ImageView iv_music_play_img;
    @BindView(R.id.iv_music_play_cover)
    ImageView iv_music_play_cover;
    @BindView(R.id.iv_music_play_show)
    ImageView iv_music_play_show;
    @BindView(R.id.sb)
    SeekBar sb;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_as)
    TextView tv_as;
    @BindView(R.id.tv_js)
    TextView tv_js;
    @BindView(R.id.tv_reset)
    LinearLayout tv_reset;
    @BindView(R.id.iv_music_beat)
    TextView iv_music_beat;
    @BindView(R.id.tv_music_vocalbeat)
    TextView tv_music_vocalbeat;
    @BindView(R.id.iv_download)
    TextView iv_download;
    @BindView(R.id.iv_pay)
    ImageView iv_pay;
    @BindView(R.id.iv_zan)
    TextView iv_zan;
    @BindView(R.id.tv_music_duration)
    TextView tv_music_duration;
    @BindView(R.id.tv_music_current)
    TextView tv_music_current;
    @BindView(R.id.sb_music)
    SeekBar sb_music;
    @BindView(R.id.tv_volume)
    TextView tv_volume;

    /**
     * Share popup built in setControlBasis with a link to the current track; toshare opens it only
     * for logged-in users.
     */
    private SharePopUtils sharePopUtils;

    /**
     * Copied from MusicBean.getIsChange(). A value of 0 hides the beat, vocal beat and volume
     * buttons; any other value shows them.
     */
    private int isChange;

    /**
     * Pushes the current speed to the play service, loads the backdrop and the rotating cover,
     * and, while a track is playing, sets the like icon and the like click handler. Runs during
     * setup and again whenever the player popup calls its face callback.
     */
    void initData() {
        // Reads the speed percent back from its label after stripping "+" and "%", so "100%" gives
        // 100. The label must hold only digits after stripping, or Integer.valueOf throws
        // NumberFormatException.
        s = Integer.valueOf(tv_speed.getText().toString().replace("+", "").replace("%", ""));
        // Converts percent to rate: 100 gives 1.0 and 150 gives 1.5. The service also receives
        // bpm, beatBpm and vocalBpm, so it can scale the metronome along with the music.
        float speed = s / 100f;
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().setSpeed(speed,bpm,beatBpm,vocalBpm);
        }

        // Blurred backdrop from a bundled drawable; the cover below is rounded with
        // GlideRoundTransform.
        Glide.with(getActivity()).load(R.drawable.xzy).dontAnimate().apply(RequestOptions.bitmapTransform(new BlurTransformation(this,14, 3))).into(iv_music_play_img);

        Glide.with(getActivity()).load(R.drawable.ting).dontAnimate().apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getActivity()))).into(iv_music_play_cover);
        // Continuous rotation for the cover. The linear interpolator keeps the spin at an even
        // speed instead of easing on each turn, and onPay stops and restarts it with the play
        // state.
        circle_anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_round_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        circle_anim.setInterpolator(interpolator);
        if (circle_anim != null) {
            iv_music_play_cover.startAnimation(circle_anim);
        }
        // The title and like state are taken from the service only while it is actually playing;
        // otherwise they stay as setControlBasis left them.
        if (AppCache.getPlayService() != null && AppCache.getPlayService().isPlaying()) {
            MusicBean music = AppCache.getPlayService().getPlayingMusic();
            setTitle(music.getName());
            if (music.getIsLike() > 0) {
                Drawable top = getResources().getDrawable(R.drawable.mine_yzan);
                iv_zan.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            } else {
                Drawable top = getResources().getDrawable(R.drawable.home_music_zan);
                iv_zan.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            }
            // Like toggle. An isLike above 0 means liked, so a tap sends "0" to cancel; otherwise
            // it sends "1" to like. It reads the playing track at click time, not the track
            // captured here, and setAddOrCancleMusic flips the local flag when the presenter
            // reports back.
            iv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty application.getC() is treated as logged out throughout this screen.
                    // Here it only shows a toast, while beat and vocalbeat also open LoginUI.
                    if (TextUtils.isEmpty(application.getC())) {
                        makeText("请您先登录");
                        return;
                    }
                    MusicBean music1 = AppCache.getPlayService().getPlayingMusic();
                    if (music1.getIsLike() > 0) {
                        musicPlayP.addOrCancleMusic("" + music1.getMusicId(), "0");
                    } else {
                        musicPlayP.addOrCancleMusic("" + music1.getMusicId(), "1");
                    }
                }
            });
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_music_play;
    }

    /**
     * Steps the speed by 5 points: type 0 goes up and type 1 goes down, clamped to 0–200. For
     * example, s=197 goes to 200 rather than 202, and s=3 goes to 0. Updates the label, the speed
     * seek bar and the service, and returns the new percent, which callers assign back to s.
     */
    int setSpeed(int type) {
        float speed = 1;
        switch (type) {
            case 0:
                if (s > 195) {
                    s = 200;
                    speed = s / 100f;
                } else {
                    s += 5;
                    speed = s / 100f;
                }
                break;
            case 1:
                if (s < 5) {
                    s = 0;
                    speed = s / 100f;
                } else {
                    s -= 5;
                    speed = s / 100f;
                }
                break;
            default:
                break;
        }
        tv_speed.setText(s + "%");
        sb.setProgress(s);
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().setSpeed(speed,bpm,beatBpm,vocalBpm);
        }
        return s;
    }

    @Override
    protected void back() {
        finish();
    }

    /**
     * Popup for adding a track to one of the user's sheets. It is built in setControlBasis and
     * filled and shown from the player popup's addMusic callback.
     */
    private AddSheetPopUtils addSheetPopUtils;

    /**
     * 计算当前进度对应的拍号和距下一拍的等待时间
     *
     * @param interval_ms  interval between two beats (millisecond)
     * @param now_ms       current music progress (millisecond)
     * @param firstBeat    first beat offset
     * @param beatClipTime offset of the first beat from the music beginning (millisecond)
     * @return "beat|time to wait"
     */
    String play_beat(float interval_ms, int now_ms, int firstBeat, long beatClipTime
    ) {
        // Counts the beats since the clip offset and rounds up to the next one. With bpm 120
        // (interval 500), now 1450 and clip 200: 1250/500 + 1 = 3.5, truncated to 3. Before the
        // offset the cast truncates toward zero, so now 0 gives 0.6, which becomes 0, and the wait
        // below is 200 ms, the time until the first beat.
        int tempo_num = (int) ((now_ms - beatClipTime) / interval_ms + 1);
        // Time until that next beat: 3×500 − 1250 = 250 ms in the example.
        long time_to_wait = (long) (tempo_num * interval_ms) - (now_ms - beatClipTime);

        // Position of that beat in a bar of four, shifted by firstBeat. With firstBeat 1: 3%4 + 1
        // + 1 = 5, which the next line folds to 1. The single fold keeps the result within 1–4
        // only while firstBeat is 0–3.
        int play_tempo = tempo_num % 4 + firstBeat + 1;
        play_tempo = play_tempo <= 4 ? play_tempo : play_tempo - 4;

        // Gives "1|250" in the example; beat and vocalbeat split on the pipe and parse both
        // halves.
        return play_tempo + "|" + time_to_wait;
    }

    /**
     * Volume dialog views, reassigned from each new VolumeDialog in updateVolume.
     */
    private TextView tv_beatnum, tv_vocalbeatnum;
    private VerticalSeekBar vs_beat, vs_vocalbeat;
    private VolumeDialog dialog;

    /**
     * Builds the player popup, then sets the pay icon to match the service: the pause image while
     * not pausing, the play image while pausing. It then reads the stored play mode and runs it
     * through the same three-way rotation as tochange. That rotation sets the mode icon, writes a
     * mode back to Preferences, and leaves mtype where tochange continues from. The service must
     * already exist here, because isPausing is called without a null check.
     */
    @Override
    protected void prepareData() {
        initPop();
        if (!AppCache.getPlayService().isPausing()) {
            Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
        } else {
            Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);
        }
        mtype = Preferences.getPlayMode();
        switch (mtype) {
            case 0://列表播放
                mtype = 1;
                iv_music_change.setBackgroundResource(R.drawable.music_type1);
                Preferences.setPlayMode(PlayModeEnum.LOOP.value());
                break;
            case 1:
                mtype = 2;
                iv_music_change.setBackgroundResource(R.drawable.music_type2);
                Preferences.setPlayMode(PlayModeEnum.SHUFFLE.value());
                break;
            case 2:// 0单曲循环
                iv_music_change.setBackgroundResource(R.drawable.music_type3);
                Preferences.setPlayMode(PlayModeEnum.SINGLE.value());
                mtype = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Cover rotation, loaded in initData; the null checks in onPay cover the time before that.
     */
    private Animation circle_anim;

    /**
     * Picks the icon from the state before playPause runs. If the service is pausing, the tap
     * resumes, so the pause icon and the spin come back. Otherwise the tap pauses: the spin stops,
     * and both beat toggles and their icons reset to off.
     */
    @OnClick(R.id.iv_pay)
    void onPay(View v) {
        // 播放暂停图标改变
        if (AppCache.getPlayService().isPausing()) {
            Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
            if (circle_anim != null) {
                iv_music_play_cover.startAnimation(circle_anim);
            }
        } else {
            Glide.with(getActivity()).load(R.drawable.home_music_play).error(R.drawable.home_music_play).into(iv_pay);
            if (circle_anim != null) {
                iv_music_play_cover.clearAnimation();
            }
            typeX = 0;
            Drawable top = getResources().getDrawable(R.drawable.beats);
            iv_music_beat.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            typeV = 0;
            Drawable topVoi = getResources().getDrawable(R.drawable.vocal);
            tv_music_vocalbeat.setCompoundDrawablesWithIntrinsicBounds(null, topVoi, null, null);
        }
        AppCache.getPlayService().playPause();
    }

    /**
     * Holds 1 when the beat toggle (typeX) or vocal beat toggle (typeV) is on and 0 when off.
     * Reset to 0 on pause, seek start, track change and audition end, and read back from the
     * service in onResume.
     */
    protected int typeX = 0, typeV = 0;

    /**
     * Toggles the beat metronome. Logged-out users go to LoginUI, nothing happens unless music is
     * playing, and after the audition ends the payment popup opens instead.
     */
    @OnClick(R.id.iv_music_beat)
    void beat() {
        if (TextUtils.isEmpty(application.getC())) {
            makeText("请您先登录");
            Intent intent = new Intent(getActivity(), LoginUI.class);
            startActivity(intent);
            return;
        }
        if (!AppCache.getPlayService().isPlaying()) {
            return;
        }
        // 试听结束
        if (isEndAuditionS) {
            PaymentPage();
            return;
        }

        // Records that the user touched a beat button, so onPublish shows the audition-ended toast
        // only in that case.
        isOnclikBeat = true;
        if (typeX == 0) {// 打开节拍
            Drawable top = getResources().getDrawable(R.drawable.beatsyes);
            iv_music_beat.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            typeX = 1;
            // beatProgress mirrors the beat volume slider: switching on sets 100% and switching
            // off sets 0, and updateVolume shows the value.
            beatProgress = 100;
        } else {// 关闭节拍
            Drawable top = getResources().getDrawable(R.drawable.beats);
            iv_music_beat.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            beatProgress = 0;
            typeX = 0;
        }
        // The service status code is 1 for on and 2 for off; the same code is the first argument
        // of startBeat.
        AppCache.getPlayService().setMetronomeStatus(typeX == 1 ? 1 : 2);
        if (AppCache.getPlayService().isPlaying()) {
            // The interval is 60000/bpm ms per beat, so bpm 120 gives 500 ms; bpm must be non-zero
            // for the interval to be finite. mProgress is the last position reported by onPublish.
            String s = play_beat(60000f / bpm, mProgress, firstBeat, beatClipTime);

            if (!TextUtils.isEmpty(s)) {
                String[] split = s.split("\\|");
                String bate = split[0];
                String time_wait = split[1];
                if (!TextUtils.isEmpty(bate) && !TextUtils.isEmpty(time_wait)) {
                    playBate = Integer.parseInt(bate);
                    long timeWait = Long.parseLong(time_wait);
                    // Tracks with dataId 100 or 98 get a three-beat meter and all others get four.
                    // mDataId defaults to 1 when the track has no dataId.
                    if (mDataId == 100 || mDataId == 98) {
                        // Mmax, the track length from onPublish, and the service's current speed
                        // are passed along so the metronome follows the music at the current rate.
                        AppCache.getPlayService().startBeat((typeX == 1 ? 1 : 2), 60000f / bpm, Mmax, MeterType.THREE, playBate, timeWait,
                                AppCache.getPlayService().getMusicSpeed());
                    } else {
                        AppCache.getPlayService().startBeat((typeX == 1 ? 1 : 2), 60000f / bpm, Mmax, MeterType.FOUR, playBate, timeWait,
                                AppCache.getPlayService().getMusicSpeed());
                    }
                }
            }
        }
    }

    /**
     * Milliseconds from the start of the track to the first beat, taken from getAndroidClipTime()
     * in seconds, so "1.25" becomes 1250. Both beat buttons pass it to play_beat.
     */
    private long beatClipTime;
    private double vacalBeatClipTime;

    /**
     * Same flow as beat, for the vocal metronome: login check, playing check and audition check,
     * then toggle typeV and call startBeatVocal with the same interval, offset and meter rules.
     */
    @OnClick(R.id.tv_music_vocalbeat)
    void vocalbeat() {
        if (TextUtils.isEmpty(application.getC())) {
            makeText("请您先登录");
            Intent intent = new Intent(getActivity(), LoginUI.class);
            startActivity(intent);
            return;
        }
        if (!AppCache.getPlayService().isPlaying()) {
            return;
        }
        // 试听结束
        if (isEndAuditionS) {
            PaymentPage();
            return;
        }

        isOncliVocalkBeat = true;

        if (typeV == 0) {// 打开节拍
            Drawable top = getResources().getDrawable(R.drawable.vocalyes);
            tv_music_vocalbeat.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            typeV = 1;
            vocalbeatProgress = 100;
        } else {// 关闭节拍
            Drawable top = getResources().getDrawable(R.drawable.vocal);
            tv_music_vocalbeat.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            vocalbeatProgress = 0;
            typeV = 0;
        }
        AppCache.getPlayService().setVocalmetronomeStatus(typeV == 1 ? 1 : 2);
        if (AppCache.getPlayService().isPlaying()) {
            String s = play_beat(60000f / bpm, mProgress, firstBeat, beatClipTime);

            if (!TextUtils.isEmpty(s)) {
                String[] split = s.split("\\|");
                String bate = split[0];
                String time_wait = split[1];
                // Both halves are parsed directly; play_beat always returns an int and a long
                // joined by a pipe, so split[1] exists.
                playBate = Integer.parseInt(bate);
                long timeWait = Long.parseLong(time_wait);
                // 1为高音 2为低拍
                if (mDataId == 100 || mDataId == 98) {
                    AppCache.getPlayService().startBeatVocal((typeV == 1 ? 1 : 2), 60000f / bpm, Mmax, MeterType.THREE, playBate, timeWait,
                            AppCache.getPlayService().getMusicSpeed());
                } else {
                    AppCache.getPlayService().startBeatVocal((typeV == 1 ? 1 : 2), 60000f / bpm, Mmax, MeterType.FOUR, playBate, timeWait,
                            AppCache.getPlayService().getMusicSpeed());
                }
            }
        }

    }

    /**
     * Player popup anchored on iv_music_play_show, built by initPop and opened by show().
     */
    private MusicPlayPopUtils musicPlayPopUtils;

    /**
     * Builds the player popup and wires two callbacks: addMusic opens the add-to-sheet popup for
     * the current track (or LoginUI when logged out), and face re-runs initData. addSheetPopUtils
     * is created in setControlBasis, so it must exist before the user can trigger addMusic.
     */
    private void initPop() {
        musicPlayPopUtils = new MusicPlayPopUtils(iv_music_play_show, getActivity(), R.layout.pop_music_play);
        musicPlayPopUtils.setAddMusic(new MusicPlayPopUtils.addMusic() {
            @Override
            public void addMusic() {
                if (TextUtils.isEmpty(application.getC())) {
                    Intent intent = new Intent(MusicPlayUI.this, LoginUI.class);
                    startActivity(intent);
                } else {
                    // Uses musicBean, which is set from musicinfo or onChange, or else the playing track.
                    MusicBean current = musicBean != null ? musicBean : AppCache.getPlayService().getPlayingMusic();
                    // The sheet popup keeps this id; its own click handler later forwards
                    // getMids() to AddSheetUI.
                    addSheetPopUtils.setMids("" + current.getMusicId());
                    addSheetPopUtils.getMySheetList();
                    addSheetPopUtils.showAtLocation();
                }
            }
        });
        musicPlayPopUtils.face = () -> {
            initData();
        };
    }

    /**
     * Cycles the play mode on each tap: 0 moves to LOOP with mtype 1, 1 moves to SHUFFLE with
     * mtype 2, and 2 moves to SINGLE with mtype 0. Each step updates the icon and stores the mode
     * in Preferences.
     */
    @OnClick(R.id.iv_music_change)
    void tochange() {
        switch (mtype) {
            case 0://列表播放
                mtype = 1;
                iv_music_change.setBackgroundResource(R.drawable.music_type1);
                Preferences.setPlayMode(PlayModeEnum.LOOP.value());
                break;
            case 1:
                mtype = 2;
                iv_music_change.setBackgroundResource(R.drawable.music_type2);
                Preferences.setPlayMode(PlayModeEnum.SHUFFLE.value());
                break;
            case 2:// 0单曲循环
                iv_music_change.setBackgroundResource(R.drawable.music_type3);
                Preferences.setPlayMode(PlayModeEnum.SINGLE.value());
                mtype = 0;
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_music_play_show)
    void show() {
        musicPlayPopUtils.showAtLocation();
    }

    /**
     * Opens a fresh volume dialog whose sliders start from the saved percents.
     */
    @OnClick(R.id.tv_volume)
    void volume() {
        updateVolume(true, true);
    }

    /**
     * Share action. Logged-out users only get a toast; otherwise the share popup built in
     * setControlBasis opens, with a link carrying the music id.
     */
    @OnClick(2131296784)
    void toshare() {
        if (TextUtils.isEmpty(application.getC())) {
            makeText("请您先登录");
            return;
        }
        sharePopUtils.showAtLocation();
    }

    /**
     * Re-registers this screen as the service's listener and restores both beat toggles from the
     * service, so the icons match a metronome left on elsewhere. An active metronome is paused
     * while the music is not playing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().setOnPlayEventListener(this);
        }
        typeX = AppCache.getPlayService().isPlayBeat() ? 1 : 0;
        typeV = AppCache.getPlayService().isPlayVocal() ? 1 : 0;
        if (1 == typeX) {
            if (!AppCache.getPlayService().isPlaying()) {
                AppCache.getPlayService().pauseBeats();
            }
            Drawable top = getResources().getDrawable(R.drawable.beatsyes);
            iv_music_beat.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        } else {
            Drawable top = getResources().getDrawable(R.drawable.beats);
            iv_music_beat.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        }
        if (1 == typeV) {
            if (!AppCache.getPlayService().isPlaying()) {
                AppCache.getPlayService().pauseVocalBeats();
            }
            Drawable top = getResources().getDrawable(R.drawable.vocalyes);
            tv_music_vocalbeat.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        } else {
            Drawable top = getResources().getDrawable(R.drawable.vocal);
            tv_music_vocalbeat.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        }
    }

    /**
     * Unregisters the listener so the service stops calling into the views of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().removeOnPlayEventListener(this);
        }
    }

    /**
     * Beat position 1–4 last parsed from play_beat, passed to startBeat or startBeatVocal.
     */
    private int playBate;

    /**
     * Track shown on this screen: set from the "musicinfo" extra, then replaced in onChange. It is
     * null when the extra was missing, and callers then fall back to the service's playing track.
     */
    private MusicBean musicBean;

    /**
     * Called by the service when the track changes. Refreshes the per-track fields (bpm, dataId,
     * first beat, clip offset, button visibility, like icon, membership status) and reapplies the
     * speed. A parse failure on bpm, dataId or clip time is caught and printed, which skips the
     * rest of the try block; the beat reset after it still runs.
     */
    @Override
    public void onChange(MusicBean music) {
        try {
            // Cleared so the new track starts as not downloaded; the download button below
            // therefore shows the download label.
            mFileSavePath = null;
            musicBean = music;
            setTitle(music.getName());
            Glide.with(getActivity()).load(R.drawable.musicpause).error(R.drawable.musicpause).into(iv_pay);
            String bpms = musicBean.getBpm();
            // A missing or empty bpm keeps the previous track's value.
            if (bpms != null && !bpms.isEmpty()) {
                bpm = Float.parseFloat(bpms);
            }
            // A null dataId counts as "1", which gets the four-beat meter.
            mDataId = Integer.parseInt(music.getDataId() == null ? "1" : music.getDataId());
            remark = music.getMusicId();
            if (!TextUtils.isEmpty(application.getC())) {
                // Membership is queried only when logged in. The reply lands in
                // setSelectUserMusicVip, which sets the audition flags.
                vipPriceP.getSelectUserMusicVip(String.valueOf(remark));
            }
            firstBeat = music.getAndroidFirstBeat();
            String android;
            if (music.getAndroidClipTime() == null) {
                android = "0";
            } else {
                android = music.getAndroidClipTime();
            }
            if (!TextUtils.isEmpty(android)) {
                double aDouble = Double.parseDouble(android);
                // Converts seconds to milliseconds with truncation: "0.3333" gives 333.
                beatClipTime = (long) (1000 * (aDouble));
                vacalBeatClipTime = beatClipTime;
            }
            isChange = music.getIsChange();
            if (isChange == 0) {
                iv_music_beat.setVisibility(View.GONE);
                tv_music_vocalbeat.setVisibility(View.GONE);
                tv_volume.setVisibility(View.GONE);
            } else {
                iv_music_beat.setVisibility(View.VISIBLE);
                tv_music_vocalbeat.setVisibility(View.VISIBLE);
                tv_volume.setVisibility(View.VISIBLE);
            }
            if (music.getIsLike() > 0) {
                Drawable top = getResources().getDrawable(R.drawable.mine_yzan);
                iv_zan.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            } else {
                Drawable top = getResources().getDrawable(R.drawable.home_music_zan);
                iv_zan.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            }
            float speed = s / 100f;
            AppCache.getPlayService().setSpeed(speed, bpm, beatBpm, vocalBpm);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Beat toggles always start off for a new track, whether or not the block above completed.
        typeX = 0;
        Drawable top = getResources().getDrawable(R.drawable.beats);
        iv_music_beat.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        typeV = 0;
        Drawable topVoi = getResources().getDrawable(R.drawable.vocal);
        tv_music_vocalbeat.setCompoundDrawablesWithIntrinsicBounds(null, topVoi, null, null);

        if (mFileSavePath != null) {
            Drawable topvoi = getResources().getDrawable(R.drawable.musicdownload);
            iv_download.setCompoundDrawablesWithIntrinsicBounds(null, topvoi, null, null);
            iv_download.setText("导出");
        } else {
            Drawable topvoi = getResources().getDrawable(R.drawable.home_music_download);
            iv_download.setCompoundDrawablesWithIntrinsicBounds(null, topvoi, null, null);
            iv_download.setText("下载");
        }
    }

    @Override
    public void onPlayerStart() {
    }

    @Override
    public void onPlayerPause() {
    }

    /**
     * Beat and vocal beat volume percents shown in the volume dialog. The toggles set them to 100
     * or 0, and seek start, next and prev zero them.
     */
    private int beatProgress;
    private int vocalbeatProgress;
    /**
     * Music volume percent, starting at full.
     */
    private int musicProgress = 100;
    /**
     * Track length and position in ms from the latest onPublish; play_beat and startBeat read
     * them.
     */
    private int Mmax;
    private int mProgress;

    /**
     * Progress tick from the service. Updates the music seek bar and time labels, then applies the
     * metronome audition. Single-track buyers skip it. For non-members past imposeTime (30 s),
     * both beats are paused and switched off and isEndAuditionS is set, so the beat buttons open
     * the payment popup. An earlier position clears the flag again, so seeking back before 30 s
     * re-enables the beats.
     */
    @Override
    public void onPublish(int progress, int max) {
        Mmax = max;
        mProgress = progress;
        sb_music.setMax(max);
        sb_music.setProgress(progress);
        tv_music_current.setText(time(progress));
        tv_music_duration.setText(time(max));
        if (isBuySingleMusic) {
            return;
        }
        if (!isVip) {
            if (mProgress >= imposeTime) {
                // The toast shows only once, because both click flags are cleared right after it.
                if (isOnclikBeat || isOncliVocalkBeat) {
                    makeText("本首歌曲的节拍试听结束");
                    isOnclikBeat = false;
                    isOncliVocalkBeat = false;
                }
                isEndAuditionS = true;
                AppCache.getPlayService().pauseBeat();
                Drawable top = getResources().getDrawable(R.drawable.beats);
                iv_music_beat.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                typeX = 0;
                Drawable topVoi = getResources().getDrawable(R.drawable.vocal);
                tv_music_vocalbeat.setCompoundDrawablesWithIntrinsicBounds(null, topVoi, null, null);
                typeV = 0;
                return;
            } else {
                isEndAuditionS = false;
            }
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
     * 转换时间 分:秒
     */
    private String time(int time) {
        // Formats milliseconds as two fields: whole minutes, then the remaining seconds. For
        // example, 125000 is 125 s, giving "02:05". Minutes past 99 print with more digits.
        int hour = time / 1000 / 60;
        int minute = time / 1000 % 60;
        return thanTen(hour) + ":" + thanTen(minute);
    }

    /**
     * Pads to two digits: 5 gives "05" and 12 gives "12". Negative numbers also count as below 10
     * and get a leading 0.
     */
    public String thanTen(int input) {
        String str;
        if (input < 10) {
            str = "0" + input;
        } else {
            str = input + "";
        }
        return str;
    }

    /**
     * Skips to the next track. Clears the beat volume percents and the audition-ended flag, then
     * reapplies the current speed percent to the service.
     */
    @OnClick(2131296760)
    void next() {
        beatProgress = 0;
        vocalbeatProgress = 0;
        isEndAuditionS = false;
        AppCache.getPlayService().next();
        float speed = s / 100f;
        AppCache.getPlayService().setSpeed(speed, bpm, beatBpm, vocalBpm);
    }

    /**
     * Same as next, but moves to the previous track.
     */
    @OnClick(2131296662)
    void backM() {
        beatProgress = 0;
        vocalbeatProgress = 0;
        isEndAuditionS = false;
        AppCache.getPlayService().prev();
        float speed = s / 100f;
        AppCache.getPlayService().setSpeed(speed, bpm, beatBpm, vocalBpm);
    }

    /**
     * Presenter callback for the like request. It reads the playing track's isLike first, flips it
     * between 1 and 0, shows a toast and swaps the icon to match.
     */
    @Override
    public void setAddOrCancleMusic() {
        if (AppCache.getPlayService().getPlayingMusic().getIsLike() <= 0) {
            AppCache.getPlayService().getPlayingMusic().setIsLike(1);
            makeText("点赞成功！");
            Drawable top = getResources().getDrawable(R.drawable.mine_yzan);
            iv_zan.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        } else {
            makeText("取消成功！");
            AppCache.getPlayService().getPlayingMusic().setIsLike(0);
            Drawable top = getResources().getDrawable(R.drawable.home_music_zan);
            iv_zan.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        }
    }

    @Override
    public void setMetronome(VocalBeatBean vocalBeatBean) {
    }

    /**
     * Playback speed in percent, 0–200, where 100 is normal. setSpeed, setSpeedAddOne, the reset
     * button and initData keep the label, the speed seek bar and the service in step with it.
     */
    private int s = 100;

    /**
     * Builds a new VolumeDialog each time, sized to 30% of the display height and 60% of its
     * width; a 1920-high, 1080-wide display gives 576 by 648. The three sliders start from the
     * saved percents. On change, each saves its new percent and sends progress × 0.01 as both the
     * left and right volume (75 gives 0.75) through its own service setter.
     */
    private void updateVolume(boolean isMusic, boolean isBeat) {
        dialog = new VolumeDialog(getActivity(), true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();

        WindowManager.LayoutParams p = window.getAttributes();

        p.height = (int) (d.getHeight() * 0.30);
        p.width = (int) (d.getWidth() * 0.6);
        window.setAttributes(p);
        tv_beatnum = dialog.getTv_beatnum();
        TextView tv_musicnum = dialog.getTv_musicnum();
        tv_vocalbeatnum = dialog.getTv_vocalbeatnum();
        dialog.getLl_beat();
        dialog.getLl_vocal();

        vs_beat = dialog.getVs_beat();
        VerticalSeekBar vs_music = dialog.getVs_music();
        vs_vocalbeat = dialog.getVs_vocalbeat();
        vs_music.setProgress(musicProgress);
        vs_vocalbeat.setProgress(vocalbeatProgress);
        vs_beat.setProgress(beatProgress);

        tv_beatnum.setText(beatProgress + "%");
        tv_vocalbeatnum.setText(vocalbeatProgress + "%");
        tv_musicnum.setText(musicProgress + "%");

        vs_music.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = seekBar.getProgress() * 0.01f;

                tv_musicnum.setText(progress + "%");

                musicProgress = progress;
                AppCache.getPlayService().setMusicVolume(value, value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        vs_beat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = seekBar.getProgress() * 0.01f;
                tv_beatnum.setText(progress + "%");

                beatProgress = progress;
                AppCache.getPlayService().setBeatVolume(value, value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        vs_vocalbeat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = seekBar.getProgress() * 0.01f;
                tv_vocalbeatnum.setText(progress + "%");

                vocalbeatProgress = progress;
                AppCache.getPlayService().setBeatVocalVolume(value, value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        dialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    int setSpeedAddOne(int type) {
        float speed = 1;
        switch (type) {
            case 0:
                if (s < 200) {
                    s++;
                    speed = s / 100f;
                }
                break;
            case 1:
                if (s <= 0) {
                    s = 0;
                    speed = s / 100f;
                } else {
                    s--;
                    speed = s / 100f;
                }
                break;
            default:
                break;
        }

        tv_speed.setText(s + "%");
        sb.setProgress(s);
        if (AppCache.getPlayService() != null) {
            AppCache.getPlayService().setSpeed(speed, bpm, beatBpm, vocalBpm);
        }
        return s;
    }

    /**
     * Applies a speed percent sent by the speed slider. It moves s one step away, then lets
     * setSpeedAddOne step back, so the value passes the same clamp and also updates the label,
     * slider and service. Examples: 150 → 149 → 150, 80 → 81 → 80, 100 → 101 → 100. Sending
     * through the handler runs this after the slider callback has returned.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            s = (int) msg.obj;
            if (msg.what == 1) {
                if (s > 100) {
                    s--;
                    s = setSpeedAddOne(0);
                } else {
                    s++;
                    s = setSpeedAddOne(1);
                }
            }
        }
    };

    private int Sequence = 1, Shuffle = 2, loop = 3;
    /**
     * Play-mode step used by tochange: 1 after LOOP, 2 after SHUFFLE, 0 after SINGLE.
     */
    int mtype = 1;
    int flag_Volume = 0;
    /**
     * Membership plan ids from setVipPrice: single is vipType 2, year is 1 and month is 0. The pay
     * button sends one of them.
     */
    private String fid_single;
    private String fid_year;
    private String fid_mounth;

    /**
     * Payment popup views, assigned by PaymentPage and null before the first popup; setVipPrice,
     * setBuySinglemMusicVip and setbuylive read them.
     */
    private CheckBox check_wx, check_zfb;
    private TextView check_single_price;
    private TextView check_series_price;
    private TextView check_single;
    private ArrayList<VipPriceBean> list;

    /**
     * Main setup, where order matters. The presenters come first, then the track fields from the
     * "musicinfo" extra, then button visibility, then initData, which sends the speed together
     * with bpm and the beat BPMs, so those must already be set. After that it wires the speed,
     * download, seek, share, reset and add-to-sheet controls.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void setControlBasis() {
        setSwipeBackEnable(false);
        rightVisible(R.drawable.found_share);
        vipPriceP = new VipPriceP(this, getActivity());
        musicPlayP = new MusicPlayP(this, getActivity());
        // beatBpm comes from the "beatBpm" extra (0 when absent), and vocalBpm starts equal to it.
        beatBpm = (float) getIntent().getDoubleExtra("beatBpm", 0);
        vocalBpm = beatBpm;
        vacalBeatClipTime = (float) getIntent().getDoubleExtra("vocalBpm", 0);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("musicinfo"))) {
            // The caller passes a MusicBean as JSON. When the extra is absent, musicBean stays
            // null, and later code falls back to the service's playing track.
            musicBean = JSON.parseObject(getIntent().getStringExtra("musicinfo"), MusicBean.class);
            if (musicBean != null) {
                setTitle(musicBean.getName());
                remark = musicBean.getMusicId();
                if (!TextUtils.isEmpty(application.getC())) {
                    vipPriceP.getSelectUserMusicVip(String.valueOf(remark));
                }
                isChange = musicBean.getIsChange();
                String bpms = musicBean.getBpm();
                if (bpms != null) {
                    if (!bpms.isEmpty()) {
                        bpm = Float.parseFloat(bpms);
                    }
                }
                firstBeat = musicBean.getAndroidFirstBeat();
                mDataId = Integer.parseInt(musicBean.getDataId() == null ? "1" : musicBean.getDataId());

                String dataTime;
                if (musicBean.getAndroidClipTime() == null) {
                    dataTime = "0";
                } else {
                    dataTime = musicBean.getAndroidClipTime();
                }
                if (!TextUtils.isEmpty(dataTime)) {
                    double aDouble = Double.parseDouble(dataTime);
                    beatClipTime = (long) (1000 * (aDouble));
                    vacalBeatClipTime = beatClipTime;
                }

                // Hands the BPM values to the service up front, so its beat timing uses this
                // track's values.
                if (AppCache.getPlayService() != null) {
                    AppCache.getPlayService().setBpm(bpm);
                    AppCache.getPlayService().setBeatBpm(beatBpm);
                    AppCache.getPlayService().setVocalBpm(vocalBpm);
                }
            }
        }

        // With no "musicinfo" extra, isChange keeps its default 0, so the beat controls stay
        // hidden until onChange runs.
        if (isChange == 0) {
            iv_music_beat.setVisibility(View.GONE);
            tv_music_vocalbeat.setVisibility(View.GONE);
            tv_volume.setVisibility(View.GONE);
        } else {
            iv_music_beat.setVisibility(View.VISIBLE);
            tv_music_vocalbeat.setVisibility(View.VISIBLE);
            tv_volume.setVisibility(View.VISIBLE);
        }
        initData();

        // The plus and minus buttons step 5 points through setSpeed, and the returned value is
        // stored back in s.
        tv_as.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                s = setSpeed(0);

            }
        });
        tv_js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                s = setSpeed(1);
            }
        });

        // A non-null saved path means the track was already downloaded, so the button exports the
        // file instead of downloading again.
        mFileSavePath = musicBean == null ? null : musicBean.getFileSavePath();
        if (mFileSavePath != null) {
            Drawable topvoi = getResources().getDrawable(R.drawable.musicdownload);
            iv_download.setCompoundDrawablesWithIntrinsicBounds(null, topvoi, null, null);
            iv_download.setText("导出");
        } else {
            Drawable topvoi = getResources().getDrawable(R.drawable.home_music_download);
            iv_download.setCompoundDrawablesWithIntrinsicBounds(null, topvoi, null, null);
            iv_download.setText("下载");
        }
        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(application.getC())) {
                    makeText("请您先登录");
                    return;
                }
                // Export goes through get_Dialog, which checks membership before sharing.
                if (mFileSavePath != null) {
                    get_Dialog(mFileSavePath);
                } else {
                    downLoad();
                }
            }
        });

        // Seek listener. Grabbing the bar switches both beats off and pauses them, so after the
        // seek the user restarts them and play_beat works from the new position. Releasing seeks
        // the service; dragging alone does not, so the music moves only on release.
        onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                typeX = 0;
                Drawable top = getResources().getDrawable(R.drawable.beats);
                iv_music_beat.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                typeV = 0;
                Drawable topVoi = getResources().getDrawable(R.drawable.vocal);
                tv_music_vocalbeat.setCompoundDrawablesWithIntrinsicBounds(null, topVoi, null, null);
                beatProgress = 0;
                vocalbeatProgress = 0;
                AppCache.getPlayService().pauseBeat();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AppCache.getPlayService().seekTo(seekBar.getProgress());
            }
        };
        sb_music.setOnSeekBarChangeListener(onSeekBarChangeListener);

        // The speed slider starts at 100, matching the initial s.
        sb.setProgress(100);
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are forwarded. setSpeed's programmatic setProgress also fires
                // this callback, with fromUser false, which keeps it from looping back through
                // mHandler.
                if (fromUser) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = seekBar.getProgress();
                    mHandler.sendMessage(message);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        sharePopUtils = new SharePopUtils(iv_music_play_img, getActivity(), R.layout.pop_share);
        // The share link is two string resources followed by "?mid=" and the music id, taken from
        // musicBean or else the playing track.
        if (musicBean == null) {
            MusicBean music = AppCache.getPlayService().getPlayingMusic();
            sharePopUtils.setShare(this, "2", getString(R.string.service_host_address) + getString(R.string.sharemusic) + "?mid=" + music.getMusicId(), "千夜舞蹈", music.getName(), "", umShareListener);
        } else {
            sharePopUtils.setShare(this, "2", getString(R.string.service_host_address) + getString(R.string.sharemusic) + "?mid=" + musicBean.getMusicId(), "千夜舞蹈", musicBean.getName(), "", umShareListener);
        }
        // Reset returns the speed to 100% (rate 1.0) in the label, slider, field and service.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float speed = 1;
                tv_speed.setText("100%");
                sb.setProgress(100);
                s = 100;
                if (AppCache.getPlayService() != null) {
                    AppCache.getPlayService().setSpeed(speed, bpm, beatBpm, vocalBpm);
                }
            }
        });
        addSheetPopUtils = new AddSheetPopUtils(iv_music_play_img, getActivity(), getActivity(), R.layout.pop_add_sheet);
        // The sheet popup's own button opens AddSheetUI with the chosen ids, or LoginUI when
        // logged out.
        addSheetPopUtils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(application.getC())) {
                    Intent intent = new Intent(MusicPlayUI.this, LoginUI.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AddSheetUI.class);
                    intent.putExtra("ids", addSheetPopUtils.getMids());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 下载
     */
    void downLoad() {
        // Queues the playing track for download and marks it as downloaded. Files go to a fixed
        // folder on external storage when it is mounted, otherwise under the app's files
        // directory.
        String spath = null;
        String SD_PATH = "/sdcard/dskqxt/music/";
        String IN_PATH = "/dskqxt/music/";
        String savePath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = SD_PATH;
        } else {
            // 没有外部存储时保存到应用内部目录
            savePath = getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }
        try {
            MusicBean musicBean = AppCache.getPlayService().getPlayingMusic();
            String Url = musicBean.getUrl();
            if (Url != null && !TextUtils.isEmpty(Url)) {
                // URLs ending in .m4a or .mp4 are refused with a toast, and nothing is queued.
                if (Url.endsWith(".m4a") || Url.endsWith(".mp4")) {
                    makeText("此歌曲文件暂不支持下载");
                    return;
                }
            }
            // The file name joins the folder, a fixed prefix, the track name and the extension
            // that CommonUtils.getExtensionName takes from the URL.
            spath = savePath + "【千夜APP】" + musicBean.getName() + "." + CommonUtils.getExtensionName(musicBean.getUrl());

            // Passes the whole bean as JSON and an MD5 of the music id concatenated with the URL,
            // along with the target path.
            DownloadManager.getInstance().startMusicDownload(musicBean.getDataId(), musicBean.getUrl(), musicBean.getName(), JSON.toJSONString(musicBean),
                    CommonUtils.md5(musicBean.getMusicId() + musicBean.getUrl()), spath, 2, true, true,
                    String.valueOf(musicBean.getMusicId()), null);
        } catch (Exception e) {
            // Any failure returns before the path is stored, so the button keeps its download
            // state.
            e.printStackTrace();
            return;
        }
        // Runs once startMusicDownload returns without throwing. The button then switches to
        // export, and later taps go to get_Dialog.
        makeText("已下载！");
        mFileSavePath = new File(spath).getAbsolutePath();
        Drawable top = getResources().getDrawable(R.drawable.musicdownload);
        iv_download.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        iv_download.setText("导出");
    }

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener;
    private int firstBeat;
    private int mDataId;
    private float beatBpm;
    private float vocalBpm;
    private float bpm;
    /**
     * True once a non-member passes imposeTime; the beat buttons then open PaymentPage. next, prev
     * and any earlier progress clear it.
     */
    private boolean isEndAuditionS = false;
    /**
     * Audition length in milliseconds.
     */
    private int imposeTime = 30 * 1000;
    /**
     * isBuySingleMusic and isVip are set by setSelectUserMusicVip; either one being true lifts the
     * audition limit in onPublish.
     */
    private boolean isBuySingleMusic = false;
    private boolean isVip = true;
    /**
     * Plan chosen in the payment popup: 1 is single, 2 is year, 3 is month. Starts at 1.
     */
    private int flag = 1;
    private VipPriceP vipPriceP;
    /**
     * Payment channel: 1 is WeChat and 2 is Alipay, set by the popup's pay rows.
     */
    private int flag_payType = 1;
    /**
     * Path of the downloaded file; null means not downloaded.
     */
    private String mFileSavePath;
    /**
     * Passed unchanged to getbuylive.
     */
    private String otype = "5";
    /**
     * Music id of the current track, used for membership queries and single purchases.
     */
    private long remark;
    /**
     * Order numbers: num from setSelectUserMusicVip and setbuylive, singlenum from
     * setBuySinglemMusicVip.
     */
    private String num;
    private String singlenum;

    /**
     * Maps each price entry by vipType. Type 0 (month) fills the check_single_price label and
     * fid_mounth, type 1 (year) fills check_series_price and fid_year, and type 2 (single) fills
     * check_single and fid_single. Labels whose popup isn't inflated yet are skipped, but the ids
     * are still kept. A later entry of the same type overwrites an earlier one.
     */
    @Override
    public void setVipPrice(ArrayList<VipPriceBean> result) {
        if (result == null) {
            return;
        }
        list = result;
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getVipType()) {
                case 0:
                    double musicCutPriceMonth = list.get(i).getMusicPrice();
                    fid_mounth = "" + list.get(i).getMusicVipId();
                    if (check_single_price != null) {
                        check_single_price.setText("一月" + "\t\t" + "¥" + musicCutPriceMonth);
                    }
                    break;
                case 1:
                    double musicCutPriceYear = list.get(i).getMusicPrice();
                    fid_year = "" + list.get(i).getMusicVipId();
                    if (check_series_price != null) {
                        check_series_price.setText("一年" + "\t\t" + "¥" + musicCutPriceYear);
                    }
                    break;
                case 2:
                    double musicCutPriceSingle = list.get(i).getMusicPrice();
                    fid_single = "" + list.get(i).getMusicVipId();
                    if (check_single != null) {
                        check_single.setText("单次" + "\t\t" + "¥" + musicCutPriceSingle);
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

    @Override
    public void setUserExtract() {
    }

    /**
     * Reply to the export dialog's getIsVip request. Members (musicVip 1) share the downloaded
     * file when a path is set and otherwise get a wait toast; everyone else sees the membership
     * dialog.
     */
    @Override
    public void setIsVip(SelectUserMusicVipBean selectUserMusicVip) {
        if (selectUserMusicVip == null) {
            return;
        }
        if (selectUserMusicVip.getMusicVip() == 1) {
            if (mFileSavePath != null && !TextUtils.isEmpty(mFileSavePath)) {
                ShareFileUtils.shareFile(this, mFileSavePath);
            } else {
                this.makeText("请稍后 音乐尚未下载完毕");
            }
        } else {
            get_VipDialog();
        }
    }

    /**
     * Set when the user taps a beat button; onPublish uses them to show the audition-ended toast
     * once.
     */
    private boolean isOnclikBeat = false;
    private boolean isOncliVocalkBeat = false;

    /**
     * Each branch of the musicVip check assigns isVip, so the final isVip and the service's VIP
     * flag both equal musicVip == 1. isBuySingleMusic and the service's buy-single flag follow
     * getMusicSingle() != 0. A member whose singleVip is not 0 also triggers
     * getUsersingleMusicVip, passing singlenum, or "" when none has been stored.
     */
    @Override
    public void setSelectUserMusicVip(SelectUserMusicVipBean selectUserMusicVip) {
        if (selectUserMusicVip == null) {
            return;
        }

        num = selectUserMusicVip.getNum();
        int singleVip = selectUserMusicVip.getSingleVip();
        int musicVip = selectUserMusicVip.getMusicVip();
        if (selectUserMusicVip.getMusicSingle() == 0) {
            AppCache.getPlayService().setBuySingle(false);
            isVip = false;
            isBuySingleMusic = false;
        } else {
            AppCache.getPlayService().setBuySingle(true);
            isVip = true;
            isBuySingleMusic = true;
        }
        if (singleVip == 0) {
            AppCache.getPlayService().setVip(false);
            isVip = false;
        }
        if (musicVip == 0) {
            isVip = false;
            AppCache.getPlayService().setVip(false);
        } else if (musicVip == 1) {
            AppCache.getPlayService().setVip(true);
            isVip = true;
            if (singleVip != 0) {
                vipPriceP.getUsersingleMusicVip(singlenum == null ? "" : singlenum);
            }
        } else {
            isVip = false;
            AppCache.getPlayService().setVip(false);
        }
    }

    /**
     * Receives the single-purchase order number and requests a payment payload for the channel
     * checked in the popup: WeChat when check_wx is checked, Alipay otherwise. check_wx is set
     * only by PaymentPage, so this reply must follow that popup. A null or empty number stops
     * here.
     */
    @Override
    public void setBuySinglemMusicVip(BuySinglemMusicVipBean buySinglemMusicVip) {
        if (buySinglemMusicVip == null) {
            return;
        }
        singlenum = buySinglemMusicVip.getNum();
        if (singlenum == null) {
            return;
        } else if (!TextUtils.isEmpty(singlenum)) {
            if (check_wx.isChecked()) {
                vipPriceP.getwechatpayMusicVip(singlenum);
            } else {
                vipPriceP.getalipayMusicVip(singlenum);
            }

        }
    }

    @Override
    public void setUsersingleMusicVip(BaseBean baseBean) {
        // Confirms the single-use membership was applied.
        makeText("使用了单次会员");
    }

    @Override
    public void setUserMusicStatus(UserMusicStatusBean userMusicStatus) {
    }

    /**
     * The reply is JSON whose "msg" string is the order payload handed to PayUtils.alipay; the
     * result comes back through paySuccess or payFalue. A body that isn't JSON, or that lacks
     * "msg", is logged and dropped.
     */
    @Override
    public void setalipayMusicVip(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String msg = jsonObject.getString("msg");
            PayUtils.getInstance().alipay(msg, getActivity(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setwechatpayMusicVip(WeChatBean weChatBean) {
        // WeChat payment starts only when a bean arrives.
        if (weChatBean != null) {
            PayUtils.getInstance().wxpay(weChatBean, getActivity());
        }
    }

    /**
     * Reply to a year or month order. It stores the order number and requests the payload for the
     * checked channel; without the popup checkboxes, or with neither checked, nothing is sent.
     */
    @Override
    public void setbuylive(BuyLiveBean buyLiveBean) {
        if (buyLiveBean == null) {
            return;
        }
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
    }

    @Override
    public void setUserMusicClip() {
        makeText("完成");
    }

    /**
     * 弹出框
     */
    private PopupWindow popupWindow;

    /**
     * Requests prices first, so setVipPrice can fill in the labels. If a popup is already showing,
     * it stops there. Otherwise it inflates a new popup, dims the window to 40%, and wires the
     * plan labels to onClick and the pay rows and pay button to the handlers below.
     */
    private void PaymentPage() {
        vipPriceP.getVipPrice();
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View buttonLayout = LayoutInflater.from(this).inflate(R.layout.popu_openmusicvip, null, false);
        popupWindow = new PopupWindow(buttonLayout);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(buttonLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Outside taps don't dismiss the popup. The back and cancel views close it, and both
        // restore the window alpha to 1.
        popupWindow.setOutsideTouchable(false);
        final ImageView popu_back = buttonLayout.findViewById(R.id.popu_back);
        TextView text_pay_cancal = buttonLayout.findViewById(R.id.text_pay_cancal);
        TextView title = buttonLayout.findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);

        popu_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        text_pay_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.4f);

        // Showing is skipped while the activity is finishing.
        if (!isFinishing()) {
            popupWindow.showAtLocation(buttonLayout, Gravity.BOTTOM, 0, 0);
        }

        check_single_price = buttonLayout.findViewById(R.id.check_single_price);
        check_series_price = buttonLayout.findViewById(R.id.check_series_price);
        check_single = buttonLayout.findViewById(R.id.check_single);

        LinearLayout lv_wx = buttonLayout.findViewById(R.id.lv_wx);
        LinearLayout lv_zfb = buttonLayout.findViewById(R.id.lv_zfb);
        check_wx = buttonLayout.findViewById(R.id.check_wx);
        check_zfb = buttonLayout.findViewById(R.id.check_zfb);
        // The checkboxes only display the choice; the surrounding rows change it.
        check_wx.setClickable(false);
        check_zfb.setClickable(false);

        check_single_price.setOnClickListener(this);
        check_series_price.setOnClickListener(this);
        check_single.setOnClickListener(this);

        // Each tap on either pay row swaps the selection between WeChat (1) and Alipay (2),
        // keeping exactly one checkbox checked and flag_payType in step.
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
        TextView text_pay_now = buttonLayout.findViewById(R.id.text_pay_now);
        text_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plan 1 needs fid_single, so it does nothing until prices have loaded. Year and
                // month go through getbuylive, whose reply arrives in setbuylive.
                switch (flag) {
                    case 1:
                        if (TextUtils.isEmpty(fid_single)) {
                            break;
                        }
                        vipPriceP.getBuySinglemMusicVip(flag_payType, Integer.parseInt(fid_single), String.valueOf(remark));
                        break;
                    case 2:// 年会员
                        vipPriceP.getbuylive(fid_year, otype, "");
                        break;
                    case 3:// 月会员
                        vipPriceP.getbuylive(fid_mounth, otype, "");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sets the whole window's alpha: 0.4 dims the screen behind the popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Plan picker for the payment popup: it highlights the tapped label, greys the other two and
     * sets flag. Month (check_single_price) sets 3, year (check_series_price) sets 2 and single
     * (check_single) sets 1, matching the pay button's switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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

    /**
     * 支付成功
     */
    @Override
    public void paySuccess() {
        makeText("支付成功");
    }

    /**
     * 支付失败
     */
    @Override
    public void payFalue() {
        makeText("支付失败");
    }

    /**
     * 导出的Dialog
     */
    private ExportDialog mpDialog;

    /**
     * Export confirmation sized to 15% of the display height and 60% of its width, reused across
     * taps. Export dismisses it and asks for membership status; setIsVip then shares mFileSavePath
     * or offers membership.
     */
    private void get_Dialog(String path) {
        if (mpDialog == null) {
            mpDialog = new ExportDialog(this);
        }
        mpDialog.setCancelable(false);
        Window window = mpDialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();

        WindowManager.LayoutParams p = window.getAttributes();

        p.height = (int) (d.getHeight() * 0.15);
        p.width = (int) (d.getWidth() * 0.6);
        window.setAttributes(p);
        TextView export = mpDialog.getTv_export();
        TextView cancel = mpDialog.getTv_cancel();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mpDialog != null) {
                    mpDialog.dismiss();
                }
            }
        });
        export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mpDialog != null) {
                    mpDialog.dismiss();
                }
                vipPriceP.getIsVip("" + remark);
            }
        });
        mpDialog.show();
    }

    private ExportVipDialog vipDialog;

    /**
     * Full-width membership prompt, reused across taps; its buy button opens MusicVipActivity.
     */
    private void get_VipDialog() {
        if (vipDialog == null) {
            vipDialog = new ExportVipDialog(this);
        }
        vipDialog.setCancelable(false);
        Window window = vipDialog.getWindow();

        WindowManager.LayoutParams p = window.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);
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
                startActivity(new Intent(MusicPlayUI.this, MusicVipActivity.class));
            }
        });
        vipDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can deliver callbacks to
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The share callbacks only log the platform or the error message.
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
    int wait = 1;


}
