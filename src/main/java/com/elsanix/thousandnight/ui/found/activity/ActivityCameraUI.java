/*
 * Records a video with JCameraView in recording-only mode and returns its file location to the
 * caller. setControlBasis sets the save folder under the app's cache directory and installs the
 * listeners: a finished recording ends the screen with RESULT_OK and the path under "videoPath",
 * while the left button just closes. onResume and onPause hand the lifecycle on to the camera
 * view.
 */
package com.elsanix.thousandnight.ui.found.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;

/**
 * 拍摄报名视频: records a video and returns its path as "videoPath".
 */
public class ActivityCameraUI extends BaseUI {
    JCameraView mjCameraView;

    @Override
    protected int getLayout() {
        return R.layout.ui_activity_camera;
    }

    @Override
    protected void setControlBasis() {
        mjCameraView.setSaveVideoPath(getCacheDir().getPath() + "/video");
        // Only recording is offered, which is why captureSuccess does nothing.
        mjCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_RECORDER);
        mjCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                Intent intent = new Intent();
                intent.putExtra("videoPath", url);
                // Leaving through back or the left button sets no result, so the caller then
                // receives Android's default RESULT_CANCELED.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mjCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                back();
            }
        });
    }

    @Override
    protected void prepareData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view follows the screen's lifecycle, resuming after super.onResume and
        // pausing after super.onPause.
        mjCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mjCameraView.onPause();
    }

    @Override
    protected void back() {
        finish();
    }
}
