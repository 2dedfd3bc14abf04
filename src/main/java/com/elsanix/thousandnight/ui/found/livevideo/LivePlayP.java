/*
 * Presenter for the live-room screen that wraps many NetworkUtils calls. Each call passes an
 * HttpBack whose four callbacks (list, single bean, raw string, failure) decide what reaches the
 * LivePlayFace. Each request forwards from exactly one success callback, and which one differs per
 * call: liveout uses the raw string, liveview the list and getliveParam the bean. Several requests
 * read their parameters from the face when they are made (getLiveId, getBannerType,
 * getForbiddenStateType), so the face must be able to answer these at that moment. Failure
 * handling also varies: some requests ignore failures, some log them, some show a toast.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.BannerBean;
import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.ForbiddenStateBean;
import com.elsanix.thousandnight.beans.InquiryPaymentBean;
import com.elsanix.thousandnight.beans.LiveParamBean;
import com.elsanix.thousandnight.beans.ViewListBean;
import com.elsanix.thousandnight.beans.user.BalanceBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.elsanix.thousandnight.ui.found.livevideo.model.MySelfInfo;
import com.yixia.camera.util.Log;

import java.util.ArrayList;

public class LivePlayP extends PresenterBase {

    /**
     * Set once in the constructor; every forwarded result and every parameter taken from the
     * screen goes through it.
     */
    private LivePlayFace face;

    public LivePlayP(LivePlayFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Callbacks the screen implements. The three String-returning methods are queried by this
     * presenter to build requests; the void methods receive results.
     */
    public interface LivePlayFace{
        public String getLiveId();
        public void liveoutSuccess(String s);
        public void liveviewSuccess(ArrayList<ViewListBean> datas);
        public void getBaseInfoSuccess(ArrayList<ViewListBean> datas);
        public void setParamSuccess(LiveParamBean result);
        public void setSendSuccess(String s);
        public void setSendFail();
        public void setfansSuccess();
        public void setOrderId(BuyLiveBean result);
        public void setWxBeans(String s);
        public void setAliayPays(String s);
        public void setBanner(ArrayList<BannerBean> datas);
        public void setForbiddenStateBean(ForbiddenStateBean result);
        public void setForbiddenStateUrseBean(ForbiddenStateBean result);
        public void getSwitchstate(InquiryPaymentBean result);
        public void getSwitchpayment(InquiryPaymentBean result);
        public void getPayment(InquiryPaymentBean result);
        public void balancetop(BalanceBean result);
        public String getForbiddenStateType();
        public String getBannerType();

    }

    /**
     * 退出直播间
     */
    public void liveout() {
        // The live id is read from the face when the call is made. Only the raw string reply is
        // forwarded to liveoutSuccess; list and bean replies are ignored, and failures are dropped
        // without any notice.
        NetworkUtils.getNetworkUtils().liveout(face.getLiveId(), new HttpBack<Object>() {
            @Override
            public void onSuccess(ArrayList<Object> result) {

            }
            @Override
            public void onSuccess(Object result) {

            }
            @Override
            public void onSuccess(String data) {
                face.liveoutSuccess(data);
            }
            @Override
            public void onFailure(String error_code, String error_msg) {

            }
        });
    }

    /**
     * 观众列表
     */
    public void liveview() {
        // Only the list form of the viewer reply is forwarded. Bean or raw string replies and
        // failures leave the face untouched, so the screen keeps its previous viewer list.
        NetworkUtils.getNetworkUtils().liveview(face.getLiveId(), new HttpBack<ViewListBean>() {
            @Override
            public void onSuccess(ArrayList<ViewListBean> result) {
                face.liveviewSuccess(result);
            }
            @Override
            public void onSuccess(ViewListBean result) {

            }
            @Override
            public void onSuccess(String data) {

            }
            @Override
            public void onFailure(String error_code, String error_msg) {

            }
        });
    }

    /**
     * 获取观众信息
     */
    public void getAudienceInfo() {
        // Uses the same live id lookup as liveview against a different endpoint, and forwards the
        // list reply to getBaseInfoSuccess instead.
        NetworkUtils.getNetworkUtils().getAudienceInfo(face.getLiveId(), new HttpBack<ViewListBean>() {
            @Override
            public void onSuccess(ArrayList<ViewListBean> result) {
                face.getBaseInfoSuccess(result);
            }
            @Override
            public void onSuccess(ViewListBean result) {

            }
            @Override
            public void onSuccess(String data) {

            }
            @Override
            public void onFailure(String error_code, String error_msg) {

            }
        });
    }

    /**
     * 结束直播
     */
    public void endLive() {
        // Every callback is empty, so neither the face nor the user learns whether ending the live
        // succeeded.
        NetworkUtils.getNetworkUtils().endLive(face.getLiveId(), new HttpBack<Object>() {
            @Override
            public void onSuccess(ArrayList<Object> result) {

            }
            @Override
            public void onSuccess(Object result) {

            }
            @Override
            public void onSuccess(String data) {

            }
            @Override
            public void onFailure(String error_code, String error_msg) {

            }
        });
    }

    /**
     * 直播参数
     */
    public void getliveParam() {
        // The dialog is closed on a bean reply and on failure, and the face receives only the
        // bean.
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getliveParam(new HttpBack<LiveParamBean>() {
            @Override
            public void onSuccess(ArrayList<LiveParamBean> result) {
            }
            @Override
            public void onSuccess(LiveParamBean result) {
                dismissProgressDialog();
                face.setParamSuccess(result);
            }
            @Override
            public void onSuccess(String data) {

            }
            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 礼物
     */
    public void sendGift(final String name,String liveId,String giftId,String payPpwd) {
        // name is final so the callback can pass it to setSendSuccess. A raw string reply is what
        // counts as a successful send; list and bean replies only close the dialog. All four
        // callbacks dismiss the dialog.
        showProgressDialog();
        NetworkUtils.getNetworkUtils().sendGift(liveId,giftId,payPpwd,new HttpBack<Object>() {
            @Override
            public void onSuccess(ArrayList<Object> result) {
                dismissProgressDialog();
            }
            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
            }
            @Override
            public void onSuccess(String data) {
                face.setSendSuccess(name);
                dismissProgressDialog();
            }
            @Override
            public void onFailure(String error_code, String error_msg) {
                // The dialog is closed before any message is shown, so the toast appears over the
                // room rather than behind the spinner.
                dismissProgressDialog();
                // Code "300120" is handled as a missing payment password: the face is told through
                // setSendFail and the user is prompted to set one. Any other code shows the
                // server's error message.
                if (error_code.equals("300120")) {
                    face.setSendFail();
                    makeText("请先设置支付密码");
                } else {
                    makeText(error_msg);
                }
            }
        });
    }

    /**
     * 余额
     */
    public void balancetop() {
        // The balance reaches the face only as a single bean. Failures show the server message,
        // and every callback closes the dialog.
        showProgressDialog();
        NetworkUtils.getNetworkUtils().balancetop( new HttpBack<BalanceBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();

            }
            @Override
            public void onSuccess(ArrayList<BalanceBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BalanceBean result) {
                dismissProgressDialog();
                face.balancetop(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 关注
     * focusId 被关注人的id
     */
    public void getFans(String focusId) {

        // focusId is sent unchanged. The face is told the follow worked only on a raw string
        // reply; every callback closes the dialog, and failures also toast the message.
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getfans(focusId,new HttpBack<Object>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                face.setfansSuccess();
            }
            @Override
            public void onSuccess(ArrayList<Object> result) {
                dismissProgressDialog();

            }
            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
            }
            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();

            }
        });

    }

    /**
     * 轮播图
     */
    public void getBanner() {
        showProgressDialog();
        // The banner type is taken from the face at call time, and the list reply is the only one
        // forwarded.
        NetworkUtils.getNetworkUtils().banner(face.getBannerType(), new HttpBack<BannerBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(ArrayList<BannerBean> result) {
                dismissProgressDialog();
                face.setBanner(result);

            }

            @Override
            public void onSuccess(BannerBean result) {
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // TextUtils.isEmpty is true for both null and "", so a blank toast is never shown;
                // the dialog is closed either way.
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
                dismissProgressDialog();

            }
        });

    }

    /**
     * 禁言
     */
    public void GetForbiddenState(String urseid) {
        // The type and live id come from the face and the user id from the caller; no progress
        // dialog is shown for this request.
        NetworkUtils.getNetworkUtils().GetForbiddenState(face.getForbiddenStateType(), face.getLiveId(),urseid, new HttpBack<ForbiddenStateBean>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onSuccess(ArrayList<ForbiddenStateBean> result) {

            }

            @Override
            public void onSuccess(ForbiddenStateBean result) {
                // The same reply goes to a different face method depending on
                // MySelfInfo.isCreateRoom: setForbiddenStateBean when it is true,
                // setForbiddenStateUrseBean otherwise.
                if (MySelfInfo.getInstance().isCreateRoom()) {
                    face.setForbiddenStateBean(result);
                }else{
                    face.setForbiddenStateUrseBean(result);
                }
            }
            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }

            }
        });

    }

    /**
     * 询价
     */
    public void getInquiryPayment(String liveId,final String operate,String num,String payType,String parentLiveId) {
        // operate is final because the bean callback reads it to choose which face method receives
        // the reply; list and string replies are only logged.
        NetworkUtils.getNetworkUtils().getInquiryPayment(liveId,operate,num,payType,parentLiveId,new HttpBack<InquiryPaymentBean>() {
            @Override
            public void onSuccess(String data) {
                Log.e("TAG",data);
            }
            @Override
            public void onSuccess(ArrayList<InquiryPaymentBean> result) {
                Log.e("TAG",result.toString());
            }
            @Override
            public void onSuccess(InquiryPaymentBean result) {
                // Example: operate "2" goes to getSwitchstate and "3" to getSwitchpayment; any
                // other value, such as "1" or "", goes to getPayment. operate must not be null,
                // because equals is called on it.
                if (operate.equals("2")){
                    face.getSwitchstate(result);
                }else if (operate.equals("3")){
                    face.getSwitchpayment(result);
                }else{
                    face.getPayment(result);
                }
            }
            @Override
            public void onFailure(String error_code, String error_msg) {
                // Failures are only logged, and the face gets no callback for them.
                Log.e("TAG",error_msg.toString());
            }
        });
    }


    /**
     * 购买
     */
    public void buylive(String fid,String otype,String payType) {
        // Only a single-bean reply, carrying the order, goes to setOrderId. No dialog is shown,
        // and only non-empty failure messages are toasted.
        NetworkUtils.getNetworkUtils().buylive(fid,otype,payType,new HttpBack<BuyLiveBean>() {

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onSuccess(ArrayList<BuyLiveBean> result) {

            }

            @Override
            public void onSuccess(BuyLiveBean result) {
                face.setOrderId(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
            }
        });
    }

    /**
     * 微信支付
     */
    public void getwechatconfigs(String num,String payType) {
        showProgressDialog();
        // A fixed "0" is passed between num and payType. The raw string reply is handed to
        // setWxBeans before the dialog closes, and the bean and list replies only close it.
        NetworkUtils.getNetworkUtils().getwechatconfigs(num,"0",payType, new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(String result) {
                face.setWxBeans(result);
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * 支付宝支付
     */
    public void getalipayconfigs(String num,String payType) {
        showProgressDialog();
        // Follows the same flow as getwechatconfigs but forwards the raw string to setAliayPays,
        // and its failure path toasts error_msg without first checking whether it is empty.
        NetworkUtils.getNetworkUtils().getalipayconfigs(num,"0",payType, new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                face.setAliayPays(result);

            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }
}
