/*
 * Screen that shows an activity introduction: it sets its title and fills tv_content with the
 * "content" string extra of its launching Intent.
 */
package com.elsanix.thousandnight.ui.found.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;

/**
 * 活动简介
 */
public class ActivityInrUI extends BaseUI {

    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected int getLayout() {
        return R.layout.ui_lookactivity;
    }

    @Override
    protected void prepareData() {

    }

    @Override
    protected void setControlBasis() {
        setTitle("活动简介");

        tv_content.setText(getIntent().getStringExtra("content"));

    }

    @Override
    protected void back() {
        // Back simply closes this screen; no result is returned.
        finish();
    }
}
