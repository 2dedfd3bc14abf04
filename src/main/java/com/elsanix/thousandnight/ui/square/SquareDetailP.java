/*
 * Presenter for a moment's detail screen that calls NetworkUtils and reports back through Face.
 * momentDetail and addComment show a progress dialog and close it in every callback branch.
 * commentMomentList shows none. Each call reacts in one HttpBack overload: the single bean for the
 * detail, the list for comments, and the String message for posting. The remaining overloads only
 * close the dialog or do nothing.
 */
package com.elsanix.thousandnight.ui.square;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.CommentBean;
import com.elsanix.thousandnight.beans.MomentBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 动态详情：动态内容、评论列表（第1页替换，之后追加）和发表评论/回复（getParentId 为被回复的评论）
 */
public class SquareDetailP extends PresenterBase {
    /**
     * The screen that receives every result; it is fixed at construction and used for all three
     * calls.
     */
    private Face face;

    public SquareDetailP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void momentDetail(String mid) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().momentDetail(mid, new HttpBack<MomentBean>() {
            @Override
            public void onSuccess(MomentBean result) {
                dismissProgressDialog();
                face.setmomentDetail(result);
            }

            @Override
            public void onSuccess(String msg) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<MomentBean> data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    public void commentMomentList(String mid, final int page, String pageSize) {
        NetworkUtils.getNetworkUtils().commentMomentList(mid, String.valueOf(page), pageSize, new HttpBack<CommentBean>() {
            @Override
            public void onSuccess(CommentBean result) {
            }

            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onSuccess(ArrayList<CommentBean> result) {
                // page is final so the callback can read the value requested, e.g. page 3 goes to
                // setAddCommentMomentList.
                if (page == 1) {
                    face.setCommentMomentList(result);
                } else {
                    face.setAddCommentMomentList(result);
                }
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                // Only the list call tells the view about a failure beyond the toast, so the view
                // can leave its loading state.
                face.setFailure();
            }
        });
    }

    public void addComment(String mid, String content) {
        showProgressDialog();
        // getParentId is read when the user sends, so the reply target is whatever the view holds
        // at that moment.
        NetworkUtils.getNetworkUtils().commentMoment(mid, face.getParentId(), content, new HttpBack<Object>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                // Only this String overload calls commentSuccess. A success delivered as an object
                // or a list just closes the dialog without telling the view.
                face.commentSuccess();
            }

            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<Object> data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    public interface Face {
        void setmomentDetail(MomentBean result);

        void setCommentMomentList(ArrayList<CommentBean> result);

        void setAddCommentMomentList(ArrayList<CommentBean> result);

        void commentSuccess();

        String getParentId();

        void setFailure();
    }
}
