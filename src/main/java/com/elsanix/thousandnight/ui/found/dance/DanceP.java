/*
 * Submits a dance-partner request through NetworkUtils and tells the caller through Face when it
 * succeeds. addFindDancer shows a progress dialog, and every HttpBack callback dismisses it.
 */
package com.elsanix.thousandnight.ui.found.dance;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class DanceP extends PresenterBase{

	Face face;
	public DanceP(Face face, FragmentActivity activity) {
		this.face=face;
		setActivity(activity);
	}

	public void addFindDancer(String dancePartnerType,String peopleNum,String dancesFirst,String dancesFirstName,String dancesSecond ,String dancesSecondName ,
							  String level ,String levelName ,String title ,String explain,String longitude ,String latitude,String address,String beginTimeStr ,String endTimeStr,
							  String provinceName,String provinceId) {
        showProgressDialog();
        // The argument order differs from this method's own parameters: provinceId and then
        // provinceName go right after explain, ahead of longitude.
        NetworkUtils.getNetworkUtils().addFindDancer(dancePartnerType, peopleNum,  dancesFirst, dancesFirstName, dancesSecond , dancesSecondName ,
																level, levelName, title, explain, provinceId, provinceName, longitude,latitude, address, beginTimeStr, endTimeStr,new HttpBack<Object>(){

					@Override
					public void onSuccess(String result) {
						dismissProgressDialog();
						face.setSuccess();
					}
					@Override
					public void onSuccess(ArrayList<Object> result) {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(Object result) {
						dismissProgressDialog();
						face.setSuccess();
					}

					@Override
					public void onFailure(String error_code, String error_msg) {
						dismissProgressDialog();
						makeText(error_msg);
					}
				});
    }



	public interface Face {
		void setSuccess();
	}
}
