/*
 * Turns plain text into clickable hashtags, mentions and URLs on an AutoLinkTextView. It makes the
 * view visible and attaches a click listener that only logs hashtag and mention taps.
 */
package com.elsanix.thousandnight.utils;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elsanix.thousandnight.ui.home.fragment.video.comm.AutoLinkMode;
import com.elsanix.thousandnight.ui.home.fragment.video.comm.AutoLinkOnClickListener;

public class AutoLinkHerfManager {

	/**
	 * 设置文本超链接
	 * 
	 * @param content
	 * @param autoLinkTextView
	 */
	public static void setContent(String content,
			AutoLinkTextView autoLinkTextView) {
		// Null or empty text returns early, which leaves the view's visibility and previous text
		// unchanged.
		if (TextUtils.isEmpty(content)) {
			return;
		}

		autoLinkTextView.setVisibility(View.VISIBLE);
		// 添加解析规则：话题、@、网址
		autoLinkTextView.addAutoLinkMode(AutoLinkMode.MODE_HASHTAG,
				AutoLinkMode.MODE_MENTION, AutoLinkMode.MODE_URL);

		autoLinkTextView.setText(content);

		// 文本点击事件回调处理，只记录话题和@的点击
		autoLinkTextView
				.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
					@Override
					public void onAutoLinkTextClick(AutoLinkMode autoLinkMode,
							String matchedText) {
						switch (autoLinkMode) {
						case MODE_HASHTAG:
							Log.i("minfo", "话题 " + matchedText);
							break;
						case MODE_MENTION:
							Log.i("minfo", "at " + matchedText);
							break;
						// URL clicks land here and do nothing.
						default:
							break;
						}
					}
				});

	}
}
