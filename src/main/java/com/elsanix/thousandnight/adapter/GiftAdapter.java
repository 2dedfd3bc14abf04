/*
 * Lists the gifts of a live room, each row showing the gift's name and its price followed by
 * "千夜币". loadView inflates item_gift against the parent without attaching it, and the holder keeps
 * both text views for prepareData.
 */
package com.elsanix.thousandnight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.LiveParamBean;

/**
 * 直播间礼物列表: a gift's name and its price in coins.
 */
public class GiftAdapter<T extends LiveParamBean.GiftBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder<T> loadView(ViewGroup parent, int viewType) {
        // Inflating with the parent and attach set to false keeps the row's XML layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<T> {
        TextView tv_gift_name;
        TextView tv_gift_price;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void reflectionView(View v) {
            tv_gift_name = v.findViewById(R.id.tv_gift_name);
            tv_gift_price = v.findViewById(R.id.tv_gift_price);
        }

        @Override
        protected void prepareData() {
            tv_gift_name.setText(bean.getName());
            // The price is concatenated as it is, so a price of 50 shows as "50千夜币".
            tv_gift_price.setText(bean.getPrice() + "千夜币");
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {

        }
    }
}
