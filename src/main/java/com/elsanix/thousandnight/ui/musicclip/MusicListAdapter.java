/*
 * Binds MusicBean rows from the inherited list; the check state lives on each bean rather than the
 * view, so recycled views show the right box and the checked songs can be read from the beans.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.MusicBean;

/**
 * The downloaded songs of the picker, each with a box that marks it checked.
 */
public class MusicListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;

    public MusicListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view that is passed in is reused, so every field and the listener are set again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_musiclist, parent, false);
        }
        final MusicBean song = (MusicBean) getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_musicname)).setText(song.getName());
        final CheckBox check = convertView.findViewById(R.id.cb_check);
        check.setChecked(song.isCheck());
        // Set on each bind so a recycled view toggles the song now in it; the bean flips first and
        // the box copies it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                song.setCheck(!song.isCheck());
                check.setChecked(song.isCheck());
            }
        });
        return convertView;
    }
}
