/*
 * Builds a dialog from a fixed layout holding a title, an optional explanation line, a name field
 * and cancel and ok views; callers reach each view through its getter and attach their own
 * behaviour. The constructor stores the explanation flag first because setCustomDialog reads it
 * while inflating. Content is set once through super, and the public setContentView overrides are
 * empty, so later calls leave the inflated layout in place.
 */
package com.elsanix.thousandnight.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

public class RenameDialog extends Dialog {
	private TextView tv_cancal;
	private TextView tv_ok;
	private TextView et_rename;
	private TextView tv_explanation;
	private TextView tv_title;
	private boolean isExplanation;
	public RenameDialog(Context context, boolean isExplanations) {
		super(context, R.style.custom_dialog_style);
		// Must be assigned before setCustomDialog, which reads this flag to pick the explanation's
		// visibility.
		isExplanation=isExplanations;
		setCustomDialog();
	}

	private void setCustomDialog() {
		View mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_musicrename, null);
		tv_explanation = (TextView) mView.findViewById(R.id.tv_explanation);
		tv_title=(TextView) mView.findViewById(R.id.tv_title);
		// INVISIBLE rather than GONE keeps the explanation's space, so the rest of the layout
		// doesn't shift with the flag.
		if(isExplanation)
			tv_explanation.setVisibility(View.VISIBLE);
		else
			tv_explanation.setVisibility(View.INVISIBLE);
		tv_cancal = (TextView) mView.findViewById(R.id.tv_cancal);
		tv_ok = (TextView) mView.findViewById(R.id.tv_ok);
		et_rename = (EditText) mView.findViewById(R.id.et_rename);
		super.setContentView(mView);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {

	}

	@Override
	public void setContentView(int layoutResID) {

	}

	@Override
	public void setContentView(View view) {

	}

	public View getTvCancal() {
		return tv_cancal;
	}

	public View getTvOk() {
		return tv_ok;
	}

	public View getEdname() {
		return et_rename;
	}
	public View getTv_explanation() {
		return tv_explanation;
	}

	public View getTv_title() {
		return tv_title;
	}

	/**
	 * Only the cancel view gets a listener setter; the ok view is wired through getTvOk.
	 */
	public void setOnNegativeListener(View.OnClickListener listener) {
		tv_cancal.setOnClickListener(listener);
	}

}
