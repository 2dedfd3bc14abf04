/*
 * Loads paged MusicBean lists from two network requests and passes them to a Face callback,
 * showing a progress dialog while each request runs. In both methods page 1 replaces the shown
 * list through setResult, any other page appends through addResult, and a failure shows msg and
 * calls setFailure. gethistorylist reads its data from the list form of onSuccess, while
 * musicsearchlist reads it from the single-bean form via getSearchHistoryList. In each method the
 * other success forms only close the dialog.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class MusicLateyP extends PresenterBase {

	private Face face;

	public MusicLateyP(Face face, FragmentActivity activity) {
		this.face = face;
		// The activity is handed to PresenterBase here, before any request can be made.
		setActivity(activity);
	}

	public void gethistorylist(final int page, String size) {
		showProgressDialog();
		// The page number is sent as text, so page 2 becomes "2".
		NetworkUtils.getNetworkUtils().gethistorylist("" + page, size, new HttpBack<MusicBean>() {

			@Override
			public void onSuccess(String string) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(ArrayList<MusicBean> t) {
				dismissProgressDialog();
				// Page 1 starts a fresh list; page 3, for example, is appended to what is already
				// shown.
				if (page == 1) {
					face.setResult(t);
				} else {
					face.addResult(t);
				}
			}

			@Override
			public void onSuccess(MusicBean t) {
				dismissProgressDialog();
			}

			@Override
			public void onFailure(String error, String msg) {
				makeText(msg);
				dismissProgressDialog();
				face.setFailure();
			}
		});
	}

	public void musicsearchlist(final int page, String size) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().musicsearchlist("" + page, size, new HttpBack<MusicBean>() {

			@Override
			public void onSuccess(String string) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(ArrayList<MusicBean> t) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(MusicBean t) {
				dismissProgressDialog();
				// Search results arrive wrapped in one bean rather than as a list.
				ArrayList<MusicBean> searchHistoryList = t.getSearchHistoryList();
				if (page == 1) {
					face.setResult(searchHistoryList);
				} else {
					face.addResult(searchHistoryList);
				}
			}

			@Override
			public void onFailure(String error, String msg) {
				makeText(msg);
				dismissProgressDialog();
				face.setFailure();
			}
		});
	}

	public interface Face {
		void setResult(ArrayList<MusicBean> musicList);

		void addResult(ArrayList<MusicBean> musicList);

		void setFailure();
	}
}
