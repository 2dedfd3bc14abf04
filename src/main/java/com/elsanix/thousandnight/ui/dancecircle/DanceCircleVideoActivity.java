/*
 * Video playback screen. onCreate reads the "videopath" extra, sets up the JzvdStd player with it
 * and starts playback at once. While the screen is resumed, the accelerometer feeds Jzvd's
 * auto-fullscreen listener. The listener is registered in onResume and unregistered in onPause,
 * and onPause also resets all Jzvd players, so playback stops when the screen is left.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.elsanix.thousandnight.R;
import com.yixia.camera.util.Log;

/**
 * 视频播放页
 */
public class DanceCircleVideoActivity extends AppCompatActivity {
    JzvdStd videoplayer;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_PHONE_NUMBERS",
            "android.permission.READ_PHONE_STATE"
    };
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener jzAutoFullscreenListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested after the
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dancecirclevideo);

        // FLAG_TRANSLUCENT_STATUS is available from API 19, so older versions skip it and keep an
        // opaque status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The path comes only from the intent; a missing extra gives null, which is then passed on
        // to setUp.
        String video = getIntent().getStringExtra("videopath");
        Log.e("TAG", video + "没有数据吗");
        videoplayer = (JzvdStd) findViewById(R.id.videoplayer);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // One listener instance is kept in a field so that the same object registered in onResume
        // can be unregistered in onPause.
        jzAutoFullscreenListener = new Jzvd.JZAutoFullscreenListener();

        JzvdStd.setVideoImageDisplayType(1);
        videoplayer.setUp(video
                , "", 0);


        videoplayer.startVideo();
    }

    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in onPause, so sensor events stop while the
        // screen is in the background.
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(jzAutoFullscreenListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(jzAutoFullscreenListener);
            // Resetting all players stops playback when the screen is paused. The check below
            // calls the same static reset again when the player view exists.
            JzvdStd.resetAllVideos();
        }
        if (videoplayer != null) {
            JzvdStd.resetAllVideos();
        }
        Log.e("TAG", "全屏时候走了吗");
    }
}
