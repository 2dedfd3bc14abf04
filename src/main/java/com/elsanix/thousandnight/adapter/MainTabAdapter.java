/*
 * Supplies one pager page per MainEnumTAB constant, in declaration order, taking each page's
 * fragment from its constant.
 */
package com.elsanix.thousandnight.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elsanix.thousandnight.enums.MainEnumTAB;
import com.elsanix.thousandnight.ui.BaseFragmentPagerAdapter;

public class MainTabAdapter extends BaseFragmentPagerAdapter{

	public MainTabAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return MainEnumTAB.values().length;
	}

	@Override
	public Fragment getItem(int position) {
		// The position indexes the enum's values directly, so valid positions run from 0 to
		// getCount() - 1.
		return MainEnumTAB.values()[position].getFragment();
	}


}
