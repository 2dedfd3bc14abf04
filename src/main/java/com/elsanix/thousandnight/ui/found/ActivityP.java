/*
 * Presenter for the activity section. Each public method calls showProgressDialog, sends one
 * request through the NetworkUtils singleton, and hands the result to the Face callback supplied
 * at construction. Every callback branch calls dismissProgressDialog, so the dialog closes
 * whichever overload or failure path fires. Only one success overload per request reaches Face:
 * the String one for enrollment, the list one for the activity list, and the single-bean one for
 * the detail.
 */
package com.elsanix.thousandnight.ui.found;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.Activity.ActivityListBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.io.File;
import java.util.ArrayList;

public class ActivityP extends PresenterBase {
    /**
     * Receives every result; it is assigned once in the constructor and called without a null
     * check, so it must be non-null.
     */
    Face face;

    public ActivityP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 活动报名
     *
     * @param activityId 活动id
     * @param imgTemp    图片
     * @param media      媒体文件
     * @param content    内容
     */
    public void addActivityEn(String activityId, File imgTemp, File media, String content) {
        showProgressDialog();
        // The server reply reaches Face only if it arrives through the String overload; the list
        // and object overloads just close the dialog.
        NetworkUtils.getNetworkUtils().addActivityEn(activityId, imgTemp, media, content, new HttpBack<Object>() {
            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
                face.setAddActivityEn(t);
            }

            @Override
            public void onSuccess(ArrayList<Object> t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // TextUtils.isEmpty treats both null and "" as empty, so a blank error shows no
                // message, but setFailure still runs.
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    /**
     * 活动列表
     *
     * @param page 页码
     * @param size 每页条数
     */
    public void getActivityList(int page, String size) {
        showProgressDialog();
        // page is turned into a string by concatenation (for example 2 becomes "2"), while size is
        // passed through unchanged.
        NetworkUtils.getNetworkUtils().getActivityList(page + "", size, new HttpBack<ActivityListBean>() {
            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<ActivityListBean> t) {
                dismissProgressDialog();
                face.setActivityList(t);
            }

            @Override
            public void onSuccess(ActivityListBean t) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    /**
     * 活动详情
     */
    public void getActivityDetail(String id) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getActivityDetail(id, new HttpBack<ActivityListBean>() {
            @Override
            public void onSuccess(String t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<ActivityListBean> t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ActivityListBean t) {
                dismissProgressDialog();
                // The detail is forwarded only from the single-bean overload; the String and list
                // overloads close the dialog without notifying Face.
                face.getActivityDetail(t);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }

    /**
     * Callback contract implemented by the view. All three requests share setFailure, so the call
     * alone does not tell the view which request failed.
     */
    public interface Face {

        void setActivityList(ArrayList<ActivityListBean> data);

        void setFailure();

        void setAddActivityEn(String data);


        void getActivityDetail(ActivityListBean activityListBean);

    }
}
