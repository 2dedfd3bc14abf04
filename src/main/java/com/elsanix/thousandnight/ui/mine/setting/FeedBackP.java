/*
 * Sends the user's feedback text to the server. AddFeefBack reads the content from the
 * FeedBackFace, stops with a prompt when it is empty, and otherwise shows a progress dialog while
 * calling NetworkUtils. A plain-string success closes the dialog and calls submitSuccess. A
 * failure shows the error message and closes the dialog.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class FeedBackP extends PresenterBase {
    private FeedBackFace face;

    public FeedBackP(FeedBackFace face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void AddFeefBack() {
        // TextUtils.isEmpty is true for both null and "", so neither case sends a request.
        if (TextUtils.isEmpty(face.getContent())) {
            makeTexts("请输入您的反馈意见");
            return;
        }
        showProgressDialog();
        // getContent is called a second time here, so the text sent is whatever the field holds at
        // this moment.
        NetworkUtils.getNetworkUtils().get_addFeedBack(face.getContent(), new HttpBack<Object>() {
            @Override
            public void onSuccess(ArrayList<Object> result) {

            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onSuccess(String stringResult) {
                dismissProgressDialog();
                Log.d("SelectMusicActivity", "onSuccess: data" + stringResult);
                // Tells the screen the submission went through, which lets it close.
                face.submitSuccess();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // The server message is shown, and the screen stays open so the user can retry.
                makeText(error_msg);
                dismissProgressDialog();
            }
        });

    }

    public interface FeedBackFace {

        String getContent();

        void submitSuccess();
    }
}
