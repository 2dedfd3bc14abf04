/*
 * Presenter for the extracted-music screen. It loads pages of MusicBean items and deletes user
 * clips through NetworkUtils, reporting back through the Clip callback. Each request shows a
 * progress dialog first, and every reply branch, success or failure, dismisses it. The Clip given
 * to the constructor receives the list results, the delete success and the list failure.
 */
package com.elsanix.thousandnight.ui.musicextract;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class ExtractListP extends PresenterBase {
    /**
     * The view callback, set once in the constructor and called from the network callbacks below.
     */
    private Clip face;
    /**
     * A pageNo of 1 replaces the list through setMyCourseList, and any other page appends through
     * addMyCourseList. For example, pageNo 3 hands that page's items to addMyCourseList.
     */
    public void myCourseList(final int pageNo, int pageSize) {
        showProgressDialog();

        NetworkUtils.getNetworkUtils().UserMusicExtractList(pageNo, pageSize, new HttpBack<MusicBean>() {
            @Override
            public void onSuccess(ArrayList<MusicBean> etData) {
                dismissProgressDialog();
                if (pageNo == 1) {
                    face.setMyCourseList(etData);
                } else {
                    face.addMyCourseList(etData);
                }
            }

            @Override
            public void onSuccess(MusicBean et) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String msg) {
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

    //删除用户录音剪辑
    public void getUserMusicClip(String id, String fileId) {
        // Sends both the record id and the file id. Success is signalled through the
        // string-message reply, which is the only branch that calls delUserClipMusic.
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getDeleteUserMusicClip(id, fileId, new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(ArrayList<BaseBean> etData) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseBean et) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String msg) {
                dismissProgressDialog();
                face.delUserClipMusic();
                makeText("删除成功");
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });

    }

    /**
     * Stores the callback used by both requests and hands the activity to the base class through
     * setActivity.
     */
    public ExtractListP (Clip face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Implemented by the list screen. setMyCourseList and addMyCourseList differ only in whether
     * pageNo was 1.
     */
    public interface Clip {
        void setMyCourseList(ArrayList<MusicBean> result);

        void addMyCourseList(ArrayList<MusicBean> result);

        //删除用户录音剪辑
        void  delUserClipMusic();

        void setFailure();
    }
}
