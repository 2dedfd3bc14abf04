/*
 * Presenter for the membership screen: memberList() shows a progress dialog, asks
 * NetworkUtils.memberList for the prices and hands a list result to the Face, which VipUI
 * implements. Each callback dismisses the dialog; only the list success reaches the Face, and a
 * failure shows the message.
 */
package com.elsanix.thousandnight.ui.mine.vip;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.MemberBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class VipP extends PresenterBase {

    Face face;

    public VipP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 方法描述：<p/>获取会员价格
     */
    public void memberList() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().memberList(new HttpBack<MemberBean>() {
            @Override
            public void onSuccess(String datas) {
                // A string or single-bean success closes the dialog without calling the Face, so
                // the screen keeps the rows it had.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(MemberBean datas) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<MemberBean> datas) {
                dismissProgressDialog();
                face.memberList(datas);
            }

            @Override
            public void onFailure(String code, String msg) {
                makeText(msg);
                dismissProgressDialog();
            }
        });
    }

    public interface Face {
        void memberList(ArrayList<MemberBean> datas);
    }
}
