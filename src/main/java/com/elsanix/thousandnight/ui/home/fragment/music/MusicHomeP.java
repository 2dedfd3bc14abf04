/*
 * Fetches the music home content through NetworkUtils and hands the parsed MusicHomeBean to the
 * Face; a failure only shows the server's message. The string and list success callbacks are
 * empty, so only the single-object answer reaches the page.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.MusicHomeBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * The music page's content; "all" asks for every sheet instead of the first few.
 */
public class MusicHomeP extends PresenterBase {
    private Face face;

    public MusicHomeP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * all is passed through as given; the music page sends "0" for the first few sheets and "1"
     * for all of them.
     */
    public void musicHome(String all) {
        NetworkUtils.getNetworkUtils().musicHome(all, new HttpBack<MusicHomeBean>() {
            @Override
            public void onSuccess(MusicHomeBean t) {
                face.setMusicHome(t);
            }

            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onSuccess(ArrayList<MusicHomeBean> list) {
            }

            @Override
            public void onFailure(String code, String msg) {
                makeText(msg);
            }
        });
    }

    public interface Face {
        void setMusicHome(MusicHomeBean bean);
    }
}
