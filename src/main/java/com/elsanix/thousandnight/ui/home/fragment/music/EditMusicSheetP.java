/*
 * Sends a new cover for a music sheet, keyed by sheet id, to the server while a progress dialog is
 * shown. The dialog closes on every outcome. Only the string success path logs the response and
 * calls seteditMusicSheet() on the Face from the constructor, and a failure passes the error text
 * to makeText.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.yixia.camera.util.Log;

import java.util.ArrayList;

public class EditMusicSheetP extends PresenterBase {

	
	private Face face;

	public EditMusicSheetP(Face face,FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}

	public void editMusicSheet(String sheetId,String cover) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().editMusicSheet(sheetId, cover, new HttpBack<Object>() {

			@Override
			public void onSuccess(String previousPage) {
				dismissProgressDialog();
				Log.e("===========", previousPage);
				face.seteditMusicSheet();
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

	public interface Face {

		void seteditMusicSheet();

	}

	
}
