/*
 * Shows video comments as list rows, each with an avatar, nickname, time, content and a nested
 * list of replies. loadView inflates a row and wraps it in a ViewHolder. reflectionView binds the
 * annotated fields to that row, and prepareData fills them from the holder's current bean. For the
 * replies, each prepareData call builds a fresh CommentChildAdapter and a non-scrolling vertical
 * layout manager for the inner list.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.elsanix.thousandnight.beans.VideoCommentBean;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.elsanix.thousandnight.views.MyRecyclerView;

public class CommentVideoAdapter<T extends VideoCommentBean.ListBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflating with a null parent ignores the layout root's own params, so the next line sets
        // them: -1 is match_parent width and -2 is wrap_content height.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(-1,-2));
        return new ViewHolder(inflate);
    }

    class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.iv_comment_icon)
        ImageView iv_comment_icon;

        @BindView(R.id.tv_comment_nickname)
        TextView tv_comment_nickname;

        @BindView(R.id.tv_comment_time)
        TextView tv_comment_time;

        @BindView(R.id.tv_comment_content)
        TextView tv_comment_content;

        @BindView(R.id.rv_childlist)
        MyRecyclerView rv_childlist;

        /**
         * Replaced on every prepareData call, so it always belongs to the bean most recently bound
         * to this holder.
         */
        private CommentChildAdapter commentChildAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {

            // The avatar is rounded by GlideRoundTransform, and default_icon shows both while
            // loading and when the load fails.
            Glide.with(CommentVideoAdapter.this.getActivity()).load(bean.getThumb()).transform(new GlideRoundTransform(CommentVideoAdapter.this.getActivity())).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(iv_comment_icon);

            tv_comment_nickname.setText(bean.getNickName());

            tv_comment_time.setText(bean.getCreateTimeStr());

            tv_comment_content.setText(bean.getContent());

            // Vertical scrolling is disabled so the inner reply list does not scroll by itself
            // inside the outer comment list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CommentVideoAdapter.this.getActivity()){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            // An empty reply list hides the inner list and a non-empty one shows it. A null list
            // leaves the visibility untouched, so a recycled holder keeps whatever the previous
            // bean set.
            if (bean.getCommentBack()!=null){
                if (bean.getCommentBack().size()==0){
                    rv_childlist.setVisibility(View.GONE);
                }else{
                    rv_childlist.setVisibility(View.VISIBLE);
                }
            };


            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            rv_childlist.setLayoutManager(linearLayoutManager);

            commentChildAdapter = new CommentChildAdapter();

            commentChildAdapter.setActivity(CommentVideoAdapter.this.getActivity());

            // The reply list goes to setList as is, even when it is null.
            commentChildAdapter.setList(bean.getCommentBack());

            rv_childlist.setAdapter(commentChildAdapter);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void reflectionView(View view) {
            // Fills the @BindView fields from this row view; it must run before prepareData
            // touches them.
            ButterKnife.bind(this, view);
        }
    }
}
