/*
 * Binds each comment of a caller-owned list to an item_comment row: avatar, nickname, time and
 * text, plus a nested RecyclerView of its replies. The list is held by reference and handed back
 * by getDatas, so callers change it and then notify the adapter. A row click goes to the listener
 * set through setOnItemClickListener, with the position the row was bound at.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.CommentChildAdapter;
import com.elsanix.thousandnight.beans.VideoCommentBean;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

import java.util.List;

/**
 * The comments in the feed's comment sheet, each with its replies; the list is the caller's and
 * is shown as it changes.
 */
public class CommentVideoAdapter extends RecyclerView.Adapter<CommentVideoAdapter.ViewHolder> {
    private final Context context;
    private final List<VideoCommentBean.ListBean> datas;
    private final Activity activity;
    private OnItemClickListener onItemClickListener;

    public CommentVideoAdapter(Context context, List<VideoCommentBean.ListBean> datas, Activity activity) {
        this.context = context;
        this.datas = datas;
        this.activity = activity;
    }

    public List<VideoCommentBean.ListBean> getDatas() {
        return datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The avatar is loaded through Glide with a GlideRoundTransform, showing default_icon
        // while loading and when the load fails.
        VideoCommentBean.ListBean bean = datas.get(position);
        Glide.with(context).load(bean.getThumb()).transform(new GlideRoundTransform(context))
                .placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(holder.iv_comment_icon);
        holder.tv_comment_nickname.setText(bean.getNickName());
        holder.tv_comment_time.setText(bean.getCreateTimeStr());
        holder.tv_comment_content.setText(bean.getContent());
        // Null and empty reply lists both hide the nested list; two replies, for example, make it
        // visible.
        boolean replies = bean.getCommentBack() != null && bean.getCommentBack().size() > 0;
        holder.rv_childlist.setVisibility(replies ? View.VISIBLE : View.GONE);
        // A fresh child adapter and layout manager are set on every bind, hidden or not, because
        // holders are recycled and must drop the replies of the comment they showed before.
        CommentChildAdapter childAdapter = new CommentChildAdapter();
        // The cast throws ClassCastException unless the Activity passed in is a FragmentActivity.
        childAdapter.setActivity((FragmentActivity) activity);
        childAdapter.setList(bean.getCommentBack());
        holder.rv_childlist.setLayoutManager(new LinearLayoutManager(context));
        holder.rv_childlist.setAdapter(childAdapter);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after binding still
                // receives clicks; with none set, the click is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Looks each child view up once per holder; later binds reuse these references.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_comment_icon;
        final TextView tv_comment_nickname;
        final TextView tv_comment_time;
        final TextView tv_comment_content;
        final RecyclerView rv_childlist;

        ViewHolder(View itemView) {
            super(itemView);
            iv_comment_icon = itemView.findViewById(R.id.iv_comment_icon);
            tv_comment_nickname = itemView.findViewById(R.id.tv_comment_nickname);
            tv_comment_time = itemView.findViewById(R.id.tv_comment_time);
            tv_comment_content = itemView.findViewById(R.id.tv_comment_content);
            rv_childlist = itemView.findViewById(R.id.rv_childlist);
        }
    }
}
