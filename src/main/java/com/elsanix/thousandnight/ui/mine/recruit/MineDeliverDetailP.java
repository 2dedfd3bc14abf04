/*
 * Loads the detail of one delivery and hands it to a MineDeliverDetailP.Face. mySendDetail shows a
 * progress dialog and requests the record whose id the face supplies. On a single-bean success it
 * dismisses the dialog and passes the bean to setResult; on failure it dismisses the dialog and
 * shows the error message.
 */
package com.elsanix.thousandnight.ui.mine.recruit;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.PositonBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class MineDeliverDetailP extends PresenterBase{

     private Face face;

    /**
     * Stores the face for the callbacks and passes the activity to setActivity before any request
     * can be made.
     */
    public MineDeliverDetailP(Face face, FragmentActivity activity) {
        this.face = face;
        setActivity(activity);
    }



    /**
     * 我投递的招聘详情
     */
    public void mySendDetail() {
        showProgressDialog();
        // getdeliveryId is read once, when the request starts.
        NetworkUtils.getNetworkUtils().mySendDetail(face.getdeliveryId(), new HttpBack<PositonBean>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onSuccess(ArrayList<PositonBean> result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(PositonBean result) {
                dismissProgressDialog();
                face.setResult(result);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
            }
        });
    }


    /**
     * Implemented by the screen, which supplies the delivery id and receives the loaded bean.
     */
    public interface Face{
         String getdeliveryId();
         void setResult(PositonBean result);
    }
}
