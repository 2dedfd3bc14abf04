/*
 * Sends the id of a played song to the server's music history through NetworkUtils. Every callback
 * of the request is empty, so neither success nor failure reaches the caller or the user, and Face
 * declares no method the presenter could call.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * Records the songs the user plays (the "lately played" list).
 */
public class LocalMusicP extends PresenterBase {
    private Face face;

    public LocalMusicP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void AddmusicHistory(String musicId) {
        NetworkUtils.getNetworkUtils().addmusicHistory(musicId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onSuccess(Object t) {
            }

            @Override
            public void onSuccess(ArrayList<Object> list) {
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    public interface Face {
    }
}
