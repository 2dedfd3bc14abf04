/*
 * Payment-confirmation screen that shows the amount paid and a button leading back to the main tab
 * screen. The amount is not passed to this screen; it is read from preferences under the key
 * "price". It implements the VipPriceP.VipPrice callbacks with empty bodies and never creates a
 * presenter, so none of those callbacks do anything here.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.BuySinglemMusicVipBean;
import com.elsanix.thousandnight.beans.SelectUserMusicVipBean;
import com.elsanix.thousandnight.beans.SignatureBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.beans.VipPriceBean;
import com.elsanix.thousandnight.beans.WeChatBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.TabUI;
import com.elsanix.thousandnight.ui.musicclip.getvipprice.VipPriceP;
import com.elsanix.thousandnight.utils.PreferencesUtil;
import com.elsanix.thousandnight.utils.UIManager;

import java.util.ArrayList;

public class PaySuccessUI extends BaseUI implements VipPriceP.VipPrice {
    @BindView(R.id.tv_pay_success_price)
    TextView tv_pay_success_price;

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_pay_success;
    }

    @Override
    protected void setControlBasis() {
        setTitle("支付成功");
    }

    @Override
    protected void prepareData() {
        // Prefixes the stored price with "¥ "; for example, a stored "29.90" shows as "¥ 29.90",
        // and if nothing was saved it shows "¥ 0.00".
        tv_pay_success_price.setText("¥ " + PreferencesUtil.getInstance().getData("price", "0.00"));
    }

    @OnClick(R.id.tv_pay_success_back)
    void backHome() {
        // Asks UIManager to pop the activities other than TabUI, then also finishes this screen so
        // it is not left on top.
        UIManager.getInstance().popOtherActivity(TabUI.class);
        finish();
    }

    /**
     * The VipPrice callbacks below are intentionally empty, since this screen only displays a
     * stored value.
     */
    @Override
    public void setVipPrice(ArrayList<VipPriceBean> result) {

    }

    @Override
    public void setErrors(String error) {

    }

    @Override
    public void setSelectUserMusicVip(SelectUserMusicVipBean selectUserMusicVip) {

    }

    @Override
    public void setBuySinglemMusicVip(BuySinglemMusicVipBean data) {

    }

    @Override
    public void setUsersingleMusicVip(BaseBean baseBean) {

    }

    @Override
    public void setUserMusicStatus(UserMusicStatusBean userMusicStatus) {

    }

    @Override
    public void setalipayMusicVip(String result) {

    }

    @Override
    public void setwechatpayMusicVip(WeChatBean result) {

    }

    @Override
    public void setbuylive(BuyLiveBean buyLiveBean) {

    }

    @Override
    public void setSignature(SignatureBean signature) {

    }

    @Override
    public void setUserMusicClip() {

    }

    @Override
    public void setUserExtract() {

    }

    @Override
    public void setIsVip(SelectUserMusicVipBean selectUserMusicVip) {

    }
}
