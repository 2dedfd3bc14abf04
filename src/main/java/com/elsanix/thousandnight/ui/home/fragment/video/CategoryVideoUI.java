package com.elsanix.thousandnight.ui.home.fragment.video;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;

/**
 * The views its binding (CategoryVideoUI_ViewBinding) looks up: the category radio group, its
 * indicator and the pager. Nothing in the code starts this screen or says what its pages hold.
 */
public class CategoryVideoUI extends BaseUI {
    RadioGroup rg_video;
    ViewPager vp_video;
    View v_video_indicator;

    @Override
    protected int getLayout() {
        return R.layout.ui_category_video;
    }

    @Override
    protected void setControlBasis() {
    }

    @Override
    protected void prepareData() {
    }

    @Override
    protected void back() {
        finish();
    }
}
