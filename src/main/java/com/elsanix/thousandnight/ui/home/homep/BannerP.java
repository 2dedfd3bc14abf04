/*
 * Presenter that loads banner entries for the type its view reports and hands the list back to
 * that view. getBanner shows a progress dialog and asks NetworkUtils for banners. Every callback
 * closes the dialog. Only the list-form success reaches face.setBanner. A failure shows the
 * server's message when one is present.
 */
package com.elsanix.thousandnight.ui.home.homep;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.BannerBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class BannerP extends PresenterBase{
    private BannerFace face;

    public BannerP(BannerFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getBanner(){
        showProgressDialog();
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
                // Null or empty messages are skipped so no blank text is shown; the progress
                // dialog is closed in both cases.
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
                dismissProgressDialog();
            }
        });
    }

    public interface BannerFace{
        void  setBanner(ArrayList<BannerBean> banners);
        String getBannerType();
    }
}
