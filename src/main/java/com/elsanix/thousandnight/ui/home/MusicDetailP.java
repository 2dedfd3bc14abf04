/*
 * Presenter that fetches one music item by id string and passes it to Face.getDetailSuccess; a
 * non-empty failure message is shown through makeText. Each call starts its own request.
 */
package com.elsanix.thousandnight.ui.home;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 音乐详情的P层
 *
 */

public class MusicDetailP extends PresenterBase {
    private Face face;

    public MusicDetailP(Face face, FragmentActivity activity) {
        this.face = face;
        // Gives PresenterBase the activity used by makeText.
        setActivity(activity);
    }

    /**
     * 获得音乐详情
     *
     * @param musicIdStr
     */
    public void getMusicDetail(String musicIdStr) {
        NetworkUtils.getNetworkUtils().getMusicDetail(musicIdStr, new HttpBack<MusicBean>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onSuccess(ArrayList<MusicBean> result) {

            }

            @Override
            public void onSuccess(MusicBean result) {
                // Only the single-object overload forwards; the bean may be null, and
                // HomeVideoFragment's callback checks for that.
                face.getDetailSuccess(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // Empty error messages are dropped silently, and the face hears nothing on
                // failure.
                if (!TextUtils.isEmpty(error_msg)) {
                    makeText(error_msg);
                }
            }
        });
    }

    public interface Face {
        /**
         * 获得音乐详情
         *
         * @param result
         */
        public void getDetailSuccess(MusicBean result);
    }
}
