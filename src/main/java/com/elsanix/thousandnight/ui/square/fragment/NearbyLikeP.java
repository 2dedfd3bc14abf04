/*
 * Sends a like request for one moment and reports back to the hosting screen. momentLike shows a
 * progress dialog and calls the network layer. A String result hides the dialog and calls
 * Face.setLikeSuccess, while a failure hides it and shows the server's message.
 */
package com.elsanix.thousandnight.ui.square.fragment;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 附近点赞的接口请求类
 */
public class NearbyLikeP extends PresenterBase {
	private Face face;

	public NearbyLikeP(Face face, FragmentActivity activity) {
		// 传递数据
		this.face = face;
		setActivity(activity);
	}

	/**
	 * 点赞
	 * 
	 * @param id
	 */
	public void momentLike(String id) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().momentLike(id, new HttpBack<Object>() {
			@Override
			public void onFailure(String error_code, String error_msg) {
				dismissProgressDialog();
				makeText(error_msg);
			}

			@Override
			public void onSuccess(String result) {
				dismissProgressDialog();
				face.setLikeSuccess();
			}

			// List and object results are ignored, so only the String result counts as a
			// successful like.
			@Override
			public void onSuccess(ArrayList<Object> result) {

			}

			@Override
			public void onSuccess(Object result) {

			}
		});
	}

	public interface Face {

		public void setLikeSuccess();

	}

}
