/*
 * Presenter that fetches album course lists, dance classification data and a VIP video check over
 * NetworkUtils. It reads its request parameters from a CourseFace view and pushes results back to
 * it. Every request shows the progress dialog first, and each callback path dismisses it. Results
 * arrive through HttpBack, whose three onSuccess overloads carry a raw string, a list or a single
 * object. Each request acts on one of these and only closes the dialog on the others.
 */
package com.elsanix.thousandnight.ui.home.fragment.album;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.CourseConditionQuery;
import com.elsanix.thousandnight.beans.CourseListBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.yixia.camera.util.Log;

import java.util.ArrayList;

public class ChoiceAlbumP extends PresenterBase {
    /**
     * The view side that supplies paging and filter values and receives results; it is read again
     * inside callbacks, so values such as getPageNo are taken at response time.
     */
    private CourseFace face;

    public ChoiceAlbumP(CourseFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Loads with an empty isSelected value; all other filters still come from face.
     */
    public void classifyList() {
        classifyList("");
    }

    public void classifyList(String isSelected) {
        showProgressDialog();
        // The page number becomes a string by concatenation, so page 3 is sent as "3"; the other
        // filters pass through exactly as face returns them.
        NetworkUtils.getNetworkUtils().albumList(isSelected, face.getParamId(), face.getTeacherId(), face.getOrderField(), face.getOrderDirection(), face.getPageNo() + "", face.getPageSize(), face.getDanceType(), face.getParentId(), new HttpBack<CourseListBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<CourseListBean> arrayList) {
                dismissProgressDialog();
                // Page 1 replaces the shown list and any later page appends to it; getPageNo is
                // read when the response arrives, not when the request was sent.
                if (face.getPageNo() == 1) {
                    face.setList(arrayList);
                } else {
                    face.addList(arrayList);
                }
            }

            @Override
            public void onSuccess(CourseListBean courseListBean) {
                dismissProgressDialog();
            }

            // A message is shown only when it is non-empty; setFailure is then called so the view
            // can react to the failed load.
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

    /**
     * Only the single-object callback delivers data; a list or raw string response just closes the
     * dialog.
     */
    public void danceClassification() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().danceClassification(new HttpBack<CourseConditionQuery>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<CourseConditionQuery> arrayList) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(CourseConditionQuery t) {
                // The result is handed to face before the dialog is dismissed.
                face.danceClassification(t);
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!TextUtils.isEmpty(msg)) {

                    makeText(msg);
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * fid and uid are sent as given; whatever the outcome, face learns of it as a string through
     * setSuccessVideo.
     */
    public void isVipVideo(String fid, String uid) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getVipVido(fid, uid, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                Log.e("返回的啥", string);
                // The raw response string is passed on unchanged after being logged.
                face.setSuccessVideo(string);
            }

            @Override
            public void onSuccess(ArrayList<Object> arrayList) {
                dismissProgressDialog();
                // A list response is reported as the fixed value "2" rather than its contents.
                face.setSuccessVideo("2");
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String code, String msg) {
                makeText(msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * The eight getters supply the albumList request parameters, and the five other methods
     * receive results.
     */
    public interface CourseFace {
        int getPageNo();

        String getTeacherId();

        String getOrderField();

        String getOrderDirection();

        String getPageSize();

        String getDanceType();

        String getParentId();

        String getParamId();

        void setList(ArrayList<CourseListBean> arrayList);

        void addList(ArrayList<CourseListBean> arrayList);

        void danceClassification(CourseConditionQuery t);

        void setSuccessVideo(String string);

        void setFailure();

    }
}
