/*
 * Presenter that fetches category, live-list, user-profile and live-preview data through the
 * NetworkUtils singleton and hands each result to the view through FoundLiveVideoFace callbacks.
 * Request parameters are read from the face when a call starts, and the page number is read again
 * when the live-list response arrives. The first three requests show a progress dialog and close
 * it on every callback path, including failure. Only the bean-typed onSuccess overload passes data
 * to the view; the list and string overloads just close the dialog or log.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.ClassBean;
import com.elsanix.thousandnight.beans.LiveBean;
import com.elsanix.thousandnight.beans.LivePreviewBean;
import com.elsanix.thousandnight.beans.LiveResultBean;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.yixia.camera.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FoundLiveVideoP extends PresenterBase {
    /**
     * The view plays two roles: it supplies request parameters through its getters and receives
     * results through its setters.
     */
    private FoundLiveVideoFace face;

    public FoundLiveVideoP(FoundLiveVideoFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 分类列表
     */
    public void classifyList() {
        showProgressDialog();
        // The category type is taken from the view at call time, so it must be set before
        // classifyList is called.
        NetworkUtils.getNetworkUtils().classifyList(face.getType(), new HttpBack<ClassBean>() {
            @Override
            public void onSuccess(ClassBean backBean) {
                dismissProgressDialog();
                face.setClass(backBean);
            }

            @Override
            public void onSuccess(ArrayList<ClassBean> arrayList) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // A null or empty message skips the toast, but the dialog is still dismissed so it
                // cannot stay on screen after a failed request.
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
                dismissProgressDialog();
            }
        });
    }

    public void liveList() {
        showProgressDialog();
        // The page number is an int on the face and is turned into a string here, while the page
        // size already comes back as a string.
        NetworkUtils.getNetworkUtils().liveList("", face.getLiveStatus(), String.valueOf(face.getPageNo()), face.getPageSize(), new HttpBack<LiveResultBean>() {
            @Override
            public void onSuccess(LiveResultBean backBean) {
                dismissProgressDialog();

                // The page number is read when the response arrives, not when the request was
                // sent. Page 1 replaces the list, as in a pull-to-refresh, while page 3, for
                // example, is appended. The view must therefore not change its page number while a
                // request is in flight.
                if (face.getPageNo() == 1) {
                    face.setLive(backBean.getLive());
                } else {
                    face.addLive(backBean.getLive());
                }
            }

            @Override
            public void onSuccess(ArrayList<LiveResultBean> arrayList) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();

            }

            // setFailure lets the list stop its refresh or load-more spinner.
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

    public void getUserInfo() {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().home(new HttpBack<User>() {
            @Override
            public void onSuccess(User backBean) {
                dismissProgressDialog();

                face.setUserInfo(backBean);
            }

            @Override
            public void onSuccess(ArrayList<User> arrayList) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(String string) {
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // Unlike the other requests, a failed profile load shows no toast and only closes
                // the dialog.
                dismissProgressDialog();

            }
        });
    }

    /**
     * No progress dialog is shown for this request. The listType parameter is final so the
     * callback can read it. A value of "1" goes to getLivePreview, "2" goes to getAlreadUsed, and
     * any other value drops the result.
     */
    public void getLivePreview(final String listType) {
        NetworkUtils.getNetworkUtils().getLivePreview(listType, new HttpBack<LivePreviewBean>() {
            @Override
            public void onSuccess(LivePreviewBean backBean) {
                if (listType.equals("1")) {
                    face.getLivePreview(backBean);
                } else if (listType.equals("2")){
                    face.getAlreadUsed(backBean);
                }

            }

            // Non-bean outcomes are only logged and never reach the view.
            @Override
            public void onSuccess(ArrayList<LivePreviewBean> arrayList) {
                Log.e("TAG", arrayList.toString());
            }

            @Override
            public void onSuccess(String string) {
                Log.e("TAG",string);

            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                Log.e("TAG", error_msg.toString());
            }
        });
    }

    /**
     * The getters are read by the presenter while it builds requests, and in liveList also when
     * the response comes back. The remaining methods receive the results.
     */
    public interface FoundLiveVideoFace {
        public String getType();

        public void setClass(ClassBean classBean);

        public String getLiveStatus();

        public String getPageSize();

        public void setLive(List<LiveBean> live);

        public void addLive(List<LiveBean> live);

        public int getPageNo();

        public void setUserInfo(User userInfo);

        public void getLivePreview(LivePreviewBean livePreviewBean);

        public void getAlreadUsed(LivePreviewBean livePreviewBean);

        public String getClassType();

        public void setFailure();
    }

}
