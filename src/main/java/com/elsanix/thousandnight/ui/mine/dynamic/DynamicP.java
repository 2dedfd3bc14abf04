/*
 * Presenter for the user's posts: it fetches their paged posts, fetches a second post list keyed
 * by two user ids, and deletes a post by id. Each method opens a progress dialog, calls
 * NetworkUtils with an HttpBack, and closes the dialog on every success overload and on failure.
 * HttpBack has three success overloads (raw string, list, single object), and each method forwards
 * data to its Face from only one of them. The Face supplies the user id at call time and receives
 * results, a delete notice and a failure signal.
 */
package com.elsanix.thousandnight.ui.mine.dynamic;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.dancecircle.SquareBean;
import com.elsanix.thousandnight.beans.user.DynamicBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 我的动态
 */
public class DynamicP extends PresenterBase {
    /**
     * View callback, set in the constructor and read by every request's callbacks, so it must not
     * be null when a response arrives.
     */
    Face face;
    public DynamicP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

   public interface Face{
       void setMyDynamic(ArrayList<DynamicBean> result);
       void setMyDynamicOneline(ArrayList<SquareBean> result);
       String getUserid();
       void setMyDynamicDelete();
       void setFailure();
    }

    /**
     * 获取我的动态
     */
    public void myDynamic(int page,String pagesize) {
        showProgressDialog();
        // page is sent as text, so page 3 becomes "3"; the user id is read from face.getUserid()
        // when the request starts, not stored here.
        NetworkUtils.getNetworkUtils().myDynamic(page + "", pagesize, face.getUserid(), new HttpBack<DynamicBean>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<DynamicBean> result) {
                dismissProgressDialog();
                face.setMyDynamic(result);
            }

            @Override
            public void onSuccess(DynamicBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // Shows the server's error_msg to the user, then closes the dialog; setFailure
                // lets the list stop its refresh or load-more spinner.
                makeText(error_msg);
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }
    public void quanzi_List(String mUid,String userid) {
        showProgressDialog();
        // Always asks for page "0" with a page size of "1000", so callers cannot page this list;
        // mUid and userid are passed through as given.
        NetworkUtils.getNetworkUtils().quanzi_ListOnline(0 + "", "1000", mUid,userid, new HttpBack<SquareBean>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<SquareBean> result) {
                dismissProgressDialog();
                face.setMyDynamicOneline(result);
            }

            @Override
            public void onSuccess(SquareBean result) {
                dismissProgressDialog();
            }

            // Shows the error but, unlike myDynamic, does not call face.setFailure.
            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }
    public void myDynamicDelete(String id) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().myDynamicDelete(id, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                face.setMyDynamicDelete();
            }

            @Override
            public void onSuccess(ArrayList<Object> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object result) {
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
