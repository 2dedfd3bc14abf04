/*
 * Presenter that loads one page of selected courses through NetworkUtils.selectedList. It takes
 * the page number and size from a ChoiceCourseFace and hands the list back to it. Page 1 replaces
 * the view's results and later pages are appended. Only the list callback delivers data, while a
 * failure shows any non-empty message and calls setFailure. The progress dialog is shown before
 * the request and dismissed on every callback.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.CourseListBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class ChoiceCourseP extends PresenterBase {
    private ChoiceCourseFace face;

    public ChoiceCourseP(ChoiceCourseFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void selectedList() {
        showProgressDialog();
        // The page number is sent as its decimal string, so page 2 becomes "2".
        NetworkUtils.getNetworkUtils().selectedList(face.getPageNo() + "", face.getPageSize(), new HttpBack<CourseListBean>() {
            @Override
            public void onSuccess(String string) {

                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<CourseListBean> arrayList) {
                dismissProgressDialog();
                // getPageNo is read again when the response arrives, so the choice between replace
                // and append uses its value at that moment.
                if (face.getPageNo() == 1) {
                    face.setResult(arrayList);
                } else {
                    face.addResult(arrayList);
                }
            }

            @Override
            public void onSuccess(CourseListBean courseListBean) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!TextUtils.isEmpty(msg)) {

                    makeText(msg);
                }
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    public interface ChoiceCourseFace {
        int getPageNo();

        String getPageSize();

        void setResult(ArrayList<CourseListBean> arrayList);

        void addResult(ArrayList<CourseListBean> arrayList);

        void setFailure();


    }
}
