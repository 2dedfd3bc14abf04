/*
 * Recycler adapter for watched-course records. It inflates one item layout per row and wraps it in
 * a ViewHolder; ButterKnife binds that holder's views in reflectionView, and prepareData fills
 * them from the row's bean. A tap opens the course detail screen. A long press asks for
 * confirmation and passes the record's bid to the caller-supplied Face callback.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.LookRecord.WatchCourseRecordBean;
import com.elsanix.thousandnight.ui.home.fragment.course.CourseDetialUI;
import com.elsanix.thousandnight.ui.home.lookrecord.LookRecordP;
import com.elsanix.thousandnight.utils.RoundTransform;
import com.elsanix.thousandnight.views.CustomDialog;

/**
 * 首页课程的适配器
 *
 */
public class HomeCourseRecordAdapter<T extends WatchCourseRecordBean> extends BaseRecyclerAdapter {
    /**
     * Deletion callback assigned by the owner of the adapter. If it is left null, confirming a
     * delete only closes the dialog.
     */
    public Face face;

    public interface Face {
        void delete(DialogInterface dialog, String bid);
    }

    @Override
    protected BaseViewHolder loadView(Context viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup).inflate(R.layout.item_course_child, null);
        return new ViewHolder(view);
    }

    /**
     * Row holder whose views are filled by the generated binding class. Its bean is the current
     * row's record.
     */
    class ViewHolder extends BaseViewHolder<T> {
        @BindView(R.id.tv_course_episodeSt)
        TextView tv_course_episode;
        @BindView(R.id.tv_course_buySt)
        TextView tv_course_buy;
        @BindView(R.id.tv_course_priceSt)
        TextView tv_course_price;
        @BindView(R.id.iv_course_coverSt)
        ImageView iv_course_cover;
        @BindView(R.id.tv_course_nameSt)
        TextView tv_course_name;
        @BindView(R.id.lin_item)
        LinearLayout lin_item;
        LookRecordP lookRecordP;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void prepareData() {
            // Builds the episode labels from numbers. For example, videoSort 3 shows "第3集" and
            // courseEpisode 12 shows "共12集".
            tv_course_episode.setText("第" + bean.getVideoSort() + "集");
            tv_course_buy.setText("共" + bean.getCourseEpisode() + "集");
            tv_course_name.setText(bean.getVideoName());
            // The corner radius is 10 dp converted to pixels for the current screen density.
            RoundTransform t = new RoundTransform(getActivity(), RoundTransform.dip2px(getActivity(), 10));
            t.setExceptCorner(false, false, false, false);
            // The cover is loaded as a bitmap and bypasses Glide's memory cache. The same default
            // drawable is shown while loading and when loading fails.
            Glide.with(getActivity()).asBitmap().load(bean.getCover()).skipMemoryCache(true)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img).transform(t)
                    .into(iv_course_cover);
            // Listeners are set again on every prepareData call. They read the holder's bean field
            // when the event fires, so a recycled row acts on the record it currently shows.
            lin_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen receives the record's course id under the extra key
                    // "courseId".
                    Intent intent = new Intent(getActivity(), CourseDetialUI.class);
                    intent.putExtra("courseId", bean.getCourseId());
                    getActivity().startActivity(intent);
                }
            });
            lin_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                    builder.setMessage("确定要删除吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is passed to the callback, but it is dismissed here
                            // afterwards whether or not a callback exists.
                            if (face != null) {
                                face.delete(dialog, bean.getBid());
                            }
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    // Returning true consumes the long press, so the tap listener does not also
                    // open the detail screen.
                    return true;
                }
            });
        }

        @Override
        protected void reflectionView(View view) {
            // Binding the holder's fields here is what fills them. Until this runs, prepareData
            // would find them null.
            ButterKnife.bind(this, view);
        }
    }
}
