/*
 * Shows one RedPacketDetailsBean.RedUser per item_red_user row. reflectionView stores the avatar
 * and three text views. prepareData loads the avatar through Glide and writes the nickname, the
 * create time and the balance followed by 千夜币.
 */
package com.elsanix.thousandnight.adapter;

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
import com.elsanix.thousandnight.beans.RedPacketDetailsBean;

/**
 * 红包领取人 Item
 */
public class RedUserAdapter<T extends RedPacketDetailsBean.RedUser> extends BaseRecyclerAdapter<T> {
    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflates against parent without attaching, so the row keeps the layout params written in
        // its XML.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_red_user, parent, false));
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_red_user_icon;
        TextView tv_red_user_name;
        TextView tv_red_user_time;
        TextView tv_red_user_balance;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void reflectionView(View view) {
            iv_red_user_icon = view.findViewById(R.id.iv_red_user_icon);
            tv_red_user_name = view.findViewById(R.id.tv_red_user_name);
            tv_red_user_time = view.findViewById(R.id.tv_red_user_time);
            tv_red_user_balance = view.findViewById(R.id.tv_red_user_balance);
        }

        @Override
        protected void prepareData() {
            // Loads the avatar with Glide for the holder's activity, with no placeholder or error
            // image, into the view stored by reflectionView.
            Glide.with(getActivity()).load(bean.getThumb()).into(iv_red_user_icon);
            tv_red_user_name.setText(bean.getNickname());
            tv_red_user_time.setText(bean.getCreateTime());
            // Appends the currency word to the balance, e.g. balance 5 shows "5千夜币".
            tv_red_user_balance.setText(bean.getBalance() + "千夜币");
        }
    }
}
