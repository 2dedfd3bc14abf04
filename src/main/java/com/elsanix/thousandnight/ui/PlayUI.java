/*
 * Plays one saved episode from its local file path, starting once the screen is built and
 * releasing the player when the screen is destroyed.
 */
package com.elsanix.thousandnight.ui;

import com.alibaba.fastjson.JSON;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.down.PayInfoBean;

/**
 * Plays a downloaded episode from its saved file, offline. Extra "info": PayInfoBean as JSON.
 */
public class PlayUI extends BaseUI {
    IjkVideoView ijk_player;

    @Override
    protected int getLayout() {
        return R.layout.ui_play;
    }

    @Override
    protected void setControlBasis() {
        // The "info" extra must hold the bean as JSON, because its title is read right away.
        PayInfoBean info = JSON.parseObject(getIntent().getStringExtra("info"), PayInfoBean.class);
        setTitle(info.getTitle());
        ijk_player = findViewById(R.id.ijk_player);
        ijk_player.setUrl(info.getFilePath());
        ijk_player.setTitle(info.getTitle());
    }

    @Override
    protected void prepareData() {
        ijk_player.start();
    }

    @Override
    protected void onDestroy() {
        // Stops playback and frees the player as the screen goes.
        ijk_player.release();
        super.onDestroy();
    }

    @Override
    protected void back() {
        finish();
    }
}
