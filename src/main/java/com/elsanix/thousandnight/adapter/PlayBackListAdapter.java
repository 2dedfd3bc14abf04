/*
 * Inflates item_play_back_list rows for a recycler list of LiveBean items and fills each row's
 * title and view count. loadView builds a ViewHolder whose fields ButterKnife binds in
 * reflectionView. prepareData then reads bean, a field inherited from BaseViewHolder.
 */
package com.elsanix.thousandnight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.views.MeRoundImageView;

/**
 *   回看列表adapter
 */
public class PlayBackListAdapter<T extends LiveBean> extends BaseRecyclerAdapter<T> {
    @Override
    protected BaseViewHolder<T> loadView(ViewGroup parent, int viewType) {
        // With attachToRoot false, the row gets layout params from parent but is not added to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_back_list, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.iv_cover)
        MeRoundImageView iv_cover;
        @BindView(R.id.live_broadcast_status)
        ImageView live_broadcast_status;
        @BindView(R.id.tv_view_title)
        TextView tv_view_title;
        @BindView(R.id.tv_view_count)
        TextView tv_view_count;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void prepareData() {
            // For a view count of 25 this shows 观看人数25人.
            tv_view_count.setText("观看人数" + bean.getViewCount() + "人");
            tv_view_title.setText(bean.getTitle());
        }

        /**
         * Rows have no header or footer content, so both hooks do nothing.
         */
        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
