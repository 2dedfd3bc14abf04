/*
 * Lists activity entries as rows of title and time. loadView inflates item_activity_list into a
 * ViewHolder, reflectionView keeps the two text views, and prepareData fills them from the bean
 * the base adapter binds.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.Activity.ActivityListBean;

/**
 * The activity list's rows: title and time.
 */
public class ActivityListAdapter<T extends ActivityListBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // No parent is passed to inflate, so the layout parameters of the XML root are dropped.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activity_list, null));
    }

    class ViewHolder extends BaseViewHolder<T> {
        TextView tv_title;
        TextView tv_time;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            tv_title = view.findViewById(R.id.tv_activity_item_title);
            tv_time = view.findViewById(R.id.tv_activity_item_time);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            // Both texts are set on every bind, so a recycled row never keeps the previous entry's
            // title or time.
            tv_title.setText(bean.getTitle());
            tv_time.setText(bean.getTimeStr());
        }
    }
}
