/*
 * Presenter that fetches the user's order history through getCheckUserOrders and reports it to a
 * PurchaseHistor callback. A progress dialog is shown before the request and dismissed in every
 * reply branch. Only the list reply and the failure reach the callback.
 */
package com.elsanix.thousandnight.ui.musicvip;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.PurchaseHistoryBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class PurchaseHistoryP extends PresenterBase {
    /**
     * The screen callback, set in the constructor and called from the reply branches below.
     */
    private PurchaseHistor purchaseHistor;
    public PurchaseHistoryP (PurchaseHistor purchaseHistor, FragmentActivity activity) {
        this.purchaseHistor = purchaseHistor;
        setActivity(activity);
    }
    public void getPurchaseHistory() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getCheckUserOrders(new HttpBack<PurchaseHistoryBean>() {
            @Override
            public void onSuccess(ArrayList<PurchaseHistoryBean> etData) {
                dismissProgressDialog();
                purchaseHistor.setPurchaseHistor(etData);
            }

            @Override
            public void onSuccess(PurchaseHistoryBean et) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String msg) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                // Only the message text is forwarded; error_code is not passed on.
                purchaseHistor.fail(error_msg);
            }
        });

    }


    public interface PurchaseHistor {
        void setPurchaseHistor(ArrayList<PurchaseHistoryBean> result);
        void fail(String error);
    }
}
