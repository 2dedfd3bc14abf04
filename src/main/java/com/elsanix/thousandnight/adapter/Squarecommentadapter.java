/*
 * Supplies comment rows to a RecyclerView, where each row shows an avatar, nickname, day and text.
 * Below these, each row has a nested list of second-level replies driven by its own
 * CommentChildAdapter. The adapter-wide fields commentChildBean and index are read by every
 * ViewHolder during prepareData, and they link a reply passed in through setChildComment to one
 * row. addComment appends to the list given to setComment, so setComment must come first, because
 * data is null until then.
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

public class Squarecommentadapter<T extends CommentBean> extends BaseRecyclerAdapter<T> {
    List<CommentBean> data;
    CommentChildBean commentChildBean;
    int index;

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
            // Inflating with no parent drops the layout's own root params, so they are set again
            // on the next line.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            inflate.setLayoutParams(new RecyclerView.LayoutParams(-1,-2));
            return  new ViewHolder(inflate);
    }
    public void setComment(List<CommentBean> comment){
        this.data = comment;
    }

    /**
     * The reply is handed to the CommentChildAdapter.addTheReplyData of the row at position, the
     * next time that row is bound, and only once.
     */
    public void setChildComment(CommentChildBean childComment,int position) {
        this.commentChildBean = childComment;
        index = position;
    }

    /**
     * Rebinds every row after the append, which also gives a pending child reply a chance to be
     * applied.
     */
    public void addComment(CommentBean comment) {
        data.add(comment);
        notifyDataSetChanged();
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
         * Replaced with a new instance on every bind in prepareData.
         */
        private CommentChildAdapter commentChildAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            // ButterKnife looks up the generated Squarecommentadapter$ViewHolder_ViewBinding for
            // this class and fills the @BindView fields from view.
            ButterKnife.bind(this,view);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }

        @Override
        protected void prepareData() {
            // The avatar is drawn with a rounded transform, and default_icon is shown while it
            // loads and if loading fails.
            Glide.with(getActivity()).load(bean.getThumb()).transform(new GlideRoundTransform(getActivity())).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).
                    into(iv_comment_icon);
            tv_comment_nickname.setText(bean.getNickName());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // createTime must be a string of epoch milliseconds, because Long.parseLong throws on
            // anything non-numeric. The time is shown only to the day.
            tv_comment_time.setText(sdf.format(new Date(Long.parseLong(bean.getCreateTime()))));
            tv_comment_content.setText(bean.getContent());
            // Vertical scrolling is turned off so the nested reply list lays out all of its rows
            // inside the outer list and does not scroll by itself.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
           // A null reply list leaves the visibility as it was set at the last bind of this
           // recycled view.
           if(bean.getSecondCommend()!=null){
               if(bean.getSecondCommend().size()==0){
                   rv_childlist.setVisibility(View.GONE);
               }else {
                   rv_childlist.setVisibility(View.VISIBLE);
               }
           }

            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_childlist.setLayoutManager(linearLayoutManager);
            // A new child adapter for each bind means no reply state from a previous row carries
            // over.
            commentChildAdapter = new CommentChildAdapter();
            commentChildAdapter.setActivity(getActivity());
            commentChildAdapter.setList(bean.getSecondCommend());
            // The child adapter gets the reply list through setChildComment before
            // addTheReplyData, and both calls happen before setAdapter at the end of this method.
            if(commentChildBean!=null && position==index){
                commentChildAdapter.setChildComment(bean.getSecondCommend());
                commentChildAdapter.addTheReplyData(commentChildBean,index);
                commentChildBean=null;
            }
            // The adapter is attached last, once its list and any pending reply are in place.
            rv_childlist.setAdapter(commentChildAdapter);
        }
    }
}
