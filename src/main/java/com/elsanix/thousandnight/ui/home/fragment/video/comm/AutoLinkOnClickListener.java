/*
 * Single-method callback taking an AutoLinkMode and the matched text string.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

public interface AutoLinkOnClickListener {
	
	void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
	
}
