/*
 * Runs three network calls for a dance-partner listing (load the detail, submit a new listing,
 * delete one) and reports results to the Face given at construction. Each call shows a progress
 * dialog first and dismisses it in every HttpBack callback, on success or failure. Only the
 * single-object onSuccess overload reaches Face. The String and list overloads just dismiss the
 * dialog, and on submit and delete they also show a toast. Failures show the server's error_msg as
 * a toast.
 */
package com.elsanix.thousandnight.ui.findpartner;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.DancepartnerDetailBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class DancePartnerP extends PresenterBase {

    /**
     * Callbacks report results through this; the constructor stores it as given.
     */
    private Face face;

    public DancePartnerP(Face face, FragmentActivity activity) {
        this.face = face;
        // Stores the activity in PresenterBase before any request method is called.
        setActivity(activity);
    }

    /**
     * Implemented by the owning screen; each method is called from the single-object success of
     * the matching request.
     */
    public interface Face {
        public void setResult(DancepartnerDetailBean dancepartnerDetailResult);

        public void submitSuccess();

        public void deleteSuccess();
    }

    /**
     * Loads one listing by id; only onSuccess(DancepartnerDetailBean) forwards the bean to
     * Face.setResult.
     */
    public void getDanceDetils(String id) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getDancepartnerDetail(id, new HttpBack<DancepartnerDetailBean>() {

            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<DancepartnerDetailBean> result) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(DancepartnerDetailBean result) {

                dismissProgressDialog();
                // The bean is passed through as is; setResult in DancePartnerdetailsActivity
                // returns early on null.
                face.setResult(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // error_code is ignored; only the message is shown, before the dialog is
                // dismissed.
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Submits a new listing with every field as a string, in the order getSavedancepartner takes
     * them; the response body is never read, only which callback fires.
     */
    public void getReleasePartner(String age, String sex, String height, String level, String dancesName, String dancesTime, String trainingClassName, String explain,
                                  String pictureUrl, String regionCode) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getSavedancepartner(age, sex, height, level, dancesName, dancesTime, trainingClassName, explain, pictureUrl, regionCode,
                new HttpBack<Object>() {


                    @Override
                    public void onSuccess(String result) {
                        makeText("提交成功");
                        dismissProgressDialog();

                    }

                    @Override
                    public void onSuccess(ArrayList<Object> result) {
                        makeText("提交成功");
                        dismissProgressDialog();


                    }

                    @Override
                    public void onSuccess(Object result) {

                        // Dismisses the dialog before notifying Face, then shows the success
                        // toast.
                        dismissProgressDialog();
                        face.submitSuccess();
                        makeText("提交成功");

                    }

                    @Override
                    public void onFailure(String error_code, String error_msg) {
                        makeText(error_msg);
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * Deletes a listing by id; deleteSuccess fires only from the BaseBean overload, while the
     * String and list overloads show the same toast without notifying Face.
     */
    public void getDeleteFindPartner(String id) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getDeletedancepartner(id, new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(String result) {
                makeText("删除成功");
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                makeText("删除成功");
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
                face.deleteSuccess();
                makeText("删除成功");
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }


}
