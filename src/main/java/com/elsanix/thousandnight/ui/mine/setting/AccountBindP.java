/*
 * Binds and unbinds a third-party account for the current user. Both calls take their parameters
 * from the Face at the moment they run. Unbinding sends only the type, and binding also sends the
 * open id. For both calls, only the plain-string success path reports back to the Face. The object
 * and list success variants do nothing, and failures show the server message.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class AccountBindP extends PresenterBase {
    private AccountBindP presenter;
    private Face face;
    public AccountBindP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 解绑
     */
    public void get_unbundling() {
        showProgressDialog();
        // The type is read from the face when the call starts, not when the presenter is built.
        NetworkUtils.getNetworkUtils().get_unbundling(face.getDtype(), new HttpBack<Object>() {
            @Override
            public void onSuccess(ArrayList<Object> result) {
            }

            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onSuccess(String stringResult) {
                // The face is told first, and the progress dialog closes afterward.
                face.unbundingSuccess();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                // Calls the same makeText as the unqualified call below. The qualifier only names
                // the outer presenter explicitly.
                AccountBindP.this.makeText(error_msg);
            }
        });
    }

    /**
     * 绑定
     */
    public void get_bundling() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().get_bundling(face.getDtype(), face.getOpendid(), new HttpBack<Object>() {
            @Override
            public void onSuccess(ArrayList<Object> result) {
            }

            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onSuccess(String stringResult) {
                face.bundingSuccess();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    public interface Face {
        /**
         * Account type. It is sent with both the bind and the unbind request.
         */
        String getDtype();

        /**
         * Open id of the external account. Only get_bundling uses it.
         */
        String getOpendid();

        void unbundingSuccess();

        void bundingSuccess();
    }
}
