/*
 * Looks up a redemption code and redeems it, reporting each step to the view through Face. Both
 * requests have the same shape: show the progress dialog, call NetworkUtils, then dismiss the
 * dialog in every callback. balancecode passes the raw response string to the view, and
 * usebalancecode only signals completion. On failure, both requests show the message and do not
 * notify Face.
 */
package com.elsanix.thousandnight.ui.mine.coin;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class CoinExchangeP  extends PresenterBase {

		Face face;

        public CoinExchangeP(Face face, FragmentActivity activity) {
			this.face=face;
			setActivity(activity);
    }

	/**
	* 方法描述：<p/>兑换码--查询
	*/
	public void balancecode(String content) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().balancecode(content, new HttpBack<Object>() {
			@Override
			public void onSuccess(String datas) {
				dismissProgressDialog();
				// The response string is passed along unparsed; Face.balancecode names this
				// parameter money.
				face.balancecode(datas);
			}

			@Override
			public void onSuccess(ArrayList<Object> datas) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(Object datas) {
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
	* 方法描述：<p/>兑换码--使用
	*/
	public void usebalancecode(String id ) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().usebalancecode(id,new HttpBack<Object>() {
			@Override
			public void onSuccess(String datas) {
				dismissProgressDialog();
				// Only the string-success callback reports completion; the list and object
				// variants just close the dialog.
				face.usebalancecode();
			}

			@Override
			public void onSuccess(ArrayList<Object> datas) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(Object datas) {
				dismissProgressDialog();
			}

			@Override
			public void onFailure(String code, String msg) {
				makeText(msg);
				dismissProgressDialog();
			}

		});
	}


	public interface Face {

		void balancecode(String money);

		void usebalancecode();
	}

}
