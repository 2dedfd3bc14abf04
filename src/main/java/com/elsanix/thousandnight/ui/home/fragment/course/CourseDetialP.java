/*
 * Presenter for the course detail screen. It sends four network requests through the shared
 * NetworkUtils instance: course details, adding or cancelling the like, the paged comment list and
 * the VIP check. Each request shows the progress dialog first and dismisses it in every callback.
 * CourseDetialFace works both ways: it supplies the request inputs (course id, page number and
 * size, collect flag) and receives the results. For each request only the success overloads named
 * below pass data to the face.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.CommentKcChildBean;
import com.elsanix.thousandnight.beans.CourseDetialBean;
import com.elsanix.thousandnight.beans.CouseComment;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.yixia.camera.util.Log;

import java.util.ArrayList;

/**
 * 课程详情的P
 */

public class CourseDetialP extends PresenterBase {
    /**
     * Set once in the constructor and read in every callback, so the view behind it must stay
     * valid until requests finish.
     */
    private CourseDetialFace face;

    public CourseDetialP(CourseDetialFace face, FragmentActivity activity) {
        this.face = face;
        // Registers the activity with PresenterBase before any request, because the dialog and
        // toast helpers used below come from that base class.
        setActivity(activity);
    }

    public void courseDetail() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().courseDetail(face.getCourseId(), new HttpBack<CourseDetialBean>() {


            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<CourseDetialBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(CourseDetialBean result) {
                dismissProgressDialog();
                face.setCourse(result);
            }

            @Override
            public void onFailure(String code, String error) {
                makeText(error);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 收藏和取消收藏
     */
    public void addOrCancleLike() {
        showProgressDialog();
        // The current collect flag is sent with the course id. On the string success path
        // setCollect takes no argument, so the view updates its own collect state.
        NetworkUtils.getNetworkUtils().addOrCancleLike(face.getCourseId(), face.getCollect(), new HttpBack<Object>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                face.setCollect();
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
            public void onFailure(String code, String error) {
                makeText(error);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取评论列表
     */
    public void commentList() {
        showProgressDialog();
        // The page number goes in as a string, while the page size is already a string from the
        // face.
        NetworkUtils.getNetworkUtils().courseCommentList(String.valueOf(face.getPageNo()), face.getPageSize(), face.getCourseId(), new HttpBack<CouseComment>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<CouseComment> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(CouseComment result) {
                dismissProgressDialog();
                // The cast needs getList to return an ArrayList at runtime.
                ArrayList<CommentKcChildBean> list = (ArrayList<CommentKcChildBean>) result.getList();
                // Page 1 replaces the shown comments through setResule. Any other page, for
                // example 2, is appended through addResult.
                if (face.getPageNo() == 1) {
                    face.setResule(list);
                } else {
                    face.addResult(list);
                }

            }

            @Override
            public void onFailure(String code, String error) {
                // An empty error text is not shown. setFailure is still called after the dialog
                // closes.
                if (!TextUtils.isEmpty(error)) {
                    makeText(error);
                }
                dismissProgressDialog();
                face.setFailure();
            }
        });
    }


    /**
     * 查询视频的vip状态
     */
    public void isVipVideo(String courseId, String userId) {
        showProgressDialog();
        // The ids come from the arguments, not from the face.
        NetworkUtils.getNetworkUtils().getVipVido(courseId, userId, new HttpBack<Object>() {


            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                Log.e("返回的啥", result);
                // The raw response string is passed on unchanged. The list form instead reports
                // the fixed value "2", and the object form reports nothing.
                face.setSuccessVideo(result);

            }

            @Override
            public void onSuccess(ArrayList<Object> result) {
                dismissProgressDialog();
                face.setSuccessVideo("2");

            }

            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String error) {
                makeText(error);
                dismissProgressDialog();
            }
        });
    }


    /**
     * Contract the screen implements. Getters feed request parameters, and setters receive results
     * or failure.
     */
    public interface CourseDetialFace {
        String getCourseId();

        void setCourse(CourseDetialBean courseDetialBean);

        void setResule(ArrayList<CommentKcChildBean> list);

        void addResult(ArrayList<CommentKcChildBean> list);

        String getPageSize();

        int getPageNo();

        String getCollect();

        void setCollect();

        void setSuccessVideo(String result);

        void setFailure();


    }
}
