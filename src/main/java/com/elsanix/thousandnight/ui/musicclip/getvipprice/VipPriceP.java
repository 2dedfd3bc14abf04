/*
 * Presenter that sends VIP, purchase, payment-order, signature and music clip/extract requests
 * through the NetworkUtils singleton and hands each answer to a VipPrice view. Each public method
 * passes an anonymous HttpBack, whose four callbacks all dismiss the progress dialog. Only one
 * success shape is forwarded per request (a list, a single bean, or the raw string); the other
 * shapes just close the dialog, and the view hears nothing. Failures are shown with makeText, and
 * some requests also pass the message to setErrors. The constructor stores the view and gives the
 * activity to PresenterBase before any request runs.
 */
package com.elsanix.thousandnight.ui.musicclip.getvipprice;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.BuySinglemMusicVipBean;
import com.elsanix.thousandnight.beans.SelectUserMusicVipBean;
import com.elsanix.thousandnight.beans.SignatureBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.beans.VipPriceBean;
import com.elsanix.thousandnight.beans.WeChatBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class VipPriceP extends PresenterBase {

    /**
     * Receives every forwarded result and error; it is set once in the constructor and never
     * reassigned here.
     */
    private VipPrice vipPrice;

    /**
     * setActivity gives PresenterBase the activity, which the progress dialog and makeText calls
     * below rely on.
     */
    public VipPriceP(VipPrice vipPrice, FragmentActivity fragmentActivity) {
        this.vipPrice = vipPrice;
        setActivity(fragmentActivity);
    }

    /**
     * Fetches the VIP price list; only the list-shaped success reaches the view, so a single bean
     * or raw string reply closes the dialog without updating the view.
     */
    public void getVipPrice() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getVipPrice(new HttpBack<VipPriceBean>() {
            @Override

            public void onSuccess(ArrayList<VipPriceBean> result) {
                dismissProgressDialog();
                vipPrice.setVipPrice(result);
            }

            @Override
            public void onSuccess(VipPriceBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // Besides the toast, the message goes to setErrors so the view can react to the
                // missing price list.
                dismissProgressDialog();
                makeText(error_msg);
                vipPrice.setErrors(error_msg);
            }


        });
    }


    /**
     * Looks up VIP status for num; only the single-bean success reaches setSelectUserMusicVip, and
     * failures are toasted but not sent to setErrors.
     */
    public void getSelectUserMusicVip(String num) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getSelectUserMusicvip(num, new HttpBack<SelectUserMusicVipBean>() {
            @Override

            public void onSuccess(ArrayList<SelectUserMusicVipBean> result) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(SelectUserMusicVipBean result) {
                dismissProgressDialog();
                vipPrice.setSelectUserMusicVip(result);
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }


        });
    }


    /**
     * Forwards biaozhi, fid and type to the purchase call unchanged; a single
     * BuySinglemMusicVipBean goes to the view, and failures are only toasted.
     */
    public void getBuySinglemMusicVip(int biaozhi, int fid, String type) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getBuySinglemMusicVip(biaozhi, fid, type, new HttpBack<BuySinglemMusicVipBean>() {
            @Override

            public void onSuccess(ArrayList<BuySinglemMusicVipBean> result) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(BuySinglemMusicVipBean result) {
                dismissProgressDialog();
                vipPrice.setBuySinglemMusicVip(result);
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }


        });
    }

    /**
     * No progress dialog is shown before this request, though every callback still calls
     * dismissProgressDialog; a BaseBean reply goes to setUsersingleMusicVip.
     */
    public void getUsersingleMusicVip(String musicid) {

        NetworkUtils.getNetworkUtils().getUsersingleMusicVip(musicid, new HttpBack<BaseBean>() {
            @Override

            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
                vipPrice.setUsersingleMusicVip(result);
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                // setErrors runs before the toast, so the view gets the message even if showing
                // the toast fails.
                vipPrice.setErrors(error_msg);
                makeText(error_msg);
            }


        });
    }

    /**
     * Same pattern as getUsersingleMusicVip: no dialog is shown first, a single
     * UserMusicStatusBean reaches the view, and failures reach both setErrors and the toast.
     */
    public void getUserMusicStatus() {

        NetworkUtils.getNetworkUtils().getUserMusicStatus(new HttpBack<UserMusicStatusBean>() {
            @Override

            public void onSuccess(ArrayList<UserMusicStatusBean> result) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(UserMusicStatusBean result) {
                dismissProgressDialog();
                vipPrice.setUserMusicStatus(result);
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                vipPrice.setErrors(error_msg);
                makeText(error_msg);
            }


        });
    }

    /**
     * Only the raw-string success is forwarded, so the Alipay order reaches setalipayMusicVip as
     * the unparsed string; a BaseBean or list reply is dropped.
     */
    public void getalipayMusicVip(String fid) {

        NetworkUtils.getNetworkUtils().getalipayMusicVip(fid, new HttpBack<BaseBean>() {
            @Override

            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                vipPrice.setalipayMusicVip(data);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                vipPrice.setErrors(error_msg);
                makeText(error_msg);
                // Logs the error code as well, which the toast and setErrors do not show.
                Log.d("getalipayMusicVip", "onFailure:  ==" + error_code + "==" + error_msg);
            }


        });
    }

    /**
     * Unlike the Alipay request, the parsed WeChatBean is forwarded and a raw-string reply is
     * ignored.
     */
    public void getwechatpayMusicVip(String fid) {

        NetworkUtils.getNetworkUtils().getwechatpayMusicVip(fid, new HttpBack<WeChatBean>() {
            @Override

            public void onSuccess(ArrayList<WeChatBean> result) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(WeChatBean result) {
                dismissProgressDialog();
                vipPrice.setwechatpayMusicVip(result);
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                vipPrice.setErrors(error_msg);
                makeText(error_msg);
            }


        });
    }


    /**
     * Sends fid, otype and type to buylive; a single BuyLiveBean goes to setbuylive, and failures
     * are only toasted.
     */
    public void getbuylive(String fid, String otype, String type) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().buylive(fid, otype, type, new HttpBack<BuyLiveBean>() {
            @Override

            public void onSuccess(ArrayList<BuyLiveBean> result) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(BuyLiveBean result) {
                dismissProgressDialog();
                vipPrice.setbuylive(result);
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }


        });
    }


    /**
     * Requests a signature with no arguments and passes a single SignatureBean to setSignature;
     * list and string replies only close the dialog.
     */
    public void getSignature() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getSignature(new HttpBack<SignatureBean>() {
            @Override

            public void onSuccess(ArrayList<SignatureBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(SignatureBean result) {
                dismissProgressDialog();
                vipPrice.setSignature(result);
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    /**
     * Typed with Object because only the raw-string success matters, and even its data is
     * discarded: setUserMusicClip takes no argument, so the view learns only that the save
     * succeeded.
     */
    public void getUserMusicClip(String name, String urlMusic, String fileId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getUserMusicClip(name, urlMusic, fileId, new HttpBack<Object>() {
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
                dismissProgressDialog();
                vipPrice.setUserMusicClip();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }


        });
    }

    /**
     * Same flow as getUserMusicClip, but against addUserMusicExtract, and success is signalled
     * through setUserExtract.
     */
    public void addusermusicextract(String name, String urlMusic, String fileId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().addUserMusicExtract(name, urlMusic, fileId, new HttpBack<Object>() {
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
                dismissProgressDialog();
                vipPrice.setUserExtract();

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }


        });
    }

    /**
     * Calls the same getSelectUserMusicvip endpoint as getSelectUserMusicVip but delivers the bean
     * to setIsVip, so the view can tell which of the two lookups answered.
     */
    public void getIsVip(String musicId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getSelectUserMusicvip(musicId, new HttpBack<SelectUserMusicVipBean>() {
            @Override

            public void onSuccess(ArrayList<SelectUserMusicVipBean> result) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(SelectUserMusicVipBean result) {
                dismissProgressDialog();
                vipPrice.setIsVip(result);
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    /**
     * Callbacks invoked from the HttpBack handlers, one per request plus setErrors; each receives
     * the single shape its request forwards.
     */
    public interface VipPrice {
        void setVipPrice(ArrayList<VipPriceBean> vipPriceBeen);

        void setSelectUserMusicVip(SelectUserMusicVipBean selectUserMusicVipBean);

        void setBuySinglemMusicVip(BuySinglemMusicVipBean buySinglemMusicVipBean);

        void setUsersingleMusicVip(BaseBean baseBean);

        void setUserMusicStatus(UserMusicStatusBean userMusicStatusBean);

        void setalipayMusicVip(String string);

        void setwechatpayMusicVip(WeChatBean weChatBean);

        void setbuylive(BuyLiveBean buyLiveBean);

        void setSignature(SignatureBean signatureBean);

        /**
         * Takes no data because getUserMusicClip discards the response string and only signals
         * success.
         */
        void setUserMusicClip();

        void setUserExtract();

        /**
         * Called only from the failures of getVipPrice, getUsersingleMusicVip, getUserMusicStatus,
         * getalipayMusicVip and getwechatpayMusicVip; other requests only toast.
         */
        void setErrors(String errors);

        void setIsVip(SelectUserMusicVipBean selectUserMusicVipBean);
    }

}
