/*
 * Each constant pairs a page class with a label string resource, and the order in which the
 * constants are declared is the order of the tabs.
 */
package com.elsanix.thousandnight.enums;

import android.support.v4.app.Fragment;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.chat.ChatFragment;
import com.elsanix.thousandnight.ui.dancecircle.DanceCircleActivity;
import com.elsanix.thousandnight.ui.home.AirFragment;
import com.elsanix.thousandnight.ui.home.HomeFragment;
import com.elsanix.thousandnight.ui.mine.MineFragment;

/**
 * The main tabs of TabUI, in the order of its bottom bar: each names its page and its label.
 */
public enum MainEnumTAB {
    HOME(HomeFragment.class, R.string.tab_home),
    CIRCLE(DanceCircleActivity.class, R.string.tab_circle),
    AIR(AirFragment.class, R.string.tab_air),
    CHAT(ChatFragment.class, R.string.tab_chat),
    MINE(MineFragment.class, R.string.tab_mine);

    private final Class<? extends Fragment> fragment;
    private final int title;

    MainEnumTAB(Class<? extends Fragment> fragment, int title) {
        this.fragment = fragment;
        this.title = title;
    }

    /**
     * Makes a new page on every call through the class's public no-argument constructor. A
     * reflection failure is rethrown unchecked, so a page class without that constructor fails
     * only when its tab is built.
     */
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
