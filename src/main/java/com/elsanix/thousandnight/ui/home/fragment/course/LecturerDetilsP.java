/*
 * Presenter for the lecturer screens that runs two server requests, lecturer details and a
 * VIP-video check, and hands their results to the LecturerP callback given at construction. Both
 * requests show a progress dialog first and dismiss it in every success and failure branch. Each
 * HttpBack has three onSuccess overloads, and the server response decides which one runs. Only
 * some of those branches pass data on to the callback.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.DetailsClassBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.yixia.camera.util.Log;

import java.util.ArrayList;

/***
 * 
 * 讲师详情  P层
 *
 */
public class LecturerDetilsP extends PresenterBase{
    /**
     * Receives results on the UI side; set once in the constructor and never replaced.
     */
    private LecturerP face;
	public LecturerDetilsP(LecturerP face, FragmentActivity activity) {
		this.face = face;
		// Stores the activity so the base class's progress dialog and toast helpers have a
		// context.
		setActivity(activity);
	}
	/**
	 * Only the single-object success branch forwards a DetailsClassBean to setLecturerDetail;
	 * plain-string and list responses only close the dialog.
	 */
	public void selectedList(int userId){
        showProgressDialog();
        NetworkUtils.getNetworkUtils().getLecturerDetail(userId, new  HttpBack<DetailsClassBean>() {

			@Override
			public void onSuccess(String result) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(ArrayList<DetailsClassBean> result) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(DetailsClassBean result) {
				dismissProgressDialog();
				face.setLecturerDetail(result);
			}

			@Override
			public void onFailure(String code, String msg) {
				// A failure with an empty or null message closes the dialog without a toast.
				if(!TextUtils.isEmpty(msg)){
					makeText(msg);
				}
				dismissProgressDialog();
			}
		});
	}
	/**
	 * 是否是VIP视频
	 */
	public void isVipVideo(String fid,String uid){
        showProgressDialog();
        // The outcome reaches the callback as a string: a plain-string response is passed through
        // as-is, and a list response is reported as "2".
        NetworkUtils.getNetworkUtils().getVipVido(fid,uid, new  HttpBack<Object>() {

			@Override
			public void onSuccess(String result) {
                dismissProgressDialog();
                Log.e("返回的啥",result);
				face.setSuccessVideo(result);
			}

			@Override
			public void onSuccess(ArrayList<Object> result) {
                dismissProgressDialog();
                face.setSuccessVideo("2");
			}

			@Override
			public void onSuccess(Object result) {
				// An object-shaped response only closes the dialog and sends nothing to the
				// callback.
				dismissProgressDialog();
			}

			@Override
			public void onFailure(String code, String msg) {
                makeText(msg);
				dismissProgressDialog();
			}
		});
		
	}
	/**
	 * Implemented by the view that owns this presenter; the two methods match the two requests
	 * above.
	 */
	public interface LecturerP{
		public void setLecturerDetail(DetailsClassBean bean);
        public void setSuccessVideo(String result);
	}
}
