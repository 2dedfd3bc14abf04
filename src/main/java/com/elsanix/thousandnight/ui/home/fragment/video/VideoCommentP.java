/*
 * Loads pages of video comments and posts new comments, reporting results back through the Face
 * callback while a progress dialog covers each request. commentList replaces the shown list for
 * page 1 and appends for any later page. It records the size of the last page in count, which
 * getCommentCount returns. addComment rejects empty text before sending any request, and it calls
 * commentSuccess only from the string-typed success callback.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.VideoCommentBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentP extends PresenterBase {

    /**
     * Receiver of every result; set once in the constructor and called from the network callbacks.
     */
    private Face face;
    /**
     * Size of the most recently loaded page, not a running total: loading pages of 10 and then 4
     * leaves 4. A failed request leaves it unchanged.
     */
    private int count;

    public VideoCommentP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * page is sent as a string. Page 1 means a fresh load that replaces the list, and any other
     * value appends, so paging upward from 1 gives a growing list.
     */
    public void commentList(final int page, String rows, String vid) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().videoCommentList(page + "", rows, vid, new HttpBack<VideoCommentBean>() {
            @Override
            public void onSuccess(VideoCommentBean result) {
                List<VideoCommentBean.ListBean> list = result.getList();
                count = list.size();
                if (page == 1) {
                    face.setResule(list);
                } else {
                    face.addResult(list);
                }
                dismissProgressDialog();
            }

            // The other success variants only close the dialog, so results arriving in these forms
            // never reach Face.
            @Override
            public void onSuccess(ArrayList<VideoCommentBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            // setFailure lets the list stop its refresh or load-more spinner.
            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg))
                    makeText(error_msg);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    /**
     * Returns count as last set by commentList, which is 0 before any page has loaded.
     */
    public int getCommentCount() {
        return count;
    }

    /**
     * pid is passed through unchanged with vid and content. Null or zero-length content stops
     * here, before the dialog is shown.
     */
    public void addComment(String vid, String content, String pid) {
        if (TextUtils.isEmpty(content)) {
            makeTexts("评论内容不能为空");
            return;
        }
        showProgressDialog();
        NetworkUtils.getNetworkUtils().addCommentVideo(vid, content, pid, new HttpBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<Object> result) {
                dismissProgressDialog();
            }

            // Only this variant reports success to Face; object and list results close the dialog
            // without calling commentSuccess.
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                face.commentSuccess();
            }

            // Unlike the failure path in commentList, no Face callback runs here, so the view only
            // sees the message text.
            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg))
                    makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Implemented by the screen that shows comments. setResule and addResult receive the page list
     * exactly as result.getList returned it.
     */
    public interface Face {
        void setResule(List<VideoCommentBean.ListBean> list);

        void addResult(List<VideoCommentBean.ListBean> list);

        void commentSuccess();

        void setFailure();
    }
}
