/*
 * Lists group chats, with each row showing the room's name and its icon loaded by Glide. loadView
 * inflates the row, reflectionView finds the two views once, and prepareData fills them from the
 * row's GroupChatListBean. The head and foot hooks are empty, so such rows show nothing of their
 * own.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.content.Context;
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
import com.elsanix.thousandnight.beans.dancecircle.GroupChatListBean;

/**
 * 群聊列表：聊天室的图片和名称
 */
public class GroupChatAdapter extends BaseRecyclerAdapter<GroupChatListBean> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflated with no parent, so the inflater does not apply the layout_ params of the row's
        // root.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_chat, null));
    }

    class ViewHolder extends BaseViewHolder<GroupChatListBean> {
        ImageView iv_icon;
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_name = view.findViewById(R.id.tv_name);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            tv_name.setText(bean.getName());
            // Glide is tied to the row's context and loads into the recycled view, replacing the
            // icon of the row that used it before.
            Glide.with(itemView.getContext()).load(bean.getIcon())
                    .into(iv_icon);
        }
    }
}
