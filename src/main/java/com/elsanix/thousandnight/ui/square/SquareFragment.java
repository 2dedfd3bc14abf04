/*
 * Hosts two MomentFragment pages in a ViewPager, chosen by a two-button RadioGroup. Swiping checks
 * the matching button, and checking a button moves the pager and slides the indicator, so either
 * side can drive the other. take() opens the publish screen, or the login screen first.
 */
package com.elsanix.thousandnight.ui.square;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.ui.square.fragment.MomentFragment;

/**
 * 广场：关注 / 附近 两栏，右上角发布动态
 */
public class SquareFragment extends BaseFragment {
    ViewPager vp_square;
    View v_square_indicator;
    RadioGroup rg_square;
    RadioButton rb_square_attention;
    RadioButton rb_square_nearby;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_square, container, false);
    }

    @Override
    protected void setControlBasis() {
        vp_square.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 gets "1" and page 1 gets "2". FragmentPagerAdapter asks getItem only when
                // it has no fragment for a position, so each page is made once per child manager.
                return MomentFragment.getInstance(position == 0 ? "1" : "2");
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        vp_square.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the button fires onCheckedChanged, which sets the pager to the page it
                // is already on. ViewPager ignores that, so the two listeners do not loop.
                rg_square.check(position == 0 ? R.id.rb_square_attention : R.id.rb_square_nearby);
            }
        });
        rg_square.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The indicator sits under the checked tab.
                int index = checkedId == R.id.rb_square_nearby ? 1 : 0;
                // The shift is the tab index times the indicator's own width, e.g. 180 px wide
                // puts it 180 px right for the second tab. So the indicator must be one tab wide,
                // and before layout its width is 0.
                v_square_indicator.setTranslationX(index * v_square_indicator.getWidth());
                vp_square.setCurrentItem(index);
            }
        });
    }

    @Override
    protected void prepareData() {
    }

    void take() {
        // An empty or null getC() value opens LoginUI and stops there.
        if (TextUtils.isEmpty(application.getC())) {
            startActivity(new Intent(getActivity(), LoginUI.class));
            return;
        }
        startActivity(new Intent(getActivity(), SquarePublishUI.class));
    }
}
