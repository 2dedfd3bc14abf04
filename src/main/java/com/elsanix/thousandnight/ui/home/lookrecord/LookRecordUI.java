/*
 * Two-page watch history, courses then videos, with the pager and the radio group above it kept in
 * step both ways. A selected page checks the radio button at the same index, and a checked button
 * moves the pager to that button's index among the group's children. This relies on the group's
 * children being RadioButtons in page order. prepareData then picks the opening page from the
 * intent.
 */
package com.elsanix.thousandnight.ui.home.lookrecord;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.home.lookrecord.fragment.CourseFragment;
import com.elsanix.thousandnight.ui.home.lookrecord.fragment.VideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Watch history ("观看记录"): a page per kind of record, chosen by the radio group above the
 * pager; the extra "pageCurrent" picks the page it opens on.
 */
public class LookRecordUI extends BaseUI {
    @BindView(R.id.vp_look_record)
    ViewPager vp_look_record;
    @BindView(R.id.v_look_record_indicator)
    View v_look_record_indicator;
    @BindView(R.id.rg_look_record)
    RadioGroup rg_look_record;

    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.ui_look_record;
    }

    @Override
    protected void setControlBasis() {
        setTitle("观看记录");
        fragments.add(new CourseFragment());
        fragments.add(new VideoFragment());
        vp_look_record.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Checking the button fires the group's listener, which asks for the page already shown;
        // the pager ignores that request, so the two listeners do not loop.
        vp_look_record.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rg_look_record.getChildAt(position)).setChecked(true);
            }
        });
        rg_look_record.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                vp_look_record.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
    }

    @Override
    protected void prepareData() {
        int page = getIntent().getIntExtra("pageCurrent", 0);
        // Reads the fragments filled in setControlBasis and clamps high values to the last page,
        // so pageCurrent 5 opens page 1. The button is then checked from the pager's actual
        // current item.
        vp_look_record.setCurrentItem(Math.min(page, fragments.size() - 1));
        ((RadioButton) rg_look_record.getChildAt(vp_look_record.getCurrentItem())).setChecked(true);
    }

    @Override
    protected void back() {
        finish();
    }
}
