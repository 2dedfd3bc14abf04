/*
 * Shows the videos of a collection as rows of cover, name and play count. setFace registers the
 * listener. Each bind sets a click listener on the row that reports the holder's position to it,
 * and the caller maps that position back to its own list. reflectionView stores the three views
 * that prepareData fills.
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
import com.elsanix.thousandnight.beans.VideoListBean;

/**
 * The videos of a collection (合集) in the feed's popup; a tap tells the face which one.
 */
public class CollectionAdapter<T extends VideoListBean> extends BaseRecyclerAdapter<T> {
    /**
     * Null until setFace is called; taps are ignored while it is null.
     */
    private Face face;

    public void setFace(Face face) {
        this.face = face;
    }

    public interface Face {
        void onClick(int position);
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_record, null));
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_video_record_cover;
        TextView tv_video_record_name;
        TextView tv_video_record_look;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            tv_video_record_name.setText(bean.getName());
            // The count is prefixed with "播放量：", so a viewNum of 120 shows as "播放量：120".
            tv_video_record_look.setText("播放量：" + bean.getViewNum());
            // A cover that is missing or fails to load shows default_icon, the same image used
            // while loading.
            Glide.with(getActivity()).load(bean.getCover()).placeholder(R.drawable.default_icon)
                    .error(R.drawable.default_icon).into(iv_video_record_cover);
            // The position is read when the tap happens, so it is whatever the holder holds at
            // that moment.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (face != null) {
                        face.onClick(position);
                    }
                }
            });
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            iv_video_record_cover = view.findViewById(R.id.iv_video_record_cover);
            tv_video_record_name = view.findViewById(R.id.tv_video_record_name);
            tv_video_record_look = view.findViewById(R.id.tv_video_record_look);
        }
    }
}
