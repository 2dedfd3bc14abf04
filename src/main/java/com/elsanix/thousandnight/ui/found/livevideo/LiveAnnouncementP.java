/*
 * Presenter for the live-preview screen. It sends two network requests through NetworkUtils and
 * hands the parsed results back to the LiveAnnouncementFace given in the constructor.
 * getLivePreview fetches the preview list and forwards only a single-bean reply. caretLive submits
 * one live's fields, shows a progress dialog while the call runs, and forwards the created live to
 * createSuccess. The constructor sets both the face and the activity, so either request can be
 * made right after construction.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.LiveCreatBean;
import com.elsanix.thousandnight.beans.LivePreviewBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.yixia.camera.util.Log;

import java.util.ArrayList;

public class LiveAnnouncementP extends PresenterBase {

    /**
     * Receives every result this presenter forwards; it is assigned once in the constructor and
     * used from the network callbacks.
     */
    private LiveAnnouncementFace face;
    public LiveAnnouncementP(LiveAnnouncementFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public interface LiveAnnouncementFace{
        public void getLivePreview(LivePreviewBean datas);
        public void createSuccess(LiveCreatBean result);
    }

    /**
     * 直播预告列表
     */
    public void getLivePreview(String type) {

        // Only the single-bean callback reaches the face. A raw string reply and failures are just
        // logged, so on error the screen gets no callback and keeps whatever list it already
        // shows.
        NetworkUtils.getNetworkUtils().getLivePreview(type, new HttpBack<LivePreviewBean>() {
            @Override
            public void onSuccess(ArrayList<LivePreviewBean> result) {
            }
            @Override
            public void onSuccess(LivePreviewBean result) {
                face.getLivePreview(result);
            }
            @Override
            public void onSuccess(String data) {
                Log.e("TAG",data);
            }
            @Override
            public void onFailure(String error_code, String error_msg) {
                Log.e("TAG",error_msg.toString());
            }
        });

    }

    /**
     * 创建直播
     */
    public void caretLive(String LiveId,String parentLiveId,String type,String liveSeries,String title,String liveTotalNumber,String liveNumber,String totalMoney,String singleMoney,String coverTemp) {

        // The dialog opened here is dismissed in each of the four callbacks below, so every
        // response path closes it; the failure path also shows the server message first.
        showProgressDialog();
        NetworkUtils.getNetworkUtils().caretLive(LiveId,parentLiveId,type,liveSeries,title,liveTotalNumber,liveNumber,totalMoney,singleMoney,coverTemp,new HttpBack<LiveCreatBean>() {
            @Override
            public void onSuccess(ArrayList<LiveCreatBean> result) {
                dismissProgressDialog();
            }
            @Override
            public void onSuccess(LiveCreatBean result) {
                dismissProgressDialog();
                face.createSuccess(result);
            }
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }
            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }
        });

    }
}
