/*
 * Renders the live room's chat entries as single text lines and tells comments from other entries
 * by their type.
 */
package com.elsanix.thousandnight.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.found.livevideo.model.ChatEntity;

/**
 * 直播间评论: a comment (type 0) as "name: text", a notice of the room (type 1) as its text.
 */
public class LiveCommentAdapter<T extends ChatEntity> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder<T> loadView(ViewGroup parent, int viewType) {
        // Inflated into parent without attaching, so the row keeps the size attributes from the
        // layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_comment, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {
        TextView tv_live_comment;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void reflectionView(View v) {
            tv_live_comment = v.findViewById(R.id.tv_live_comment);
        }

        @Override
        protected void prepareData() {
            // Only type 0 counts as a comment; every other type, not just 1, takes the else
            // branch. A sender A who writes hi shows as A: hi in white.
            if (bean.getType() == 0) {
                tv_live_comment.setText(bean.getSenderName() + ": " + bean.getContext());
                tv_live_comment.setTextColor(Color.WHITE);
            } else {
                tv_live_comment.setText(bean.getContext());
                // Non-comment entries show only their text, in #ffd200. The colour is set on both
                // branches because the same TextView is reused across rows.
                tv_live_comment.setTextColor(Color.parseColor("#ffd200"));
            }
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }
    }
}
