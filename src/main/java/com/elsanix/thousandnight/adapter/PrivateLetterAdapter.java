/*
 * Binds PrivateLetterBean items into item_chat_letter rows: loadView builds a row and its holder,
 * and prepareData fills that row from the holder's bean. The avatar loads through Glide with a
 * GlideRoundTransform, showing default_icon while loading and on failure. The nickname and last
 * content go into two text views, and the count badge shows only for a positive count.
 */
package com.elsanix.thousandnight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.elsanix.thousandnight.beans.Chat.PrivateLetterBean;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

/**
 * Private-letter conversations: the other user, the last letter and the unread count.
 */
public class PrivateLetterAdapter<T extends PrivateLetterBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_letter, null);
        // Inflating with a null parent drops the root's XML layout params, so the row gets full
        // width and wrapped height here; without this the RecyclerView's layout manager would
        // apply its own defaults.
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
            PrivateLetterBean letter = (PrivateLetterBean) bean;
            Glide.with(getActivity()).load(letter.getThumb()).transform(new GlideRoundTransform(getActivity()))
                    .placeholder(R.drawable.default_icon).error(R.drawable.default_icon)
                    .into((ImageView) itemView.findViewById(R.id.iv_thumb));
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(letter.getNickName());
            ((TextView) itemView.findViewById(R.id.tv_content)).setText(letter.getContent());
            TextView tvCount = itemView.findViewById(R.id.tv_count);
            tvCount.setText(String.valueOf(letter.getCount()));
            // Hidden for zero or negative counts, e.g. count 3 shows "3" and count 0 shows
            // nothing; the text is set in both cases.
            tvCount.setVisibility(letter.getCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
