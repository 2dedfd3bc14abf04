/*
 * Shows each news item as a row of picture, title and creation time string.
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
import com.elsanix.thousandnight.beans.NewsBean;

/**
 * The news rows: picture, title and time.
 */
public class NewsListAdapter<T extends NewsBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // With a null root, the inflater drops the size attributes on the root of item_found_news.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_found_news, null));
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_img;
        TextView tv_title;
        TextView tv_time;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            iv_img = view.findViewById(R.id.iv_news_item_img);
            tv_title = view.findViewById(R.id.tv_news_item_title);
            tv_time = view.findViewById(R.id.tv_news_item_time);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            // No placeholder or error image is given, so the view receives only what the load
            // returns.
            Glide.with(getActivity()).load(bean.getImg()).into(iv_img);
            tv_title.setText(bean.getTitle());
            // The time is shown as the bean's ready-made string; no formatting happens here.
            tv_time.setText(bean.getCreateTimeStr());
        }
    }
}
