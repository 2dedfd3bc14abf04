/*
 * Presenter for a course list screen. Each public method shows a progress dialog, sends one
 * request through the shared NetworkUtils instance, and dismisses the dialog in each callback.
 * Query inputs are read from the CourseFace when the request is built, and results return through
 * its callbacks. List results replace the view's list on page 1 and are appended on any other
 * page, so the face must advance its page number before classifyList is called for the next page.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.CourseConditionQuery;
import com.elsanix.thousandnight.beans.CourseListBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.yixia.camera.util.Log;

import java.util.ArrayList;

/**
 * 课程-各级-P
 */
public class CourseChildP extends PresenterBase {

    /**
     * Supplies the request parameters and receives the results; held for the presenter's lifetime.
     */
    private CourseFace face;

    public CourseChildP(CourseFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Contract the view implements; its getters are read each time a request is built, so values
     * changed between calls take effect on the next request.
     */
    public interface CourseFace {
        String getParamId();

        String getTeacherId();

        String getParentId();

        String getOrderField();

        String getOrderDirection();

        String getPageSize();

        int getPageNo();

        String getDanceType();

        void addList(ArrayList<CourseListBean> result);

        void setList(ArrayList<CourseListBean> result);

        void danceClassification(CourseConditionQuery result);

        void setSuccessVideo(String data);

        void setFailure();
    }

    // 课程列表
    public void classifyList() {
        // Delegates with an empty selection flag.
        classifyList("");
    }

    public void classifyList(String isSelected) {
        showProgressDialog();
        // The page number is turned into a string by concatenation, so 3 becomes "3"; the argument
        // order must match the courseList parameter order.
        NetworkUtils.getNetworkUtils().courseList(isSelected, face.getParamId(), face.getTeacherId(), face.getOrderField(), face.getOrderDirection(), face.getPageNo() + "", face.getPageSize(), face.getDanceType(), face.getParentId(), new HttpBack<CourseListBean>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<CourseListBean> result) {
                dismissProgressDialog();
                // The page is read again when the response arrives; page 1 replaces the list, for
                // example after a refresh, and any other page appends.
                if (face.getPageNo() == 1) {
                    face.setList(result);
                } else {
                    face.addList(result);
                }
            }

            @Override
            public void onSuccess(CourseListBean result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
                dismissProgressDialog();
                // Lets the view end its loading state; an empty error message suppresses the toast
                // but not this callback.
                face.setFailure();
            }
        });
    }


    // 查询舞种
    public void danceClassification() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().danceClassification(new HttpBack<CourseConditionQuery>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<CourseConditionQuery> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(CourseConditionQuery result) {
                // Only the single-object success path forwards the dance categories; the string
                // and list variants just close the dialog.
                face.danceClassification(result);
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }

                dismissProgressDialog();
            }
        });
    }

    public void isVipVideo(String fid, String uid) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getVipVido(fid, uid, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                Log.e("返回的啥", data);
                // The raw response string is passed to the view unchanged.
                face.setSuccessVideo(data);
            }

            @Override
            public void onSuccess(ArrayList<Object> result) {
                dismissProgressDialog();
                // A list response is reported as the fixed value "2" rather than its contents.
                face.setSuccessVideo("2");
            }

            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // Unlike the other failure handlers, this one shows the message without an empty
                // check and calls no face method.
                makeText(error_msg);
                dismissProgressDialog();
            }
        });
    }
}
