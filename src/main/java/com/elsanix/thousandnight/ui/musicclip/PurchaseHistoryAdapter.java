/*
 * Renders one purchase record per row. The record's value code becomes a membership label, and
 * money and creation time are shown after fixed prefixes.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.PurchaseHistoryBean;

/**
 * Row data comes from getItem of the package's BaseAdapter, which PurchaseHistoryActivity fills
 * through addItem.
 */
public class PurchaseHistoryAdapter extends BaseAdapter {
    /**
     * Shared across calls and reassigned in every getView, so it only points at the row being
     * bound right now.
     */
    ViewHolder holder = null;
    private Context context;
    private PurchaseHistoryActivity purchaseHistoryActivity;//activity
    private LayoutInflater inflater;

    public PurchaseHistoryAdapter(Context context) {
        this.context = context;
        // Because of this cast the adapter can only be built with a PurchaseHistoryActivity; any
        // other Context throws ClassCastException.
        purchaseHistoryActivity = (PurchaseHistoryActivity) context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A recycled row already carries its holder in its tag, so the four views are looked up
        // only when a new row is inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_purchasehistory_item, viewGroup, false);
            holder.tv_buytype = (TextView) convertView.findViewById(R.id.tv_buytype);
            holder.tv_buystatus = (TextView) convertView.findViewById(R.id.tv_buystatus);
            holder.tv_paymoney = (TextView) convertView.findViewById(R.id.tv_paymoney);
            holder.tv_buytime = (TextView) convertView.findViewById(R.id.tv_buytime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PurchaseHistoryBean purchaseHistoryBean = (PurchaseHistoryBean) getItem(position);
        //0 1个月，1 12个月，2 单次
        int value = purchaseHistoryBean.getValue();
        // Codes 0, 1 and 2 map to one-month, 12-month and single-use membership labels. Any other
        // code, e.g. 5, shows "无".
        switch (value) {
            case 0:
                holder.tv_buytype.setText("一个月会员");
                break;
            case 1:
                holder.tv_buytype.setText("12个月会员");
                break;
            case 2:
                holder.tv_buytype.setText("单次会员");
                break;
            default:
                holder.tv_buytype.setText("无");
                break;
        }
        // The status text is fixed to a successful payment for every row, whatever the record
        // holds.
        holder.tv_buystatus.setText("支付成功");
        holder.tv_paymoney.setText("支付金额：" + purchaseHistoryBean.getMoney());
        holder.tv_buytime.setText("购买日期：" + purchaseHistoryBean.getCreateTimeStr());
        Log.d("HHH", "getMoney: 金额 " + purchaseHistoryBean.getMoney());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_buytype;
        private TextView tv_buystatus;
        private TextView tv_paymoney;
        private TextView tv_buytime;
    }
}
