/*
 * Presenter for a playback screen: each public method sends one request through NetworkUtils and
 * routes the reply to the PlayBackFace given at construction. HttpBack offers an object, a list
 * and a String success callback plus onFailure; which one fires is up to NetworkUtils, and each
 * method here acts on one success form and ignores the others or only closes the dialog in them.
 * Most methods show the progress dialog before sending and dismiss it in the callbacks; liveList,
 * buylive and getInquiryPayment show none. The activity passed to the constructor is handed on
 * through setActivity.
 */
package com.elsanix.thousandnight.ui.square;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.AlipayBean;
import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.InquiryPaymentBean;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.LiveResultBean;
import com.elsanix.thousandnight.beans.UserCenterBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.yixia.camera.util.Log;

import java.util.ArrayList;

public class PlayBackP extends PresenterBase {
    private PlayBackFace face;

    public PlayBackP(PlayBackFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void liveList(String liveStatus) {
        // The query comes from the face: class type, page number converted to a string, and page
        // size already a string.
        NetworkUtils.getNetworkUtils().liveList(face.getClassType(), liveStatus, String.valueOf(face.getPageNo()), face.getPageSize(), new HttpBack<LiveResultBean>() {
            @Override
            public void onSuccess(LiveResultBean result) {
                // Page 1 replaces the list and any later page appends, so the face must raise
                // getPageNo before asking for more.
                if (face.getPageNo() == 1) {
                    face.setLive(result.getLive());
                } else {
                    face.addLive(result.getLive());
                }
            }

            @Override
            public void onSuccess(ArrayList<LiveResultBean> result) {
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                // Besides the toast, the view is told the load failed so it can end its loading
                // state.
                face.setFailure();
            }
        });
    }

    public void getFans(final String focusId) {
        showProgressDialog();
        // Every callback dismisses the dialog; only the String success reports back, through
        // setfansSuccess.
        NetworkUtils.getNetworkUtils().getfans(focusId, new HttpBack<Object>() {
            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<Object> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                face.setfansSuccess();
            }

            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
            }


        });
    }

    public void getUserInfo(String userid) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().index(userid, new HttpBack<UserCenterBean>() {
            @Override
            public void onFailure(String error_code, String error_msg) {
                // Failure closes the dialog without showing error_msg.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onSuccess(ArrayList<UserCenterBean> result) {

            }

            @Override
            public void onSuccess(UserCenterBean result) {
                // Only the UserCenterBean form reaches setMineInfo.
                face.setMineInfo(result);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 购买直播
     *
     * @param otype
     */
    public void buylive(String fid, String otype, String payType) {
        // No progress dialog here; the BuyLiveBean reply is handed to setOrderId.
        NetworkUtils.getNetworkUtils().buylive(fid, otype, payType, new HttpBack<BuyLiveBean>() {
            @Override
            public void onFailure(String error_code, String error_msg) {
                // An empty message is not shown, so such a failure passes without a toast.
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
            }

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
        });
    }

    /**
     * 微信获取参数
     */
    public void getwechatconfigs(String num, String payType) {
        showProgressDialog();
        // The second argument is fixed at "0"; the String reply goes to setWxBeans unparsed.
        NetworkUtils.getNetworkUtils().getwechatconfigs(num, "0", payType, new HttpBack<BaseBean>() {
            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                face.setWxBeans(result);
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 支付宝安全回调签名
     */
    public void getalipayconfig(String num) {
        showProgressDialog();
        // None of its callbacks call the face; on success the dialog just closes.
        NetworkUtils.getNetworkUtils().getalipayconfig(num, "0", new HttpBack<AlipayBean>() {
            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<AlipayBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(AlipayBean result) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 支付宝获取参数
     */
    public void getalipayconfigs(String num, String payType) {
        showProgressDialog();
        // Same fixed "0" argument as getwechatconfigs; only the String reply reaches setAliayPays.
        NetworkUtils.getNetworkUtils().getalipayconfigs(num, "0", payType, new HttpBack<BaseBean>() {
            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                face.setAliayPays(result);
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
        });
    }


    /**
     * 支付查询
     *
     * @param liveId
     * @param operate
     */
    public void getInquiryPayment(final String liveId, final String operate, String num, String payType, String parentLiveId) {
        // Failure and the non-bean successes only write to the log, so the view hears nothing from
        // them.
        NetworkUtils.getNetworkUtils().getInquiryPayment(liveId, operate, num, payType, parentLiveId, new HttpBack<InquiryPaymentBean>() {

            @Override
            public void onFailure(String error_code, String error_msg) {
                Log.e("TAG", error_msg.toString());
            }

            @Override
            public void onSuccess(String result) {
                Log.e("TAG", result);
            }

            @Override
            public void onSuccess(ArrayList<InquiryPaymentBean> result) {
                Log.e("TAG", result.toString());
            }

            @Override
            public void onSuccess(InquiryPaymentBean result) {
                // operate picks the face method: "2" goes to getSwitchstate, "3" to
                // getSwitchpayment, and any other value, e.g. "1", to getPayment; operate must not
                // be null because equals is called on it.
                if (operate.equals("2")) {
                    face.getSwitchstate(result);
                } else if (operate.equals("3")) {
                    face.getSwitchpayment(result);
                } else {
                    face.getPayment(result);
                }

            }
        });
    }

    /**
     * Contract the view implements: getClassType, getPageNo and getPageSize feed the liveList
     * query, and the other methods receive results or the failure signal.
     */
    public interface PlayBackFace {
        void setLive(ArrayList<LiveBean> result);

        void addLive(ArrayList<LiveBean> result);

        String getClassType();

        int getPageNo();

        void setMineInfo(UserCenterBean result);

        String getPageSize();

        void setOrderId(BuyLiveBean result);

        void setWxBeans(String result);

        void setAliayPays(String result);

        void getPayment(InquiryPaymentBean result);

        void getSwitchstate(InquiryPaymentBean result);

        void getSwitchpayment(InquiryPaymentBean result);

        void setfansSuccess();

        void setFailure();
    }


}
