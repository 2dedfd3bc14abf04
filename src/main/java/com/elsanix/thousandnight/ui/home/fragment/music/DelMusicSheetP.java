/*
 * Deletes a whole music sheet, or one audio item from a sheet, over the network while a progress
 * dialog is shown, then notifies the Face given to the constructor. Both methods use the same
 * callback shape. The dialog is dismissed on every outcome, only the string success path calls
 * setDelMusicSheet(), and a failure passes the server error text to makeText.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class DelMusicSheetP extends PresenterBase {

	
	private Face face;

	public DelMusicSheetP(Face face,FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}
	//删除一个歌单
	public void delMusicSheet(String id) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().delMusicSheet(id, new HttpBack<Object>() {

			@Override
			public void onSuccess(String previousPage) {
				dismissProgressDialog();
				face.setDelMusicSheet();
			}
			
			@Override
			public void onSuccess(Object t) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(ArrayList<Object> list) {
				dismissProgressDialog();
			}

			@Override
			public void onFailure(String code, String error) {
				makeText(error);
				dismissProgressDialog();
			}
		});
	}
	//删除一个歌单下的音频
	public void delMusicSheet(String sheetId,String audioId) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().delMusic(sheetId, audioId, new HttpBack<Object>() {

			@Override
			public void onSuccess(String previousPage) {
				dismissProgressDialog();
				face.setDelMusicSheet();
			}
			
			@Override
			public void onSuccess(Object t) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(ArrayList<Object> list) {
				dismissProgressDialog();
			}

			@Override
			public void onFailure(String code, String error) {
				makeText(error);
				dismissProgressDialog();
			}
		});
	}
	
	/**
	 * Both deletions share this single callback, so the receiver cannot tell which one finished.
	 */
	public interface Face {

		void setDelMusicSheet();

	}
	
}
