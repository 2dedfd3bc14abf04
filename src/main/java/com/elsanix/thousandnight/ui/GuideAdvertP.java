/*
 * Presenter that loads guide advert data and reports it through Face. getselguide shows no
 * progress dialog. A single GuideBean goes to setResultAd and any failure goes to setResultFail. A
 * list result only dismisses the progress dialog, and a plain string result is ignored. The caller
 * therefore hears nothing back for string or list results.
 */
package com.elsanix.thousandnight.ui;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.GuideBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;

import java.util.ArrayList;

public class GuideAdvertP extends PresenterBase {
    private Face face;

    public GuideAdvertP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getselguide() {
        NetworkUtils.getNetworkUtils().getselguide(new HttpBack<GuideBean>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onSuccess(ArrayList<GuideBean> result) {
                dismissProgressDialog();
            }


            @Override
            public void onSuccess(GuideBean result) {
                    face.setResultAd(result);
            }

            @Override
            public void onFailure(String code, String msg) {
                face.setResultFail();
            }
        });

    }

    public interface Face {
        void setResultAd(GuideBean result);

        void setResultFail();
    }

}
