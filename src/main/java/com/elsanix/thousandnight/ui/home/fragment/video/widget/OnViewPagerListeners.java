package com.elsanix.thousandnight.ui.home.fragment.video.widget;

import android.view.View;

/**
 * ViewPager的滑动监听
 */
public interface OnViewPagerListeners {
    /**
     * 初始化完成
     *
     * @param view
     */
    void onInitComplete(View view);

    /**
     * 释放监听 一真正播放就释放 不让一直播放
     *
     * @param isNext   上/下一个
     * @param position 位置
     * @param view     根布局view
     */
    void onPageRelease(boolean isNext, int position, View view);

    /**
     * 选中监听
     *
     * @param position 位置
     * @param isBottom 是否最后加载更多
     * @param view     根布局view
     */
    void onPageSelected(int position, boolean isBottom, View view);
}
