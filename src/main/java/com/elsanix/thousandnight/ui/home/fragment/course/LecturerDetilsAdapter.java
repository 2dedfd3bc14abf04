/*
 * Adapter for the related-course grid on the lecturer detail page. loadView inflates one
 * item_relatedcourses cell per view holder. Each ViewHolder binds its views with ButterKnife in
 * reflectionView, then fills them from its bean in prepareData: name, episode count, price,
 * category and a rounded cover image. The head and foot hooks do nothing.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.elsanix.thousandnight.beans.RelatedCoursesBean;
import com.elsanix.thousandnight.utils.RoundTransform;

/**
 * 讲师详情适配器
 */

public class LecturerDetilsAdapter<T extends RelatedCoursesBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int type) {
        // Inflating with a null parent drops the layout params from the item XML, so explicit
        // wrap-content params are set for the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_relatedcourses, null);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(inflate);
    }

    class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.iv_courseCover)
        ImageView iv_courseCover;
        @BindView(R.id.tv_coursename)
        TextView tv_courseName;
        @BindView(R.id.tv_Episode)
        TextView tv_Episode;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_paramName)
        TextView tv_paramName;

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
            ButterKnife.bind(this, view);
        }

        @Override
        protected void prepareData() {
            //课程名称
            tv_courseName.setText(bean.getCourseName());
            //课程集数
            String courseEpisode = bean.getCourseEpisode();
            // A null episode count shows nothing. Otherwise the count is wrapped, so "12" becomes
            // "共12集".
            tv_Episode.setText(bean.getCourseEpisode() == null ? "" : "共" + courseEpisode + "集");
            //课程价格
            tv_price.setText("￥" + bean.getCoursePrice());
            //分类
            tv_paramName.setText(bean.getParamName());
            //封面图
            RoundTransform roundTransform = new RoundTransform(LecturerDetilsAdapter.this.getActivity(), RoundTransform.dip2px(LecturerDetilsAdapter.this.getActivity(), 10.0F));
            // The corner radius given to the transform is 10dp, converted to pixels with dip2px
            // for this activity's density.
            roundTransform.setExceptCorner(false, false, false, false);
            // Loads the cover as a bitmap without the memory cache, shows default_img while
            // loading and on error, and applies the rounded transform.
            Glide.with(LecturerDetilsAdapter.this.getActivity())
                    .asBitmap()
                    .load(bean.getCourseCover())
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .transform(roundTransform)
                    .into(iv_courseCover);
        }
    }
}
