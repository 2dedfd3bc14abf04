/*
 * Presenter for the collected-videos list: it shows a progress dialog, asks NetworkUtils for one
 * page and reports back through Face. Only the list callback forwards data, together with the page
 * number it was asked for, so the view can tell a first page from a later one. The single-object
 * and string callbacks just close the dialog. A failure toasts the server message and calls
 * setFailure.
 */
package com.elsanix.thousandnight.ui.mine.collection;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class CollectionP extends PresenterBase {

    /**
     * Set once in the constructor; every callback reports to it.
     */
    Face face;

    public CollectionP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 方法描述：<p/>我收藏的视频
     */
    public void myCollectVideo(int pageNo, String pageSize) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().myCollectVideo(pageNo + "", pageSize, new HttpBack<VideoListBean>() {
            @Override
            public void onSuccess(String datas) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(VideoListBean datas) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<VideoListBean> datas) {
                dismissProgressDialog();
                face.myCollectVideo(pageNo, datas);
            }

            @Override
            public void onFailure(String code, String msg) {
                makeText(msg);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    public interface Face {
        void myCollectVideo(int pageNo, ArrayList<VideoListBean> datas);

        void setFailure();
    }
}
