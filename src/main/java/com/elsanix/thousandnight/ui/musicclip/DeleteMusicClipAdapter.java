/*
 * Turns each MusicBean into a row that shows a serial number, name, formatted duration, clip state
 * and a check box, and reuses row views through a ViewHolder kept in the view tag. A click on a
 * row's box flips the bean's check flag directly, and the activity's AllDelete later reads that
 * flag. The constructor casts its context to DeleteMusicClipActivity, so the adapter must be
 * created from that activity.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.utils.LocalMusicUtils;

/**
 * 剪辑-删除页面的Adapter
 */

public class DeleteMusicClipAdapter extends BaseAdapter {
    Context context;
	private LayoutInflater inflater;
	/**
	 * Overwritten on every getView call; it holds only the row bound last.
	 */
	DeleteMusicClipAdapter.ViewHolder holder = null;
	DeleteMusicClipActivity deleteMusicClipActivity;

	public DeleteMusicClipAdapter(Context context) {
		super();
		this.context = context;
		// Throws ClassCastException for any other kind of context.
		this.deleteMusicClipActivity = (DeleteMusicClipActivity) context;
		this.inflater = LayoutInflater.from(context);
	}

	private class ViewHolder {
		private TextView tv_musicname;
		private TextView tv_musictime;
		private TextView tv_serialnumber;
		private TextView tv_isclip;
		private TextView tv_musictype;
		private CheckBox checks;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new DeleteMusicClipAdapter.ViewHolder();
			convertView = inflater.inflate(R.layout.layout_item_deletemusicclip, parent, false);
			holder.checks = (CheckBox) convertView.findViewById(R.id.checks);
			holder.tv_serialnumber = (TextView) convertView.findViewById(R.id.tv_serialnumber);
			holder.tv_isclip = (TextView) convertView.findViewById(R.id.tv_isclip);
			holder.tv_musicname = (TextView) convertView.findViewById(R.id.tv_musicname);
			holder.tv_musictime = (TextView) convertView.findViewById(R.id.tv_musictime);
			holder.tv_musictype = (TextView) convertView.findViewById(R.id.tv_musictype);

			// The tag keeps the holder so reused views skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final MusicBean shopping = (MusicBean) getItem(position);
		// Positions are shown starting at 1, so position 0 shows "1".
		holder.tv_serialnumber.setText(String.valueOf(position + 1));
		holder.tv_musicname.setText(shopping.getName());
		// The duration must be a decimal integer string; otherwise parseInt throws
		// NumberFormatException.
		holder.tv_musictime.setText(LocalMusicUtils.formatTime(Integer.parseInt(shopping.getDuration())));
		boolean flag = shopping.isClip();
		if (flag == true) {
			// Clipped songs show their duration on a tab_color background in place of the
			// not-clipped label.
			holder.tv_isclip.setText(LocalMusicUtils.formatTime(Integer.parseInt(shopping.getDuration())));
			holder.tv_isclip.setBackgroundResource(R.color.tab_color);
			holder.tv_isclip.setTextColor(Color.WHITE);
		} else {
			holder.tv_isclip.setText("未剪辑");
			// Resource 0 removes a background left over from a clipped song that used this view
			// before.
			holder.tv_isclip.setBackgroundResource(0);
			holder.tv_isclip.setTextColor(Color.BLACK);
		}
		// A reused view still carries the previous row's box state, so it is set from the bean on
		// every bind.
		holder.checks.setChecked(shopping.isCheck());

		// A click listener is used instead of a checked-change listener, so the setChecked call
		// above does not flip the bean.
		holder.checks.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The box toggles itself on a click, and flipping the bean keeps the two equal.
				shopping.setCheck(!shopping.isCheck());
			}
		});
		return convertView;
	}
}
