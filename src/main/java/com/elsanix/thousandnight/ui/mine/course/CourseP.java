/*
 * Fetches one page of the user's courses of the given type, with no progress dialog, and routes
 * the answer by page. Page 1 goes to setMyCourseList to replace what is shown, and any later page
 * goes to addMyCourseList to append. A failure toasts the server message and calls setFailure. The
 * single-object and string success callbacks do nothing.
 */
package com.elsanix.thousandnight.ui.mine.course;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.user.CourseBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * My bought courses, a page at a time: type "0" those still open, "1" those about to expire.
 */
public class CourseP extends PresenterBase {
    private Face face;

    public CourseP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * page is final so the callback can read it when routing the result.
     */
    public void myCourseList(final int page, String pageSize, String type) {
        NetworkUtils.getNetworkUtils().myCourseList(page + "", pageSize, type, new HttpBack<CourseBean>() {
            @Override
            public void onSuccess(CourseBean result) {
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onSuccess(ArrayList<CourseBean> result) {
                if (page == 1) {
                    face.setMyCourseList(result);
                } else {
                    face.addMyCourseList(result);
                }
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                makeText(error_msg);
                face.setFailure();
            }
        });
    }

    public interface Face {
        void setMyCourseList(ArrayList<CourseBean> result);

        void addMyCourseList(ArrayList<CourseBean> result);

        void setFailure();
    }
}
