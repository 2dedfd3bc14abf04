/*
 * Binds PushMsgBean.MsgListBean items into item_letter_msg rows; loadView builds the holder, and
 * prepareData fills two text views from the item.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.PushMsgBean;

/**
 * Push messages: the title and text of each; a tap opens its target (PushMsgUI).
 */
public class PushMsgAdapter<T extends PushMsgBean.MsgListBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_letter_msg, null);
        // A null-parent inflate loses the root's layout params, so match-parent width and
        // wrap-content height are set for the RecyclerView.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    class ViewHolder extends MyBaseViewHold {

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            // The title is written into the view tv_content and the content into tv_time, so a
            // layout change must keep these ids.
            PushMsgBean.MsgListBean msg = (PushMsgBean.MsgListBean) bean;
            ((TextView) itemView.findViewById(R.id.tv_content)).setText(msg.getTitle());
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(msg.getContent());
        }
    }
}
