/*
 * Loads the user's music sheet list one page at a time through NetworkUtils and passes the items
 * to the Face callback. A progress dialog shows while each request runs. Page 1 goes to setResult
 * and every later page to addResult. A failure shows the error message and calls setFailure.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.CollectBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/***
 * @描述：音乐收藏页面的逻辑层
 */
public class MusicCollectP extends PresenterBase {

    /**
     * Receives list results and failure notices for every request made by this presenter.
     */
    private Face mFace;

    /**
     * The activity is set here, before any request method can use the dialog and message helpers.
     */
    public MusicCollectP(Face mFace, FragmentActivity mActivity) {
        this.mFace = mFace;
        setActivity(mActivity);
    }

    /***
     * 个人主页音乐单列表
     */
    public void userMusicSheetList(final int page, String result_num) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().userMusicSheetList(String.valueOf(page), result_num, new HttpBack<CollectBean>() {
            @Override
            public void onSuccess(ArrayList<CollectBean> result) {
                dismissProgressDialog();
                // Example: a call with page 1 hands the items to setResult. A call with page 2 or
                // 3 hands them to addResult.
                if (page == 1) {
                    mFace.setResult(result);
                } else {
                    mFace.addResult(result);
                }
            }


            // Replies with a single object or a string only close the dialog. Nothing reaches
            // Face.
            @Override
            public void onSuccess(CollectBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
                // Called for a failure on any page, after the dialog has been dismissed.
                mFace.setFailure();
            }
        });
    }


    public interface Face {
        void setResult(ArrayList<CollectBean> result);
        void addResult(ArrayList<CollectBean> result);
        void setFailure();
    }
}
