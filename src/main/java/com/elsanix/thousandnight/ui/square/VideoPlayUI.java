/*
 * Plays one video whose location comes from the "videopath" intent extra. prepareData builds a
 * StandardVideoController and an auto-rotating PlayerConfig, points the player at the path and
 * starts playback. The activity's pause, resume and destroy callbacks then pause, resume and
 * release the player in turn.
 */
package com.elsanix.thousandnight.ui.square;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.PlayerConfig;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.MyIjkVideoView;
import com.elsanix.thousandnight.ui.home.fragment.course.StandardVideoController;

public class VideoPlayUI extends BaseUI {
    @BindView(R.id.ijk_player)
    MyIjkVideoView ijk_player;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_videoplay;
    }

    @Override
    protected void setControlBasis() {
    }

    @Override
    protected void prepareData() {
        // getStringExtra returns null when the extra is missing, and the contains check below
        // would then throw, so the caller must supply "videopath".
        String videopath = getIntent().getStringExtra("videopath");

        StandardVideoController controller = new StandardVideoController(this);
        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .autoRotate()
                .build();

        playerConfig.mAutoRotate = true;

        ijk_player.setPlayerConfig(playerConfig);

        ijk_player.setTitle("");

        ijk_player.setVideoController(controller);
        // Remote videos play from their URL, local ones from the file path
        if (videopath.contains("http://") || videopath.contains("https://")) {
            ijk_player.setUrl(videopath);
        } else {
            ijk_player.setUrl("file:///" + videopath);
        }

        ijk_player.start();
        controller.startPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ijk_player.pause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        ijk_player.resume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing in onDestroy frees the player once the activity is gone; pause and resume
        // alone keep it alive across backgrounding.
        ijk_player.release();
    }

    @OnClick(R.id.iv_back)
    void toback(){
        finish();
    }
}
