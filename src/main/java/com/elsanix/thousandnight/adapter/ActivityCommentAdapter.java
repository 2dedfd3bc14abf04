/*
 * Shows the comments of an activity entry, one row each, on top of BaseRecyclerAdapter. loadView
 * inflates a row and wraps it in a ViewHolder, reflectionView stores the row's four views, and
 * prepareData fills them from the holder's bean. Head and foot beans get no handling here, so only
 * comment rows show content.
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
import com.elsanix.thousandnight.beans.ActivityCommentBean;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

/**
 * The comments of an activity entry: avatar, name, text and time.
 */
public class ActivityCommentAdapter<T extends ActivityCommentBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflated with a null parent, so the root layout parameters written in the XML are not
        // applied to the row here.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activity_comment, null));
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_icon;
        TextView tv_nickname;
        TextView tv_content;
        TextView tv_time;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            iv_icon = view.findViewById(R.id.iv_activity_comment_icon);
            tv_nickname = view.findViewById(R.id.tv_activity_comment_nickname);
            tv_content = view.findViewById(R.id.tv_activity_comment_content);
            tv_time = view.findViewById(R.id.tv_activity_comment_time);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            // The avatar goes through GlideRoundTransform; placeholder and error both use
            // default_icon, so a loading, missing or failed thumb all show the same icon.
            Glide.with(itemView.getContext()).load(bean.getThumb()).transform(new GlideRoundTransform(itemView.getContext()))
                    .placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(iv_icon);
            tv_nickname.setText(bean.getNickName());
            tv_content.setText(bean.getContent());
            // The time is the bean's preformatted createTimeStr, shown exactly as given.
            tv_time.setText(bean.getCreateTimeStr());
        }
    }
}
