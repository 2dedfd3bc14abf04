/*
 * Looks up a radio group, an indicator view and a view pager in the source view and stores them on
 * a FoundNewsUI target. unbind nulls those fields and the target, so it must follow the
 * constructor and can run only once.
 */
package com.elsanix.thousandnight.ui.found.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class FoundNewsUI_ViewBinding<T extends FoundNewsUI> implements Unbinder {
	protected T target;

	@UiThread
	public FoundNewsUI_ViewBinding(T target, View source) {
		this.target = target;

		target.rg_found_news = Utils.findRequiredViewAsType(source, R.id.rg_found_news, "field 'rg_found_news'",
				RadioGroup.class);
		// The indicator is kept as a plain View, so unlike the two other lookups no type is
		// checked for it.
		target.v_found_news_indicator = Utils.findRequiredView(source, R.id.v_found_news_indicator,
				"field 'v_found_news_indicator'");
		target.vp_found_news = Utils.findRequiredViewAsType(source, R.id.vp_found_news, "field 'vp_found_news'",
				ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.rg_found_news = null;
		target.v_found_news_indicator = null;
		target.vp_found_news = null;

		this.target = null;
	}
}
