/*
 * Presents a volume dialog with three vertical seek bars for beat, music and vocal beat, each
 * paired with a number label, plus two row containers for the beat and vocal sections; every view
 * is looked up once from a fixed layout when the dialog is built. The class only exposes these
 * views: callers attach seek-bar listeners, write the label text and show or hide the rows through
 * the getters. The setters replace just the stored field, not the view inside the layout, and the
 * public setContentView overrides are empty, so the inflated layout stays the dialog's content.
 */
package com.elsanix.thousandnight.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.utils.VerticalSeekBar;

public class VolumeDialog extends Dialog {
	private VerticalSeekBar vs_beat;
	private VerticalSeekBar vs_music;
	private VerticalSeekBar vs_vocalbeat;
	private TextView tv_vocalbeatnum;
	private TextView tv_beatnum;
	private TextView tv_musicnum;
	private LinearLayout ll_beat;
	private LinearLayout ll_vocal;

	public LinearLayout getLl_beat() {
		return ll_beat;
	}

	/**
	 * After this call getLl_beat returns the given object, while the dialog still displays the
	 * container found in setCustomDialog.
	 */
	public void setLl_beat(LinearLayout ll_beat) {
		this.ll_beat = ll_beat;
	}

	public LinearLayout getLl_vocal() {
		return ll_vocal;
	}

	public void setLl_vocal(LinearLayout ll_vocal) {
		this.ll_vocal = ll_vocal;
	}

	public VerticalSeekBar getVs_beat() {
		return vs_beat;
	}

	public void setVs_beat(VerticalSeekBar vs_beat) {
		this.vs_beat = vs_beat;
	}

	public VerticalSeekBar getVs_music() {
		return vs_music;
	}

	public void setVs_music(VerticalSeekBar vs_music) {
		this.vs_music = vs_music;
	}

	public VerticalSeekBar getVs_vocalbeat() {
		return vs_vocalbeat;
	}

	public void setVs_vocalbeat(VerticalSeekBar vs_vocalbeat) {
		this.vs_vocalbeat = vs_vocalbeat;
	}

	public TextView getTv_vocalbeatnum() {
		return tv_vocalbeatnum;
	}

	public void setTv_vocalbeatnum(TextView tv_vocalbeatnum) {
		this.tv_vocalbeatnum = tv_vocalbeatnum;
	}

	public TextView getTv_beatnum() {
		return tv_beatnum;
	}

	public void setTv_beatnum(TextView tv_beatnum) {
		this.tv_beatnum = tv_beatnum;
	}

	public TextView getTv_musicnum() {
		return tv_musicnum;
	}

	public void setTv_musicnum(TextView tv_musicnum) {
		this.tv_musicnum = tv_musicnum;
	}

	public VolumeDialog(Context context, boolean isExplanations) {
		super(context, R.style.custom_dialog_style);
		setCustomDialog();
	}

	private void setCustomDialog() {
		View mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_volume, null);
		vs_beat = (VerticalSeekBar) mView.findViewById(R.id.vs_beat);
		vs_music = (VerticalSeekBar) mView.findViewById(R.id.vs_music);
		vs_vocalbeat = (VerticalSeekBar) mView.findViewById(R.id.vs_vocalbeat);
		tv_vocalbeatnum = (TextView) mView.findViewById(R.id.tv_vocalbeatnum);
		tv_beatnum = (TextView) mView.findViewById(R.id.tv_beatnum);
		tv_musicnum = (TextView) mView.findViewById(R.id.tv_musicnum);
		ll_beat = (LinearLayout) mView.findViewById(R.id.ll_beat);
		ll_vocal = (LinearLayout) mView.findViewById(R.id.ll_vocal);
		// Calls super directly because this class's own setContentView overrides discard their
		// arguments.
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
}
