/*
 * Shows live announcements as a list in which each card row loads the bean's cover path into a
 * rounded image view, falling back to a default icon when the load fails. Rows are inflated from
 * item_live_announcement and bound through ButterKnife in reflectionView; header and footer rows
 * get no content.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.LivePreviewBean;
import com.elsanix.thousandnight.views.MeRoundImageView;

/**
 * 直播列表的item
 */

public class LiveAnnouncementAdapter<T extends LivePreviewBean.LiveBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder<T> loadView(Context context, int viewType) {
        // Inflating against parent without attaching gives the row layout params from its parent
        // while leaving attachment to the list itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_announcement,parent,false);
        return new ViewHolder(v);
    }

    class ViewHolder extends  BaseViewHolder<T>{

        @BindView(R.id.iv_cover)
        MeRoundImageView iv_cover;
        @BindView(R.id.live_broadcast_status)
        ImageView live_broadcast_status;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            // No placeholder is set; default_icon appears only when loading the cover path fails.
            Glide.with(getActivity()).load(bean.getCoverPath()).error(R.drawable.default_icon).into(iv_cover);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            // Fills iv_cover and live_broadcast_status; prepareData depends on this having run
            // first.
            ButterKnife.bind(this, view);
        }
    }
}
