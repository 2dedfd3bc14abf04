/*
 * Song-recognition screen: it records audio with the ACRCloud client, parses the JSON reply for a
 * title, and hands that title to SreachResultP as the search keyword. When the search returns
 * songs, it opens RecognitionSuccessActivity. SreachResultP also reports the user's music-VIP
 * status into isVip. Members start recognition at once, while everyone else first fetches a
 * used-count that drives a limit dialog. The mProcessing flag keeps start from running twice, and
 * reset clears it. The client is initialised in setControlBasis, must be ready before start, and
 * is released in onDestroy.
 */
package com.elsanix.thousandnight.ui.listentosongs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.acrcloud.rec.ACRCloudClient;
import com.acrcloud.rec.ACRCloudConfig;
import com.acrcloud.rec.ACRCloudResult;
import com.acrcloud.rec.IACRCloudListener;
import com.acrcloud.rec.IACRCloudPartnerDeviceInfo;
import com.acrcloud.rec.IACRCloudRadioMetadataListener;
import com.acrcloud.rec.utils.ACRCloudLogger;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.OrcmusicCount;
import com.elsanix.thousandnight.beans.SreachResultBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.home.fragment.music.LatelyMusicUI;
import com.elsanix.thousandnight.ui.musicvip.MusicVipActivity;
import com.elsanix.thousandnight.ui.search.SreachResultP;
import com.elsanix.thousandnight.utils.RippleAnimationView;
import com.elsanix.thousandnight.views.LimitDialog;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 听歌识曲
 */
public class ListenToSongsActivity extends BaseUI implements IACRCloudListener, IACRCloudRadioMetadataListener, SreachResultP.Face {
    /**
     * Last recognised song title; getKeywords returns it to SreachResultP, so it must be set
     * before getSreachResult is called.
     */
    private String title;
    private LimitDialog dialog;
    /**
     * Artist name taken from the first artists entry of a music match.
     */
    private String artist;
    private SreachResultP sreachResultP;
    private static final String TAG = "MainActivity";

    /**
     * Checked one by one in verifyPermissions; if any is missing, the whole array is requested at
     * once.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.RECORD_AUDIO
    };
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * True between a successful start and the next reset, so start is ignored while recognition is
     * running and cancel only calls the client then.
     */
    private boolean mProcessing = false;
    /**
     * Result of initWithConfig; start refuses to run while it is false, and onDestroy sets it back
     * to false.
     */
    private boolean initState = false;

    private TextView tv_point_count;
    private String path = "";

    /**
     * Millisecond timestamp from which onVolumeChanged measures elapsed recording time.
     */
    private long startTime = 0;
    private ACRCloudConfig mConfig = null;
    private ACRCloudClient mClient = null;
    private RippleAnimationView rippleAnimationView;
    private TextView mVolume, mResult;
    private TextView tv_durtion;
    private ImageView iv_startandpause;
    // 1 未获取 2 会员 3 非会员
    private int isVip = 1;
    /**
     * Free recognitions for a non-member; get_Dialog shows mTotal minus the used count, e.g. 3 - 1
     * = 2 remaining.
     */
    private int mTotal=3;
    /**
     * Whole seconds elapsed since startTime, updated on each volume callback and shown in the
     * prompt.
     */
    private long time;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @Override
    protected int getLayout() {
        return R.layout.activity_listen_to_songs;
    }

    /**
     * Builds the screen: it requests the VIP status, creates the acrcloud folder on external
     * storage, wires the start/stop button, asks for permissions, then configures and initialises
     * the recognition client.
     */
    @Override
    protected void setControlBasis() {
        rightVisible(0);
        rightVisible("历史记录");
        sreachResultP = new SreachResultP(this, getActivity());
        // The reply arrives later in setIsVip; until then isVip stays 1, which the click handler
        // treats the same as a non-member.
        sreachResultP.getUserMusicStatus();
        setTitle("听歌识曲");
        path = Environment.getExternalStorageDirectory().toString() + "/acrcloud";
        Log.e(TAG, path);
        File file = new File(path);
        // mkdirs also creates any missing parent directories.
        if (!file.exists()) {
            file.mkdirs();
        }

        mVolume = (TextView) this.findViewById(R.id.volume);
        mResult = (TextView) this.findViewById(R.id.result);
        tv_durtion = (TextView) this.findViewById(R.id.tv_durtion);
        iv_startandpause = (ImageView) this.findViewById(R.id.iv_startandpause);
        rippleAnimationView = (RippleAnimationView) this.findViewById(R.id.layout_RippleAnimation);
        // Tapping while the ripple runs stops and cancels for everyone. Otherwise members start
        // recognition at once, while non-members first request their used count, which arrives in
        // count() and opens the limit dialog.
        iv_startandpause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isVip == 2) {
                    if (rippleAnimationView.isRippleRunning()) {
                        rippleAnimationView.stopRippleAnimation();
                        cancel();
                        tv_prompt.setText("点击识别音乐");
                        tv_durtion.setText("外界安静，靠近音源，识别更准确");
                    } else {
                        rippleAnimationView.startRippleAnimation();
                        start();
                        tv_prompt.setText("正在识别音乐...("+time+")s");
                        tv_durtion.setText("外界安静，靠近音源，识别更准确");
                        iv_startandpause.setImageResource(R.mipmap.shiquicon);
                    }
                } else {
                    if (rippleAnimationView.isRippleRunning()) {
                        rippleAnimationView.stopRippleAnimation();
                        cancel();
                        tv_prompt.setText("点击识别音乐");
                        tv_durtion.setText("外界安静，靠近音源，识别更准确");
                    } else {
                        sreachResultP.getOrcmusicCount();
                    }

                }

            }
        });

        // tv_prompt is bound after the click listener is created; the listener reads it only when
        // tapped, so the order is harmless.
        tv_prompt = (TextView) this.findViewById(R.id.tv_prompt);
        // 动态权限
        verifyPermissions();
        mConfig = new ACRCloudConfig();
        mConfig.acrcloudListener = this;
        mConfig.context = this;
        /*  识别库  ***/
        mConfig.host = "identify-cn-north-1.acrcloud.cn";
        mConfig.accessKey = "YOUR_ACRCLOUD_ACCESS_KEY";
        mConfig.accessSecret = "YOUR_ACRCLOUD_ACCESS_SECRET";

        mConfig.hostAuto = "";
        mConfig.accessKeyAuto = "";
        mConfig.accessSecretAuto = "";
        // Records mono audio at 8000 Hz for recognition.
        mConfig.recorderConfig.rate = 8000;
        mConfig.recorderConfig.channels = 1;
        // Device info given to the client: an empty device id and null GPS, radio frequency and
        // model.
        mConfig.acrcloudPartnerDeviceInfo = new IACRCloudPartnerDeviceInfo() {
            @Override
            public String getGPS() {
                return null;
            }

            @Override
            public String getRadioFrequency() {
                return null;
            }

            @Override
            public String getDeviceId() {
                return "";
            }

            @Override
            public String getDeviceModel() {
                return null;
            }
        };
        // Volume callbacks drive onVolumeChanged, which updates the elapsed-seconds prompt while
        // recording.
        mConfig.recorderConfig.isVolumeCallback = true;
        mClient = new ACRCloudClient();
        ACRCloudLogger.setLog(true);

        // If initialisation fails, initState stays false and every later start only shows an init
        // error toast.
        initState = mClient.initWithConfig(mConfig);

        // The history button opens LatelyMusicUI, passing a flag extra.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), LatelyMusicUI.class);
                intent.putExtra("flag","识曲记录");
                startActivity(intent);
            }
        });

    }

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void prepareData() {
    }




    /**
     * mProcessing is set before startRecognize so a second tap cannot start twice. If the client
     * is null or refuses to start, the flag is cleared and an error is shown. startTime is stamped
     * either way.
     */
    public void start() {
        if (!this.initState) {
            Toast.makeText(this, "init error", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!mProcessing) {
            mProcessing = true;

            mVolume.setText("");
            mResult.setText("");

            if (mClient == null || !mClient.startRecognize()) {
                mProcessing = false;
                mResult.setText("start error!");
            }

            startTime = System.currentTimeMillis();
        }
    }

    /**
     * The client is cancelled only while a recognition is active, but reset clears the flag and
     * text in every case.
     */
    public void cancel() {
        if (mProcessing && mClient != null) {
            mClient.cancel();
        }

        reset();
    }

    /**
     * Clears the duration and result text and marks recognition as finished; it runs first in
     * onResult and at the end of cancel.
     */
    public void reset() {

        tv_durtion.setText("");
        mResult.setText("");

        mProcessing = false;
    }

    /**
     * Status code 0 means a match. The title comes from custom_files if present, otherwise from
     * music, and a non-empty title triggers the search. Any other code, or a parse error, shows
     * the not-recognised state.
     */
    @Override
    public void onResult(ACRCloudResult results) {
        reset();
        String result = results.getResult();
        try {
            JSONObject j = new JSONObject(result);
            JSONObject j1 = j.getJSONObject("status");
            int j2 = j1.getInt("code");
            if (j2 == 0) {
                // Cleared first so that a title from an earlier match is not searched again when
                // this reply has none.
                title = null;
                JSONObject metadata = j.getJSONObject("metadata");
                if (metadata.has("custom_files")) {
                    JSONArray custom_files = metadata.getJSONArray("custom_files");
                    if (custom_files != null) {
                        // Each entry overwrites title, so with two custom files the second title
                        // is the one searched.
                        for (int i = 0; i < custom_files.length(); i++) {
                            JSONObject _cf = (JSONObject) custom_files.get(i);
                            title = _cf.getString("title");

                        }
                    }
                } else if (metadata.has("music")) {
                    JSONArray musics = metadata.getJSONArray("music");
                    for (int i = 0; i < musics.length(); i++) {
                        JSONObject tt = (JSONObject) musics.get(i);
                        title = tt.getString("title");

                        JSONArray artistt = tt.getJSONArray("artists");
                        // Only the first artist of each match is kept. An empty artists array
                        // makes get throw JSONException, which the catch below turns into the
                        // not-recognised state.
                        JSONObject art = (JSONObject) artistt.get(0);
                        artist = art.getString("name");

                    }
                }
                if (!TextUtils.isEmpty(title)) {
                    // The search reads the title back through getKeywords.
                    sreachResultP.getSreachResult();
                } else {
                    setFailure();
                }
            } else {
                if (rippleAnimationView != null) {
                    rippleAnimationView.stopRippleAnimation();
                }
                iv_startandpause.setImageResource(R.mipmap.shibiefial);
                tv_prompt.setText("点击识别音乐");
                tv_durtion.setText("未识别到歌曲");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (rippleAnimationView != null) {
                rippleAnimationView.stopRippleAnimation();
            }
            iv_startandpause.setImageResource(R.mipmap.shibiefial);
            tv_prompt.setText("点击识别音乐");
            tv_durtion.setText("未识别到歌曲");
        }
        // startTime is stamped again after every reply.
        startTime = System.currentTimeMillis();
    }

    private TextView tv_prompt;

    @Override
    public void onVolumeChanged(double volume) {

        // Integer division truncates, e.g. 2500 ms elapsed shows as 2 s.
        time = (System.currentTimeMillis() - startTime) / 1000;
        tv_prompt.setText("正在识别音乐...("+time+")s");
    }

    /**
     * Stops at the first permission not granted and requests the full list, so one system prompt
     * covers all of them.
     */
    public void verifyPermissions() {
        for (int i = 0; i < PERMISSIONS.length; i++) {
            int permission = ActivityCompat.checkSelfPermission(this, PERMISSIONS[i]);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        this,
                        PERMISSIONS,
                        REQUEST_EXTERNAL_STORAGE
                );
                break;
            }
        }
    }

    /**
     * The client is released after the base teardown and then nulled, so a later start hits the
     * initState check and cancel skips the client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mClient != null) {
            mClient.release();
            initState = false;
            mClient = null;
        }
    }

    @Override
    public void onRadioMetadataResult(String s) {
        mResult.setText(s);
    }

    /**
     * Fixed type value this screen supplies to SreachResultP's search.
     */
    @Override
    public String getType() {
        return "2";
    }

    @Override
    public String getKeywords() {
        return title;
    }

    /**
     * The animation is stopped even while the activity is finishing, but the views are changed
     * only while it is still alive.
     */
    @Override
    public void setFailure() {
        
        if (rippleAnimationView != null) {
            rippleAnimationView.stopRippleAnimation();
        }
        if (isFinishing()) {
            return;
        }
        iv_startandpause.setImageResource(R.mipmap.shibiefial);
        tv_prompt.setText("点击识别音乐");
        tv_durtion.setText("未识别到歌曲");
    }

    /**
     * Receives search results for the recognised title. A null list leaves the views as they are,
     * and an empty list shows the not-recognised state. A non-empty list resets the prompt and
     * opens RecognitionSuccessActivity, and the cast requires the list object to be Serializable.
     */
    @Override
    public void setsreachreault(List<SreachResultBean> list) {
        if (rippleAnimationView != null) {
            rippleAnimationView.stopRippleAnimation();
        }
        if (list == null) {
            return;
        }
        if (list != null && list.size() != 0) {
            iv_startandpause.setImageResource(R.mipmap.shiquicon);
            tv_prompt.setText("点击识别音乐");
            tv_durtion.setText("外界安静，靠近音源，识别更准确");
            Intent intent = new Intent(this, RecognitionSuccessActivity.class);
            intent.putExtra("list", (Serializable) list);
            startActivity(intent);
        } else {
            iv_startandpause.setImageResource(R.mipmap.shibiefial);
            tv_prompt.setText("点击识别音乐");
            tv_durtion.setText("未识别到歌曲");
        }


    }

    /**
     * Maps the server flag into isVip: getMusicVip 1 gives 2, anything else gives 3, and a null
     * bean leaves isVip at 1.
     */
    @Override
    public void setIsVip(UserMusicStatusBean musicVipBean) {
       if(musicVipBean==null){
           return;
       }
        if (musicVipBean.getMusicVip() == 1) {
            isVip = 2;
        } else {
            isVip = 3;
        }

    }

    /**
     * Reply to getOrcmusicCount; the used count opens the limit dialog, and a null reply shows
     * nothing.
     */
    @Override
    public void count(OrcmusicCount orcmusicCount) {
        if(orcmusicCount==null){
            return;
        }
        int count=orcmusicCount.getCount();
        get_Dialog(count);
    }

    @Override
    public void addCount(OrcmusicCount orcmusicCount) {

    }

    /**
     * Shows the non-member limit dialog, reusing one LimitDialog and sizing it to 60% of the
     * screen's width and height. Below 3 uses, OK stays visible and the remaining count is mTotal
     * - count, e.g. 3 - 2 = 1. At 3 or more it shows 0 and hides OK.
     */
    private void get_Dialog(int count) {
        if (dialog == null) {
            dialog = new LimitDialog(getActivity());
        }
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
        p.width = (int) (d.getWidth() * 0.6); // 宽度设置为屏幕的0.6
        dialogWindow.setAttributes(p); // 设置生效
        TextView tv_ok = dialog.getTv_ok();
        TextView getTv_cancel = dialog.getTv_cancel();
        TextView getTv_openvip = dialog.getTv_openvip();
        tv_point_count = dialog.getTv_point_count();
        if (count < 3) {
            tv_ok.setVisibility(View.VISIBLE);
            tv_point_count.setText("非会员可用剩余次数为 ".concat(mTotal - count + "次"));
        } else {
            tv_point_count.setText("非会员可用剩余次数为 ".concat("0次"));
            tv_ok.setVisibility(View.INVISIBLE);
        }
        // Listeners are set again on every call because the dialog is reused and each call
        // captures a new count. OK repeats the members' start/stop toggle, adds getorcmusicadd
        // when starting, and then dismisses the dialog.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count <= mTotal) {
                    if (rippleAnimationView.isRippleRunning()) {
                        rippleAnimationView.stopRippleAnimation();
                        cancel();
                        tv_prompt.setText("点击识别音乐");
                        tv_durtion.setText("外界安静，靠近音源，识别更准确");
                    } else {
                        rippleAnimationView.startRippleAnimation();
                        start();
                        tv_prompt.setText("正在识别音乐...("+time+")s");
                        tv_durtion.setText("外界安静，靠近音源，识别更准确");
                        iv_startandpause.setImageResource(R.mipmap.shiquicon);
                        sreachResultP.getorcmusicadd();
                    }
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The dialog is dismissed before the VIP page is opened.
        getTv_openvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                startActivity(new Intent(ListenToSongsActivity.this, MusicVipActivity.class));
            }
        });
        getTv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();

    }

}
