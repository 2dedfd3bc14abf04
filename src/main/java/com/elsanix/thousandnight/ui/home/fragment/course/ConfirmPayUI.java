/*
 * Confirmation screen that pays for a course, a membership (paytype 2) or a qianye purchase
 * (paytype 3), configured entirely from Intent extras. setControlBasis fills in the name, price
 * and order number, and recomputes the remaining amount as the user types how many qianye to
 * spend, converted at the ratio BalanceP loads. prepareData asks ConfirmPayP to create the order
 * and loads the balance and the ratio. Tapping confirm checks the qianye amount; if the shown
 * remaining price differs from the last snapshot, a new order is requested first and payment
 * starts from the order callback. Payment config results either go straight to PaySuccessUI when
 * nothing is due or hand off to PayUtils, and the "payTypeVip" extra sends completion through
 * payqianyeVideo.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.WeChatBean;
import com.elsanix.thousandnight.beans.user.BalanceBean;
import com.elsanix.thousandnight.beans.user.BalanceratioBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.userp.BalanceP;
import com.elsanix.thousandnight.utils.PayUtils;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for ConfirmPayP and BalanceP and as the Alipay result listener for PayUtils,
 * so all network and payment results arrive through the overridden callbacks below.
 */
public class ConfirmPayUI extends BaseUI implements ConfirmPayP.ChoiceCourseFace, PayUtils.AlipayResult,BalanceP.Face {

    private ConfirmPayP confirmPayP;
    /**
     * Stays empty until the caller passes one (type "1") or an order callback supplies it, and
     * getNum returns it to the presenter.
     */
    String orderNo = "";
    @BindView(R.id.et_confirm_pay_qianye)
    EditText et_confirm_pay_qianye;
    /**
     * 订单编号
     */
    @BindView(R.id.tv_confirm_pay_order_no)
    TextView tv_confirm_pay_order_no;
    /**
     * 商品标题
     */
    @BindView(R.id.tv_confirm_pay_good_name)
    TextView tv_confirm_pay_good_name;
    /**
     * 商品价格
     */
    @BindView(R.id.tv_confirm_pay_good_price)
    TextView tv_confirm_pay_good_price;
    /**
     * 钱叶
     */
    @BindView(R.id.tv_confirm_pay_qianye)
    TextView tv_confirm_pay_qianye;
    /**
     * 还需要支付的钱
     */
    @BindView(R.id.tv_yprice)
    TextView tv_yprice;

    @BindView(R.id.ll_qianye)
    LinearLayout ll_qianye;

    @BindView(R.id.ll_sypay)
    LinearLayout ll_sypay;

    @BindView(R.id.rb_confirm_pay_wx)
    RadioButton rb_confirm_pay_wx;
    @BindView(R.id.rb_confirm_pay_ali)
    RadioButton rb_confirm_pay_ali;
    /**
     * 购买类型，2开通会员，3购买千叶，其他为购买课程
     */
    private int paytype = 0;
    /**
     * Set by pay() when a new order was requested because the price changed; the next setOrderId
     * or setBuyLiveBean clears it and starts payment.
     */
    private boolean orderNoChange;
    /**
     * Snapshot of the remaining-price text ("¥ ..."); pay() compares the current text with it to
     * decide whether the order must be recreated before paying.
     */
    private String oldPayPrice = "";

    private boolean noUserWz = false;
    private int MIN_MARK = 0;
    private int MAX_MARK = 0;
    @Override
    protected int getLayout() {
        return R.layout.ui_confrim_pay;
    }

    @Override
    protected void setControlBasis() {
        setTitle("确认支付");
        // Missing extra falls back to 0, which takes the course branch.
        paytype = getIntent().getIntExtra("paytype", 0);
        switch (paytype){
            case 2:
                tv_confirm_pay_good_name.setText(getIntent().getStringExtra("name"));
                break;
            case 3:
                ll_qianye.setVisibility(View.GONE);
                ll_sypay.setVisibility(View.GONE);
                tv_confirm_pay_good_name.setText(getIntent().getStringExtra("name"));
                break;
            default:
                tv_confirm_pay_good_name.setText("购买商品：" + getIntent().getStringExtra("name"));
                break;
        }
        // For paytype 3 the qianye rows were already hidden above, so only the other types consult
        // the "type" extra.
        if (paytype!=3){
            // "1" means the caller already holds an order number, so no qianye can be applied and
            // prepareData creates no new order.
            if ("1".equals(getIntent().getStringExtra("type"))){
                orderNo = getIntent().getStringExtra("orderNo");
                ll_qianye.setVisibility(View.GONE);
                ll_sypay.setVisibility(View.GONE);
            }else{
                ll_qianye.setVisibility(View.VISIBLE);
                ll_sypay.setVisibility(View.VISIBLE);
            }
        }

        tv_confirm_pay_good_price.setText("¥ " + getIntent().getStringExtra("price"));
        tv_yprice.setText("¥ " + getIntent().getStringExtra("price"));
        tv_confirm_pay_order_no.setText(orderNo);

        // Taken after the price text is set, so at first the snapshot equals the display and an
        // untouched confirm goes straight to payment.
        oldPayPrice = tv_yprice.getText().toString().trim();
        // Created here because prepareData calls balanceP.getBalance() and getBalanceratio(), so
        // it depends on this method having run first.
        balanceP = new BalanceP(this,getActivity());

        //限制用户最多输入7位数字，因为int最大能表示的数字是2147483647，最多10位。。在这里为了方便构造限制了整型数字的最大位数的过滤器。
        et_confirm_pay_qianye.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        et_confirm_pay_qianye.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Clearing the field restores the unformatted price, so the text matches the
                    // original snapshot again.
                    if (et_confirm_pay_qianye.getText().toString().equals("")){
                        tv_yprice.setText("¥ " + getIntent().getStringExtra("price"));
                    }else{
                        ybalance = Integer.valueOf(et_confirm_pay_qianye.getText().toString());
                        // Reduces to ybalance / balanceratio; e.g. 250 qianye at ratio 10 gives
                        // 25.0, and with price "30" the display becomes "¥ 5.00".
                        double djPrice = ((ybalance / 100.0) * 100) / balanceratio;//使用的千叶折合成价格
                        double bzPrice = Double.valueOf(getIntent().getStringExtra("price"));
                        NumberFormat df = new DecimalFormat("0.00");
                        // Rounded to two decimals before comparing, so the subtraction uses the
                        // value the user would see.
                        djPrice = Double.valueOf(df.format(djPrice));
                        // When the qianye are worth more than the price, the display keeps its
                        // previous text.
                        if (djPrice <= bzPrice){
                            tv_yprice.setText("¥ " + df.format(bzPrice - djPrice));
                        }
                    }

                } catch(NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    @Override
    protected void prepareData() {
        confirmPayP = new ConfirmPayP(this, getActivity());
        // With type "1" the order already exists, so neither a new order nor the balance and ratio
        // are requested.
        if (!"1".equals(getIntent().getStringExtra("type"))){
            switch (paytype){
                case 2:
                    confirmPayP.openmember(getIntent().getStringExtra("fid"));
                    break;
                case 3:
                    confirmPayP.buyqianyebean(getIntent().getStringExtra("price"));
                    break;
                default:
                    confirmPayP.buycourse();
                    break;
            }
            balanceP.getBalance();
            balanceP.getBalanceratio();

        }

    }

    @Override
    protected void back() {
    finish();
    }

    @Override
    public String getFid() {
        return getIntent().getStringExtra("fid");
    }

    @Override
    public String getOType() {

        return getIntent().getStringExtra("otype");
    }

    @Override
    public void setOrderId(String orderId) {
        // Stored in both the field and the TextView because the payment flows read the order
        // number from the TextView.
        orderNo = orderId;
        tv_confirm_pay_order_no.setText(orderId);
        // Only continues into payment when pay() deferred it while waiting for this new order.
        if (orderNoChange) {
            orderNoChange = false;
            if (rb_confirm_pay_ali.isChecked()) {
                // Refreshes the snapshot so a later confirm with the same input skips recreating
                // the order.
                oldPayPrice = tv_yprice.getText().toString().trim();
                confirmPayP.getalipayconfigs();
            }

            if (rb_confirm_pay_wx.isChecked()) {
                oldPayPrice = tv_yprice.getText().toString().trim();
                confirmPayP.getwechatconfigs();
            }
        }
    }

    /**
     * 支付宝返回
     *
     * @param result 接口返回的json
     */
    @Override
    public void setAliayPays(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // "msg" holds the Alipay order string that is passed unchanged to PayUtils.alipay.
            String msg = jsonObject.getString("msg");
            if("1".equals(getIntent().getStringExtra("payTypeVip"))){
                // An amount of ".00" in the order string means nothing is due, so the Alipay app
                // is skipped.
                if (msg.contains("total_amount=.00")) {
                    // Recorded so setSuccessVideo saves and shows "0.0" as the amount paid.
                    paymoney = "0.0";
                    confirmPayP.payqianyeVideo(getIntent().getStringExtra("price"), getIntent().getStringExtra("fid"), (String) PreferencesUtil.getInstance().getData("uid", ""),
                            tv_confirm_pay_order_no.getText().toString());

                } else {
                    PayUtils.getInstance().alipay(msg, getActivity(),this);
                }
            }else{
                if (msg.contains("total_amount=.00")) {
                    Intent intent = new Intent(getActivity(), PaySuccessUI.class);
                    intent.putExtra("price", 0+"");
                    startActivity(intent);
                } else {
                    PayUtils.getInstance().alipay(msg, getActivity(),this);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
    @Override
    public void setSuccess() {
        // VIP flows finish by calling payqianyeVideo rather than opening the success screen
        // directly.
        if("1".equals(getIntent().getStringExtra("payTypeVip"))){
            confirmPayP.payqianyeVideo(getIntent().getStringExtra("price"), getIntent().getStringExtra("fid"), (String) PreferencesUtil.getInstance().getData("uid", ""),
                    tv_confirm_pay_order_no.getText().toString());
        }else{
            makeText("支付成功");
            // Saved under "price" and also passed in the Intent, so the stored value matches what
            // PaySuccessUI receives.
            PreferencesUtil.getInstance().saveData("price", paymoney);
            Intent intent = new Intent(getActivity(), PaySuccessUI.class);
            intent.putExtra("price", paymoney);
            startActivity(intent);
        }

    }
    @Override
    public void setSuccessVideo() {
        makeText("支付成功");
        PreferencesUtil.getInstance().saveData("price", paymoney);
        Intent intent = new Intent(getActivity(), PaySuccessUI.class);
        intent.putExtra("price", paymoney);
        startActivity(intent);
    }
    @Override
    public void setBuyLiveBean(BuyLiveBean buyLiveBean) {
        // Same deferred-payment handling as setOrderId, with the order number taken from the
        // BuyLiveBean.
        orderNo = buyLiveBean.getNum();
        tv_confirm_pay_order_no.setText(orderNo);
        if (orderNoChange) {
            orderNoChange = false;
            if (rb_confirm_pay_ali.isChecked()) {
                oldPayPrice = tv_yprice.getText().toString().trim();
                confirmPayP.getalipayconfigs();
            }

            if (rb_confirm_pay_wx.isChecked()) {
                oldPayPrice = tv_yprice.getText().toString().trim();
                confirmPayP.getwechatconfigs();
            }
        }
    }

    @Override
    public String getNum() {
        return orderNo;
    }

    @Override
    public String getQianye() {
        // Sends "0" when the field is empty, so the presenter always gets a numeric string.
        return et_confirm_pay_qianye.getText().toString().equals("") ? "0" : et_confirm_pay_qianye.getText().toString();
    }

    @Override
    public void setWxBeans(String result) {
        Log.d("Pay", "setWxBeans: " + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // "msg" is a JSON object that Gson maps onto WeChatBean, and it holds the payment
            // parameters and the amount due.
            String msg = jsonObject.getString("msg");

            if (msg != null && !msg.isEmpty()) {
                Gson gson = new Gson();
                WeChatBean weChatBean = gson.fromJson(msg, WeChatBean.class);
                if (weChatBean != null) {
                    if("1".equals(getIntent().getStringExtra("payTypeVip"))){
                        // Compared as the exact string "0.0"; any other form of zero, such as "0",
                        // goes to WeChat pay.
                        if("0.0".equals(weChatBean.getPaymoney())){
                            paymoney = "0.0";
                            confirmPayP.payqianyeVideo(getIntent().getStringExtra("price"), getIntent().getStringExtra("fid"), (String) PreferencesUtil.getInstance().getData("uid", ""),
                                    tv_confirm_pay_order_no.getText().toString());
                        } else {
                            // Stores the VIP purchase context (fid, qianye used, price) in
                            // preferences before control leaves for the WeChat app.
                            PreferencesUtil.getInstance().saveData("vipShowPay", "1");
                            PreferencesUtil.getInstance().saveData("vipShowPayfid", getIntent().getStringExtra("fid"));
                            PreferencesUtil.getInstance().saveData("vipShowNum", et_confirm_pay_qianye.getText().toString());
                            PreferencesUtil.getInstance().saveData("vipShowPayPrice", getIntent().getStringExtra("price"));

                            PayUtils.getInstance().wxpay(weChatBean, getActivity());
                        }
                    }else{
                        if("0.0".equals(weChatBean.getPaymoney())){
                            Intent intent = new Intent(getActivity(), PaySuccessUI.class);
                            intent.putExtra("price", 0+"");
                            startActivity(intent);
                        }else{
                            // A "zhuanji" purchase records its own marker value and the price
                            // before the WeChat hand-off.
                            if("1".equals(getIntent().getStringExtra("zhuanji"))){
                                PreferencesUtil.getInstance().saveData("vipShowPay", "2");
                                PreferencesUtil.getInstance().saveData("vipShowPayPrice", getIntent().getStringExtra("price"));
                            }
                            PayUtils.getInstance().wxpay(weChatBean, getActivity());
                        }
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the zero-amount VIP branches assign it here; its value is what gets saved under "price"
     * and shown on PaySuccessUI.
     */
    String paymoney = "";

    @Override
    public void paySuccess() {
        Log.e("给钱的", "给钱成功了");
        if("1".equals(getIntent().getStringExtra("payTypeVip"))){
            confirmPayP.payqianyeVideo(getIntent().getStringExtra("price"), getIntent().getStringExtra("fid"), (String) PreferencesUtil.getInstance().getData("uid", ""),
                    tv_confirm_pay_order_no.getText().toString());
        }else{
            makeText("支付成功");
            PreferencesUtil.getInstance().saveData("price", paymoney);
            Intent intent = new Intent(getActivity(), PaySuccessUI.class);
            intent.putExtra("price", paymoney);
            startActivity(intent);
        }
    }

    @Override
    public void payFalue() {
        makeText("支付失败");
    }

    @Override
    public void setBalance(BalanceBean result) {
        balanceBean = result;
        tv_confirm_pay_qianye.setText(result.getBalance());
        // The balance string must parse as an int; the parsed value is what pay() checks the
        // entered amount against.
        balance = Integer.valueOf(result.getBalance());
        MAX_MARK = balance;

    }



    /* *
            * 确认支付
    * */
    @OnClick(R.id.tv_confirm_pay_confirm)
    void pay() {
        //使用钱叶的数量
        String qianye = et_confirm_pay_qianye.getText().toString();
        try {
            // With an empty field no checks run and the order is paid without qianye.
            if (!TextUtils.isEmpty(qianye)){
                ybalance = Integer.valueOf(qianye);
                //订单金额
                double price = Double.valueOf(getIntent().getStringExtra("price"));
                // Checked before the amount comparison so a user with no qianye gets that message
                // rather than "not enough".
                if (balance <= 0){
                    makeText("没有千夜币可以使用！");
                    return;
                }
                // E.g. balance 100 and input 150 stops here with the "not enough" message.
                if (ybalance > balance){
                    makeText("千夜币不足！");
                    return;
                }
                //使用千叶折合成价格
                double djPrice = ((ybalance / 100.0) * 100) / balanceratio;//使用的千叶折合成价格
                // Same conversion as the TextWatcher; at ratio 10 and price 30, input 301 gives
                // 30.1, which is rejected.
                if (djPrice > price){
                    makeText("输入千夜币大于订单金额！");
                    return;
                }
                if (djPrice == price){
                    noUserWz =true;
                }
            }
        } catch(NumberFormatException e) {
            e.printStackTrace();
        }

        // The display is compared as text, so entering 0 qianye turns "¥ 30" into "¥ 30.00", and
        // that counts as a change that recreates the order.
        if (!oldPayPrice.equals(tv_yprice.getText().toString().trim())) {
            if (!"1".equals(getIntent().getStringExtra("type"))){
                switch (paytype){
                    case 2:
                        confirmPayP.openmember(getIntent().getStringExtra("fid"));
                        break;
                    case 3:
                        confirmPayP.buyqianyebean(getIntent().getStringExtra("price"));
                        break;
                    default:
                        confirmPayP.buycourse();
                        break;
                }
            }

            // The payment request is deferred to the order callback, which sees this flag and
            // calls the configs for the checked method.
            orderNoChange = true;
            return;
        }
        // Only runs when the price text is unchanged, so the existing order number is reused.
        if (rb_confirm_pay_ali.isChecked()) {
            oldPayPrice = tv_yprice.getText().toString().trim();
            confirmPayP.getalipayconfigs();
        }

        if (rb_confirm_pay_wx.isChecked()) {
            oldPayPrice = tv_yprice.getText().toString().trim();
            confirmPayP.getwechatconfigs();
        }

    }
    BalanceP balanceP;
    BalanceBean balanceBean;
    BalanceratioBean balanceratioBean;

    /**
     * Stays 0 until setBalance arrives, so pay() rejects any entered qianye before then.
     */
    int balance = 0;//用户千叶
    int ybalance = 0;//用户准备使用的千叶
    /**
     * Defaults to 1 until setBalanceratio arrives, so early input converts one qianye to one unit
     * of currency.
     */
    int balanceratio = 1;//千叶折合￥

    @Override
    public void setBalanceratio(BalanceratioBean result) {
        balanceratioBean = result;
        // Parsed as an int and used as the divisor in both price conversions.
        balanceratio = Integer.valueOf(result.getValue());

    }
}
