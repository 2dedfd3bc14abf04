/*
 * Fills a grid of thumbnails, one for each string in the list, each loaded by Glide from that
 * string as a path or URL. The holder finds iv_thumb once and loads the row's string into it. The
 * head and foot hooks do nothing.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;

/**
 * 圈子的图片九宫格
 */
public class ImageAdapter<T extends String> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflated with no parent, so the inflater does not apply the layout_ params of the row's
        // root.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_squareimages, null));
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_thumb;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            iv_thumb = view.findViewById(R.id.iv_thumb);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            // The row's item is the string itself, passed to Glide unchanged.
            Glide.with(itemView.getContext()).load(bean).into(iv_thumb);
        }
    }
}
