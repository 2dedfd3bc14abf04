/*
 * Sends a request to create a live session and reports the result to a CreateaLiveBroadcastFace.
 * It follows the same path as ContinueLiveP: caretLive shows a progress dialog, forwards its ten
 * arguments unchanged to NetworkUtils.caretLive, and dismisses the dialog on each callback. Only
 * the single-object success is passed on through createSuccess. A failure shows the server's error
 * message through makeText.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.LiveCreatBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 直播创建（单期，多期）
 **/

public class CreateaLiveBroadcastP extends PresenterBase {
    /**
     * Receiver of createSuccess, set once in the constructor.
     */
    private CreateaLiveBroadcastFace face;

    public CreateaLiveBroadcastP(CreateaLiveBroadcastFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /** 创建直播 */
    public void caretLive(String LiveId, String parentLiveId, String type, final String liveSeries, String title, String liveTotalNumber, String liveNumber, String totalMoney, String singleMoney, String coverTemp) {
        showProgressDialog();

        NetworkUtils.getNetworkUtils().caretLive(LiveId, parentLiveId, type, liveSeries, title, liveTotalNumber, liveNumber, totalMoney, singleMoney, coverTemp, new HttpBack<LiveCreatBean>() {
            @Override
            public void onSuccess(String data) {
                // The string and list successes only close the dialog, so the view is never told
                // about them.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<LiveCreatBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(LiveCreatBean result) {
                dismissProgressDialog();
                    // result is forwarded as received, including null, so the implementing screen
                    // must handle a null result.
                    face.createSuccess(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // error_code is not used; only the message is shown.
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }


    public interface CreateaLiveBroadcastFace {
        void createSuccess(LiveCreatBean result);

    }
}
