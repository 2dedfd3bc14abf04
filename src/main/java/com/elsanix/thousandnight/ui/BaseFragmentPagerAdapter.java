/*
 * Passes the fragment manager to FragmentPagerAdapter; concrete subclasses must supply the pages
 * and their count.
 */
package com.elsanix.thousandnight.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Base of the pagers of fragments.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
