/*
 * Binds the job list view of a FoundRecruitUI and routes clicks on the right-hand layout to the
 * target's right method. unbind undoes both and throws if it is called a second time.
 */
package com.elsanix.thousandnight.ui.found.recruit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class FoundRecruitUI_ViewBinding<T extends FoundRecruitUI> implements Unbinder {
	protected T target;

	/**
	 * Held only so unbind can remove its click listener; the target has no field for this view.
	 */
	private View llRightView;

	@UiThread
	public FoundRecruitUI_ViewBinding(final T target, View source) {
		this.target = target;

		target.xrv_found_job = Utils.findRequiredViewAsType(source, R.id.xrv_found_job, "field 'xrv_found_job'",
				XRecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.ll_right, "method 'right'");
		llRightView = view;
		// The anonymous listener captures the final target parameter, so detaching it in unbind
		// drops that reference from the view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.right();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.xrv_found_job = null;

		llRightView.setOnClickListener(null);
		llRightView = null;

		this.target = null;
	}
}
