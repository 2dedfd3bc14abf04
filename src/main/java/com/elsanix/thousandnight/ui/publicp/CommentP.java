/*
 * Sends a new comment to the server through NetworkUtils and reports the result to a Face
 * callback. addComment shows a progress dialog, and every response branch dismisses it. Only a
 * String success reply is passed on to setCommentSuccess. Failures show error_msg through
 * makeText.
 */
package com.elsanix.thousandnight.ui.publicp;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * Description:评论的控制层<br>
 */
public class CommentP extends PresenterBase {
    Face face;

    public CommentP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 添加评论
     */
    public void addComment(String orderId, String commentContent, String comentGrade,
                           String courseId, String videoId) {
        showProgressDialog();
        // Prefixing with an empty string turns a null orderId or commentContent into the text
        // "null" instead of passing null on; for example, a null orderId becomes "null".
        NetworkUtils.getNetworkUtils().addComment( "" + orderId, "" + commentContent
                , comentGrade,courseId, videoId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                face.setCommentSuccess(string);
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
            }
        });
    }

    public interface Face {
        void setCommentSuccess(String msg);
    }

}
