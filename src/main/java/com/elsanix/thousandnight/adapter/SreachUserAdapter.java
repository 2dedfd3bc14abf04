/*
 * Adds a follow button to each search-hit row. prepareRow, called by SreachResultAdapter after the
 * common fields, shows tv_attention, labels it from getIsFocus and reports taps through
 * faceAttention.
 */
package com.elsanix.thousandnight.adapter;

import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.SreachResultBean;

/**
 * Users found: a row adds "关注" (or "已关注", a user I follow), which faceAttention hears with the row's position.
 */
public class SreachUserAdapter<T extends SreachResultBean> extends SreachResultAdapter<T> {
    public FaceAttention faceAttention;

    @Override
    protected void prepareRow(View row, SreachResultBean hit, final int position) {
        View attention = row.findViewById(R.id.tv_attention);
        attention.setVisibility(View.VISIBLE);
        ((TextView) attention).setText("1".equals(hit.getIsFocus()) ? "已关注" : "关注");
        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing while no listener is set.
                if (faceAttention != null) {
                    faceAttention.attention(position);
                }
            }
        });
    }

    public interface FaceAttention {
        void attention(int position);
    }
}
