/*
 * Loads the details of one red packet for a Face, which is the screen. getreduser shows a progress
 * dialog and asks NetworkUtils for the packet. A single-object success closes the dialog and
 * passes the bean to face.setResult. A failure closes it and shows the server message.
 */
package com.elsanix.thousandnight.ui.mine.redpacket;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.RedPacketDetailsBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class RedPacketDetailsP extends PresenterBase {
    private Face face;
    public RedPacketDetailsP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * cId is passed unchanged to the network call as the packet id.
     */
    public void getreduser(String cId) {
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getreduser(cId, new HttpBack<RedPacketDetailsBean>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onSuccess(ArrayList<RedPacketDetailsBean> result) {
                // A list response only closes the dialog, and the screen receives nothing.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(RedPacketDetailsBean result) {
                dismissProgressDialog();
                face.setResult(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                // error_code is ignored. Only the message is shown to the user.
                makeText(error_msg);
            }
        });
    }


    /**
     * Callback that the screen implements to receive the loaded packet.
     */
    public interface Face{
        /**
         * 设置页面刷新数据
         */
        void setResult(RedPacketDetailsBean groupChatBean);
    }


}
