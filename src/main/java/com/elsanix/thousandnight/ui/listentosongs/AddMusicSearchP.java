/*
 * Presenter that records a music id on the server: addMusicRecord shows a progress dialog, calls
 * NetworkUtils.addMusicSearch, and dismisses the dialog in whichever HttpBack callback arrives. On
 * failure it also shows the returned error text.
 */
package com.elsanix.thousandnight.ui.listentosongs;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class AddMusicSearchP extends PresenterBase {
    Face face;

    /**
     * The activity is handed to PresenterBase before any request is made, because the dialog and
     * toast helpers used below come from that base class.
     */
    public AddMusicSearchP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }


    public void addMusicRecord(String musicId) {
        showProgressDialog();
        // Each of the three success overloads only dismisses the dialog, so the reply body is
        // ignored whatever shape HttpBack delivers it in.
        NetworkUtils.getNetworkUtils().addMusicSearch(musicId, new HttpBack<Object>() {
            @Override
            public void onSuccess(String success) {
                dismissProgressDialog();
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
                // The error text is shown before the dialog is dismissed, and the code argument is
                // not used.
                makeText(error);
                dismissProgressDialog();
            }
        });
    }

    public interface Face {
        void addMusic(String music);
    }
}
