/*
 * A presenter that loads the user's music clips and purchase list page by page, deletes an
 * uploaded clip and reports each result to a Clip callback. Every request shows the progress
 * dialog first, and every callback branch dismisses it. Page 1 replaces the list in the view,
 * while any other page appends to it. On failure the error message is shown, and the two list
 * loads also call setFailure.
 */
package com.elsanix.thousandnight.ui.myclip;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class MyClipP extends PresenterBase {


    /**
     * The screen that receives loaded lists and delete results; it is fixed at construction.
     */
    private Clip face;

    public MyClipP(Clip face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * A pageNo of 1 starts a fresh list through setMyCourseList; a pageNo of 3, for example,
     * appends through addMyCourseList, and pageSize is passed to the request unchanged.
     */
    public void myCourseList(int pageNo, int pageSize) {
        showProgressDialog();
        // HttpBack has three success overloads; only the list one updates the view here, and the
        // others only dismiss the dialog.
        NetworkUtils.getNetworkUtils().getSelectUsermMsicClip(pageNo, pageSize, new HttpBack<MusicBean>() {
            @Override
            public void onSuccess(ArrayList<MusicBean> result) {
                dismissProgressDialog();
                if (pageNo == 1) {
                    face.setMyCourseList(result);
                } else {
                    face.addMyCourseList(result);
                }
            }

            @Override
            public void onSuccess(MusicBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
                face.setFailure();
            }
        });
    }

    /**
     * Same flow as myCourseList but for purchases: page 1 goes to getmyPurchaseList, and later
     * pages go to addmyPurchaseList.
     */
    public void mypurcheaseList(int pageNo, int pageSize) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getSinglepurchaselist(pageNo, pageSize, new HttpBack<MusicBean>() {
            @Override
            public void onSuccess(ArrayList<MusicBean> result) {
                dismissProgressDialog();
                if (pageNo == 1) {
                    face.getmyPurchaseList(result);
                } else {

                    face.addmyPurchaseList(result);
                }
            }

            @Override
            public void onSuccess(MusicBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
                face.setFailure();
            }
        });
    }


    /**
     * 删除用户上传得音频
     */
    public void getUserMusicClip(String musicId, String fileId) {
        // musicId and fileId go to the delete request as given.
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getDeleteUserMusicClip(musicId, fileId, new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseBean result) {
                dismissProgressDialog();
            }

            // The delete result arrives through the String overload, and only this branch calls
            // delUserClipMusic and shows the confirmation toast.
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                face.delUserClipMusic();
                makeText("删除成功");
            }

            // Unlike the list loads, a failed delete does not call setFailure; it only shows the
            // error text.
            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }

    /**
     * Callback contract for the screen: the set and get methods replace a list, and the add
     * methods append a further page.
     */
    public interface Clip {
        void setMyCourseList(ArrayList<MusicBean> musicList);

        void addMyCourseList(ArrayList<MusicBean> musicList);

        void getmyPurchaseList(ArrayList<MusicBean> musicList);

        void addmyPurchaseList(ArrayList<MusicBean> musicList);

        void delUserClipMusic();

        void setFailure();
    }
}
