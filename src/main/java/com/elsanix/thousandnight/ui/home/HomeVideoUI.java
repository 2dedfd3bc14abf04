/*
 * Hosts the video section's tabs. TabUI.setTabs builds the radio buttons and the pager over a
 * VideoTabAdapter, each button is labelled from VideoEnumTAB, and prepareData opens the first tab.
 */
package com.elsanix.thousandnight.ui.home;

import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.VideoTabAdapter;
import com.elsanix.thousandnight.enums.VideoEnumTAB;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.views.MyViewPager;

/**
 * The video section's own tab host: a page per VideoEnumTAB over a bottom bar, as TabUI does for
 * the main tabs.
 */
public class HomeVideoUI extends BaseUI {
    /**
     * The live instance returned by getTabUI, so other code can switch its tab; it is null before
     * setControlBasis and after onDestroy.
     */
    private static HomeVideoUI tabUI;
    @BindView(R.id.mvp_tab)
    MyViewPager vp_tab;
    @BindView(R.id.rb_tab_4)
    RadioButton rb_tab_4;
    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;
    private RadioButton[] tabs;

    public static HomeVideoUI getTabUI() {
        return tabUI;
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_tab;
    }

    @Override
    protected void setControlBasis() {
        tabUI = this;
        tabs = TabUI.setTabs(this, vp_tab, new VideoTabAdapter(getSupportFragmentManager()));
        // Button i gets the title of VideoEnumTAB value i, so setTabs must return at least as many
        // buttons as the enum has values.
        for (int i = 0; i < VideoEnumTAB.values().length; i++) {
            tabs[i].setText(VideoEnumTAB.values()[i].getTitle());
        }
    }

    @Override
    protected void prepareData() {
        setCurrentTab(0);
    }

    public void setCurrentTab(int index) {
        TabUI.setCurrentTab(vp_tab, tabs, index);
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points here, so a newer instance stored in the
        // meantime is not wiped.
        if (tabUI == this) {
            tabUI = null;
        }
        super.onDestroy();
    }

    @Override
    protected void back() {
        finish();
    }
}
