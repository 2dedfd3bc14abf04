/*
 * Fetches two values for the user's wallet screen: the balance and the earnings conversion ratio.
 * Each method opens a progress dialog, makes one network call and closes the dialog in every
 * callback. Only the single-object success result is handed to Face, through setBalance or
 * setBalanceratio. Both requests share the one Face and may be called in either order.
 */
package com.elsanix.thousandnight.ui.userp;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.user.BalanceBean;
import com.elsanix.thousandnight.beans.user.BalanceratioBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * @description 我的余额请求接口
 */
public class BalanceP extends PresenterBase {

	private Face face;

	public BalanceP(Face face, FragmentActivity activity) {
		// 传递数据
		this.face = face;
		setActivity(activity);
	}

	/**
	 * 获取我的余额
	 */
	public void getBalance() {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().balancetop(new HttpBack<BalanceBean>() {
			@Override
			public void onFailure(String error_code, String error_msg) {
				makeText(error_msg);
				dismissProgressDialog();
			}

			// A plain string or list reply just closes the dialog, and Face is not told, so the
			// screen keeps whatever it showed before.
			@Override
			public void onSuccess(String result) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(ArrayList<BalanceBean> result) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(BalanceBean result) {
				dismissProgressDialog();
				face.setBalance(result);
			}
		});

	}

	/**
	 * 收益转换比例
	 */
	public void getBalanceratio() {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().balanceratio(
				new HttpBack<BalanceratioBean>() {
					@Override
					public void onFailure(String error_code, String error_msg) {
						makeText(error_msg);
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(String result) {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(ArrayList<BalanceratioBean> result) {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(BalanceratioBean result) {
						dismissProgressDialog();
						face.setBalanceratio(result);
					}
				});
	}

	/**
	 * Implemented by the screen, each method receives the parsed bean from one of the two
	 * requests.
	 */
	public interface Face {
		void setBalance(BalanceBean balance);

		void setBalanceratio(BalanceratioBean balanceratio);
	}

}
