/*
 * Fetches one page of letter messages and hands the list to its Face: page 1 goes to setResult to
 * replace what is shown, and later pages go to addResult to append. A progress dialog opens before
 * the request and closes in the string, list and failure callbacks, while the single-bean callback
 * does nothing. On failure only the server message is shown, since this Face has no failure
 * method.
 */
package com.elsanix.thousandnight.ui.chat;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.LetterBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class LetterCountP extends PresenterBase {

    private Face face;

    public LetterCountP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * page is final so the callback can compare it with 1; it is sent as text, so page 3 becomes
     * "3".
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
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }

    public interface Face {
        void setResult(ArrayList<LetterBean> result);

        void addResult(ArrayList<LetterBean> result);
    }
}
