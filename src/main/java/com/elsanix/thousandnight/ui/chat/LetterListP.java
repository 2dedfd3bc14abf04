/*
 * Fetches one page of letter messages for a list screen and routes the result by page number: page
 * 1 goes to setResult and every later page to addResult. The progress dialog opens before the
 * request and closes in the string, list and failure callbacks. The single-bean success callback
 * does nothing with its value. Its Face also has setFailure, which runs after a failed request.
 */
package com.elsanix.thousandnight.ui.chat;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.LetterBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class LetterListP extends PresenterBase {

    private Face face;

    public LetterListP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * page is final so the callback can still read it; "" + page sends it as text, for example 2
     * as "2", and pageSize is passed through unchanged.
     */
    public void getlettermsglist(final int page, String pageSize) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getlettermsglist("" + page, pageSize, new HttpBack<LetterBean>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<LetterBean> result) {
                dismissProgressDialog();
                if (page == 1) {
                    face.setResult(result);
                } else {
                    face.addResult(result);
                }
            }

            @Override
            public void onSuccess(LetterBean result) {
            }


            @Override
            public void onFailure(String error_code, String error_msg) {
                // On failure the message is shown, then setFailure lets the list stop its refresh
                // or load-more spinner.
                makeText(error_msg);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    public interface Face {
        void setResult(ArrayList<LetterBean> result);

        void addResult(ArrayList<LetterBean> result);

        void setFailure();
    }
}
