/*
 * Lists downloaded courses, one row each with cover, name, status, episode count and a progress
 * bar. loadView inflates the row without a parent and sets its layout parameters. reflectionView
 * stores the five views, which prepareData fills from the CourseDownBean on every bind.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.down.CourseDownBean;

/**
 * 课程缓存: one row per downloaded course, with its cover, state and how many episodes are done.
 */
public class HomeDownloadAdapter<T extends CourseDownBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int type) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_download, null);
        // Inflating with a null parent leaves the row without layout parameters, so they are set
        // here: the width fills the list and the height wraps the content.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(inflate);
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_cover;
        TextView tv_name;
        TextView tv_status;
        TextView tv_count;
        ProgressBar pb_progress;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void reflectionView(View view) {
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_name = view.findViewById(R.id.tv_name);
            tv_status = view.findViewById(R.id.tv_status);
            tv_count = view.findViewById(R.id.tv_count);
            pb_progress = view.findViewById(R.id.pb_progress);
        }

        @Override
        protected void prepareData() {
            tv_name.setText(bean.getName());
            tv_status.setText(bean.getStatus());
            // Shows the downloaded episodes over the total after "已下载": 3 of 10 gives "已下载3/10".
            tv_count.setText("已下载" + bean.getYdown() + "/" + bean.getCount());
            // The bean's progress goes to the bar unchanged, and ProgressBar clamps it to its own
            // range.
            pb_progress.setProgress(bean.getProgress());
            // No placeholder or error image is set for the cover here.
            Glide.with(getActivity()).load(bean.getImg()).into(iv_cover);
        }
    }
}
