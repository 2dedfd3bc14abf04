/*
 * Lists interaction messages and lets the user answer one. prepareData fills avatar, name, content
 * and time for each row and wires the row's reply view to showReply. showReply opens a dialog with
 * a text field, and its send button passes the typed text, the message and the dialog to the Face
 * in the public face field. Sending the reply and closing the dialog are both left to that Face.
 */
package com.elsanix.thousandnight.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.Chat.InteractionChatBean;
import com.elsanix.thousandnight.utils.GlideRoundTransform;

/**
 * Interaction messages (comments and replies on my content). "回复" opens a dialog whose text
 * goes to face.reply with the message and the dialog.
 */
public class ChatInteractionAdapter<T extends InteractionChatBean> extends BaseRecyclerAdapter<T> {
    public Face face;

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_interaction, null);
        // Inflated without a parent, the row has no layout parameters, so they are set here: full
        // width, with the height wrapping the content.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * A new dialog is built on each call, so text typed into an earlier one is not carried over.
     */
    private void showReply(final InteractionChatBean bean) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_chat_reply);
        final EditText etReply = dialog.findViewById(R.id.et_reply);
        dialog.findViewById(R.id.tv_reply_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With face null the send button does nothing and the dialog stays open; with face
                // set, the text is passed as typed, even when it is empty.
                if (face != null) {
                    face.reply(etReply.getText().toString(), bean, dialog);
                }
            }
        });
        dialog.show();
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
            // Kept as a final local so that the click listener below answers this row's message,
            // not whatever the holder shows later.
            final InteractionChatBean message = (InteractionChatBean) bean;
            Glide.with(getActivity()).load(message.getThumb()).transform(new GlideRoundTransform(getActivity()))
                    .placeholder(R.drawable.default_icon).error(R.drawable.default_icon)
                    .into((ImageView) itemView.findViewById(R.id.iv_thumb));
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(message.getNickName());
            ((TextView) itemView.findViewById(R.id.tv_content)).setText(message.getContent());
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(message.getTimestr());
            itemView.findViewById(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReply(message);
                }
            });
        }
    }

    public interface Face {
        void reply(String content, InteractionChatBean bean, Dialog dialog);
    }
}
