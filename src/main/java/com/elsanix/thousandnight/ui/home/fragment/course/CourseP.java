/*
 * Presenter that loads the lecturer list for the course screen and hands it to the view through
 * CourseFace. getTeacherList shows a progress dialog, issues the request, and dismisses the dialog
 * in every callback. Only the list callback passes data on. On failure, error_msg is shown with
 * makeText.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.TeacherListBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 课程
 */
public class CourseP extends PresenterBase {
    /**
     * Receiver of the loaded list, set once in the constructor.
     */
    private CourseFace face;

    public CourseP(CourseFace face, FragmentActivity activity) {
        this.face = face;
        this.setActivity(activity);
    }

    /*
    获取讲师列表
     */
    public void getTeacherList() {
        showProgressDialog();
        // Of the three success callbacks, only the list variant delivers data to face. The
        // raw-string and single-object variants only close the dialog.
        NetworkUtils.getNetworkUtils().getTeacherList("1", "1000", new HttpBack<TeacherListBean>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<TeacherListBean> result) {
                dismissProgressDialog();
                face.setTeacherList(result);
            }

            @Override
            public void onSuccess(TeacherListBean result) {
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // The message is shown before the dialog is dismissed; no data reaches face on
                // failure.
                makeText(error_msg);
                dismissProgressDialog();
            }

        });
    }


    public interface CourseFace {

        void setTeacherList(ArrayList<TeacherListBean> teachList);
    }
}
