/*
 * Pulls every request value from the VideoChildFace it is given, so the screen implementing it
 * decides the page, size, sort and filters. videoList sends these through NetworkUtils and splits
 * the JSON reply into the list and the top video. videoCollect sends a collect or uncollect and
 * reports success to the face. Neither method shows a progress dialog, and any non-empty error
 * message goes to makeText.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.elsanix.thousandnight.beans.VideoListBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * A page of videos as the face asks for it (a category, the hottest, the newest, a collection),
 * with the category's top video; and collecting a video.
 */
public class VideoChildP extends PresenterBase {
    private VideoChildFace face;

    public VideoChildP(VideoChildFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Page 1 replaces the face's list, later pages are appended.
     */
    public void videoList() {
        // Captured before the request, so the reply is handled by the page that was asked for, not
        // by the face's page at reply time.
        final int page = face.getPageNo();
        NetworkUtils.getNetworkUtils().videoList(page + "", face.getPageSize(), face.getIsHot(), face.getParamId(),
                face.getParentId(), face.getOrderField(), face.getOrderDirection(), new HttpBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // The "list" array becomes VideoListBean objects, copied into an ArrayList
                        // because that is the type the face methods take.
                        ArrayList<VideoListBean> list = new ArrayList<>(result.getJSONArray("list").toJavaList(VideoListBean.class));
                        // The top video is passed with every page, first or later; NewsVideoUI and
                        // VideoChildFragment do not use it.
                        VideoListBean top = result.getObject("topVideo", VideoListBean.class);
                        if (page == 1) {
                            face.setResule(list, top);
                        } else {
                            face.addResult(list, top);
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onSuccess(ArrayList<JSONObject> result) {
                    }

                    @Override
                    public void onFailure(String error_code, String error_msg) {
                        if (!TextUtils.isEmpty(error_msg))
                            makeText(error_msg);
                        // Lets the face deal with its page after a failed request.
                        face.setFailure();
                    }
                });
    }

    /**
     * Collects the video (type "1") or takes it out of the collection ("0").
     */
    public void videoCollect(String videoId, String type) {
        // Only the String callback reaches the face; a failure only shows its message.
        NetworkUtils.getNetworkUtils().videoCollect(videoId, type, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {
                face.collectSuccess();
            }

            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onSuccess(ArrayList<Object> result) {
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                if (!TextUtils.isEmpty(error_msg))
                    makeText(error_msg);
            }
        });
    }

    /**
     * Implemented by the list screens. The seven getters build the query, setResule and addResult
     * take page 1 and later pages, and setFailure follows a failed list request.
     */
    public interface VideoChildFace {
        int getPageNo();

        String getPageSize();

        String getIsHot();

        String getParamId();

        String getParentId();

        String getOrderField();

        String getOrderDirection();

        void setResule(ArrayList<VideoListBean> result, VideoListBean topVideo);

        void addResult(ArrayList<VideoListBean> result, VideoListBean topVideo);

        void collectSuccess();

        void setFailure();
    }
}
