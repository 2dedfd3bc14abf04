/*
 * Each method starts a request through NetworkUtils and routes the reply to the ReplayFace given
 * in the constructor. The activity passed with it backs the progress dialog and makeText messages.
 * The detail and collect requests show the progress dialog and dismiss it in every callback,
 * including failure. The comment list runs without a dialog. Any non-empty error message is passed
 * to makeText.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.VideoCommentBean;
import com.elsanix.thousandnight.beans.VideoDetailBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;
import java.util.List;

/**
 * One video's page: its detail (watching it counts a play and enters the watch history), its
 * comments page by page, and collecting it.
 */
public class ReplayP extends PresenterBase {
    private ReplayFace face;

    public ReplayP(ReplayFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Only the VideoDetailBean callback passes data on to the face. The string and list callbacks
     * just close the dialog, and a failure never reaches the face.
     */
    public void getVideodetail(String videoId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getVideodetail(videoId, new HttpBack<VideoDetailBean>() {
            @Override
            public void onSuccess(VideoDetailBean result) {
                dismissProgressDialog();
                face.setVideoDetails(result);
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<VideoDetailBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg))
                    makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * The face's page of comments: page 1 replaces the list, later pages are appended.
     */
    public void commentList() {
        // Read once and kept final, so the reply is filed by the page that was requested even if
        // the face's page changes before it arrives; for example, a reply for page 3 goes to
        // addResult.
        final int page = face.getPageNo();
        NetworkUtils.getNetworkUtils().videoCommentList(page + "", face.getPageSize(), face.getVideoId(), new HttpBack<VideoCommentBean>() {
            @Override
            public void onSuccess(VideoCommentBean result) {
                if (page == 1) {
                    face.setResule(result.getList());
                } else {
                    face.addResult(result.getList());
                }
            }

            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onSuccess(ArrayList<VideoCommentBean> result) {
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg))
                    makeText(error_msg);
                // Lets the face deal with its page after a failed request; no dialog was shown
                // here, so none is dismissed.
                face.setFailure();
            }
        });
    }

    /**
     * Collects the video (type "1") or takes it out of the collection ("0").
     */
    public void videoCollect(String videoId, String type) {
        showProgressDialog();
        // Only the String callback tells the face the collect worked; the object and list
        // callbacks only dismiss the dialog.
        NetworkUtils.getNetworkUtils().videoCollect(videoId, type, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                face.collectSuccess();
            }

            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<Object> result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg))
                    makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Implemented by the screen that owns the presenter. getPageNo, getPageSize and getVideoId
     * feed commentList; setResule and addResult take page 1 and later pages; setFailure follows a
     * failed comment request.
     */
    public interface ReplayFace {
        int getPageNo();

        String getPageSize();

        String getVideoId();

        String getCommentContent();

        void setResule(List<VideoCommentBean.ListBean> result);

        void addResult(List<VideoCommentBean.ListBean> result);

        void collectSuccess();

        void setVideoDetails(VideoDetailBean videoDetailBean);

        void setFailure();
    }
}
