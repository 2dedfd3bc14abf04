/*
 * Pages fragments in VideoEnumTAB declaration order: the count is the number of constants, and
 * page i is the fragment that the i-th constant supplies.
 */
package com.elsanix.thousandnight.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elsanix.thousandnight.enums.VideoEnumTAB;
import com.elsanix.thousandnight.ui.BaseFragmentPagerAdapter;

public class VideoTabAdapter extends BaseFragmentPagerAdapter{


    public VideoTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        VideoEnumTAB[] values = VideoEnumTAB.values();
        return values.length;
    }

    @Override
    public Fragment getItem(int position) {
        VideoEnumTAB[] values = VideoEnumTAB.values();
        // A position outside 0 to count minus 1 throws ArrayIndexOutOfBoundsException.
        return values[position].getFragment();
    }


}
