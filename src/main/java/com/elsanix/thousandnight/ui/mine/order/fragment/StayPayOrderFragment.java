/*
 * Shows the orders for status "0" in a paged vertical list with pull-to-refresh and load-more.
 * setControlBasis sets up the presenter and adapter, prepareData loads the current page, and the
 * XRecyclerView callbacks change page and request again. Replies arrive through setOrderList or
 * setFailure, which check page to decide whether to replace or extend the list and which loading
 * indicator to end. Selecting a row starts OrderDetailUI with the order as JSON.
 */
package com.elsanix.thousandnight.ui.mine.order.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.MineOrderAdapter;
import com.elsanix.thousandnight.beans.order.OrderBean;
import com.elsanix.thousandnight.beans.order.OrderInfoBean;
import com.elsanix.thousandnight.ui.BaseFragment;
import com.elsanix.thousandnight.ui.mine.order.OrderDetailUI;
import com.elsanix.thousandnight.ui.mine.order.OrderP;

import java.util.List;

/**
 * 我的订单-——待付款
 *
 */
public class StayPayOrderFragment extends BaseFragment implements OrderP.Face, XRecyclerView.LoadingListener {

    /**
     * Built in setControlBasis. prepareData, onRefresh and onLoadMore call it, so they depend on
     * that method having run.
     */
    OrderP orderP;
    private MineOrderAdapter<OrderBean> mineOrderAdapter;
    @BindView(R.id.xrv_common)
    XRecyclerView xrv_common;

    /**
     * Page being fetched, starting at 1. The reply handlers compare it with 1 to tell a refresh
     * from a load-more.
     */
    int page = 1;
    int size = 10;
    /**
     * Status value passed with every list request from this fragment.
     */
    String status = "0";

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.ui_common_fragment, container, false);
    }

    @Override
    protected void setControlBasis() {
        orderP = new OrderP(this, getActivity());
        xrv_common.setLoadingListener(this);
        initAdapter();
    }

    @Override
    protected void prepareData() {
       orderP.getorderlist(page, size, status);
    }


    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_common.setLayoutManager(linearLayoutManager);
        mineOrderAdapter = new MineOrderAdapter<>();
        mineOrderAdapter.setActivity(getActivity());
        xrv_common.setAdapter(mineOrderAdapter);
        mineOrderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailUI.class);
                // The OrderBean at position in the adapter's list is converted to JSON with
                // fastjson and sent under "OrderInfo".
                intent.putExtra("OrderInfo", JSON.toJSONString(mineOrderAdapter.getList().get(position)));
                startActivity(intent);
            }
        });
    }

    @Override
    public void setFailure() {
        // On page 1 only the refresh indicator stops; page is not changed.
        if (page == 1) {
            xrv_common.refreshComplete();
        } else {
            xrv_common.loadMoreComplete();
            // Reverses onLoadMore's increment. For example, a failed page 2 returns page to 1, so
            // the next load-more requests 2 again.
            page--;
        }
    }

    @Override
    public void setOrderList(List<OrderBean> orderBeans) {
        // The first page replaces the list, so a refresh drops earlier pages.
        if (page == 1) {
            mineOrderAdapter.setList(orderBeans);
            xrv_common.refreshComplete();
        } else {
            xrv_common.loadMoreComplete();
            // Appending needs an existing list; if none was set, the reply becomes the list.
            if (mineOrderAdapter.getList() != null) {
                mineOrderAdapter.getList().addAll(orderBeans);
                mineOrderAdapter.notifyDataSetChanged();
            } else {
                mineOrderAdapter.setList(orderBeans);
            }
        }
    }

    @Override
    public void setOrderDetail(OrderInfoBean orderInfoBean) {
    }

    @Override
    public void onRefresh() {
        page = 1;
        orderP.getorderlist(page, size, status);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, and setFailure undoes this if the request fails.
        page++;
        orderP.getorderlist(page, size, status);
    }
}
