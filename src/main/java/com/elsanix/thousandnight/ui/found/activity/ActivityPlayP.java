/*
 * Presenter for an activity enrollment's detail screen, wrapping six requests: load the
 * enrollment, load its comments, post a comment, like, follow, and delete. Each method calls
 * showProgressDialog, sends one request through the NetworkUtils singleton, and closes the dialog
 * on whichever HttpBack callback fires. Data reaches Face from one overload per request: the
 * single bean for the detail, the list for comments, and the String overload for the four actions,
 * whose string is discarded. Every failure passes error_msg to makeText, closes the dialog and
 * calls Face.setFailure.
 */
package com.elsanix.thousandnight.ui.found.activity;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.ActivityCommentBean;
import com.elsanix.thousandnight.beans.ActivityEnrollDetailsBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 活动报名详情
 */
public class ActivityPlayP extends PresenterBase {

    /**
     * Receives every result; it is assigned once in the constructor and dereferenced without a
     * null check.
     */
    Face face;

    public ActivityPlayP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 活动报名详情
     */
    public void getActivityEnrollDetail(String id) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getActivityEnrollDetail(id, new HttpBack<ActivityEnrollDetailsBean>() {
            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<ActivityEnrollDetailsBean> t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ActivityEnrollDetailsBean t) {
                dismissProgressDialog();
                // Only the single-bean overload forwards the detail; String and list replies only
                // close the dialog.
                face.getActivityDetail(t);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // Unlike ActivityP, this passes error_msg to makeText with no emptiness check.
                makeText(error_msg);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    /**
     * 活动评论列表
     */
    public void getActivityEnrollCommentList(String id) {
        showProgressDialog();
        // Comments are fetched by id separately from the detail, so each of the two requests
        // closes the dialog on its own reply.
        NetworkUtils.getNetworkUtils().getActivityEnrollCommentList(id, new HttpBack<ActivityCommentBean>() {
            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<ActivityCommentBean> t) {
                dismissProgressDialog();
                // The list is handed over as delivered, so an empty list still reaches
                // setcommentList.
                face.setcommentList(t);
            }

            @Override
            public void onSuccess(ActivityCommentBean t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    /**
     * 活动评论
     */
    public void getAddActivityEnrollComment(String id, String content) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getAddActivityEnrollComment(id, content, new HttpBack<Object>() {
            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
                // The posted comment is not returned, since setCommentSuccess carries no data;
                // showing it needs a separate getActivityEnrollCommentList call.
                face.setCommentSuccess();
            }

            @Override
            public void onSuccess(ArrayList<Object> t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    /**
     * 点赞
     */
    public void getActivityEnrollLike(String id) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getActivityEnrollLike(id, new HttpBack<Object>() {
            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
                // Success is signalled only through the String overload; the reply text is
                // ignored.
                face.setLikeSuccess();
            }

            @Override
            public void onSuccess(ArrayList<Object> t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    /**
     * 关注
     */
    public void getFans(String id) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getfans(id, new HttpBack<Object>() {
            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
                // As with the other actions, a String reply triggers setfansSuccess with no data
                // attached.
                face.setfansSuccess();
            }

            @Override
            public void onSuccess(ArrayList<Object> t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }
    /**
     * 删除活动报名
     */
    public void delActivityEnroll(String id) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().delActivityEnroll(id, new HttpBack<Object>() {
            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
                // dedelActivityEnroll is the view's only signal that the deletion succeeded; a
                // failure reuses setFailure.
                face.dedelActivityEnroll();
            }

            @Override
            public void onSuccess(ArrayList<Object> t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    /**
     * Callback contract for the detail screen. One setFailure serves all six requests, so a view
     * that needs to know which one failed must track its last call itself.
     */
    public interface Face {

        void setcommentList(ArrayList<ActivityCommentBean> data);

        void setFailure();

        void getActivityDetail(ActivityEnrollDetailsBean data);

        void setCommentSuccess();

        void setLikeSuccess();

        void setfansSuccess();

        void dedelActivityEnroll();
    }
}
