/*
 * Presenter for the music play screen that runs two server requests and reports back through Face.
 * Each request shows a progress dialog, calls a NetworkUtils method with an HttpBack callback, and
 * every callback path dismisses that dialog. Only the single-string success of the add/cancel
 * request and the single-bean success of the metronome request notify the Face. Failures pass the
 * server message to makeText instead.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.VocalBeatBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * P:音乐播放页面
 */
public class MusicPlayP extends PresenterBase {
	/**
	 * Callback target, set once in the constructor and read from inside the network callbacks.
	 */
	private Face face;

	public MusicPlayP(Face face, FragmentActivity activity) {
		this.face = face;
		super.setActivity(activity);
	}

	/***
	 * 添加或取消音乐
	 */
	public void addOrCancleMusic(String mid, String ltype) {
		showProgressDialog();
		// The server call takes ltype before mid, the reverse of this method's parameter order.
		NetworkUtils.getNetworkUtils().addOrCancleMusic(ltype, mid, new HttpBack<Object>() {

			@Override
			public void onSuccess(ArrayList<Object> result) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(String data) {
				dismissProgressDialog();
				face.setAddOrCancleMusic();
			}

			@Override
			public void onSuccess(Object result) {
				dismissProgressDialog();

			}

			// The error text is shown first and the dialog closed after; the Face hears nothing of
			// the failure.
			@Override
			public void onFailure(String error_code, String error_msg) {
				makeText(error_msg);
				dismissProgressDialog();
			}
		});

	}

	/***
	 * 获取节拍器地址
	 */
	public void Metronome(int id) {
		showProgressDialog();
		// The list and string success variants only close the dialog, so a result arriving in
		// either form never reaches setMetronome.
		NetworkUtils.getNetworkUtils().getvocalbeaturl(id, new HttpBack<VocalBeatBean>() {

			@Override
			public void onSuccess(ArrayList<VocalBeatBean> result) {
				dismissProgressDialog();

			}

			@Override
			public void onSuccess(String data) {
				dismissProgressDialog();

			}

			@Override
			public void onSuccess(VocalBeatBean result) {
				dismissProgressDialog();
				face.setMetronome(result);
			}

			@Override
			public void onFailure(String error_code, String error_msg) {
				makeText(error_msg);
				dismissProgressDialog();
			}
		});

	}

	public interface Face {
		void setAddOrCancleMusic();

		void setMetronome(VocalBeatBean result);
	}


}
