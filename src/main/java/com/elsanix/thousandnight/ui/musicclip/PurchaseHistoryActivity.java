/*
 * Shows the user's purchase records. setControlBasis attaches an empty PurchaseHistoryAdapter to
 * the list, and prepareData asks PurchaseHistoryP for the history with this activity as the
 * callback. The presenter answers through setPurchaseHistor or fail, and the adapter must already
 * exist by then.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.widget.ListView;

import butterknife.BindView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.PurchaseHistoryBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.musicvip.PurchaseHistoryP;

import java.util.ArrayList;

//购买记录
public class PurchaseHistoryActivity extends BaseUI implements PurchaseHistoryP.PurchaseHistor {
    @BindView(R.id.rv_puchasehistory)
    ListView rv_puchasehistory;
    private PurchaseHistoryAdapter purchaseHistoryAdapter;
    private PurchaseHistoryP historyP;
    private ArrayList<PurchaseHistoryBean> list;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_purchase_history;
    }

    @Override
    protected void setControlBasis() {
        setTitle("购买记录");
        purchaseHistoryAdapter = new PurchaseHistoryAdapter(PurchaseHistoryActivity.this);
        rv_puchasehistory.setAdapter(purchaseHistoryAdapter);
    }

    @Override
    protected void prepareData() {
        historyP = new PurchaseHistoryP(this, getActivity());
        historyP.getPurchaseHistory();
    }

    @Override
    public void setPurchaseHistor(ArrayList<PurchaseHistoryBean> bean) {
        // bean must not be null, since its size is read directly. An empty list shows a "no
        // records" toast and is still passed to the adapter.
        list = bean;
        if (list.size() == 0) {
            makeText("暂无消费记录");
        }
        purchaseHistoryAdapter.addItem(list);
        purchaseHistoryAdapter.notifyDataSetChanged();

    }

    @Override
    public void fail(String error) {
        // The presenter's error text is shown as it is.
        makeText(error);
    }
}
