/*
 * Adapts BalanceListBean records to the rows of the coin history list, showing each record's
 * title, time and balance.
 */
package com.elsanix.thousandnight.ui.mine.coin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.coin.BalanceListBean;

/**
 * The rows of my coin history.
 */
public class CoinListAdapter extends BaseRecyclerAdapter<BalanceListBean> {
    /**
     * Every view type is given the same coin row layout and Holder.
     */
    @Override
    protected BaseViewHolder loadView(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_coin, parent, false));
    }

    /**
     * Holder is static, so a holder keeps no reference to the adapter.
     */
    static class Holder extends BaseViewHolder<BalanceListBean> {
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_balance;

        Holder(View itemView) {
            super(itemView);
        }

        /**
         * Looks up the three text views that prepareData fills.
         */
        @Override
        protected void reflectionView(View view) {
            tv_title = view.findViewById(R.id.tv_item_coin_title);
            tv_time = view.findViewById(R.id.tv_item_coin_time);
            tv_balance = view.findViewById(R.id.tv_item_coin_balance);
        }

        /**
         * This holder draws nothing in head and foot rows.
         */
        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void prepareData() {
            // Copies the title, creation time and balance from the inherited bean into the three
            // views; nothing else about the record is shown.
            tv_title.setText(bean.getTitle());
            tv_time.setText(bean.getCreateTime());
            tv_balance.setText(bean.getBalance());
        }
    }
}
