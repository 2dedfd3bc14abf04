/*
 * Loads one order from the server and shows its course, price and payment state. prepareData takes
 * only the order id from the OrderBean JSON in the OrderInfo extra and asks OrderP for the detail.
 * setOrderDetail then keeps the returned OrderInfoBean in info and fills the views. comment()
 * hands that bean to OrderCommentUI, and a RESULT_OK coming back triggers a fresh fetch so the
 * page reflects the new status.
 */
package com.elsanix.thousandnight.ui.mine.order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.order.OrderBean;
import com.elsanix.thousandnight.beans.order.OrderInfoBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.views.MyRecyclerView;

import java.util.List;

/**
 * 订单详情: the order (extra "OrderInfo", JSON of an OrderBean) as the server has it now; a paid
 * order not yet rated leads to OrderCommentUI.
 */
public class OrderDetailUI extends BaseUI implements OrderP.Face {
    private static final int REQUEST_COMMENT = 1;
    /**
     * Indexed directly by paytype: slot 0 is an empty placeholder so that 1, 2 and 3 map to their
     * labels, e.g. paytype 2 shows 微信.
     */
    private static final String[] PAY_TYPES = {"", "支付宝", "微信", "千夜币"};
    MyRecyclerView mrv_order_detail;
    LinearLayout ll_order_detail_pay1;
    TextView tv_num;
    TextView tv_time;
    ImageView im_head;
    TextView tv_name;
    TextView tv_cname;
    TextView tv_order_course_episode;
    LinearLayout ll_order_detail_pay2;
    LinearLayout ll_paytype;
    TextView tv_order_detail_type;
    TextView tv_qianyebi;
    TextView tv_order_course_price;
    TextView tv_atime;
    TextView tv_money;
    TextView tv_order_detail_comment;
    private OrderP orderP;
    /**
     * Null until the first setOrderDetail, so comment() and the reload in onActivityResult rely on
     * the detail having arrived.
     */
    private OrderInfoBean info;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_mine_order_detail;
    }

    @Override
    protected void setControlBasis() {
        setTitle("订单详情");
        orderP = new OrderP(this, getActivity());
    }

    @Override
    protected void prepareData() {
        OrderBean order = JSON.parseObject(getIntent().getStringExtra("OrderInfo"), OrderBean.class);
        orderP.getorderdetail(order.getOrderid());
    }

    void comment() {
        Intent intent = new Intent(this, OrderCommentUI.class);
        intent.putExtra("OrderInfo", JSON.toJSONString(info));
        startActivityForResult(intent, REQUEST_COMMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a saved comment refetches; a cancelled comment screen leaves the page as it is.
        if (requestCode == REQUEST_COMMENT && resultCode == RESULT_OK) {
            orderP.getorderdetail(info.getOrderid());
        }
    }

    @Override
    public void setOrderList(List<OrderBean> orderBeans) {
    }

    @Override
    public void setOrderDetail(OrderInfoBean orderInfoBean) {
        info = orderInfoBean;
        // Status 0 is the unpaid case: it shows the first pay block and hides the second, and any
        // other status swaps them.
        boolean paid = info.getStatus() != 0;
        tv_num.setText(info.getNum());
        tv_time.setText(info.getCreatetimestr());
        Glide.with(this).load(info.getCoverimg()).into(im_head);
        tv_name.setText(info.getParamname());
        tv_cname.setText(info.getName());
        tv_order_course_episode.setText("共" + info.getEpisode() + "集");
        tv_order_course_price.setText("￥" + info.getMoney());
        ll_order_detail_pay1.setVisibility(paid ? View.GONE : View.VISIBLE);
        ll_order_detail_pay2.setVisibility(paid ? View.VISIBLE : View.GONE);
        // paytype is an Integer: when it is null the row is hidden and the label skipped,
        // otherwise it must lie in 0 to 3 to index PAY_TYPES.
        ll_paytype.setVisibility(info.getPaytype() == null ? View.GONE : View.VISIBLE);
        if (info.getPaytype() != null) {
            tv_order_detail_type.setText(PAY_TYPES[info.getPaytype()]);
        }
        tv_qianyebi.setText(info.getQianyebean());
        tv_atime.setText(info.getOvertimestr());
        tv_money.setText("￥" + info.getActualpay());
        // The comment entry appears for status 1 only.
        tv_order_detail_comment.setVisibility(info.getStatus() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFailure() {
    }
}
