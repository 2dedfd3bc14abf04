/*
 * Adapts a caller-owned fragment list to a pager, titling page i with titles[i]; neither the list
 * nor the array is copied.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elsanix.thousandnight.ui.BaseFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the given fragments, each titled by the title at its index.
 */
public class CommPagerAdapter extends BaseFragmentPagerAdapter {
    private final ArrayList<? extends Fragment> items;
    private final String[] titles;

    public CommPagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> items, String[] titles) {
        super(fm);
        this.items = items;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The count comes from items alone, so titles needs at least as many entries or
        // getPageTitle throws ArrayIndexOutOfBoundsException.
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
