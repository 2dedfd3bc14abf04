/*
 * Lists users who are online, with each row showing the nickname and the avatar loaded by Glide
 * from the bean's thumb. loadView inflates the row, reflectionView finds the two views once, and
 * prepareData fills them from the row's bean. The head and foot hooks are empty.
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
import com.elsanix.thousandnight.beans.OnlineListBean;

/**
 * 在线用户：头像和昵称
 */
public class OnLineAdapter<T extends OnlineListBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflated with no parent, so the inflater does not apply the layout_ params of the row's
        // root.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_online_user, null));
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_avatar;
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void reflectionView(View view) {
            iv_avatar = view.findViewById(R.id.iv_avatar);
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
            // A null nickname leaves the name empty.
            tv_name.setText(bean.getNickName());
            Glide.with(itemView.getContext()).load(bean.getThumb()).into(iv_avatar);
        }
    }
}
