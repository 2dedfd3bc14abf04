/*
 * Lists the replies under one comment, one row each, as nickname, a full-width colon and content.
 * setChildComment hands in the list that the adapter keeps. addTheReplyData inserts into that same
 * list and passes it to setList to redraw. Rows are bound with ButterKnife in reflectionView,
 * through the generated binding class.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.CommentChildBean;

import java.util.List;

/**
 * The replies under one comment: "nickname：content" a row.
 */
public class CommentChildAdapter extends BaseRecyclerAdapter<CommentChildBean> {

    /**
     * The replies of the row, to which addTheReplyData adds a new one.
     */
    private List<CommentChildBean> childComment;

    /**
     * Must be called before addTheReplyData, which otherwise meets a null list.
     */
    public void setChildComment(List<CommentChildBean> childComment) {
        this.childComment = childComment;
    }

    /**
     * Shows a reply just posted at index among the replies, before the list is loaded again.
     */
    public void addTheReplyData(CommentChildBean reply, int index) {
        // The index is capped at the list size, so an index past the end appends: with two
        // replies, index 5 inserts at position 2. A negative index makes add throw.
        childComment.add(Math.min(index, childComment.size()), reply);
        setList(childComment);
    }

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_child, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; they are set because inflating without a
        // parent leaves the row without layout parameters.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<CommentChildBean> {
        @BindView(R.id.tv_comment_child)
        TextView tv_comment_child;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            tv_comment_child.setText(bean.getNickName() + "：" + bean.getContent());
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
    }
}
