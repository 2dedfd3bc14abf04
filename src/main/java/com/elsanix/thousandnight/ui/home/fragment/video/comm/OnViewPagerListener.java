/*
 * Callback contract of three methods taking page positions and direction or bottom flags.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

public interface OnViewPagerListener {

	void onInitComplete();

	void onPageRelease(boolean isNext, int position);

	void onPageSelected(int position, boolean isBottom);
}
