/*
 * Sends a moment report through NetworkUtils and shows a progress dialog while the request runs.
 * It tells its Face callback only when the report succeeds. The activity is set in the
 * constructor, before any request shows a dialog or a message.
 */
package com.elsanix.thousandnight.ui.square;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class SquareReportP extends PresenterBase {

    Face face;

    public SquareReportP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void momentReport(String type, String momentid) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().momentReport(type, momentid, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                face.momentReportSuccess();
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
            public void onFailure(String error_code, String error_msg) {
                // On failure the server's message is shown and face is not notified.
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }


    public interface Face {
        public void momentReportSuccess();
    }
}
