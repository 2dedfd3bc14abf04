/*
 * Presenter for the album screens. Each public method sends one request through the NetworkUtils
 * singleton. Its HttpBack callback then calls the Face given to the constructor, or shows the
 * server's error message through makeText on failure. HttpBack has three success overloads (raw
 * string, list and single object), and each request acts only on the shape it expects. Only
 * getAlbumDetail shows a progress dialog, and it dismisses the dialog on the list, object and
 * failure paths. One presenter serves the list, detail and share flows, so a Face may leave
 * irrelevant callbacks empty.
 */
package com.elsanix.thousandnight.ui.found.album;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.AlbumBean;
import com.elsanix.thousandnight.beans.ShareBean;
import com.elsanix.thousandnight.beans.album.AlbumDetailBean;
import com.elsanix.thousandnight.beans.album.PicDetailBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class AlbumP extends PresenterBase {
    /**
     * Receives every result; it is set once and kept for the presenter's lifetime, including while
     * requests are pending.
     */
    private Face face;

    public AlbumP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 相册详情
     *
     * @param aid
     */
    public void getAlbumDetail(String aid) {
        // The dialog is shown before the request is sent and stays up until one of the dismissing
        // callbacks runs.
        showProgressDialog();
        NetworkUtils.getNetworkUtils().albumDetail(aid, new HttpBack<AlbumDetailBean>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onSuccess(ArrayList<AlbumDetailBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(AlbumDetailBean result) {
                dismissProgressDialog();
                // The dialog is dismissed before the result is handed over, so the Face can show
                // its own UI.
                face.setAlbumDetail(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });

    }

    /**
     * 相片下载量
     *
     * @param id
     */
    public void picDownLoad(String id) {
        // Only records a download on the server: every success is ignored, and only a failure
        // produces a message.
        NetworkUtils.getNetworkUtils().picDownLoad(id, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onSuccess(ArrayList<Object> result) {

            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
            }
        });
    }

    /**
     * 相片详情
     *
     * @param id
     */
    public void picDetail(String id) {
        // No dialog is shown, because AlbumDetailUI calls this repeatedly while the pager scrolls.
        NetworkUtils.getNetworkUtils().picDetail(id, new HttpBack<PicDetailBean>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onSuccess(ArrayList<PicDetailBean> result) {

            }

            @Override
            public void onSuccess(PicDetailBean result) {
                // Only the single-object form is delivered; list or raw-string responses are
                // dropped.
                face.picDetail(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
            }
        });
    }

    /**
     * 相册列表
     *
     * @param page
     * @param sie
     */
    public void albumList(final int page, String sie) {
        // The page number is sent as text, so page 3 becomes "3".
        NetworkUtils.getNetworkUtils().albumList(page + "", sie, new HttpBack<AlbumBean>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onSuccess(ArrayList<AlbumBean> result) {
                // Page 1 replaces the Face's list through setResult, and any other page, for
                // example 2, appends through addResult.
                if (page == 1) {
                    face.setResult(result);
                } else {
                    face.addResult(result);
                }
            }

            @Override
            public void onSuccess(AlbumBean result) {

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
            }
        });
    }

    /**
     * Fetches a share id for one picture; the single-object result goes to setShare.
     */
    public void getpicShare(String picId) {
        NetworkUtils.getNetworkUtils().getpicShare(picId, new HttpBack<ShareBean>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onSuccess(ArrayList<ShareBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ShareBean result) {
                face.setShare(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
            }
        });
    }

    /**
     * Reports a completed share back by its id; the response content is not used.
     */
    public void getpicShareCallBack(String shareId) {
        NetworkUtils.getNetworkUtils().getpicShareCallBack(shareId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onSuccess(ArrayList<Object> result) {

            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
            }
        });
    }

    /**
     * The album-level counterpart of getpicShare also answers through setShare, so a Face that
     * requests both cannot tell the results apart by callback.
     */
    public void getalbumShare(String albumId) {
        NetworkUtils.getNetworkUtils().getalbumShare(albumId, new HttpBack<ShareBean>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onSuccess(ArrayList<ShareBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ShareBean result) {
                face.setShare(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
            }
        });
    }

    /**
     * Reports a completed album share by id; only failures reach the user.
     */
    public void getalbumShareCallBack(String shareId) {
        NetworkUtils.getNetworkUtils().getalbumShareCallBack(shareId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onSuccess(ArrayList<Object> result) {

            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
            }
        });
    }

    /**
     * Callbacks that AlbumP uses to hand network results to a screen; AlbumDetailUI implements
     * only picDetail and setShare with real bodies.
     */
    public interface Face {
        void setResult(ArrayList<AlbumBean> result);

        void setAlbumDetail(AlbumDetailBean result);

        void addResult(ArrayList<AlbumBean> result);

        void picDetail(PicDetailBean result);

        void setShare(ShareBean result);
    }
}
