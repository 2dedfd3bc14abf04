/*
 * Fetches one page of the current user's activity list and hands it to the view through Face,
 * which also supplies the user id. A progress dialog is shown before the request and dismissed in
 * every callback. Only the list success forwards data. Failures show the server message and then
 * call setFailure, so the view can leave its loading state.
 */
package com.elsanix.thousandnight.ui.mine.campaign;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.MyInfo.MyActivitiesBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;
import java.util.List;

public class CampaignP  extends PresenterBase {

		Face face;

        public CampaignP(Face face,FragmentActivity activity) {
			this.face=face;
			setActivity(activity);
    }

	/**
	* 方法描述：<p/>获取我的活动列表
	*/
	public void getCampaignlist(int page,int size) {
		showProgressDialog();
		// Page and size are sent as strings, and the user id is read from the view at the moment
		// of the call.
		NetworkUtils.getNetworkUtils().getMyActivitiesList(""+page,""+size,face.userid() , new HttpBack<MyActivitiesBean>() {
			@Override
			public void onSuccess(String datas) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(ArrayList<MyActivitiesBean> datas) {
				dismissProgressDialog();
				face.setCampaignList(datas);
			}

			@Override
			public void onSuccess(MyActivitiesBean datas) {
				dismissProgressDialog();
			}

			@Override
			public void onFailure(String code, String msg) {
				makeText(msg);
				dismissProgressDialog();
				face.setFailure();
			}

		});
	}


	public interface Face {
		void setCampaignList(List<MyActivitiesBean> datas);

		void setFailure();

		String userid();
	}

}
