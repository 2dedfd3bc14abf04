package com.elsanix.thousandnight.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The home page's pager (vp_home): a ViewPager whose pages the home tabs switch and the user
 * swipes.
 */
public class ViewPagerUtil extends ViewPager {

    public ViewPagerUtil(Context context) {
        super(context);
    }

    public ViewPagerUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
