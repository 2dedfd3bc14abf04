/*
 * Course screen with a tab strip over a two-page ViewPager: the first page is MrvFragment and the
 * second is ExpiringFragment, with their tab labels taken from TITLES.
 */
package com.elsanix.thousandnight.ui.mine.course;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.mine.course.fragment.ExpiringFragment;
import com.elsanix.thousandnight.ui.mine.course.fragment.MrvFragment;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 我的课程: the courses still open to me and those about to expire, one page each.
 */
public class MyCourseUI extends BaseUI {
    /**
     * Its length is the page count, so a third title would make getItem run for position 2, which
     * would also yield an ExpiringFragment.
     */
    private static final String[] TITLES = {"有效课程", "即将过期"};

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_course;
    }

    @Override
    protected void setControlBasis() {
        setTitle("我的课程");
        ViewPager vp_course = findViewById(R.id.vp_course);
        vp_course.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when it holds no fragment for the position
                // yet.
                return position == 0 ? new MrvFragment() : new ExpiringFragment();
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
        ((SlidingTabLayout) findViewById(R.id.tl_course)).setViewPager(vp_course);
    }

    @Override
    protected void prepareData() {
    }
}
