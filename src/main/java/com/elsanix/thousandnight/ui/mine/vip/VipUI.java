/*
 * Loads memberships through VipP in prepareData and, when memberList returns, draws one row per
 * MemberBean into ll_vip_prices.
 */
package com.elsanix.thousandnight.ui.mine.vip;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.MemberBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.home.fragment.course.ConfirmPayUI;

import java.util.ArrayList;

/**
 * 会员中心: the memberships on sale; tapping one goes to 确认支付 to open it (paytype 2).
 */
public class VipUI extends BaseUI implements VipP.Face {
    private LinearLayout ll_vip_prices;
    private VipP vipP;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_vip;
    }

    @Override
    protected void setControlBasis() {
        setTitle("会员中心");
        // Looked up before vipP is made, so memberList has a container to fill.
        ll_vip_prices = findViewById(R.id.ll_vip_prices);
        vipP = new VipP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        vipP.memberList();
    }

    @Override
    public void memberList(ArrayList<MemberBean> datas) {
        // Cleared first so a repeated load replaces the rows rather than adding a second set.
        ll_vip_prices.removeAllViews();
        for (MemberBean bean : datas) {
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.item_vip_price, ll_vip_prices, false);
            // A bean named "Gold" priced 98 reads "Gold  ¥ 98", with two spaces before the sign.
            item.setText(bean.getName() + "  ¥ " + bean.getCoursePrice());
            // The lambda captures this iteration's bean, so each row sends its own name, price and
            // fid.
            item.setOnClickListener(v -> {
                Intent intent = new Intent(this, ConfirmPayUI.class);
                intent.putExtra("paytype", 2);
                intent.putExtra("name", bean.getName());
                intent.putExtra("price", bean.getCoursePrice());
                intent.putExtra("fid", bean.getFid());
                startActivity(intent);
            });
            ll_vip_prices.addView(item);
        }
    }
}
