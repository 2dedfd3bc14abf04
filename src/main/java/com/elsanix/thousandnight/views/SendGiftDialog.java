/*
 * Shows a gift confirmation dialog with the gift's name and price, a password field, a confirm
 * view and a close icon, each looked up once from a fixed layout. Callers fill the name and price
 * through the getters, read the password through getEditPwd, and attach confirm and close actions
 * with the two listener setters. The public setContentView overrides are empty, so only the super
 * call in setCustomDialog sets the content.
 */
package com.elsanix.thousandnight.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

public class SendGiftDialog extends Dialog {

	private TextView tv_giftname;
	private TextView tv_giftprice;
	private EditText edit_pwd;
	private TextView tv_surepay;
	private ImageView iv_close;
	public SendGiftDialog(Context context) {
		super(context, R.style.custom_dialog_style);
		setCustomDialog();
	}

	private void setCustomDialog() {
		View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sendgift, null);
		tv_giftname = (TextView) mView.findViewById(R.id.tv_giftname);
		tv_giftprice = (TextView) mView.findViewById(R.id.tv_giftprice);
		edit_pwd = (EditText) mView.findViewById(R.id.edit_pwd);
		tv_surepay = (TextView) mView.findViewById(R.id.tv_surepay);
		iv_close = (ImageView) mView.findViewById(R.id.iv_close);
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
	/**
	 * The positive action goes to the confirm view and the negative one to the close icon.
	 */
	public void setOnPositiveListener(View.OnClickListener listener) {
		tv_surepay.setOnClickListener(listener);
	}
	public void setOnNegativeListener(View.OnClickListener listener) {
		iv_close.setOnClickListener(listener);
	}

	/**
	 * Returns the price view, not a count.
	 */
	public View getTextnum() {
		return tv_giftprice;
	}
	public View getTextname() {
		return tv_giftname;
	}

	public View getEditPwd() {
		return edit_pwd;
	}

}
