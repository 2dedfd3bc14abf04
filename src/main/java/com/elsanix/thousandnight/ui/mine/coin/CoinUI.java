/*
 * Shows the coin balance with the sign-in button and a paged history list, with CoinP as the
 * presenter that answers through the Face methods. load resets the page to 1 and asks for both the
 * balance and the first page. It runs on every onResume, on pull-to-refresh and after a successful
 * sign-in, so returning from the recharge or exchange screen shows fresh figures. page is the only
 * shared state: load-more raises it before the request, and setFailure may move it back.
 */
package com.elsanix.thousandnight.ui.mine.coin;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.coin.BalanceListBean;
import com.elsanix.thousandnight.beans.user.BalanceBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.utils.PageFailure;

import java.util.ArrayList;

/**
 * 我的千夜币: the balance, the daily sign-in, topping up, redeeming a code, and the history page by page.
 */
public class CoinUI extends BaseUI implements CoinP.Face {
    private static final String PAGE_SIZE = "10";
    private TextView tv_coin_balance;
    private TextView tv_coin_sign;
    private XRecyclerView mrv_coin;
    private CoinListAdapter adapter;
    private CoinP coinP;
    /**
     * Last page asked for; after two load-mores it is 3, and the next refresh puts it back to 1.
     */
    private int page = 1;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_coin;
    }

    @Override
    protected void setControlBasis() {
        setTitle("千夜币");
        coinP = new CoinP(this, getActivity());
        tv_coin_balance = findViewById(R.id.tv_coin_balance);
        tv_coin_sign = findViewById(R.id.tv_coin_sign);
        tv_coin_sign.setOnClickListener(v -> coinP.sign());
        findViewById(R.id.tv_coin_recharge).setOnClickListener(v -> startActivity(new Intent(this, CoinRechargeUI.class)));
        findViewById(R.id.tv_coin_exchange).setOnClickListener(v -> startActivity(new Intent(this, CoinExchangeUI.class)));
        mrv_coin = findViewById(R.id.mrv_coin);
        mrv_coin.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoinListAdapter();
        adapter.setActivity(getActivity());
        mrv_coin.setAdapter(adapter);
        mrv_coin.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                load();
            }

            @Override
            public void onLoadMore() {
                // Pre-increment, so the request goes out for the next page rather than the one
                // already shown.
                coinP.balancelist(++page, PAGE_SIZE);
            }
        });
    }

    @Override
    protected void prepareData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        page = 1;
        coinP.balancetop();
        coinP.balancelist(page, PAGE_SIZE);
    }

    @Override
    public void balancetop(BalanceBean bean) {
        tv_coin_balance.setText(bean.getBalance());
        // Once the server reports the user as signed in, the button is disabled so the sign call
        // cannot be sent again from here.
        tv_coin_sign.setText(bean.getIssign() ? "已签到" : "签到");
        tv_coin_sign.setEnabled(!bean.getIssign());
    }

    @Override
    public void balancelist(ArrayList<BalanceListBean> bean) {
        // A first page replaces the adapter's list, while addbalancelist appends; each ends the
        // matching XRecyclerView spinner.
        mrv_coin.refreshComplete();
        adapter.setList(bean);
    }

    @Override
    public void addbalancelist(ArrayList<BalanceListBean> bean) {
        mrv_coin.loadMoreComplete();
        adapter.addList(bean);
    }

    @Override
    public void setFailure() {
        // Hands the list, the current page and the floor 1 to PageFailure.windBack and keeps the
        // page it returns.
        page = PageFailure.windBack(mrv_coin, page, 1);
    }

    @Override
    public void signSuccess() {
        makeText("签到成功");
        load();
    }
}
