/*
 * Shows a list of comments, each row with avatar, nickname, date, text and a nested list of
 * second-level replies. The base adapter creates rows through loadView and fills them in the
 * holder's prepareData, which reads the row's bean and position. setChildComment stores one
 * pending reply with a target position; the next bind of that position passes it to the row's
 * child adapter and clears it. addComment appends to the list given to setComment and rebinds
 * every row, so setComment has to come first.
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
import com.elsanix.thousandnight.beans.CommentBean;
import com.elsanix.thousandnight.beans.CommentChildBean;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.elsanix.thousandnight.views.MyRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 舞蹈评论的adapter只是两层
 *
 **/

public class DanceCommentadapter<T extends CommentBean> extends BaseRecyclerAdapter<T> {
    /**
     * The caller's own list, stored by reference; only addComment reads it here.
     */
    List<CommentBean> data;
    /**
     * Reply waiting to be shown; set back to null once a row has taken it.
     */
    CommentChildBean commentChildBean;
    /**
     * Position of the row that takes the pending reply.
     */
    int index;
    @Override protected BaseViewHolder loadView(final Context context, int i) {
        // Inflated with no parent, so the root's XML layout params are dropped; the next line sets
        // full width and content height instead.
        View v = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        // The view type i is ignored, so every row uses the same layout.
        return new ViewHolder(v);
    }


    public void setComment(List<CommentBean> commentlist)
    {
        data=commentlist;
    }

    /**
     * The reply goes under the row at index, the next time that row is bound, and only once.
     */
    public void setChildComment(CommentChildBean bean,int index)
    {
        commentChildBean=bean;
        this.index=index;
    }
    /**
     * data is null until setComment runs, so call that first.
     */
    public void addComment(CommentBean bean)
    {
       data.add(bean);
       // Rebinding all rows is also what lets a pending reply from setChildComment reach its row.
       notifyDataSetChanged();
    }


    class ViewHolder extends BaseViewHolder<T>

    {
        @BindView(R.id.iv_comment_icon) ImageView iv_comment_icon;
        @BindView(R.id.tv_comment_nickname) TextView tv_comment_nickname;
        @BindView(R.id.tv_comment_time) TextView tv_comment_time;
        @BindView(R.id.tv_comment_content) TextView tv_comment_content;
        @BindView(R.id.rv_childlist) MyRecyclerView rv_childlist;
        /**
         * Replaced on every bind, so it always holds the current bean's replies.
         */
        private CommentChildAdapter commentChildAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override protected void prepareData() {
            // Loads the avatar with rounded corners, showing the default icon while loading and if
            // the load fails.
            Glide.with(getActivity())
                    .load(bean.getThumb())
                    .transform(new GlideRoundTransform(getActivity()))
                    .placeholder(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .into(iv_comment_icon);
            tv_comment_nickname.setText(bean.getNickName());

            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
             // createTime is a string of epoch milliseconds shown as year-month-day in the device
             // time zone, e.g. "86400000" gives 1970-01-02 in UTC; a non-numeric string throws
             // NumberFormatException.
             tv_comment_time.setText(sdf.format(new Date(Long.parseLong(bean.getCreateTime()))));
            tv_comment_content.setText(bean.getContent());
            //根据二级评论的评论数量决定是否隐藏和显示
                 LinearLayoutManager manager=new LinearLayoutManager(getActivity()){
                     // Vertical scrolling is turned off so scroll gestures stay with the outer
                     // comment list.
                     @Override public boolean canScrollVertically() {
                         return false;
                     }
                 };
                // With a null reply list the visibility is left unchanged; an empty list hides the
                // nested list.
                if(bean.getSecondCommend()!=null)
                {
                    if(bean.getSecondCommend().size()==0)
                        rv_childlist.setVisibility(View.GONE);
                    else
                        rv_childlist.setVisibility(View.VISIBLE);
                }
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_childlist.setLayoutManager(manager);
            commentChildAdapter=new CommentChildAdapter();
            commentChildAdapter.setActivity(getActivity());
            commentChildAdapter.setList(bean.getSecondCommend());
            // Only the row whose position equals index takes the reply, e.g. setChildComment(r, 2)
            // affects row 2 alone; clearing the field below stops a later rebind of that row from
            // adding it again.
            if(commentChildBean!=null && position==index)
            {
                commentChildAdapter.setChildComment(bean.getSecondCommend());
                commentChildAdapter.addTheReplyData(commentChildBean,index);
                commentChildBean=null;
            }
            // Attached last, after the list and any pending reply are in place.
            rv_childlist.setAdapter(commentChildAdapter);
        }

        @Override protected void reflectionView(View view) {
            // Fills the @BindView fields above from this row's view.
            ButterKnife.bind(this, view);
        }

        @Override protected void initFoot(BaseFootBean baseFootBean) {

        }
    }
}
