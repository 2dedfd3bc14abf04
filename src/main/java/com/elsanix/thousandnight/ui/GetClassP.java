/*
 * Presenter that fetches a classification for a type and reports it to its Face. classifyList
 * shows a progress dialog, calls NetworkUtils.classifyList and closes the dialog in every
 * callback. Only the single-bean success reaches Face, together with the type string that was
 * requested. String and list successes just close the dialog, and a failure also passes the
 * message to makeText.
 */
package com.elsanix.thousandnight.ui;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.ClassBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;

import java.util.ArrayList;

public class GetClassP extends PresenterBase {
    private Face face;

    public GetClassP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void classifyList(final String type) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().classifyList(type, new HttpBack<ClassBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<ClassBean> result) {
                dismissProgressDialog();
            }
            @Override
            public void onSuccess(ClassBean result) {
                dismissProgressDialog();
                face.setClassResult(result, type);
            }

            @Override
            public void onFailure(String code, String msg) {
                makeText(msg);
                dismissProgressDialog();
            }
        });

    }

    public interface Face {
        /**
         * Receives the parsed bean and the same type string that was given to classifyList.
         */
        void setClassResult(ClassBean result, String type);
    }
}
