/*
 * Binding that finds the fragment's radio group, recycler view and confirm text view by id in the
 * source view and assigns them to its fields. The lookup throws if any of them is missing.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

/**
 * 其他群聊
 *
 */
public class GroupChatFragment_ViewBinding<T extends GroupChatFragment> implements Unbinder {
	protected T target;

	@UiThread
	public GroupChatFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.rg_title = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rg_title'", RadioGroup.class);
		target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
		target.tv_Confirmrelease = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_Confirmrelease, "field 'tv_Confirmrelease'", TextView.class);

	}

	/**
	 * Clears the fragment's view fields and drops the target; a second call throws
	 * IllegalStateException.
	 */
	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.rg_title = null;
		target.xrv = null;
		target.tv_Confirmrelease = null;

		this.target = null;
	}
}
