/*
 * Presenter for adding a teacher feature. teacherpoint loads every existing feature into
 * Face.setTeacherPoint, and add sends a new name and reports the outcome through setAdd or
 * setAddFailure. Both requests open a progress dialog first, and every callback closes it.
 */
package com.elsanix.thousandnight.ui.mine.info;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.IdAndNameBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 类的用途：新增特色的Presenter
 */
public class FeatureP extends PresenterBase {

	/**
	 * Screen callback that receives the loaded list and the add result.
	 */
	private Face face;

	public FeatureP(Face face, FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}

	/**
	 * 得到所有的特色
	 *
	 */
	public void teacherpoint() {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().teacherpoint(new HttpBack<IdAndNameBean>() {
			@Override
			public void onSuccess(IdAndNameBean result) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(ArrayList<IdAndNameBean> result) {
				// Only the list overload passes the features to the screen; the other success
				// overloads just close the dialog.
				dismissProgressDialog();
				face.setTeacherPoint(result);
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
	 * 新增特色
	 *
	 * @param name
	 */
	public void add(String name) {
		showProgressDialog();
		// The name is sent as given; the screen is notified of success only when the String
		// overload fires.
		NetworkUtils.getNetworkUtils().addteacherpoint(name, new HttpBack<Object>() {
			@Override
			public void onSuccess(Object result) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(ArrayList<Object> result) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(String data) {
				dismissProgressDialog();
				face.setAdd();
			}

			@Override
			public void onFailure(String error_code, String error_msg) {
				dismissProgressDialog();
				makeText(error_msg);
				// Runs after the error toast, so the screen learns that the add failed.
				face.setAddFailure();
			}
		});
	}


	/**
	 * 设置界面接口
	 *
	 */
	public interface Face {
		void setTeacherPoint(ArrayList<IdAndNameBean> points);
		/**
		 * Called only from the String success overload of add.
		 */
		void setAdd();
		void setAddFailure();
	}

}
