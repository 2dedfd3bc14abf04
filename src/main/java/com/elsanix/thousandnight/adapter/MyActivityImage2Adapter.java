/*
 * Binds each activity entry to a cell of picture and title, and makes the whole cell open
 * ActivityplayUI for that entry.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.elsanix.thousandnight.beans.MyInfo.MyActivitiesBean;
import com.elsanix.thousandnight.ui.found.activity.ActivityplayUI;

/**
 * Activity entries, as a grid of their pictures with the title below; an entry opens its screen.
 */
public class MyActivityImage2Adapter<T extends MyActivitiesBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // With a null root, the inflater drops the size attributes on the root of
        // item_my_activity_image.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_activity_image, null));
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_img;
        TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            iv_img = view.findViewById(R.id.iv_activity_img);
            tv_title = view.findViewById(R.id.tv_activity_title);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            tv_title.setText(bean.getTitle());
            // The tap starts ActivityplayUI from the view's context, with the entry's enroll id
            // under the extra key EnrollId, so that screen must read the same key. bean is read at
            // tap time, so the id follows whatever entry the recycled cell shows.
            itemView.setOnClickListener(v -> v.getContext().startActivity(
                    new Intent(v.getContext(), ActivityplayUI.class).putExtra("EnrollId", bean.getEnrollId())));
            // default_img shows while the picture loads; no error image is set.
            Glide.with(itemView.getContext()).load(bean.getImg()).placeholder(R.drawable.default_img).into(iv_img);
        }
    }
}
