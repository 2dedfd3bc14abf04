/*
 * Shows each of the user's courses as a row with a cover, the course name and the days of validity
 * left.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.user.CourseBean;

/**
 * My courses' rows: cover, name and the days left.
 */
public class MineCourseAdapter<T extends CourseBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // A null root makes the inflater drop the size attributes on the root of item_mine_course.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_course, null));
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_cover;
        TextView tv_name;
        TextView tv_days;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            // A layout that lacks one of these ids leaves that field null.
            iv_cover = view.findViewById(R.id.iv_mine_course_cover);
            tv_name = view.findViewById(R.id.tv_mine_course_name);
            tv_days = view.findViewById(R.id.tv_mine_course_days);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            // default_img covers both the wait and a failed load, so a recycled row never shows
            // the previous course's cover.
            Glide.with(itemView.getContext()).load(bean.getCourseCover()).placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img).into(iv_cover);
            tv_name.setText(bean.getCourseName());
            // The days value goes between the two labels as given, so 7 valid days shows as 剩余7天.
            tv_days.setText("剩余" + bean.getValidDays() + "天");
        }
    }
}
