/*
 * Sends the job-post requests for whichever screen implements Face: the paged list, one post's
 * detail, publishing a post, and applying with a video. Detail, publish and apply show a progress
 * dialog that each answer dismisses; the list shows none. Publish and apply share `done()`, which
 * reports success only on a text answer. Every failure goes through `failed()`, which hides the
 * dialog, shows the message and calls `setFailure`.
 */
package com.elsanix.thousandnight.ui.found.recruit;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.PositonBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.io.File;
import java.util.ArrayList;

/**
 * Presenter for job posts: the list, one post, publishing a post and applying for one.
 */
public class RecruitP extends PresenterBase {
    Face face;

    public RecruitP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void positionList(int page) {
        // Asks for ten posts per page, with the numbers sent as strings.
        NetworkUtils.getNetworkUtils().recruitList(page + "", "10", new HttpBack<PositonBean>() {
            @Override
            public void onSuccess(PositonBean bean) {
            }

            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onSuccess(ArrayList<PositonBean> data) {
                face.setPositionList(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                failed(msg);
            }
        });
    }

    public void positionDetail(String positionId) {
        showProgressDialog();
        // Only a single-bean answer reaches `setPositionDetail`; a text or list answer just closes
        // the dialog.
        NetworkUtils.getNetworkUtils().recruitDetail(positionId, new HttpBack<PositonBean>() {
            @Override
            public void onSuccess(PositonBean bean) {
                dismissProgressDialog();
                face.setPositionDetail(bean);
            }

            @Override
            public void onSuccess(String msg) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<PositonBean> data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                failed(msg);
            }
        });
    }

    public void addPosition(String positionName, String typeName, String yearsName, String gradeName, String cityName,
                            String salaryType, String salaryBegin, String salaryEnd, String positionDesc) {
        showProgressDialog();
        // All nine values are passed on as given; ReleaseRecuitUI checks them before calling.
        NetworkUtils.getNetworkUtils().addPosition(positionName, typeName, yearsName, gradeName, cityName, salaryType,
                salaryBegin, salaryEnd, positionDesc, done());
    }

    public void addDelivery(String positionId, String deliveryInfo, File video) {
        showProgressDialog();
        // The video goes as a File; RecruitPostUI only calls this once a video path has been
        // returned.
        NetworkUtils.getNetworkUtils().addDelivery(positionId, deliveryInfo, video, done());
    }

    /**
     * The answer to a post or an application: its text tells the screen it went through.
     */
    private HttpBack<Object> done() {
        return new HttpBack<Object>() {
            @Override
            public void onSuccess(Object bean) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String msg) {
                dismissProgressDialog();
                // The screens shown take this call as success and ignore the text itself.
                face.setSuccess(msg);
            }

            @Override
            public void onSuccess(ArrayList<Object> data) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                failed(msg);
            }
        };
    }

    /**
     * Shared by all four requests, so every failure ends in the screen's `setFailure`.
     */
    private void failed(String msg) {
        dismissProgressDialog();
        makeText(msg);
        face.setFailure();
    }

    /**
     * The salary as shown: negotiable, or the range.
     */
    public static String salary(PositonBean bean) {
        // Salary type "1" means a range, so begin 3000 and end 5000 give "3000-5000". Any other
        // type, null included, shows 面议 (negotiable).
        return "1".equals(bean.getSalaryType()) ? bean.getSalaryBegin() + "-" + bean.getSalaryEnd() : "面议";
    }

    public interface Face {
        void setPositionList(ArrayList<PositonBean> data);

        void setPositionDetail(PositonBean bean);

        void setSuccess(String msg);

        void setFailure();
    }
}
