package com.elsanix.thousandnight.enums;

import android.support.v4.app.Fragment;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.home.HomeVideoFragment;

/**
 * The tabs of the video section (HomeVideoUI), in the order of its bottom bar: each names its
 * page and its label.
 */
public enum VideoEnumTAB {
    VIDEO(HomeVideoFragment.class, R.string.tab_video);

    private final Class<? extends Fragment> fragment;
    private final int title;

    VideoEnumTAB(Class<? extends Fragment> fragment, int title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        try {
            return fragment.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int getTitle() {
        return title;
    }
}
