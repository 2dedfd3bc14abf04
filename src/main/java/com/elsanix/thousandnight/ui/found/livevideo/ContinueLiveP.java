/*
 * Sends a request to create the next live session and reports the result to a ContinueLiveFace.
 * caretLive shows a progress dialog, passes its ten arguments unchanged to NetworkUtils.caretLive,
 * and dismisses the dialog on each callback. Only the single-object success reaches createSuccess.
 * A failure shows the server's error message through makeText.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.LiveCreatBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 继续直播
 **/

public class ContinueLiveP extends PresenterBase {
    /**
     * Receiver of createSuccess, set once in the constructor.
     */
    private ContinueLiveFace face;

    public ContinueLiveP(ContinueLiveFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /** 创建直播 */
    public void caretLive(String LiveId, String parentLiveId, String type, final String liveSeries, String title, String liveTotalNumber, String liveNumber, String totalMoney, String singleMoney, String coverTemp) {
        showProgressDialog();

        NetworkUtils.getNetworkUtils().caretLive(LiveId, parentLiveId, type, liveSeries, title, liveTotalNumber, liveNumber, totalMoney, singleMoney, coverTemp, new HttpBack<LiveCreatBean>() {
            @Override
            public void onSuccess(String data) {
                // The string and list successes only close the dialog; the view is told nothing on
                // those paths.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<LiveCreatBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(LiveCreatBean result) {
                dismissProgressDialog();
                // result is forwarded without a null check. ContinueLiveUI.createSuccess ignores a
                // null result.
                face.createSuccess(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // error_code is not used; only the message is shown to the user.
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }


    /**
     * Implemented by ContinueLiveUI, which passes itself to the constructor.
     */
    public interface ContinueLiveFace {
        void createSuccess(LiveCreatBean result);

    }
}
