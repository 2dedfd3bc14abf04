/*
 * Presenter for the coin screen that drives three requests: current balance, a paged transaction
 * list and daily sign-in. Results go to the view through Face. Each request shows the progress
 * dialog first, and every callback dismisses it. For each request only one success variant reaches
 * Face; the others just close the dialog. The list request decides from the page number whether to
 * replace or append data. Only the list request reports failures through setFailure; balance and
 * sign-in failures just show the message.
 */
package com.elsanix.thousandnight.ui.mine.coin;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.coin.BalanceListBean;
import com.elsanix.thousandnight.beans.user.BalanceBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class CoinP extends PresenterBase {

    Face face;

    public CoinP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 方法描述：<p/>获取千夜币
     */
    public void balancetop() {
        showProgressDialog();
        // Only the single-object success delivers the balance; the string and list successes are
        // ignored.
        NetworkUtils.getNetworkUtils().balancetop(new HttpBack<BalanceBean>() {
            @Override
            public void onSuccess(String datas) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(ArrayList<BalanceBean> datas) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BalanceBean datas) {
                dismissProgressDialog();
                face.balancetop(datas);
            }

            @Override
            public void onFailure(String code, String msg) {
                makeText(msg);
                dismissProgressDialog();
            }

        });
    }

    /**
     * 方法描述：<p/>获取千夜币列表
     */
    public void balancelist(int pageNo, String pageSize) {
        showProgressDialog();
        // The page number is converted to a string here, while the page size is passed through
        // exactly as given.
        NetworkUtils.getNetworkUtils().balancelist(pageNo + "", pageSize, new HttpBack<BalanceListBean>() {
            @Override
            public void onSuccess(String datas) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<BalanceListBean> datas) {
                dismissProgressDialog();
                // Page 1 replaces the view's list and any other page appends to it. A refresh with
                // pageNo 1 resets the list, and pageNo 2 then adds the next block below it.
                if (pageNo == 1) {
                    face.balancelist(datas);
                } else {
                    face.addbalancelist(datas);
                }

            }

            @Override
            public void onSuccess(BalanceListBean datas) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                makeText(msg);
                dismissProgressDialog();
                // setFailure lets the view end its refresh or load-more state, which the other two
                // requests never trigger.
                face.setFailure();
            }

        });
    }

    /**
     * 方法描述：<p/>签到
     */
    public void sign() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().sign(new HttpBack<Object>() {
            @Override
            public void onSuccess(String datas) {
                dismissProgressDialog();
                // Sign-in success is reported from the string callback and carries no payload.
                face.signSuccess();
            }

            @Override
            public void onSuccess(ArrayList<Object> datas) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object datas) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                makeText(msg);
                dismissProgressDialog();
            }

        });
    }

    public interface Face {
        void balancetop(BalanceBean bean);

        void balancelist(ArrayList<BalanceListBean> bean);

        void addbalancelist(ArrayList<BalanceListBean> bean);

        void signSuccess();

        void setFailure();
    }

}
