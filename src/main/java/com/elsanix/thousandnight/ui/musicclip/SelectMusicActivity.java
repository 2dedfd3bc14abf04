/*
 * Music clipping screen: it reads a source path, name and duration from the intent, lets the
 * two-thumb bar or the minute and second step buttons pick a start and end second, and lets a
 * number wheel set fade-in, fade-out and blank seconds. Both pickers write the same state:
 * minCopyProgress and maxCopyProgress give the converter its start and length, and scroll_min and
 * scroll_max give the local audition player its window. Export is either one direct cut or a chain
 * of converter jobs, where each success starts the next: blank, cut, fade, join. prepareData needs
 * the fields that setControlBasis reads first.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.music.OnPlayerEventListener;
import com.elsanix.thousandnight.music.cache.AppCache;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.musicclip.bar.DoubleHeadedDragonBar;
import com.elsanix.thousandnight.ui.musicclip.library.ScrollPickerAdapter;
import com.elsanix.thousandnight.ui.musicclip.library.ScrollPickerView;
import com.elsanix.thousandnight.utils.LocalMusicUtils;
import com.elsanix.thousandnight.views.MusicPlayDialog;
import com.elsanix.thousandnight.views.NumbersDialog;
import com.elsanix.thousandnight.views.ProgessDialog;
import com.elsanix.thousandnight.views.RenameDialog;
import com.yixia.camera.util.FileUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音乐剪辑页面
 */
public class SelectMusicActivity extends BaseUI implements View.OnClickListener, OnPlayerEventListener, View.OnTouchListener{

    private static final int INTERNAL_TIME = 1000;
    public static final String TAG = "SelectMusicActivity";

    private Intent intent;
    /**
     * mPath is the source file from the "path" extra. mDuration starts as the raw "duration" extra
     * and becomes the "mm:ss" text from LocalMusicUtils.formatTime in prepareData. onPublish later
     * replaces it with time(max), and audioFadeInandOut passes whatever it then holds to
     * setTotalDurtion. mMinutes and mSecond are the two halves of that "mm:ss" text.
     */
    private String mPath,musicName,mDuration,mMinutes,mSecond;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;//开始时间
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;//结束时间
    @BindView(R.id.iv_music_play_img)
    ImageView iv_music_play_img;//开始按钮
    @BindView(R.id.iv_start_jiafen)
    ImageView iv_start_jianfen;//开始减分钟
    @BindView(R.id.iv_start_jiamiao)
    ImageView iv_start_jianmiao;//开始减秒钟
    @BindView(R.id.iv_start_addfen)
    ImageView iv_start_addfen;//开始加分钟
    @BindView(R.id.iv_start_addmiao)
    ImageView iv_start_addmiao;//开始加秒钟

    @BindView(R.id.iv_endjianfen)
    ImageView iv_endjianfen;//结束减分钟
    @BindView(R.id.iv_endjianmiao)
    ImageView iv_endjianmiao;//结束减秒钟
    @BindView(R.id.iv_end_addfen)
    ImageView iv_end_addfen;//结束加分钟
    @BindView(R.id.iv_end_addmiao)
    ImageView iv_end_addmiao;//结束加秒钟

    @BindView(R.id.tv_start_miao)
    TextView tv_start_miao;//开始秒钟
    @BindView(R.id.tv_start_fen)
    TextView tv_start_fen;//开始分钟
    @BindView(R.id.tv_end_fen)
    TextView tv_end_fen;//结束分钟
    @BindView(R.id.tv_end_miao)
    TextView tv_end_miao;//结束秒钟

    @BindView(R.id.tv_carryout)
    TextView tv_carryout;//剪切按钮
    @BindView(R.id.tv_musicname)
    TextView tv_musicname;//音乐名称
    @BindView(R.id.tv_editduration)
    TextView tv_editduration;//编辑后时长
    @BindView(R.id.tv_yixuan)
    TextView tv_yixuan;//已选时长
    @BindView(R.id.bt_blank)
    Button bt_blank;//留白
    @BindView(R.id.bt_fade_in)
    Button bt_fade_in;//淡入
    @BindView(R.id.bt_fade_out)
    Button bt_fade_out;//淡出
    @BindView(R.id.iv_audition) ImageView iv_audition;//试听
    @BindView(R.id.bar)
    DoubleHeadedDragonBar bar;

    /**
     * Renders millisecond positions in the audition dialog; format(Object) takes an Integer as
     * milliseconds, so 65000 shows as "01:05". It is created in setControlBasis, before any
     * audition can start.
     */
    private SimpleDateFormat format ;//时间转换格式
    /**
     * Minute and second parts behind the four start and end fields. The step buttons change them,
     * partly inside the get helpers, which assign these fields directly as well as returning a
     * value; setTextFormat then shows them.
     */
    private int startMin=0;
    private int startSecond=0;
    private int endMin=0;
    private int endSecond=0;
    /**
     * Selection start and end in whole seconds. The tail of onClick and onEndTouch recompute them,
     * so inside the step helpers they still hold the values from before the current click.
     */
    private int totle_start_time;//起始时间
    private int totle_end_time;//结束时间
    /**
     * TYPE3 is the title of the blank picker, and get_Dialog compares the title with the literal
     * "留白" to decide whether to update blankTx, so the two must stay equal.
     */
    private String TYPE1="淡入";
    private String TYPE2="淡出";
    private String TYPE3="留白";
    private int choose_min;//选择的分钟
    private int choose_sec;//选中的秒钟
    /**
     * Selection start and end in seconds, set by the bar or by the shown fields after each click;
     * get_Dialog multiplies them by 1000 to get the audition window in milliseconds.
     */
    private int scroll_min=0;
    private int scroll_max=0;
    /**
     * Both values are whole seconds held as strings, because setStartTime and setClipTime take
     * strings. prepareData and onEndTouch set them, and onClick sets them from the shown time
     * fields after each button.
     */
    private String minCopyProgress;//开始时间以秒为单位
    private String maxCopyProgress;//剪辑时长以秒为单位
    /**
     * Max-thumb value from the previous getCurrentProgress call, seeded with the track length in
     * prepareData.
     */
    private float maxIsMove;
    private int choose_time_sec;
    private int mMinute,mSeconds;//分钟  秒钟
    /**
     * Set when onEndTouch starts the song with playSong and cleared when onEndTouch stops it at
     * the track end, so a later drag resumes with start instead of restarting the song.
     */
    private boolean is_player;//播放
    /**
     * extensionName is the text after the last dot of mPath; exName is that text with a leading
     * dot, appended to every output path built here.
     */
    private String extensionName;//后缀名称
    private String exName;
    private String etmusicName;
    /**
     * Files handed to setJointPath; each successful fade step adds the fade output followed by the
     * blank file, so the silence comes after the audio.
     */
    private ArrayList<String> joinPath;//拼接文件
    /**
     * Choices for the number wheel, "0" to "30" inclusive, filled in prepareData.
     */
    private ArrayList<String> strings;
    /**
     * Intermediate outputs of the cut, fade and blank steps; deletePath and onDestroy remove each
     * one that is set.
     */
    private String pathM;
    private String audioFadeInandpath;
    private String blankPath;
    /**
     * Image file produced by getSoundwavediagram and drawn as the bar background; only onDestroy
     * deletes it.
     */
    private String yinboTuPath;
    /**
     * Minutes and seconds of the selection length without the wheel value; combined with blankTx
     * they give the edited duration text.
     */
    int choose_minXY;
    int choose_secXY;
    /**
     * Directories whose listed files setControlBasis deletes each time the screen is set up.
     */
    private String imagePathClipDsk = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dskqxt/music/";
    private String imagePathClipS = Environment.getExternalStorageDirectory().getAbsolutePath() + "/thousand_night/music/clip/";


    /**
     * Final joined output; onKeyDown deletes it when a progress dialog exists.
     */
    private String maturePath;
    /**
     * Value under the wheel centre, read from the item tag while scrolling. It starts at "0" and
     * is reset to "0" on confirm, so Integer.parseInt in onEndTouch has digits between dialogs.
     */
    private String text="0";
    /**
     * Blank seconds from the last confirmed blank pick; they are added to the selection length for
     * tv_editduration.
     */
    private String blankTx="0";
    private Bitmap bitmap;
    /**
     * Progress dialog for the chained export; tv_progess is its text, written by the cut and fade
     * progress callbacks.
     */
    private ProgessDialog pdialog;
    private TextView tv_progess;
    /**
     * Audition start in seconds, copied from scroll_min when the dialog opens and reused when
     * playback restarts after reaching the end.
     */
    private long startProgress=0;
    private ImageView iv_pay;
    private ImageView iv_cancal;

    /**
     * Local player and timer for the audition dialog only, separate from the shared play service;
     * the dialog's cancel and dismiss handlers cancel the timer and release and null the player.
     */
    private MediaPlayer mediaPlayer;
    private Timer timer;
    private TimerTask task;
    private SeekBar sb_music;
    private TextView tvMusic_current;
    private TextView tvMusic_duration;
    /**
     * True once the audition has reached the window end or the file has completed; the next play
     * click then prepares the source again from startProgress instead of resuming.
     */
    private boolean isPayOk=false;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_music;
    }


    /**
     * Wires every clickable view to onClick, reads the intent extras, derives the extension used
     * for all outputs, and empties the two clip directories.
     */
    @Override
    protected void setControlBasis() {
        format = new SimpleDateFormat("mm:ss");
        joinPath = new ArrayList<>();
        setSwipeBackEnable(false);
        tv_carryout.setOnClickListener(this);
        iv_music_play_img.setOnClickListener(this);
        iv_audition.setOnClickListener(this);


        iv_start_jianfen.setOnClickListener(this);
        iv_start_jianmiao.setOnClickListener(this);
        iv_start_addfen.setOnClickListener(this);
        iv_start_addmiao.setOnClickListener(this);

        iv_endjianfen.setOnClickListener(this);
        iv_endjianmiao.setOnClickListener(this);
        iv_end_addfen.setOnClickListener(this);
        iv_end_addmiao.setOnClickListener(this);
        bt_blank.setOnClickListener(this);
        bt_fade_in.setOnClickListener(this);
        bt_fade_out.setOnClickListener(this);
        // The "path" extra must be present, since isEmpty is called on it directly.
        this.intent = getIntent();
        mPath = intent.getStringExtra("path");

        // Takes the piece after the last dot as the extension, and exName then carries a leading
        // dot: "song.mp3" gives "mp3" and ".mp3".
        if(!mPath.isEmpty()){
            if(mPath.contains(".")){
                String[] split = mPath.split("\\.");
                // A path made only of dots splits to an empty array and keeps the whole path;
                // split drops a trailing empty piece, so "song." yields "song".
                if(split!=null && split.length!=0){
                    extensionName = split[split.length - 1];
                }else{
                    extensionName=mPath;
                }
            }else{
                extensionName=mPath;
            }
        }
        // If mPath is empty, extensionName stays null and string concatenation makes exName
        // ".null".
        exName="."+extensionName;
        musicName = intent.getStringExtra("musicname");
        mDuration = intent.getStringExtra("duration");

        // Each name that LocalMusicUtils.GetImageFileName returns for the directory is deleted; a
        // null or empty list is skipped.
        List<String> Imagestrings = LocalMusicUtils.GetImageFileName(imagePathClipDsk);
        if(Imagestrings!=null && Imagestrings.size()!=0){
            for(int i=0;i<Imagestrings.size();i++){
                FileUtils.deleteFile(Imagestrings.get(i));
            }
        }
        List<String> imagePathClip = LocalMusicUtils.GetImageFileName(imagePathClipS);
        if(imagePathClip!=null && imagePathClip.size()!=0){
            for(int i=0;i<imagePathClip.size();i++){
                FileUtils.deleteFile(imagePathClip.get(i));
            }
        }

    }


    /**
     * 留白转换 放到 剪切文件路径中
     */
    private void blank(String fadeblank,String mPath,String endPath,String fadein,String fadeout) {

        // First job of the chained export. It writes the blank file to music_path plus "留白" plus
        // exName, passing fadeblank to setBlankTime. On success blankPath is stored and
        // getSonicGraph starts the cut with the same path and fade values, so the blank file
        // exists before the join needs it. On failure that output is deleted and the error message
        // is shown.
        IConvertCallback callback = new IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {
                //所有留白产生的文件 都在这里
                blankPath = convertedFile.getPath();
                //密度的文件构建
                getSonicGraph(mPath,endPath,fadein,fadeout);

            }

            @Override
            public void onFailure(Exception error) {
                FileUtils.deleteFile(music_path+"留白"+exName);
                Toast.makeText(SelectMusicActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(int progress) {

            }
        };
        String s=fadeblank.equals(0)?"1":fadeblank;
        File wavFile = new File(mPath);
        String endPath1 = music_path + "留白" + exName;
        AndroidAudioConverter.with(this)
                .setFile(wavFile)
                .setEndPath(endPath1)
                .setFormat(isMp3Mp4())
                .setBlankTime(s)
                .setCallback(callback)
                .convert();
    }

        /**
         * Chooses the converter format for the cut, fade, blank and join jobs. ".mp3" gives MP3;
         * any other extension shows a message through makeText and still returns MP3, so the job
         * goes ahead. Only an empty exName returns null.
         */
        private AudioFormat isMp3Mp4(){
            //输入输出的格式 保持一致
            if(!exName.isEmpty()){
                if(exName.equals(".mp3")){
                    return AudioFormat.MP3;
                }else{
                    makeText("文件格式存在问题无法进行剪辑");
                    return AudioFormat.MP3;
                }
            }
            return null;
        }

    /**
     * Sets the initial selection to the whole track. With a formatted duration of "03:05", mMinute
     * is 3 and mSeconds is 5, so the bar runs from 0 to 185, maxCopyProgress is "185" and the end
     * fields show 03 and 05. The "duration" extra must parse as an int, and formatTime's result
     * must hold minutes before a colon and seconds after it, or parseInt or the array index fails.
     */
    @Override
    protected void prepareData() {
        setTitle("音乐剪辑");
        tv_musicname.setText(musicName);
        tv_endtime.setText(mDuration);

        mDuration = LocalMusicUtils.formatTime(Integer.parseInt(mDuration));
        tv_editduration.setText(mDuration);

        String[] split = mDuration.split(":");
        if(split!=null){
            mMinutes = split[0];
            mSecond = split[1];
        }
        mMinute = Integer.parseInt(mMinutes);
        mSeconds = Integer.parseInt(mSecond);
        maxIsMove=mMinute*60+mSeconds;

        minCopyProgress="0";
        maxCopyProgress=String.valueOf(mMinute*60+mSeconds);
        totle_end_time=mMinute*60+mSeconds;

        endMin=mMinute;
        endSecond=mSeconds;
        setTextFormat(tv_end_fen,tv_end_miao,mMinute,mSeconds);
        tv_end_miao.setText(mSecond);

        tv_start_fen.setText("00");
        tv_start_miao.setText("00");
        tv_starttime.setText("00:00");
        // The chosen length starts as the full track.
        setChooseTime(tv_yixuan,mMinute,mSeconds);
        String end_minute = tv_end_fen.getText().toString();
        String end_second = tv_end_miao.getText().toString();
        tv_endtime.setText(String.format("%s:%s", end_minute, end_second));
        //淡入淡出
        strings = new ArrayList<>();
        for(int i=0;i<=30;i++){
            strings.add(""+i);
        }

        // The bar background image is only requested when a source path exists.
        if(mPath!=null && !mPath.isEmpty()){
            getSoundwavediagram(mPath);
        }

        bar.setMinValue(0);
        bar.setMax(mMinute*60+mSeconds);
        bar.setMaxValue(mMinute*60+mSeconds);
        bar.setCallBack(new DoubleHeadedDragonBar.DhdBarCallBack() {
                            //滑动结束的进度值
                            @Override
                            public void onEndTouch(float minPercentage, float maxPercentage) {

                                  // The play state follows where the thumbs ended. Equal thumbs
                                  // short of the end pause playback. The first drag that leaves a
                                  // range starts the song with playSong. A start thumb left at the
                                  // end stops playback, and any other case resumes it. Example
                                  // with 185 seconds: 40 and 40 pauses, 185 and 185 stops.
                                  if(AppCache.getPlayService()!=null){
                                      if(mPath!=null) {
                                          if (minPercentage == maxPercentage && minPercentage != mMinute * 60 + mSeconds) {
                                              AppCache.getPlayService().pause();
                                              Glide.with(getActivity()).load(R.drawable.home_music_play).into(iv_music_play_img);
                                          } else {
                                              if (!is_player && minPercentage != maxPercentage) {
                                                  is_player = true;
                                                  AppCache.getPlayService().playSong(mPath);
                                                  Glide.with(getActivity()).load(R.drawable.musicpause).into(iv_music_play_img);
                                              } else if(minPercentage == mMinute * 60 + mSeconds){
                                                  is_player = false;
                                                  AppCache.getPlayService().stop();
                                                  Glide.with(getActivity()).load(R.drawable.home_music_play).into(iv_music_play_img);
                                              }else{
                                                  AppCache.getPlayService().start();
                                                  Glide.with(getActivity()).load(R.drawable.musicpause).into(iv_music_play_img);
                                              }
                                          }
                                      }
                                  }

                                // The thumb values are used as seconds and truncated. Dragging to
                                // 65.7 and 130.2 gives scroll_min 65 and scroll_max 130, so the
                                // cut starts at "65" and lasts "65", the start fields show 01:05
                                // and the end fields 02:10.
                                scroll_min = (int) minPercentage;
                                scroll_max = (int) maxPercentage;

                                minCopyProgress=String.valueOf(scroll_min);
                                maxCopyProgress=String.valueOf(scroll_max-scroll_min);
                                totle_start_time=scroll_min;
                                totle_end_time=scroll_max;

                                startMin=scroll_min/60;
                                startSecond=scroll_min%60;
                                endMin=scroll_max/60;
                                endSecond=scroll_max%60;
                                setTextFormat(tv_start_fen,tv_start_miao,startMin,startSecond);
                                setTextFormat(tv_end_fen,tv_end_miao,endMin,endSecond);
                                String start_minute = tv_start_fen.getText().toString();
                                String start_second = tv_start_miao.getText().toString();
                                tv_starttime.setText(String.format("%s:%s", start_minute, start_second));


                                choose_time_sec=scroll_max-scroll_min;

                                int choose_time_secXY = scroll_max - scroll_min;

                                // choose_time_sec also counts the current wheel value in text,
                                // which the wheel dialog resets to "0" on confirm.
                                choose_time_sec=choose_time_sec+Integer.parseInt(text);

                                choose_min=choose_time_sec/60;
                                choose_sec=choose_time_sec%60;

                                choose_minXY=choose_time_secXY/60;
                                choose_secXY=choose_time_secXY%60;

                                setChooseTime(tv_yixuan,choose_minXY,choose_secXY);
                                // The edited duration adds the blank seconds: a 65-second
                                // selection with blankTx "10" gives 75, shown as "01:15".
                                setChooseTime(tv_editduration,(choose_minXY*60+Integer.parseInt(blankTx) +  choose_secXY)/60,(choose_minXY*60+Integer.parseInt(blankTx) +  choose_secXY)%60);

                            }
                            //移动过程中当前的progress
                            @Override
                            public void getCurrentProgress(float minCurrentProgress, float maxCurrentProgress) {
                                // Seeks only when the max thumb has not moved since the previous
                                // call, which holds while the start thumb is dragged. The seek
                                // target is the start thumb in milliseconds, so 42.5 gives 42500.
                                if (maxIsMove == maxCurrentProgress) {
                                    if (AppCache.getPlayService() != null) {
                                        if (mPath != null) {
                                            //拖动进度条时   设置音乐播放的进度
                                           AppCache.getPlayService().seekTo((int) (minCurrentProgress * 1000));
                                        }
                                    }
                                }
                                maxIsMove = maxCurrentProgress;
                            }
                        }
        );
    }

    /**
     * Called from the progress dialog's back key. It stops the running RxFFmpeg command with exit,
     * deletes the intermediate files and closes the dialog. Nothing happens if the activity is
     * already finishing or the dialog is not showing, and any exception is only logged.
     */
    public void dismissDialog() {
        if (isFinishing()) {
            return;
        }
        if (pdialog != null && pdialog.isShowing()) {
            try {
                RxFFmpegInvoke.getInstance().exit();
                deletePath();
                pdialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the default back handling first, then the same cleanup as dismissDialog when an export
     * dialog is showing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (pdialog != null && pdialog.isShowing()) {
            try {
                RxFFmpegInvoke.getInstance().exit();
                deletePath();
                pdialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Each case changes the export, the audition, the play state or one of the time fields. The
     * shared tail after the switch then reparses the four shown fields, so the shown text is the
     * source of the selection state.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.tv_carryout://剪切
                // maxCopyProgress is the selection length in seconds; a zero length blocks the
                // cut.
                int i = Integer.parseInt(maxCopyProgress);
                if(i==0){
                    Toast.makeText(SelectMusicActivity.this,R.string.clip_music,Toast.LENGTH_SHORT).show();
                    break;
                }
                // The fade buttons show values such as "5秒", and splitting on "秒" leaves "5". The
                // button text must begin with digits for parseInt.
                String fadein = bt_fade_in.getText().toString();
                String[] dur1 = fadein.split("秒");
                fadein=dur1[0];
                String fadeout = bt_fade_out.getText().toString();
                String[] dur2 = fadeout.split("秒");
                fadeout=dur2[0];

                int in = Integer.parseInt(fadein);
                int out = Integer.parseInt(fadeout);

                // Only fade-in and fade-out must fit in the selection, because the blank is added
                // after it. With 10 seconds selected, 5 in and 6 out gives 11 and is refused,
                // while 5 and 5 passes.
                int totalTime=in+out;
                if(totalTime<=i){
                    reName(mPath);
                }else{
                    Toast.makeText(this,R.string.fadeinout,Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_audition://试听
                if(Integer.parseInt(maxCopyProgress)==0){
                    Toast.makeText(SelectMusicActivity.this,R.string.clip_music,Toast.LENGTH_SHORT).show();
                    // Returning here, unlike break, skips the tail that reparses the fields.
                    return;
                }
                get_Dialog(musicName,mPath);
                break;
            case R.id.iv_music_play_img: //播放按钮//暂停按钮
                // playMusic is called in both branches; only the icon depends on whether the
                // service was playing before the call.
                if(AppCache.getPlayService()!=null){
                    if (AppCache.getPlayService().isPlaying()) {
                        AppCache.getPlayService().playMusic(mPath);
                        Glide.with(getActivity()).load(R.drawable.home_music_play).into(iv_music_play_img);
                    } else {
                        AppCache.getPlayService().playMusic(mPath);
                        Glide.with(getActivity()).load(R.drawable.musicpause).into(iv_music_play_img);
                    }
                }
                break;
            case R.id.iv_start_jiafen://减法
                // The minute is only lowered when it is from 1 up to mMinute; otherwise, as at
                // minute 0, the seconds reset, so 00:25 becomes 00:00.
                if(startMin>0 && startMin<=mMinute){
                    startMin=getStartMin(startMin,false);
                    setTextFormat(tv_start_fen, tv_start_miao, startMin, startSecond);
                }else{
                    startSecond=0;
                    setTextFormat(tv_start_fen,tv_start_miao,startMin,startSecond);
                }

                break;
            case R.id.iv_start_jiamiao:
                startSecond = getStartSec(startSecond,false,mMinute*60+mSeconds);
                setTextFormat(tv_start_fen, tv_start_miao, startMin, startSecond);

                break;
            case R.id.iv_start_addfen://加法

                // From minute 0 to mMinute the step goes through getStartMin; outside that range
                // the start seconds jump to the track's last second.
                if(startMin>=0 && startMin<=mMinute){
                    startMin=getStartMin(startMin,true);
                    setTextFormat(tv_start_fen,tv_start_miao, startMin, startSecond);
                }else{
                    startSecond = mSeconds;
                    setTextFormat(tv_start_fen,tv_start_miao,startMin,startSecond);
                }

                break;
            case R.id.iv_start_addmiao:
                startSecond = getStartSec(startSecond,true,mMinute*60+mSeconds);
                setTextFormat(tv_start_fen, tv_start_miao, startMin, startSecond);

                break;
            //结束时间
            case R.id.iv_endjianfen:

                // getEndMin decides whether lowering is possible; outside 0 to mMinute the end
                // seconds reset to 0 instead.
                if(endMin>=0 && endMin<=mMinute){
                    endMin=getEndMin(endMin,false);
                    setTextFormat(tv_end_fen, tv_end_miao, endMin, endSecond);
                }else{
                    endSecond = 0;
                    setTextFormat(tv_end_fen, tv_end_miao, endMin, endSecond);
                }

                break;
            case R.id.iv_endjianmiao:
                endSecond = getEndSec(endSecond,false,mMinute*60+mSeconds);
                setTextFormat(tv_end_fen, tv_end_miao, endMin, endSecond);

                break;
            case R.id.iv_end_addfen:

                // Raising stops below the last minute; at mMinute the end snaps to the track end,
                // so with a 03:05 track 03:02 becomes 03:05.
                if(endMin>=0 && endMin<mMinute){
                    endMin=getEndMin(endMin,true);
                    setTextFormat(tv_end_fen,tv_end_miao,endMin, endSecond);
                }else{
                    endSecond = mSeconds;
                    setTextFormat(tv_end_fen,tv_end_miao,endMin,endSecond);
                }

                break;

            case R.id.iv_end_addmiao:
                endSecond = getEndSec(endSecond,true,mMinute*60+mSeconds);
                setTextFormat(tv_end_fen,tv_end_miao,endMin, endSecond);

                break;
            // The three wheel dialogs share strings; only the title, the text and the button that
            // receives the value differ.
            case R.id.bt_blank://留白
                get_Dialog(strings, TYPE3,"音乐结束后在指定时间内无声音",bt_blank);
                break;
            case R.id.bt_fade_in://淡入
                get_Dialog(strings,TYPE1,"音乐开始后音量在指定时间内从无声渐变至正常",bt_fade_in);
                break;
            case R.id.bt_fade_out://淡出
                get_Dialog(strings, TYPE2,"音乐结束时声音在指定时间内渐渐消失",bt_fade_out);
                break;
        }
        // Shared tail, run after every case except the audition's early return. Each field must
        // hold digits, as set by setTextFormat or prepareData.
        String start_minute = tv_start_fen.getText().toString();
        String start_second = tv_start_miao.getText().toString();
        String end_minute = tv_end_fen.getText().toString();
        String end_second = tv_end_miao.getText().toString();

       int start_minute_int = Integer.parseInt(start_minute);
       int start_second_int = Integer.parseInt(start_second);
       int end_minute_int = Integer.parseInt(end_minute);
       int end_second_int = Integer.parseInt(end_second);

       totle_start_time=start_minute_int*60+start_second_int;
       totle_end_time=end_minute_int *60+end_second_int;
       // The cut and the audition follow the shown times too.
       minCopyProgress=String.valueOf(totle_start_time);
       maxCopyProgress=String.valueOf(totle_end_time-totle_start_time);
       scroll_min=totle_start_time;
       scroll_max=totle_end_time;

        // Example: start 00:30 and end 02:15 give 105 seconds, so tv_yixuan shows 01:45; with
        // blankTx "10", tv_editduration shows 01:55.
        int choose_timeXY = totle_end_time - totle_start_time;//所选的时长
        choose_minXY=choose_timeXY/60;
        choose_secXY=choose_timeXY%60;

        setChooseTime(tv_yixuan,choose_minXY,choose_secXY);
       tv_starttime.setText(String.format("%s:%s", start_minute, start_second));
        setChooseTime(tv_editduration,(choose_minXY*60+Integer.parseInt(blankTx) +  choose_secXY)/60,(choose_minXY*60+Integer.parseInt(blankTx) +  choose_secXY)%60);

    }
    /**
     * Moves the start by one minute. Going up, a selection shorter than 60 seconds keeps the
     * minute and takes the end second instead. On the last minute the seconds are held to the
     * track's last second. totle_start_time and totle_end_time are from the previous click or
     * bar drag.
     */
    private int getStartMin(int startMin,boolean state){
        if(state){

            // Example: start 01:10 and end 01:50 are 40 seconds apart, so raising the start gives
            // 01:50, equal to the end.
            if(totle_end_time-totle_start_time < 60){
                startSecond=endSecond;
                return startMin;
            } else{
                startMin++;
                if(startMin==mMinute && startSecond>mSeconds){
                    startSecond = mSeconds;
                    return startMin;
                }else{
                    return startMin;
                }
            }
        }else{
            // There is no lower bound here, because the minus-minute case only calls this when
            // startMin is above 0.
            startMin--;
            return startMin;
        }

    }

    /**
     * Moves the end by one minute and returns the new minute. Going up clamps the seconds on the
     * last minute: for a 03:05 track, 02:40 becomes 03:05. Going down, a selection under 60
     * seconds moves the end seconds onto the start seconds, and an end equal to the start is left
     * as it is. Both checks use the totals from before this click.
     */
    private int getEndMin(int endMin,boolean state){
        if(state){
            endMin++;
            if(endMin==mMinute && endSecond>mSeconds){
                endSecond = mSeconds;
                return endMin;
            }else{
                return endMin;
            }
        }else{

            if(totle_end_time-totle_start_time < 60){
                // Example: start 01:10 and end 01:50 leave the end at 01:10.
                endSecond=startSecond;
                return endMin;
            } else if(startMin==endMin && startSecond==endSecond){
                return endMin;
            }else{
                endMin--;
                return endMin;
            }
        }

    }

    /**
     * Moves the start by one second and carries into startMin, which it changes directly; the
     * caller stores the returned seconds. totleTime is the track length in seconds and only bounds
     * the raw seconds value.
     */
    private int getStartSec(int startSecond,boolean state,int totleTime){

        if(state){
            // When the previous end is not after the start, the return is the unchanged parameter,
            // and the caller stores it over the field just assigned, so the start seconds stay as
            // they were.
            if(totle_end_time<=totle_start_time){
                this.startSecond=endSecond;
                return startSecond;
            }else{
                // At the track's last minute the seconds stop at mSeconds.
                if(startSecond>=mSeconds  && startMin==mMinute){
                    return startSecond;
                }else{

                    if(startSecond>=0 && startSecond<totleTime){
                        startSecond++;
                    }

                    // Carry: 00:59 becomes 01:00; the minute only advances while it is below
                    // mMinute.
                    if(startSecond==60){
                        startSecond=0;
                        if(startMin>=0 && startMin<mMinute){
                            startMin++;
                        }
                    }
                    return startSecond;
                }

            }
        }else{

            // 00:00 is the floor.
            if(startMin==0 && startSecond==0){
                return startSecond;
            }else{
                if(startSecond>=0 && startSecond<=totleTime){
                    startSecond--;
                }
                // Borrow: 01:00 becomes 00:59.
                if(startSecond==-1){
                    startSecond=59;
                    if(startMin>0 && startMin<=mMinute){
                        startMin--;
                    }
                }
                return startSecond;
            }

        }

    }

    /**
     * Mirror of getStartSec for the end. Going up stops at the track end and carries 02:59 to
     * 03:00; going down stops at 00:00 and borrows 03:00 to 02:59. endMin is changed directly, and
     * the seconds go back to the caller.
     */
    private int getEndSec(int endSecond,boolean state,int totleTime){
        if(state){
            if(endSecond>=mSeconds  && endMin==mMinute){
                return endSecond;
            }else{

                if(endSecond>=0 && endSecond<totleTime){
                    endSecond++;
                }
                if(endSecond==60){
                    endSecond=0;
                    if(endMin>=0 && endMin<mMinute){
                        endMin++;
                    }
                }
                return endSecond;
            }
        }else{

            // As in getStartSec, the caller keeps the returned, unchanged end seconds, so lowering
            // does nothing while the end is not after the start.
            if(totle_end_time<=totle_start_time){
                this.endSecond=startSecond;
                return endSecond;
            }else{
                if(endMin==0 &&  endSecond==0){
                    return endSecond;
                }else{

                    if(endSecond>=0 && endSecond<=totleTime){
                        endSecond--;
                    }
                    if(endSecond==-1){
                        endSecond=59;
                        if(endMin>0 && endMin<=mMinute){
                            endMin--;
                        }
                    }
                    return endSecond;
                }

            }
        }

    }

    /**
     * 拼接文字格式
     * @param tv_fen
     * @param tv_miao
     * @param fen
     * @param miao
     */
    private void setTextFormat(TextView tv_fen,TextView tv_miao,int fen,int miao){
        // Pads values 0 to 9 with a leading zero, so 5 shows as "05"; larger values such as 125
        // are shown as they are, and a negative value gets no padding.
        if(fen>=0 && fen<10){
            tv_fen.setText("0"+fen);
        }else{
            tv_fen.setText(""+fen);
        }
        if(miao>=0 && miao<10){
            tv_miao.setText("0"+miao);
        }else{
            tv_miao.setText(""+miao);
        }

    }
    /**
     * Builds "mm:ss" with the same padding as setTextFormat, so 1 and 5 give "01:05".
     */
    private void setChooseTime(TextView tv,int tvfen,int tvmiao){
        StringBuffer sb = new StringBuffer();

        if(tvfen>=0 && tvfen<10){
            sb.append("0"+tvfen);
        }else{
            sb.append(""+tvfen);
        }
            sb.append(":");
        if(tvmiao>=0 && tvmiao<10){
            sb.append("0"+tvmiao);

        }else{
            sb.append(""+tvmiao);
        }
        tv.setText(sb.toString());
    }
    /**
     * Both number parameters are ignored; it shows LocalMusicUtils.formatTime of mDuration, which
     * must then hold a plain integer string for Integer.valueOf.
     */
    private void setChooseTimeLiuBai(TextView tv,int tvfen,int tvmiao){

          String s=LocalMusicUtils.formatTime(Integer.valueOf(mDuration));
          tv.setText(s);
    }

    /**
     * Stops the shared play service and deletes the bar image and the intermediate export files;
     * neither the final output nor the source is touched.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(AppCache.getPlayService()!=null){
            AppCache.getPlayService().stop();
        }
        if(yinboTuPath!=null && !TextUtils.isEmpty(yinboTuPath)){
            FileUtils.deleteFile(yinboTuPath);
        }
        if(pathM!=null && !pathM.isEmpty()){
            FileUtils.deleteFile(pathM);
        }
        if(audioFadeInandpath!=null && !audioFadeInandpath.isEmpty()){
            FileUtils.deleteFile(audioFadeInandpath);
        }
        if(blankPath!=null && !blankPath.isEmpty()){
            FileUtils.deleteFile(blankPath);
        }
    }

    /**
     * 修改为数值滚轮
     * @param data
     */
    private void get_Dialog(ArrayList<String> data,String type,String content,Button bt) {
        //弹出数字选择框
        NumbersDialog dialog = new NumbersDialog(getActivity());
        // Shows the number wheel for one setting. Confirming writes the value to the given button
        // as the number followed by "秒"; for the blank picker it also updates blankTx and the
        // edited duration, and it resets text to "0". setCancelable(false) keeps the back key and
        // outside taps from closing the dialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.3);   // 高度设置为屏幕的0.3
        p.width = (int) (d.getWidth() * 0.6);    // 宽度设置为屏幕的0.6
        window.setAttributes(p);     // 设置生效

        TextView tv_type = (TextView) dialog.getTvType();
        TextView tvContent = (TextView) dialog.getTvContent();

        tv_type.setText(type);
        tvContent.setText(content);

        ScrollPickerView mScrollPickerView = (ScrollPickerView) dialog.getRv();

        mScrollPickerView.setLayoutManager(new LinearLayoutManager(this));

        ScrollPickerAdapter.ScrollPickerAdapterBuilder<String> builder = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(this)
                .setDataList(data)
                .selectedItemOffset(0)
                .visibleItemNumber(5)
                .setDivideLineColor("#E5E5E5")
                .setItemViewProvider(null)
                .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                    @Override
                    public void onScrolled(View currentItemView)
                    {
                        //获取中间显示的值
                        text = (String) currentItemView.getTag();
                    }
                });

        ScrollPickerAdapter mScrollPickerAdapter = builder.build();
        mScrollPickerView.setAdapter(mScrollPickerAdapter);

        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: stopping on 5 in the blank picker with a 65-second selection sets
                // blankTx to "5", tv_editduration to "01:10" and the button to "5秒", which the
                // export later splits back to "5".
                if(text!=null){
                    if(type.equals("留白")){
                        blankTx=text;
                        setChooseTime(tv_editduration,(choose_minXY*60+Integer.parseInt(blankTx) +  choose_secXY)/60,(choose_minXY*60+Integer.parseInt(blankTx) +  choose_secXY)%60);
                    }
                    bt.setText(text+"秒");
                    text="0";
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 设置音轨的图片  宽 高
     */

    private Bitmap convertToBitmap(String path, int w, int h) {
        // Reads the size first without decoding pixels, samples down by the whole part of the
        // larger ratio, then stretches to exactly w by h. A 1400 by 300 image for 700 by 200 gives
        // ratios 2.0 and 1.5, a sample size of 2, a 700 by 150 decode and a stretch to 700 by 200.
        // A smaller image keeps a sample size of 0, which BitmapFactory treats as 1.
        float scaleWidth = 0;
        float scaleHeight = 0;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // 设置为ture只获取图片大小
        BitmapFactory.decodeFile(path, opts);
        // 返回为空
        int width = opts.outWidth;
        int height = opts.outHeight;

        if(width > w || height > h){
            // 缩放
            scaleWidth = ((float) width / w);
            scaleHeight = ((float) height / h);
        }
        opts.inJustDecodeBounds = false;
        //这里一定要将其设置回false，因为之前我们将其设置成了true
        float scale = Math.max(scaleWidth, scaleHeight); // 缩放比例
        opts.inSampleSize = (int) scale;
        WeakReference<Bitmap> weak = new WeakReference<Bitmap>(BitmapFactory.decodeFile(path, opts));
        return Bitmap.createScaledBitmap(weak.get(), w, h, true);
    }

    @Override
    public void onChange(MusicBean music) {

    }

    @Override
    public void onPlayerStart() {
    }

    @Override
    public void onPlayerPause() {
    }

    /**
     * Progress and max arrive in milliseconds, since time divides them by 1000. Besides updating
     * the labels, mDuration is replaced with the "mm:ss" of max, which the fade step later passes
     * as the total duration.
     */
    @Override
    public void onPublish(int progress, int max) {
        if (progress == max) {
            Glide.with(getActivity()).load(R.drawable.home_music_play).into(iv_music_play_img);
        }
        tv_starttime.setText(time(progress));
        tv_endtime.setText(time(max));

        mDuration=time(max);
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
     * Registers this screen for play service events on every resume, so onPublish updates the
     * labels while the service plays.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(AppCache.getPlayService()!=null){
            AppCache.getPlayService().setOnPlayEventListener(this);
        }
    }
    /**
     * 185000 ms gives 3 minutes and 5 seconds, shown as "03:05"; minutes are not wrapped, so
     * 3600000 gives "60:00".
     */
    private String time(int time){
        int f=time/1000/60;
        int s=time/1000%60;

        return thanTen(f)+":"+thanTen(s);
    }

    /**
     * Only values below 10 get a leading zero.
     */
    public String thanTen(int num){
        String string;
        if(num<10){
            string="0"+num;
        }else{
            string=""+num;
        }
        return string;
    }
    /**
     * 获取音轨图时  的文件存放位置  图片先 创建出来
     */
    private void getSoundwavediagram(String mPath) {
        //先把 图生产出来
        File wavFile = new File(mPath);
        // Requests an image for the source through the converter in JPG format, with the source
        // path given as both input and end path. On success the image is decoded at 700 by 200 and
        // set as the bar background; on failure the message is shown.
        IConvertCallback callback = new IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {
                yinboTuPath = convertedFile.getPath();
                if(yinboTuPath!=null && !yinboTuPath.isEmpty()){
                    bitmap = convertToBitmap(yinboTuPath, 700, 200);
                    if(bitmap!=null){
                        bar.setBackgroundImg(bitmap);
                        bar.invalidate();
                    }
                }
            }
            @Override
            public void onFailure(Exception error) {
                Toast.makeText(SelectMusicActivity.this, "ERROR "+error.getMessage(), Toast.LENGTH_LONG).show();
            }
            @Override
            public void onProgress(int progress) {

            }
        };

        AndroidAudioConverter.with(this)
                // 音乐文件
                .setFile(wavFile)
                // 结束地址
                .setEndPath(wavFile.getPath())
                // 输出格式
                .setFormat(AudioFormat.JPG)
                // 图片路径
             .setImagePath("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596793448368&di=f9d454b02bab298b65d330d793501f8e&imgtype=0&src=http%3A%2F%2Fa3.att.hudong.com%2F14%2F75%2F01300000164186121366756803686.jpg")
                //回调
                .setCallback(callback)
                // 开始
                .convert();
    }

    /**
     * Offers the source's base name, up to the first dot, as the default output name. For
     * "/music/a.b.mp3", the substring from the last slash is "/a.b.mp3", the part after that slash
     * is "a.b.mp3", and splitting on dots gives "a". A name without a dot leaves musicName null.
     */
    private void reName(String mPath){
        int begin = mPath.lastIndexOf("/");//获取最后一个 /出现的位置
        String musicNamea = mPath.substring(begin);//从begin位置开始截取
        int i = musicNamea.indexOf("/");
        String musicNamei = musicNamea.substring(i + 1);//截取 / 之后的文件名
        String musicName=null;//处理带点的文件
        if(musicNamei!=null && !musicNamei.isEmpty()){
            if(musicNamei.contains(".")){
                String[] split = musicNamei.split("\\.");
                if(split!=null && split.length!=0){
                    musicName=split[0];
                }else{
                    musicName=musicNamei;
                }
            }
        }

        RenameDialog dialog = new RenameDialog(getActivity(),false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.3);   // 高度设置为屏幕的0.3
        p.width = (int) (d.getWidth() * 0.7);    // 宽度设置为屏幕的0.7
        window.setAttributes(p);     // 设置生效
        TextView tv_ok = (TextView) dialog.getTvOk();
        EditText edname = (EditText) dialog.getEdname();
        edname.setText(musicName);
        // Chooses the export route from the three wheel values. If all are zero, one direct cut
        // runs. Otherwise the chained route runs, and any zero among the three is raised to "1"
        // first, so fade-in 3, fade-out 0 and blank 0 become 3, 1 and 1. The output is music_path
        // plus the typed name plus exName, so "intro" ends in "intro.mp3".
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fadein = bt_fade_in.getText().toString();
                String[] dur1 = fadein.split("秒");
                fadein=dur1[0];
                String fadeout = bt_fade_out.getText().toString();
                String[] dur2 = fadeout.split("秒");
                fadeout=dur2[0];

                String blank = bt_blank.getText().toString();
                String[] dur3 = blank.split("秒");
                String fadeblank=dur3[0];

                etmusicName=edname.getText().toString().trim();
                if(mPath==null || mPath.isEmpty() || etmusicName==null || etmusicName.isEmpty()){
                    Toast.makeText(SelectMusicActivity.this,"文件名不能为空",Toast.LENGTH_SHORT).show();
                }else{
                    if(fadein.equals("0") && fadeout.equals("0") && fadeblank.equals("0")){
                        // The output name is the typed name, then exName.
                        SonicGraph(mPath, music_path + etmusicName + exName);
                    }else if(!fadein.equals("0") && !fadeout.equals("0") && !fadeblank.equals("0")){
                        getBlank(fadeblank,mPath,music_path + etmusicName + exName,fadein,fadeout);

                    }else{
                        if(fadein.equals("0")){
                            fadein="1";
                        }
                        if(fadeout.equals("0")){
                            fadeout="1";
                        }
                        if(fadeblank.equals("0")){
                            fadeblank="1";
                        }
                        getBlank(fadeblank,mPath,music_path + etmusicName + exName,fadein,fadeout);

                    }
            }
                // The dialog closes even when the empty-name message is shown, so the user must
                // press cut again.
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
     * Creates and shows the progress dialog for the chained export. The back key calls
     * dismissDialog on key down, and returning false leaves the event to the default handling.
     */
    private void Updateprogess(){
        pdialog = new ProgessDialog(getActivity());
        pdialog.setCancelable(false);
        pdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN){
                    dismissDialog();
                }
                return false;
            }
        });
        Window window = pdialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.2);   // 高度设置为屏幕的0.2
        p.width = (int) (d.getWidth() * 0.6);    // 宽度设置为屏幕的0.6
        window.setAttributes(p);     // 设置生效

        tv_progess = (TextView) pdialog.getTvProgess();

        if(pdialog!=null){
            pdialog.show();
        }
    }

    /**
     * Entry to the chained export: the progress dialog comes first, then blank, whose success
     * starts the cut, whose success starts the fade, whose success starts the join.
     */
    private void getBlank(String fadeblank,String mPath,String endPath,String fadein,String fadeout) {
        //留白的文件构建
        Updateprogess();
        blank(fadeblank,mPath,endPath,fadein,fadeout);

    }

    /**
     * Second job of the chain: it cuts the source into music_path plus "剪切" plus exName and hands
     * that file to the fade step. On failure that file is deleted and the message is shown.
     */
    private void getSonicGraph(String mPath,String endPath,String fadein,String fadeout) {
        // 音乐文件
        IConvertCallback callback = new IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {
                //淡入淡出 剪切
                pathM= convertedFile.getPath();
                // num is the selection length in seconds. With a 65-second selection and a
                // 5-second fade-out, the fade-out starts at 60. The fade-in always starts at second 1.
                int num = Integer.parseInt(maxCopyProgress);
                audioFadeInandOut(pathM,1,Integer.parseInt(fadein),num-Integer.parseInt(fadeout),Integer.parseInt(fadeout),endPath);
            }

            @Override
            public void onFailure(Exception error) {
                FileUtils.deleteFile(music_path+"剪切"+exName);
                Toast.makeText(SelectMusicActivity.this, "ERROR: "+error.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProgress(int progress) {
                if(tv_progess!=null){
                    tv_progess.setText("剪切中："+progress+"%");
                }
            }
        };
        // The cut window comes from minCopyProgress and maxCopyProgress, set by the bar or the
        // time buttons.
        File wavFile = new File(mPath);
        String endPath1=music_path + "剪切" + exName;
        AndroidAudioConverter.with(this)
                // 结束地址
                .setEndPath(endPath1)
                // 音乐文件
                .setFile(wavFile)
                // 输入输出的格式  保持一致
                .setFormat(isMp3Mp4())
                //开始时间(参数 字符串秒)
                .setStartTime(minCopyProgress)
                //剪辑时长(参数 字符串秒)
                .setClipTime(maxCopyProgress)
                //回调
                .setCallback(callback)
                // 开始
                .convert();
    }


    /**
     * Third job of the chain. It writes the fade result to music_path plus "淡入淡出" plus exName;
     * start, duration, fadeoutstartpostion and fadeoutduration are in seconds, and the total
     * duration is mDuration as text. The join starts only when both the blank file and this output
     * have paths.
     */
    private void audioFadeInandOut(String srcFile,int start,int duration,int fadeoutstartpostion,int fadeoutduration,String endPath){
        //淡入淡出
        IConvertCallback callback = new IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {
                audioFadeInandpath = convertedFile.getPath();
                if (blankPath != null && !blankPath.isEmpty() && audioFadeInandpath != null && !audioFadeInandpath.isEmpty()) {
                    joinPath.add(audioFadeInandpath);
                    joinPath.add(blankPath);
                    //先得到本地的音频文件
                    getJoin(joinPath, endPath,audioFadeInandpath);
                }
            }

            @Override
            public void onFailure(Exception error) {
                FileUtils.deleteFile(music_path+"淡入淡出"+exName);
                // 转码 failure
                Toast.makeText(SelectMusicActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onProgress(int progress) {
                if(tv_progess!=null){
                    tv_progess.setText("努力制作中："+progress+"%");
                }
            }
        };

        File wavFile = new File(srcFile);
        AndroidAudioConverter.with(this)
                .setFile(wavFile)
                .setEndPath(music_path + "淡入淡出" + exName)
                //输入输出的格式  保持一致
                .setFormat(isMp3Mp4())
                // 淡入淡出 开始位置(int 单位：秒)
                .setStart(start)
                //淡入淡出 淡入的时间 (int 单位：秒)
                .setFadeinDuration(duration)
                //淡出开始位置 (int 单位：秒)
                .setFadeOutStartPosition(fadeoutstartpostion)
                //淡出时长 (int 单位：秒)
                .setFadeoutDuration(fadeoutduration)
                //文件总长度
                .setTotalDurtion(mDuration)
                .setCallback(callback)
                .convert();
    }

    //拼接
    private void getJoin(List<String> musicList,String endPath,String audioFadeInandpath) {
        //拼接
        IConvertCallback callback = new IConvertCallback() {
            // Last job of the chain: the fade and blank files are joined into endPath. On success
            // the intermediates are deleted, the result path is kept in maturePath, the progress
            // dialog is closed and the screen finishes. On failure only the intermediates are
            // deleted and the message is shown.
            @Override
            public void onSuccess(File convertedFile) {
                // 转码 success
                //删除文件  处理结束的
                deletePath();
                maturePath = convertedFile.getPath();
                if(pdialog!=null){
                    pdialog.dismiss();
                }
                //对于  密度文件  暂不删除

                finish();
            }
            @Override
            public void onFailure(Exception error) {
                // 转码 failure
                deletePath();
                Toast.makeText(SelectMusicActivity.this, "ERROR: " + error.getMessage(), Toast.LENGTH_LONG).show();
            }
            @Override
            public void onProgress(int progress) {
              // 转码 progress
            }
        };
        // The fade output is the input file and musicList holds the parts to join; the earlier
        // callbacks start this only after each earlier job has reported success.
        File wavFile = new File(audioFadeInandpath);
        AndroidAudioConverter.with(this)
                .setEndPath(endPath)
                .setFile(wavFile)
                //输入输出的格式  保持一致
                .setFormat(isMp3Mp4())
                .setJointPath(musicList)
                .setCallback(callback)
                .convert();
    }

    /**
     * Opens the audition dialog for the current selection. It pauses the shared play service so
     * only the local player sounds, stops any local playback still running, and plays path from
     * scroll_min to scroll_max seconds.
     */
    private void get_Dialog(String name,String path) {
        if(AppCache.getPlayService()!=null){
            AppCache.getPlayService().pause();
            Glide.with(getActivity()).load(R.drawable.home_music_play).into(iv_music_play_img);
        }
        if(mediaPlayer!=null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.reset();
            }
        }


        MusicPlayDialog dialog = new MusicPlayDialog(getActivity());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.25);   // 高度设置为屏幕的0.25
        p.width = (int) (d.getWidth() * 0.6);    // 宽度设置为屏幕的0.6
        window.setAttributes(p);     // 设置生效
        TextView tvisClip = dialog.getTvisClip();
        TextView tvMusicname = dialog.getTvMusicname();

        tvisClip.setText("剪辑试听：");


        iv_pay = dialog.getIv_pay();
        sb_music = dialog.getSb_music();
        tvMusic_current = dialog.getTvMusic_current();
        tvMusic_duration = dialog.getTvMusic_duration();
        iv_cancal = dialog.getIv_cancal();

        // Because onTouch consumes every touch, the seek bar only shows progress and can't be
        // dragged.
        sb_music.setOnTouchListener(this);


        tvMusicname.setText(name);

        // Example: scroll_min 30 and scroll_max 90 play from 30000 ms to 90000 ms, a 60000 ms
        // window.
        startProgress = scroll_min;
        initMediaPlayer(path, (int) startProgress * 1000, scroll_max * 1000);


            iv_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPlay(iv_pay,path);
                }
            });

        sb_music.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //处理各个点击事件
        iv_cancal.setOnClickListener(new View.OnClickListener() {
            // Cancel and dismiss do the same cleanup. After cancel both run, and the null checks
            // with mediaPlayer set to null keep whichever runs second from using the released
            // player.
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(timer!=null && task!=null){
                    timer.cancel();
                    task.cancel();
                }
                if(mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(timer!=null && task!=null){
                    timer.cancel();
                    task.cancel();
                }
                if(mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        });

        dialog.show();
    }




    /**
     * After the window has ended, a click prepares the source again from startProgress; otherwise
     * it toggles pause and start on the existing player.
     */
    private void onPlay(ImageView iv_pay,String path){
        if(isPayOk){
            initMediaPlayer(path, (int) startProgress * 1000, scroll_max * 1000);
            Glide.with(getActivity()).load(R.drawable.musicpause).into(iv_pay);
            isPayOk=false;
            return;
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            Glide.with(getActivity()).load(R.drawable.home_music_play).into(iv_pay);
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
            Glide.with(getActivity()).load(R.drawable.musicpause).into(iv_pay);
        }
    }

    /**
     * Runs for any key once a progress dialog has been created, since nothing here sets pdialog
     * back to null. It closes the dialog, deletes the intermediates and any final output, and
     * stops RxFFmpeg.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(pdialog!=null){
            pdialog.dismiss();
            deletePath();
            if(maturePath!=null && !maturePath.isEmpty()){
                FileUtils.deleteFile(maturePath);
            }
            RxFFmpegInvoke.getInstance().exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Deletes the cut, fade and blank outputs that are set; the path fields are kept, so a repeat
     * call just deletes again.
     */
    private void deletePath(){
        if(pathM!=null && !pathM.isEmpty()){
            FileUtils.deleteFile(pathM);
        }
        if(audioFadeInandpath!=null && !audioFadeInandpath.isEmpty()){
            FileUtils.deleteFile(audioFadeInandpath);
        }
        if(blankPath!=null && !blankPath.isEmpty()){
            FileUtils.deleteFile(blankPath);
        }
    }

     /**
     * 无淡入淡出和留白时 直接剪切
     */
    private void SonicGraph(String mPath,String endPath) {

        // Direct route when all three wheel values are zero: one cut from minCopyProgress for
        // maxCopyProgress seconds straight into endPath, with no progress dialog. Success shows a
        // message and finishes the screen.
        IConvertCallback callback = new IConvertCallback() {
            @Override
            public void onSuccess(File convertedFile) {
                makeText("完成");
                finish();
            }
            @Override
            public void onFailure(Exception error) {
                FileUtils.deleteFile(music_path+etmusicName +" "+ exName);
                makeText("失败"+error.getMessage());

            }
            @Override
            public void onProgress(int progress) {

            }
        };
        File wavFile = new File(mPath);
        AndroidAudioConverter.with(this)
                //结束的绝对路径
                .setEndPath(endPath)
                // 音乐文件
                .setFile(wavFile)
                // 输入输出的格式  保持一致
                .setFormat(isMp3Mp4())
                //开始时间(参数 字符串秒)
                .setStartTime(minCopyProgress)
                //剪辑时长(参数 字符串秒)
                .setClipTime(maxCopyProgress)
                //回调
                .setCallback(callback)
                // 开始
                .convert();
    }
     /**
     * 试听时播放本地歌曲
     */
    private void initMediaPlayer(String musicPlayPath,int startProgressH,int endProgressH){

        // Creates the player on first use and resets it, then prepares path asynchronously. The
        // prepared callback seeks to startProgressH milliseconds, starts without looping and
        // starts the progress timer. Errors from setDataSource or prepareAsync are only logged.
        if(mediaPlayer==null){
            mediaPlayer = new MediaPlayer();
        }
        if(mediaPlayer.isPlaying()){
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(musicPlayPath);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.seekTo(startProgressH);
                    mediaPlayer.start();
                    mediaPlayer.setLooping(false);
                    updateSeekBar(startProgressH,endProgressH);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新试听播放的进度
     */
    private void updateSeekBar(int startProgress,int endProgressH) {
        // i is the window length in milliseconds, or the whole duration when the end is 0; a start
        // of 30000 and an end of 90000 give 60000.
        int i;
        if(endProgressH==0){
            i=mediaPlayer.getDuration();
        }else{
            i= endProgressH -startProgress;
        }

        // The task runs on the timer's thread every second after a 100 ms delay and measures
        // position from the window start. With a 30000 ms start, position 91000 becomes 61000,
        // past 60000, so playback is reset, the timer is cancelled and isPayOk is set.
        timer = new Timer();
        task = new TimerTask() {
            private int currentPosition;
            @Override
            public void run() {
                if(mediaPlayer!=null){
                    try{
                        currentPosition = mediaPlayer.getCurrentPosition();
                        currentPosition=currentPosition-startProgress;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(endProgressH!=0){
                        try{
                            if (mediaPlayer.isPlaying() && currentPosition >= i) {
                                mediaPlayer.reset();
                                if(timer!=null && task!=null){
                                    timer.cancel();
                                    task.cancel();
                                }
                                isPayOk=true;
                                if(mediaPlayer!=null){
                                    mediaPlayer.stop();
                                    Glide.with(getActivity()).load(R.drawable.home_music_play).into(iv_pay);
                                }
                            }
                            if(sb_music!=null){
                                sb_music.setMax(i);
                                sb_music.setProgress(currentPosition);
                            }
                            // Label updates go through runOnUiThread because views must be changed
                            // on the UI thread; the TimerTask here only serves as a Runnable.
                            runOnUiThread(new TimerTask() {
                                @Override
                                public void run() {
                                    if(tvMusic_current!=null){
                                        tvMusic_current.setText(format.format(currentPosition));
                                    }

                                    if(tvMusic_duration!=null){
                                        tvMusic_duration.setText(format.format(i));
                                    }
                                }
                            });
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        // With no end set, the task only mirrors progress, and the completion
                        // listener ends playback.
                        if(sb_music!=null){
                            sb_music.setMax(i);
                            sb_music.setProgress(currentPosition);
                        }
                        runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                if(tvMusic_current!=null){
                                    tvMusic_current.setText(format.format(currentPosition));
                                }
                                if(tvMusic_duration!=null){
                                    tvMusic_duration.setText(format.format(i));
                                }
                            }
                        });
                    }

                }
            }
        };
        timer.schedule(task, 100, 1000);
        // At the natural end of the file, the same cleanup runs as when the window end is reached.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if(timer!=null && task!=null){
                    timer.cancel();
                    task.cancel();
                }
                //播放完成后标记为可重新播放 并显示播放图标
                isPayOk=true;
                if(mediaPlayer!=null){
                    mediaPlayer.stop();
                    Glide.with(getActivity()).load(R.drawable.home_music_play).into(iv_pay);
                }
            }
        });

    }
    /**
     * Consumes every touch on the views it is attached to, which here is the audition seek bar.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
