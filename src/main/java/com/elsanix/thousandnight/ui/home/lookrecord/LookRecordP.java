/*
 * Presenter for the watch-history screens. It fetches watched-course records and watched-video
 * records, and deletes a record by id, reporting results to a Face implementation. Each request
 * opens a progress dialog first, and every callback closes it. Of the two fetches, only the
 * list-form success is passed on. A deletion counts as done only in the string-form success. The
 * dialog handed in by the caller is closed through setDelVideoSuccess on success, or directly on
 * failure.
 */
package com.elsanix.thousandnight.ui.home.lookrecord;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.LookRecord.WatchCourseRecordBean;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class LookRecordP extends PresenterBase {
    Face face;

    public LookRecordP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Results arrive through face.setWatchRecordCourse, and only when the response comes back as a
     * list.
     */
    public void watchrecordcourse() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().watchrecordcourse(new HttpBack<WatchCourseRecordBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<WatchCourseRecordBean> result) {
                dismissProgressDialog();
                face.setWatchRecordCourse(result);
            }

            @Override
            public void onSuccess(WatchCourseRecordBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // error_msg is passed to makeText as it is, without an emptiness check.
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * A caller that deletes a record calls this again afterwards to refresh the list.
     */
    public void watchrecordvideo() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().watchrecordvideo(new HttpBack<VideoListBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<VideoListBean> result) {
                dismissProgressDialog();
                face.setWatchRecordVideo(result);
            }

            @Override
            public void onSuccess(VideoListBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * The caller owns dialog; this method closes it itself only on failure and leaves closing on
     * success to setDelVideoSuccess.
     */
    public void watchdelete(DialogInterface dialog, String id) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().watchdelete(id, new HttpBack<Object>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                // Deletion success is reported only from the string-form callback; the list and
                // object forms just close the progress dialog.
                face.setDelVideoSuccess(dialog);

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
                // Closes the caller's confirm dialog so it does not stay open after a failed
                // delete.
                dialog.dismiss();
            }
        });
    }

    public interface Face {
        void setWatchRecordCourse(ArrayList<WatchCourseRecordBean> result);

        void setWatchRecordVideo(ArrayList<VideoListBean> result);

        void setDelVideoSuccess(DialogInterface dialog);

        void setDelCourseSuccess(DialogInterface dialog);
    }
}
