/*
 * Shows the launch image and counts down on the skip button, then opens TabUI and closes itself.
 * The image URL comes from the "guideBean" extra, or from the cached "avdimg" preference when the
 * extra is absent. The countdown is one Runnable that reposts itself on handler every second. Both
 * the countdown's end and a tap on skip go through toTab, whose gone flag lets the switch happen
 * only once.
 */
package com.elsanix.thousandnight.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.GuideBean;
import com.elsanix.thousandnight.utils.PreferencesUtil;

/**
 * The launch ad: the image of the "guideBean" extra (or, when the ad had not come yet, the last
 * one cached as "avdimg") for a few seconds, then the main tabs. The skip button goes on at once.
 */
public class GuideUI extends BaseUI {
    private static final int SECONDS = 3;
    private final Handler handler = new Handler();
    private TextView tv_skip;
    private int left = SECONDS;
    private boolean gone;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With SECONDS at 3, the runs show 3, 2 and 1 one second apart, and the fourth run,
            // about three seconds in, finds left at 0 and leaves.
            if (left <= 0) {
                toTab();
                return;
            }
            tv_skip.setText(getString(R.string.skip, left));
            left--;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.ui_guide;
    }

    @Override
    protected void setControlBasis() {
        ImageView iv_guide = findViewById(R.id.iv_guide);
        tv_skip = findViewById(R.id.tv_skip);
        GuideBean guideBean = (GuideBean) getIntent().getSerializableExtra("guideBean");
        String img = guideBean != null ? guideBean.getImg() : (String) PreferencesUtil.getInstance().getData("avdimg", "");
        if (!TextUtils.isEmpty(img)) {
            Glide.with(this).load(img).into(iv_guide);
        }
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toTab();
            }
        });
    }

    @Override
    protected void prepareData() {
        handler.post(tick);
    }

    private void toTab() {
        // Stops the skip tap and the last tick from both starting TabUI.
        if (gone) {
            return;
        }
        gone = true;
        handler.removeCallbacks(tick);
        startActivity(new Intent(this, TabUI.class));
        finish();
    }

    @Override
    protected void back() {
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown still running when the screen is destroyed, so TabUI is not opened
        // from a dead screen.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
