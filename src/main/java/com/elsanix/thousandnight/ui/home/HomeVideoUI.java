package com.elsanix.thousandnight.ui.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.VideoTabAdapter;
import com.elsanix.thousandnight.enums.VideoEnumTAB;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.views.MyViewPager;

/**
 * The video section's own tab host: a page per VideoEnumTAB over a bottom bar, as TabUI does for
 * the main tabs.
 */
public class HomeVideoUI extends BaseUI {
    private static final int[] TAB_IDS = {R.id.rb_tab_0, R.id.rb_tab_1, R.id.rb_tab_2, R.id.rb_tab_3, R.id.rb_tab_4};
    private static HomeVideoUI tabUI;
    @BindView(R.id.mvp_tab)
    MyViewPager vp_tab;
    @BindView(R.id.rb_tab_4)
    RadioButton rb_tab_4;
    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;
    private final RadioButton[] tabs = new RadioButton[TAB_IDS.length];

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
        VideoEnumTAB[] values = VideoEnumTAB.values();
        vp_tab.setOffscreenPageLimit(values.length);
        vp_tab.setAdapter(new VideoTabAdapter(getSupportFragmentManager()));
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i] = findViewById(TAB_IDS[i]);
            if (i < values.length) {
                tabs[i].setText(values[i].getTitle());
                final int index = i;
                tabs[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCurrentTab(index);
                    }
                });
            } else {
                tabs[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void prepareData() {
        setCurrentTab(0);
    }

    public void setCurrentTab(int index) {
        vp_tab.setCurrentItem(index, false);
        tabs[index].setChecked(true);
    }

    @Override
    protected void onDestroy() {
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
