/*
 * Fetches payment parameters for Alipay or WeChat Pay from the server and hands the parsed bean to
 * a Face callback. Each request shows a progress dialog, and every response branch dismisses it.
 * Only the single-object success reaches the Face; string and list replies just close the dialog.
 * Failures show error_msg through makeText. The two methods share only the face and activity set
 * in the constructor.
 */
package com.elsanix.thousandnight.ui.publicp;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.AlipayBean;
import com.elsanix.thousandnight.beans.WeChatBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * Description:支付功能的逻辑层<br>
 */
public class PayP extends PresenterBase {
    Face face;

    public PayP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 获取支付宝支付的参数
     */
    public void getalipayconfig(String num, String qianye) {

        showProgressDialog();
        NetworkUtils.getNetworkUtils().getalipayconfig(num, qianye, new HttpBack<AlipayBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<AlipayBean> t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(AlipayBean t) {
                // The dialog is closed before setAliayPay runs, so whatever the Face does next
                // starts with no dialog showing.
                dismissProgressDialog();
                face.setAliayPay(t);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取微信支付的支付参数
     */
    public void getwechatconfig(String num, String qianye) {
        // Follows the same flow as getalipayconfig, but the result is a WeChatBean delivered
        // through setWxBean.
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getwechatconfig(num, qianye, new HttpBack<WeChatBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<WeChatBean> t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(WeChatBean weChatBean) {
                dismissProgressDialog();
                face.setWxBean(weChatBean);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // The Face is not told of a failure, so a caller waiting on setWxBean or
                // setAliayPay gets no callback in that case.
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }

    public interface Face {
        //设置微信的返回内容
        void setWxBean(WeChatBean getResult);

        //设置支付宝的返回内容
        void setAliayPay(AlipayBean getResult);

    }

}
