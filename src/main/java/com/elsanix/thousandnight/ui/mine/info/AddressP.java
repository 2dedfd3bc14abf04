/*
 * Presenter for an address and profile screen: it loads the province list for AddressFace and
 * saves an edited User. HttpBack offers three onSuccess overloads plus onFailure, and each handler
 * here dismisses the progress dialog. Only the list overload of getPlaces passes data to the
 * screen. In editInfo, the String overload also re-fetches the user centre data and replaces the
 * application's cached user bean, so later reads see the saved profile.
 */
package com.elsanix.thousandnight.ui.mine.info;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.Region.ProvinceBean;
import com.elsanix.thousandnight.beans.User;
import com.elsanix.thousandnight.beans.UserCenterBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.io.File;
import java.util.ArrayList;

/**
 * 类的用途：地址选择的Presenter
 */
public class AddressP extends PresenterBase {

	/**
	 * Screen callback that receives the loaded province list.
	 */
	private AddressFace face;

	public AddressP(AddressFace face, FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}

	/**
	 * Shows a progress dialog before the request; on failure the server's error_msg is shown as a
	 * toast.
	 */
	public void getPlaces(){
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getPlaces(new HttpBack<ProvinceBean>() {
			@Override
			public void onSuccess(ProvinceBean result) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(ArrayList<ProvinceBean> result) {
				dismissProgressDialog();
				face.setAddress(result);
			}

			@Override
			public void onSuccess(String data) {
				dismissProgressDialog();
			}

			@Override
			public void onFailure(String error_code, String error_msg) {
				dismissProgressDialog();
				makeText(error_msg);
			}
		});
	}

	/**
	 * 设置界面接口
	 *
	 */
	public interface AddressFace {
		void setAddress(ArrayList<ProvinceBean> places);
	}

	public void editInfo(User userInfo){
		// The thumb is used as a local file path; when it is null, null is passed instead of a
		// file.
		File file = null;
		if(userInfo.getThumb() != null){
			file = new File(userInfo.getThumb());
		}
		// Every profile field is read from userInfo, so userInfo must be non-null.
		NetworkUtils.getNetworkUtils().editInfo(file,userInfo.getNickName(),userInfo.getBirthday(),
				userInfo.getGender(),userInfo.getProvinceId(),userInfo.getCityId(),userInfo.getDistrictId(),
				userInfo.getSign(),userInfo.getClassLng(),userInfo.getClassLat(),userInfo.getClassAddress(),
				userInfo.getIntroduce(),userInfo.getLastLng(),userInfo.getLastLat(),userInfo.getPoint(),
				new HttpBack<Object>() {
			@Override
			public void onSuccess(Object result) {
				// The Object and String overloads both show the same success toast, but only the
				// String one refreshes the cached user.
				dismissProgressDialog();
				makeTexts("保存成功！");
			}

			@Override
			public void onSuccess(ArrayList<Object> result) {
				dismissProgressDialog();

			}

			@Override
			public void onSuccess(String data) {
				dismissProgressDialog();
				makeTexts("保存成功！");
				// Reloads the current user by id after the save; the refresh updates nothing on
				// failure or on the non-object overloads.
				NetworkUtils.getNetworkUtils().index(application.getUserBean().getUserId(),new HttpBack<UserCenterBean>() {
					@Override
					public void onSuccess(UserCenterBean result) {
						// Replaces the cached user so other screens read the saved values.
						application.setUserBean(result.getUserInfo());
					}

					@Override
					public void onSuccess(ArrayList<UserCenterBean> result) {

					}

					@Override
					public void onSuccess(String data) {

					}

					@Override
					public void onFailure(String error_code, String error_msg) {

					}
				});
			}

			@Override
			public void onFailure(String error_code, String error_msg) {
				dismissProgressDialog();
				makeText(error_msg);
			}
		});
	}
}
