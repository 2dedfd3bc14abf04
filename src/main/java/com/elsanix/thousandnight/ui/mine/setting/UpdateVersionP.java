/*
 * Fetches the latest version information and passes it to an UpdateVersionFace. get_updateversion
 * shows a progress dialog before the request. The bean success closes the dialog and hands the
 * bean to the face, and a failure closes it and shows the server message as a toast.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.UpdataVersionBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class UpdateVersionP extends PresenterBase {



    private UpdateVersionP presenter;

    /**
     * Receiver of the result; SettingUI passes itself here.
     */
    private UpdateVersionP.UpdateVersionFace face;

    public UpdateVersionP(UpdateVersionP.UpdateVersionFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);

    }

    public void get_updateversion() {

        showProgressDialog();
        // The response is used only through the single-bean callback; the string and list
        // callbacks have empty bodies.
        NetworkUtils.getNetworkUtils().get_updateversion(new HttpBack<UpdataVersionBean>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onSuccess(ArrayList<UpdataVersionBean> data) {

            }

            @Override
            public void onSuccess(UpdataVersionBean data) {
                dismissProgressDialog();
                face.setUpdataVersionBean(data);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }
        });

    }


    public interface UpdateVersionFace {


        void setUpdataVersionBean(UpdataVersionBean data);

    }


}
