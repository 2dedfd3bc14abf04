/*
 * Presenter for follow lists: it loads the fans list and the followed list page by page and sends
 * follow and unfollow requests. Each request goes through the NetworkUtils singleton with a
 * progress dialog shown before and closed in every callback. Lists reach the view through
 * Face.setList from the list-shaped success branch, and follow actions report back through
 * setFans. In all four methods a failure passes the server message to makeText, closes the dialog
 * and calls setFailure.
 */
package com.elsanix.thousandnight.ui.mine.attention;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.AttentionBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.yixia.camera.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注
 */
public class AttentionP extends PresenterBase {

    /**
     * Package-private view callback, set once in the constructor.
     */
    Face face;

    public AttentionP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Page index and size become strings by concatenation, e.g. page 2 and size 10 are sent as "2"
     * and "10"; nickName and mUid pass through unchanged. Only the ArrayList branch delivers data;
     * the String and single-bean branches close the dialog without calling setList or setFailure.
     */
    public void getmyFansList(int pageIndex, int size, String nickName, String mUid) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getmyFansList(pageIndex + "", size + "", nickName, mUid, new HttpBack<AttentionBean>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<AttentionBean> results) {
                dismissProgressDialog();
                face.setList(results);
            }

            @Override
            public void onSuccess(AttentionBean results) {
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
     * Follows the given user; setFans fires from the String and single-Object branches, while the
     * list branch only closes the dialog. In the Object branch setFans runs before the dialog is
     * dismissed.
     */
    public void guanzhus(String bgzUserId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().guanzhu(bgzUserId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                face.setFans();
            }

            @Override
            public void onSuccess(ArrayList<Object> results) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object results) {
                face.setFans();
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
     * Unlike guanzhus, every success shape here calls setFans, so the view refreshes whatever form
     * the response takes.
     */
    public void ufans(String pushUserId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().ufans(pushUserId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {
                Log.e("TAG", "走没走1111");
                dismissProgressDialog();
                face.setFans();
            }

            @Override
            public void onSuccess(ArrayList<Object> results) {
                dismissProgressDialog();
                Log.e("TAG", "走没走222");
                face.setFans();
            }

            @Override
            public void onSuccess(Object results) {
                Log.e("TAG", "走没走333");
                dismissProgressDialog();
                face.setFans();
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
     * Same flow as getmyFansList against the followed-users request; because both lists arrive
     * through the shared setList, the view relies on which method it called to know which list
     * came back.
     */
    public void getmyAttentionList(int pageindex, int size, String nickName, String mUid) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getmyAttentionList(pageindex + "", size + "", nickName, mUid, new HttpBack<AttentionBean>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<AttentionBean> results) {
                dismissProgressDialog();
                face.setList(results);
            }

            @Override
            public void onSuccess(AttentionBean results) {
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
     * Implemented by the view: setList serves both lists, setFans follows a successful follow or
     * unfollow, and setFailure follows any failed request.
     */
    public interface Face {
        void setList(List<AttentionBean> list);

        void setFailure();

        void setFans();

    }

}
