/*
 * Popup for choosing a search category from seven text items. initLayout binds each item and
 * routes all of them to onClick, which hands the click to the caller's listener. The caller tells
 * which category was picked by comparing the clicked view with the getters.
 */
package com.elsanix.thousandnight.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elsanix.thousandnight.R;

/***
 * 搜索分类
 */
public class SearchTypePopUtils extends CommentPopUtils implements View.OnClickListener {

    private TextView tv_course;
    private TextView tv_music;
    private TextView tv_video;
    private TextView tv_dynamic;
    private TextView tv_user;
    private TextView tv_info;
    private TextView tv_album;

    public SearchTypePopUtils(View views, Context context, int mwidth) {
        super(views, context, mwidth);
    }

    /**
     * Every category item shares this one listener, so the choice is told apart by view identity,
     * not by separate handlers.
     */
    @Override
    public void initLayout(View v, Context context) {

        tv_course = (TextView) v.findViewById(R.id.tv_course);
        tv_music = (TextView) v.findViewById(R.id.tv_music);
        tv_video = (TextView) v.findViewById(R.id.tv_video);
        tv_user = (TextView) v.findViewById(R.id.tv_user);
        tv_dynamic = (TextView) v.findViewById(R.id.tv_dynamic);
        tv_info = (TextView) v.findViewById(R.id.tv_info);
        tv_album = (TextView) v.findViewById(R.id.tv_album);
        tv_course.setOnClickListener(this);
        tv_music.setOnClickListener(this);
        tv_video.setOnClickListener(this);
        tv_user.setOnClickListener(this);
        tv_dynamic.setOnClickListener(this);
        tv_info.setOnClickListener(this);
        tv_album.setOnClickListener(this);


    }

    /**
     * Closes only after a listener handled the click; without a listener the popup stays open.
     */
    @Override
    public void onClick(View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view);
            dismiss();
        }
    }

    /**
     * Each getter returns null until initLayout has run.
     */
    public View getTextCourse() {
        return tv_course;
    }

    public View getTextmusic() {
        return tv_music;
    }

    public View getTextvideo() {
        return tv_video;
    }

    public View getTextdynamic() {
        return tv_dynamic;
    }

    public View getTextuser() {
        return tv_user;
    }

    public View getTextinfo() {
        return tv_info;
    }

    public View getTextalbum() {
        return tv_album;
    }
}
