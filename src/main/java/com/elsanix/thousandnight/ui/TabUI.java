/*
 * Builds the main pager with one page per MainEnumTAB and ties it to up to five bottom radio
 * buttons, hiding any button that has no page. Turning to a page goes through the static
 * setCurrentTab, which moves the pager and checks the matching button together, so the two stay in
 * step. The live instance is kept in a static field so other code can reach it.
 */
package com.elsanix.thousandnight.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.MainTabAdapter;
import com.elsanix.thousandnight.enums.MainEnumTAB;
import com.elsanix.thousandnight.views.MyViewPager;

/**
 * The main screen: one page per MainEnumTAB, turned by the bottom tab buttons.
 */
public class TabUI extends BaseUI {
    private static final int[] TAB_IDS = {R.id.rb_tab_0, R.id.rb_tab_1, R.id.rb_tab_2, R.id.rb_tab_3, R.id.rb_tab_4};
    /**
     * Set when the screen builds its views and cleared on destroy, so it is null while no TabUI
     * exists.
     */
    private static TabUI tabUI;
    private MyViewPager vp_tab;
    private RadioButton[] tabs;
    TextView tv_msg_count;

    public static TabUI getTabUI() {
        return tabUI;
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_tab;
    }

    @Override
    protected void setControlBasis() {
        tabUI = this;
        vp_tab = findViewById(R.id.mvp_tab);
        tv_msg_count = findViewById(R.id.tv_msg_count);
        tabs = setTabs(this, vp_tab, new MainTabAdapter(getSupportFragmentManager()));
        // Assumes MainEnumTAB has no more values than TAB_IDS holds, since each value indexes
        // tabs.
        for (int i = 0; i < MainEnumTAB.values().length; i++) {
            tabs[i].setText(MainEnumTAB.values()[i].getTitle());
        }
    }

    /** Gives the pager its pages; returns the bottom bar's buttons, one a page, the rest hidden (HomeVideoUI uses it too). */
    public static RadioButton[] setTabs(BaseUI ui, final MyViewPager pager, PagerAdapter adapter) {
        final RadioButton[] tabs = new RadioButton[TAB_IDS.length];
        // Keeps every page alive when it is off screen, so turning tabs does not rebuild the
        // pages.
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.setAdapter(adapter);
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i] = ui.findViewById(TAB_IDS[i]);
            // With an adapter of four pages, buttons 0 to 3 get a listener and button 4 is hidden.
            if (i < adapter.getCount()) {
                final int index = i;
                tabs[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCurrentTab(pager, tabs, index);
                    }
                });
            } else {
                tabs[i].setVisibility(View.GONE);
            }
        }
        return tabs;
    }

    @Override
    protected void prepareData() {
        setCurrentTab(0);
    }

    public void setCurrentTab(int index) {
        setCurrentTab(vp_tab, tabs, index);
    }

    public static void setCurrentTab(MyViewPager pager, RadioButton[] tabs, int index) {
        // Jumps without the scroll animation; index must be below the page count.
        pager.setCurrentItem(index, false);
        tabs[index].setChecked(true);
    }

    /**
     * The unread count on the message tab's badge; none shows at 0.
     */
    public void setMsgCount(int count) {
        tv_msg_count.setText(String.valueOf(count));
        // A count of zero or less hides the badge.
        tv_msg_count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // A newer TabUI may already hold the field, so the field is cleared only if it still
        // points to this instance.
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
