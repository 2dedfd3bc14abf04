/*
 * Shows each order as a row of cover, name, status label, price and creation time. The bean's
 * status string is parsed to a number and used as an index into STATUS.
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
import com.elsanix.thousandnight.beans.order.OrderBean;

/**
 * 我的订单 Item
 */
public class MineOrderAdapter<T extends OrderBean> extends BaseRecyclerAdapter<T> {
    /**
     * The index is the parsed status: 0 gives 待付款, 1 gives 待评价, and 2 gives 已完成.
     */
    private static final String[] STATUS = {"待付款", "待评价", "已完成"};

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Inflated into parent without attaching, so the row keeps the size attributes from the
        // layout.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_order, parent, false));
    }

    class ViewHolder extends BaseViewHolder<T> {
        ImageView iv_order_cover;
        TextView tv_order_name;
        TextView tv_order_status;
        TextView tv_order_money;
        TextView tv_order_time;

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
            iv_order_cover = view.findViewById(R.id.iv_order_cover);
            tv_order_name = view.findViewById(R.id.tv_order_name);
            tv_order_status = view.findViewById(R.id.tv_order_status);
            tv_order_money = view.findViewById(R.id.tv_order_money);
            tv_order_time = view.findViewById(R.id.tv_order_time);
        }

        @Override
        protected void prepareData() {
            Glide.with(getActivity()).load(bean.getCoverimg()).into(iv_order_cover);
            tv_order_name.setText(bean.getName());
            // The status must be a decimal string from 0 to 2. Text that is not a number makes
            // parseInt throw NumberFormatException, and a number outside that range fails on the
            // array index.
            tv_order_status.setText(STATUS[Integer.parseInt(bean.getStatus())]);
            // The yuan sign is put before the money as given, so 99 shows as ￥99.
            tv_order_money.setText("￥" + bean.getMoney());
            tv_order_time.setText(bean.getCreatetimestr());
        }
    }
}
