package com.elsanix.thousandnight.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Starts the payments: Alipay, whose answer comes back to the screen's AlipayResult, and WeChat
 * Pay, whose answer reaches wxapi.WXPayEntryActivity.
 */
public class PayUtils {
    private static PayUtils instance;

    /** What a screen does when Alipay answers. */
    public interface AlipayResult {
        void paySuccess();

        void payFalue();
    }

    public static PayUtils getInstance() {
        if (instance == null) {
            instance = new PayUtils();
        }
        return instance;
    }

    /** Pays the signed order string with Alipay; "9000" is paid, anything else is not. */
    public void alipay(final String orderInfo, final Activity activity, final AlipayResult result) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> answer = new PayTask(activity).payV2(orderInfo, true);
                final boolean paid = "9000".equals(answer.get("resultStatus"));
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (paid) {
                            result.paySuccess();
                        } else {
                            result.payFalue();
                        }
                    }
                });
            }
        }).start();
    }

    /** Hands the WeChatBean's prepaid order (appid, partnerid, prepayid, noncestr, timestamp, package, sign) to WeChat. */
    public void wxpay(Object weChatBean, Activity activity) {
        JSONObject bean = (JSONObject) JSON.toJSON(weChatBean);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, bean.getString("appid"));
        api.registerApp(bean.getString("appid"));
        PayReq req = new PayReq();
        req.appId = bean.getString("appid");
        req.partnerId = bean.getString("partnerid");
        req.prepayId = bean.getString("prepayid");
        req.nonceStr = bean.getString("noncestr");
        req.timeStamp = bean.getString("timestamp");
        req.packageValue = bean.getString("package");
        req.sign = bean.getString("sign");
        api.sendReq(req);
    }
}
