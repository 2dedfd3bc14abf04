/*
 * Presenter for purchase and payment requests: buying a course, opening membership, buyqianyebean
 * with an amount, fetching Alipay and WeChat payment configuration, payqianye and paying for a
 * video. Requests draw their parameters either from the ChoiceCourseFace view or from method
 * arguments, and results go back through that interface. Each request shows the progress dialog
 * first and dismisses it in every callback. In each request one of the three onSuccess overloads
 * passes data on, and which one differs by request.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class ConfirmPayP extends PresenterBase {

    /**
     * This is the nested ChoiceCourseFace declared below, not the one in ChoiceCourseP, despite
     * the shared name.
     */
    private ChoiceCourseFace face;

    public ConfirmPayP(ChoiceCourseFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Sends face's fid and type; a single BuyLiveBean result goes to setBuyLiveBean, while the
     * other success shapes only close the dialog.
     */
    public void buycourse() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().buycourse(face.getFid(), face.getOType(), new HttpBack<BuyLiveBean>() {
            @Override
            public void onSuccess(String string) {


                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<BuyLiveBean> arrayList) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BuyLiveBean t) {
                face.setBuyLiveBean(t);
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!TextUtils.isEmpty(msg)) {

                    makeText(msg);
                }
                dismissProgressDialog();
            }
        });
    }


    /**
     * The membership request sends fid; a raw string response is handed to setOrderId.
     */
    public void openmember(String fid) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().openmember(fid, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                // The raw string body is used directly as the order id.
                face.setOrderId(string);
            }

            @Override
            public void onSuccess(ArrayList<Object> arrayList) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!TextUtils.isEmpty(msg)) {

                    makeText(msg);
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Same flow as openmember, but the request carries a money amount instead of fid; the string
     * response again becomes the order id.
     */
    public void buyqianyebean(String money) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().buyqianyebean(money, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                face.setOrderId(string);
            }

            @Override
            public void onSuccess(ArrayList<Object> arrayList) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!TextUtils.isEmpty(msg)) {

                    makeText(msg);
                }
                dismissProgressDialog();
            }
        });
    }


    /**
     * Sends face's num and qianye with an empty third argument; the raw string reply goes to
     * setAliayPays for the view to use.
     */
    public void getalipayconfigs() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getalipayconfigs(face.getNum(), face.getQianye(), "", new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                face.setAliayPays(string);
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> arrayList) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseBean t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                makeText(msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Takes the same parameters as getalipayconfigs; here setWxBeans is called before the dialog
     * is dismissed.
     */
    public void getwechatconfigs() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getwechatconfigs(face.getNum(), face.getQianye(), "", new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(String string) {
                face.setWxBeans(string);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> arrayList) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseBean t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!TextUtils.isEmpty(msg)) {

                    makeText(msg);
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Success is reported only when the response arrives as a list; a string or single-object
     * response closes the dialog without calling setSuccess.
     */
    public void payqianye() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().payqianye(face.getNum(), face.getQianye(), new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(ArrayList<Object> arrayList) {
                dismissProgressDialog();
                face.setSuccess();
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                makeText(msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Takes all values as arguments rather than from face; both string and list responses count as
     * success and call setSuccessVideo.
     */
    public void payqianyeVideo(String price, String fid, String uid, String num) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().payqianyeVideo(price, fid, uid, num, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                face.setSuccessVideo();

            }

            @Override
            public void onSuccess(ArrayList<Object> arrayList) {
                dismissProgressDialog();
                face.setSuccessVideo();
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                makeText(msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * getFid and getOType feed buycourse; getNum and getQianye feed the two config requests and
     * payqianye; the six other methods receive results.
     */
    public interface ChoiceCourseFace {
        String getFid();

        String getOType();

        void setOrderId(String orderId);

        String getNum();

        String getQianye();


        void setAliayPays(String string);

        void setWxBeans(String string);

        void setSuccess();

        void setBuyLiveBean(BuyLiveBean buyLiveBean);

        void setSuccessVideo();
    }
}
