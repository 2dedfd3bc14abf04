package com.elsanix.thousandnight.ui.mine.organizeattest;

import android.content.Intent;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;

/**
 * A certified organisation whose information is not maintained yet: go and fill it in, or see
 * what it has.
 */
public class OrganizeUnmaintainedUI extends BaseUI {
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_organize_unmaintained;
    }

    @Override
    protected void setControlBasis() {
        setTitle("机构认证");
        rightVisible("机构信息");
    }

    @Override
    protected void prepareData() {
    }

    void info() {
        startActivity(new Intent(this, OrganizeInfoEditUI.class));
    }

    void maintenance() {
        startActivity(new Intent(this, OrganizeInfoSubmitUI.class));
    }
}
