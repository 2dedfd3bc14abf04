/*
 * Shows each comment as one line of text: the commenter's name, a full-width colon, then the
 * content. The holder finds its text view once in reflectionView and fills it for each row in
 * prepareData. The head and foot hooks do nothing here.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.dancecircle.Commtent;

/**
 * 圈子下的评论：评论人和内容
 */
public class Comment_ListAdapter<T extends Commtent> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflated with no parent, so the inflater does not apply the layout_ params of the row's
        // root.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_circle_comment, null));
    }

    class ViewHolder extends BaseViewHolder<T> {
        TextView tv_comment;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            tv_comment = view.findViewById(R.id.tv_comment);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            // A null name or a null content appears as the text "null".
            tv_comment.setText(bean.getName() + "：" + bean.getContent());
        }
    }
}
