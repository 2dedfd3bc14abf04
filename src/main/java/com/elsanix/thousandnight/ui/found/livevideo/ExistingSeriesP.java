/*
 * Fetches the live preview data for a given list type through NetworkUtils and passes the parsed
 * LivePreviewBean to its face. Only the single-bean success callback reaches the face. List and
 * raw-string successes, and failures, go no further than the log, so the screen keeps its old data
 * on error.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.LivePreviewBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.yixia.camera.util.Log;

import java.util.ArrayList;

/***
 *  已有系列
 *
 */
public class ExistingSeriesP extends PresenterBase {
    private ExistingSeriesFace face;

    public interface ExistingSeriesFace {
        void getAlreadUsed(LivePreviewBean list);
    }

    public ExistingSeriesP(ExistingSeriesFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * listType is passed on unchanged; ExistingSeriesUI calls this with "2".
     */
    public void getLivePreview(String listType) {
        NetworkUtils.getNetworkUtils().getLivePreview(listType, new HttpBack<LivePreviewBean>() {
            @Override
            public void onSuccess(ArrayList<LivePreviewBean> list) {

            }

            @Override
            public void onSuccess(LivePreviewBean list) {
                face.getAlreadUsed(list);
            }


            @Override
            public void onSuccess(String result) {
                Log.e("TAG", result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                Log.e("TAG", error_msg.toString());
            }
        });
    }

}
