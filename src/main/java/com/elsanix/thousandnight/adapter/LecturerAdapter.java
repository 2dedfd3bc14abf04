/*
 * Binds a LecturerBean to a row that shows its nickname and loads its thumb picture. The two views
 * are found by id in reflectionView, and prepareData fills them.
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
import com.elsanix.thousandnight.beans.LecturerBean;

/**
 * 推荐讲师: the lecturer row of the course and album pages, a head picture and a name each.
 */
public class LecturerAdapter extends BaseRecyclerAdapter<LecturerBean> {

    @Override
    protected BaseViewHolder loadView(Context context, int type) {
        // With a null root, the inflater drops the size attributes on the root of item_lecturer.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lecturer, null));
    }

    class ViewHolder extends BaseViewHolder<LecturerBean> {
        ImageView iv_lecturer_thumb;
        TextView tv_lecturer_name;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            iv_lecturer_thumb = view.findViewById(R.id.iv_lecturer_thumb);
            tv_lecturer_name = view.findViewById(R.id.tv_lecturer_name);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            tv_lecturer_name.setText(bean.getNickName());
            // default_icon covers both the wait and a failed load, so a recycled row does not keep
            // the previous lecturer's picture.
            Glide.with(getActivity()).load(bean.getThumb()).placeholder(R.drawable.default_icon)
                    .error(R.drawable.default_icon).into(iv_lecturer_thumb);
        }
    }
}
