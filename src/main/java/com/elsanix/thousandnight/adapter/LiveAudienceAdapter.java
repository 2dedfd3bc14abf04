/*
 * Binds each viewer in the live room to one picture, loaded from the viewer's thumb through
 * GlideRoundTransform.
 */
package com.elsanix.thousandnight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.ViewListBean;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

/**
 * 直播间观众: each viewer's round picture.
 */
public class LiveAudienceAdapter<T extends ViewListBean> extends BaseRecyclerAdapter<T> {

    /**
     * Unlike the Context-based loadView of the other adapters here, this override receives the
     * parent. Inflating into it without attaching gives the row layout params built from the
     * layout's own size attributes.
     */
    @Override
    protected BaseViewHolder<T> loadView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_audience, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_audience_thumb;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void reflectionView(View v) {
            iv_audience_thumb = v.findViewById(R.id.iv_audience_thumb);
        }

        @Override
        protected void prepareData() {
            // A new GlideRoundTransform is built on each bind from the activity; default_icon
            // replaces a thumb that fails to load.
            Glide.with(getActivity()).load(bean.getThumb()).error(R.drawable.default_icon).transform(new GlideRoundTransform(getActivity())).into(iv_audience_thumb);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }
    }
}
