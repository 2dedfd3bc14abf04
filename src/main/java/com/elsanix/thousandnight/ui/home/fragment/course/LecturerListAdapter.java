/*
 * Shows recommended lecturers as full-width rows, each with a banner image and the lecturer's
 * point text. loadView inflates item_lecturer_list for every row, and ViewHolder binds it through
 * the base adapter's calls: reflectionView looks up the two views, then prepareData fills them
 * from the row's bean. Header and footer rows get no content. Images load through Glide with the
 * adapter's activity, and default_img appears while loading and when loading fails.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.elsanix.thousandnight.beans.LecturerDetailBean;

/**
 * 推荐讲师适配器: one row per lecturer, the banner and the introduction.
 */
public class LecturerListAdapter<T extends LecturerDetailBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int type) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_lecturer_list, null);
        // Inflating without a parent drops the root's XML layout params, so width and height are
        // set here to make rows fill the list's width.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(inflate);
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_lecturer_banner;
        TextView tv_lecturer_point;

        public ViewHolder(final View itemView) {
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
            iv_lecturer_banner = view.findViewById(R.id.iv_lecturer_banner);
            tv_lecturer_point = view.findViewById(R.id.tv_lecturer_point);
        }

        @Override
        protected void prepareData() {
            tv_lecturer_point.setText(bean.getPoint());
            // Glide is bound to the adapter's activity rather than to the row view, so the row's
            // load follows that activity's lifecycle.
            Glide.with(LecturerListAdapter.this.getActivity())
                    .load(bean.getLecturerBanner())
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .into(iv_lecturer_banner);
        }
    }
}
