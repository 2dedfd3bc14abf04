/*
 * Popup of per-song actions whose item clicks all go to one shared listener supplied by the
 * caller. initLayout finds the title, play-next, add-to-sheet, download, share and delete views
 * and routes the five action items to onClick. The caller reads the views back through getters to
 * tell which item was tapped or to change them. Tapping the background closes the popup.
 */
package com.elsanix.thousandnight.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

/**
 * 音乐更多操作弹窗
 * 下载、分享
 */
public class MusicMorePopUtils extends CommentPopUtils implements View.OnClickListener {

    private TextView tv_musicname;
    private TextView tv_play_next;
    private TextView tv_add_sheet;
    private TextView tv_download;
    private TextView tv_share;
    private TextView tv_delete;

    public TextView getTv_play_next() {
        return tv_play_next;
    }

    public void setTv_play_next(TextView tv_play_next) {
        this.tv_play_next = tv_play_next;
    }

    public TextView getTv_add_sheet() {
        return tv_add_sheet;
    }

    public void setTv_add_sheet(TextView tv_add_sheet) {
        this.tv_add_sheet = tv_add_sheet;
    }

    public MusicMorePopUtils(View views, Context context, int mwidth) {
        super(views, context, mwidth);
    }

    /**
     * The title gets an empty click listener, so a tap on it is consumed and never reaches the
     * background's dismiss handler.
     */
    @Override
    public void initLayout(View v, Context context) {
        tv_musicname = (TextView) v.findViewById(R.id.tv_musicname);
        tv_play_next = (TextView) v.findViewById(R.id.tv_play_next);
        tv_add_sheet = (TextView) v.findViewById(R.id.tv_add_sheet);
        tv_download = (TextView) v.findViewById(R.id.tv_download);
        tv_share = (TextView) v.findViewById(R.id.tv_share);
        tv_delete= (TextView) v.findViewById(R.id.tv_delete);
        tv_play_next.setOnClickListener(this);
        tv_add_sheet.setOnClickListener(this);
        tv_download.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);

        // The background layout closes the popup when tapped outside the action rows.
        LinearLayout ll_bg = (LinearLayout) v.findViewById(R.id.ll_bg);
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tv_musicname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Forwards the click and then closes; with no listener set, nothing happens and the popup
     * stays open.
     */
    @Override
    public void onClick(View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view);
            dismiss();
        }
    }

    /**
     * The caller compares a clicked view with these getters to learn which action was chosen.
     */
    public View getTextmusicname() {
        return tv_musicname;
    }

    public View getTextDel() {
        return tv_delete;
    }

    public View getTextdownload() {
        return tv_download;
    }
}
