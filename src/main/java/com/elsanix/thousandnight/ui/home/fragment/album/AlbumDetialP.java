/*
 * Runs four network requests for a course detail screen through NetworkUtils and reports the
 * results through the CourseDetialFace it was built with: course details, a collect toggle, a
 * paged comment list and a VIP video check. The face supplies every request argument (course id,
 * collect value, page number and size) and receives the results. Each request shows a progress
 * dialog first and dismisses it in every callback, whether it succeeds or fails. Failures show the
 * error text. Of the three onSuccess overloads, only the ones noted below forward data to the
 * face.
 */
package com.elsanix.thousandnight.ui.home.fragment.album;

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
 * 课程详情P
 */
public class AlbumDetialP extends PresenterBase {
    private CourseDetialFace face;

    public AlbumDetialP(CourseDetialFace face, FragmentActivity activity) {
        this.face = face;

        setActivity(activity);
    }

    public void courseDetail() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().albumDetailInfo(face.getCourseId(), new HttpBack<CourseDetialBean>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<CourseDetialBean> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(CourseDetialBean t) {
                dismissProgressDialog();
                face.setCourse(t);
            }

            @Override
            public void onFailure(String code, String error) {
                makeText(error);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 收藏或者取消收藏
     */
    public void addOrCancleLike() {
        showProgressDialog();
        // Sends the face's current collect value; only a plain string response calls setCollect,
        // which takes no argument, so the face must flip its own state.
        NetworkUtils.getNetworkUtils().addOrCancleLikeAlbum(face.getCourseId(), face.getCollect(), new HttpBack<Object>() {

            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                face.setCollect();
            }

            @Override
            public void onSuccess(ArrayList<Object> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object t) {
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
     * 获取课程评论列表
     */
    public void commentList() {
        showProgressDialog();
        // The int page number becomes a string by concatenation, so page 2 is sent as "2"; the
        // page size is already a string.
        NetworkUtils.getNetworkUtils().courseCommentList(face.getPageNo()+"", face.getPageSize(), face.getCourseId(), new HttpBack<CouseComment>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<CouseComment> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(CouseComment t) {
                dismissProgressDialog();
                ArrayList<CommentKcChildBean> list = (ArrayList<CommentKcChildBean>) t.getList();
                // Page 1 replaces the shown comments and any other page appends to them, so a
                // refresh must reset the page number to 1 before calling; the page number is read
                // again here, when the response arrives.
                if (face.getPageNo() == 1) {
                    face.setResule(list);
                } else {
                    face.addResult(list);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                // Unlike the other requests, an empty or null error text shows no toast.
                if (!TextUtils.isEmpty(error)) {
                    makeText(error);
                }
                dismissProgressDialog();
            }
        });
    }

    public void isVipVideo(String blankId, String videoId){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getVipVido(blankId, videoId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();
                Log.e("返回的啥",string);
                // The raw string response goes to the face unchanged, while a list response is
                // reported as "2" and an object response reports nothing.
                face.setSuccessVideo(string);
            }

            @Override
            public void onSuccess(ArrayList<Object> list) {
                dismissProgressDialog();
                face.setSuccessVideo("2");
            }

            @Override
            public void onSuccess(Object t) {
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
     * Implemented by the screen; the presenter reads its request inputs from here and pushes
     * results back here, holding no other state of its own.
     */
    public interface CourseDetialFace {
        public String getCourseId();

        public void setCourse(CourseDetialBean bean);

        public String getCollect();

        public void setCollect();

        public void setResule(ArrayList<CommentKcChildBean> list);

        public void addResult(ArrayList<CommentKcChildBean> list);

        public int getPageNo();

        public String getPageSize();

        public void setSuccessVideo(String flag);
    }
}
