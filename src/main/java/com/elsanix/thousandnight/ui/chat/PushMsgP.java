/*
 * Fetches one page of push messages and passes the list to its Face, replacing the shown list for
 * page 1 and appending for any later page. Only the single-bean success callback carries data: it
 * reads getList() from the returned PushMsgBean, while the string and list callbacks just close
 * the progress dialog. Every callback closes the dialog opened before the request. A failure also
 * shows the server message and calls setFailure.
 */
package com.elsanix.thousandnight.ui.chat;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.PushMsgBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;
import java.util.List;

/**
 * P层 推送消息
 */

public class PushMsgP extends PresenterBase {

    private Face face;

    public PushMsgP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 推送信息列表
     *
     * @param pageIndex
     * @param pageSize
     */
    public void getPushMsgList(final int pageIndex, final int pageSize) {
        showProgressDialog();
        // Both ints go out as text, so a pageIndex of 2 and a pageSize of 15 become "2" and "15".
        NetworkUtils.getNetworkUtils().getPushMsgList("" + pageIndex, "" + pageSize, new HttpBack<PushMsgBean>() {
            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(ArrayList<PushMsgBean> result) {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(PushMsgBean result) {
                dismissProgressDialog();
                if (1 == pageIndex) {
                    face.setPushSuccess(result.getList());
                } else {
                    face.addPushSuccess(result.getList());
                }
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                // On failure the dialog closes and the server message is shown; setFailure lets
                // the list stop its refresh or load-more spinner.
                dismissProgressDialog();
                makeText(error_msg);
                face.setFailure();
            }
        });
    }

    public interface Face {
        void setPushSuccess(List<PushMsgBean.MsgListBean> msgList);

        void addPushSuccess(List<PushMsgBean.MsgListBean> msgList);

        void setFailure();
    }
}
