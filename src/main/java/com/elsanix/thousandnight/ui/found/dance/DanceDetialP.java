/*
 * Fetches a dance post, its comment list, and submits a new comment through NetworkUtils, passing
 * results on to the Face it was built with. Each HttpBack offers three success variants and only
 * the one matching the response shape is used: a single object for the post, a list for the
 * comments, a string for an added comment. Failures show the server's message as a toast when it
 * is non-empty and are not reported to the Face.
 */
package com.elsanix.thousandnight.ui.found.dance;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.CommentBean;
import com.elsanix.thousandnight.beans.DanceHallBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 舞厅/舞伴详情的P层: the post, its comments, a new comment.
 */
public class DanceDetialP extends PresenterBase {
    private Face face;

    public DanceDetialP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void positionDetail(String danceHallId) {
        NetworkUtils.getNetworkUtils().positionDetail(danceHallId, new HttpBack<DanceHallBean>() {
            @Override
            public void onSuccess(DanceHallBean result) {
                // The post arrives as a single object, so only this variant forwards it.
                face.setDetail(result);
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onSuccess(ArrayList<DanceHallBean> result) {
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // An empty error message produces no toast at all.
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
            }
        });
    }

    public void commentList(String danceHallId) {
        NetworkUtils.getNetworkUtils().positionCommentList(danceHallId, new HttpBack<CommentBean>() {
            @Override
            public void onSuccess(CommentBean result) {
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onSuccess(ArrayList<CommentBean> result) {
                // Comments arrive as a list, so only the list variant forwards them.
                face.setComments(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
            }
        });
    }

    public void addComment(String danceHallId, String content) {
        NetworkUtils.getNetworkUtils().addPositionComment(danceHallId, content, new HttpBack<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onSuccess(String result) {
                // Success of adding a comment is signalled through the string variant; its content
                // is not used.
                face.commentSuccess();
            }

            @Override
            public void onSuccess(ArrayList<Object> result) {
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
            }
        });
    }

    /**
     * Implemented by the screen: setDetail takes the post, setComments the full comment list,
     * commentSuccess the end of a submitted comment.
     */
    public interface Face {
        void setDetail(DanceHallBean bean);

        void setComments(ArrayList<CommentBean> comments);

        void commentSuccess();
    }
}
