/*
 * Lists live videos as rows, one LiveBean per row. loadView inflates the row and ButterKnife binds
 * its views. prepareData then loads the cover image and shows the title, view count and status
 * text. A long press anywhere on the row passes the row position to the public faceDel callback,
 * which callers assign directly.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.elsanix.thousandnight.beans.LiveBean;

/**
 * 直播视频  Item
 */

public class MineLiveVideoAdapter<T extends LiveBean> extends BaseRecyclerAdapter<T> {

    /**
     * Assigned directly by callers; while null, long presses are still consumed but nothing is
     * reported.
     */
    public MineLiveVideoAdapter.FaceDel faceDel;

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // No parent is passed when inflating, so the row's root layout attributes are not applied
        // against the list.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_live_video, null));
        return viewHolder;
    }

    class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.tv_live_video_status)
        TextView tv_live_video_status;

        @BindView(R.id.tv_live_num)
        TextView tv_live_num;

        @BindView(R.id.tv_live_name)
        TextView tv_live_name;

        @BindView(R.id.iv_live_cover)
        ImageView iv_live_cover;

        @BindView(R.id.lin_live)
        LinearLayout lin_live;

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
        protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void prepareData() {
            // The default image shows while the cover loads and stays if loading fails.
            Glide.with(getActivity()).load(bean.getCoverPath()).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(iv_live_cover);
            // A null or empty title shows the fixed placeholder text instead.
            tv_live_name.setText(TextUtils.isEmpty(bean.getTitle()) ? "未设置" : bean.getTitle());
            tv_live_num.setText(bean.getViewCount());
            tv_live_video_status.setText(bean.getStatusStr());


            lin_live.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    if (faceDel != null) {
                        // Passes the position this holder had when it was bound.
                        faceDel.del(position);
                    }
                    // Returning true marks the long press as handled even when faceDel is null, so
                    // no normal click follows it.
                    return true;
                }
            });
        }
    }

    /**
     * Implemented by the owning screen to act on a long-pressed row's position.
     */
    public interface FaceDel {
        void del(int position);
    }

}
