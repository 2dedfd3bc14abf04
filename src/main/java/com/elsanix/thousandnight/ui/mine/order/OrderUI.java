/*
 * Hosts the user's orders as three swipeable pages under a sliding tab bar, one fragment per order
 * status, with tab titles taken from TITLES.
 */
package com.elsanix.thousandnight.ui.mine.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.mine.order.fragment.CompletedOrderFragment;
import com.elsanix.thousandnight.ui.mine.order.fragment.EvaluatesOrderFragment;
import com.elsanix.thousandnight.ui.mine.order.fragment.StayPayOrderFragment;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 我的订单: one page per status, 待付款 / 待评价 / 已完成.
 */
public class OrderUI extends BaseUI {
    private static final String[] TITLES = {"待付款", "待评价", "已完成"};

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_order;
    }

    @Override
    protected void setControlBasis() {
        setTitle("我的订单");
        ViewPager vp_order = findViewById(R.id.vp_order);
        // A limit of 3 is at least the page count minus one, so all three pages stay alive and
        // keep their loaded lists while the user swipes.
        vp_order.setOffscreenPageLimit(TITLES.length);
        vp_order.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only for a position that has no fragment yet;
                // positions 0 and 1 get their own fragments and any other position gets the
                // completed-orders page.
                return position == 0 ? new StayPayOrderFragment()
                        : position == 1 ? new EvaluatesOrderFragment() : new CompletedOrderFragment();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((SlidingTabLayout) findViewById(R.id.tl_order)).setViewPager(vp_order);
    }

    @Override
    protected void prepareData() {
    }
}
