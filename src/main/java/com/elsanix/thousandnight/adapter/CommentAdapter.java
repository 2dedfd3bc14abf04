/*
 * Displays a list of comments, each row showing the author's avatar, nickname, date and text plus
 * a non-scrolling nested list of replies run by a CommentChildAdapter. prepareData builds a fresh
 * child adapter on every bind and feeds it the bean's child comments. A pending reply stored by
 * setChildComment reaches the child adapter only when the row whose position equals the stored
 * index is bound, and is then dropped. addComment appends to the list given through setComment and
 * redraws everything.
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
 * 评论列表
 */
public class CommentAdapter<T extends CommentBean> extends BaseRecyclerAdapter<T> {

    /**
     * Set by setComment. addComment writes to this list, so setComment must come first or
     * addComment throws a NullPointerException.
     */
    List<CommentBean> data;

    /**
     * Reply data from setChildComment. It is handed to the child adapter of the row at index, the
     * next time that row is bound, and then cleared.
     */
    CommentChildBean commentChildBean;
    /**
     * Row position that the pending commentChildBean belongs to; it is compared only while
     * commentChildBean is non-null.
     */
    int index;

    public void setComment(List<CommentBean> commentlist) {
        this.data = commentlist;
    }
    public  void setChildComment(CommentChildBean commentChildBean,int index){
        this.commentChildBean =commentChildBean;
        this.index=index;
    }



    @Override
    // context 上下文
    // 返回 与 viewType 对应的 ViewHolder
    protected BaseViewHolder loadView(Context context, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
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
         * Replaced on every bind, so no reply state carries over from the comment this holder
         * showed before.
         */
        private CommentChildAdapter commentChildAdapter;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        // 为某条目 初始化头
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        // 为某条目 初始化尾
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        // 绑定控件
        protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        // 为某条目 设置数据
        protected void prepareData() {

            Glide.with(CommentAdapter.this.getActivity()).load(bean.getThumb()).transform(new GlideRoundTransform(CommentAdapter.this.getActivity())).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(iv_comment_icon);

            tv_comment_nickname.setText(bean.getNickName());

            //时间戳转换
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            // createTime is read as epoch milliseconds held in a string. For example, "86400000"
            // gives 1970-01-02 in UTC, though the date is formatted in the device's default time
            // zone. A null or non-numeric value throws NumberFormatException.
            Date date = new Date(Long.parseLong(bean.getCreateTime()));
            tv_comment_time.setText(sf.format(date));


            tv_comment_content.setText(bean.getContent());
            // Vertical scrolling is turned off for the nested list so that it does not scroll on
            // its own inside the row.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CommentAdapter.this.getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    //对应竖直滚动方向 canScrollVertically:是否可以竖直滚动
                    return false;
                }
            };

            // An empty reply list hides the nested list and a non-empty one shows it.
            if (bean.getChildComment() != null) {
                if (bean.getChildComment().size() == 0) {
                    rv_childlist.setVisibility(View.GONE);
                } else {
                    rv_childlist.setVisibility(View.VISIBLE);
                }
            }
            //设置方向
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_childlist.setLayoutManager(linearLayoutManager);
            commentChildAdapter = new CommentChildAdapter();
            commentChildAdapter.setActivity(CommentAdapter.this.getActivity());
            commentChildAdapter.setList(bean.getChildComment());

            // Example: after setChildComment(reply, 2), only a bind of row 2 passes the reply on.
            // Clearing the field makes later binds of row 2, or of any other row, skip it, so the
            // reply is added once.
            if (commentChildBean != null && position == index) {
                commentChildAdapter.setChildComment(bean.getChildComment());
                commentChildAdapter.addTheReplyData(commentChildBean,index);
                commentChildBean = null;
            }

            rv_childlist.setAdapter(commentChildAdapter);

        }


    }


    /**
     * Appends to the list from setComment and requests a full refresh rather than a single-item
     * insert notice.
     */
    public void addComment(CommentBean commentBean) {
        data.add(commentBean);
        notifyDataSetChanged();
    }

}
