/*
 * Loads the region list from the server and passes it to a Face callback. getRegion shows a
 * progress dialog, and every response branch closes it. Here the list-shaped success is the one
 * forwarded, through setRegion. String and single-object replies are dropped.
 */
package com.elsanix.thousandnight.ui.publicp;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.Region.ProvinceBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * Description:地区信息<br>
 */
public class RegionP extends PresenterBase {
    Face face;

    public RegionP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     *获取地区信息
     */
    public void getRegion() {
        // No parameters are sent, so each call fetches the full list again and opens another
        // dialog.
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getRegion(new HttpBack<ProvinceBean>() {

            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<ProvinceBean> t) {
                dismissProgressDialog();
                face.setRegion(t);
            }

            @Override
            public void onSuccess(ProvinceBean t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // On failure setRegion is not called, so the Face keeps whatever list it had
                // before.
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }

    public interface Face {
        //返回地区信息
        void setRegion(ArrayList<ProvinceBean> beans);
    }

}
