/*
 * Presenter for the release-live screen. It fetches the category data for the face's type while a
 * progress dialog is shown and passes the parsed ClassBean back through setClass. It creates the
 * live by delegating to CreateaLiveBroadcastP. The face supplies every request input and receives
 * every result. The constructor calls setActivity before any request is made.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.ClassBean;
import com.elsanix.thousandnight.beans.LiveCreatBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 发布直播P
 * 
 */
public class ReleaseLiveP extends PresenterBase {

	private ReleaseLiveFace face;

	public ReleaseLiveP(ReleaseLiveFace face, FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}

	public void classifyList() {
		showProgressDialog();
		// Only the single-object callback passes data on. The raw-string and list variants just
		// close the dialog, so in those cases the face receives nothing.
		NetworkUtils.getNetworkUtils().classifyList(face.getType(),
				new HttpBack<ClassBean>() {

					@Override
					public void onSuccess(String data) {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(
							ArrayList<ClassBean> result) {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(ClassBean result) {
						dismissProgressDialog();
						face.setClass(result);
					}

					@Override
					public void onFailure(String error_code, String error_msg) {
						// An empty error message skips the toast, but the dialog is still closed.
						if (!TextUtils.isEmpty(error_msg)) {
							makeText(error_msg);
						}
						dismissProgressDialog();
					}

				});
	}

	/**
	 * Releases a free single live (no series) from the face's title, category and cover; the
	 * face hears the created live as CreateaLiveBroadcastUI does.
	 */
	public void createLive() {
		// The arguments are positional. Only the category id, title and cover come from the face;
		// the remaining values are fixed strings.
		new CreateaLiveBroadcastP(face::createSuccess, getActivity()).caretLive("", "0", face.getReleaseType(), "",
				face.getReleaseTitle(), "1", "1", "0", "0", face.getReleaseCover());
	}

	public interface ReleaseLiveFace {
		public void setClass(ClassBean bean);

		public String getType();

		public String getReleaseTitle();

		public String getReleaseType();

		public String getReleaseCover();

		public void createSuccess(LiveCreatBean result);
	}

}
