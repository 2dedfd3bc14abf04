/*
 * Fills item_xgsp_video rows from OtherVideoBean items. reflectionView hands the row to
 * ButterKnife, which fills the @BindView fields through XgspVideoAdapter$ViewHolder_ViewBinding.
 * prepareData then writes the name and play count and loads the cover through Glide as a bitmap
 * with a RoundTransform.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.OtherVideoBean;
import com.elsanix.thousandnight.utils.RoundTransform;

/**
 * The related videos (相关视频) under a video: cover, name and play count.
 */
public class XgspVideoAdapter<T extends OtherVideoBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xgsp_video, null);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {
        /**
         * These field names must match the ones XgspVideoAdapter$ViewHolder_ViewBinding assigns,
         * and they stay package-visible so it can write them.
         */
        @BindView(R.id.iv_xgsp_cover)
        ImageView iv_xgsp_cover;
        @BindView(R.id.tv_xgsp_name)
        TextView tv_xgsp_name;
        @BindView(R.id.tv_xgsp_look)
        TextView tv_xgsp_look;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            tv_xgsp_name.setText(bean.getName());
            // Joins a fixed label with the count, e.g. viewNum 120 shows "播放量：120".
            tv_xgsp_look.setText("播放量：" + bean.getViewNum());
            // A new RoundTransform is built on every bind, with 5 passed through
            // RoundTransform.dip2px for this activity.
            RoundTransform t = new RoundTransform(getActivity(), RoundTransform.dip2px(getActivity(), 5));
            Glide.with(getActivity()).asBitmap().load(bean.getCover())
                    .placeholder(R.drawable.default_icon)
                    .error(R.drawable.default_icon).transform(t)
                    .into(iv_xgsp_cover);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
