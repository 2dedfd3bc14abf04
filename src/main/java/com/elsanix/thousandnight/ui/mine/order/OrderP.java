/*
 * Presenter that loads the order list and a single order's details through NetworkUtils and hands
 * the results to a Face callback. Each request shows a progress dialog first, and every callback
 * branch dismisses it. On failure the error text is passed to makeText and face.setFailure() is
 * called, so the view can stop its loading state.
 */
package com.elsanix.thousandnight.ui.mine.order;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.order.OrderBean;
import com.elsanix.thousandnight.beans.order.OrderInfoBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单P
 *
 */
public class OrderP extends PresenterBase {
	/**
	 * Receiver of results. It is set once in the constructor and never cleared.
	 */
	Face face;


	public OrderP(Face face, FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}

	/**
	 * 订单列表
	 *
	 */
	public void getorderlist(int page, int size, String status) {
		showProgressDialog();
		// page and size are sent as decimal strings; for example page 2 and size 10 become "2" and
		// "10".
		NetworkUtils.getNetworkUtils().getorderlist(page + "", size + "", status, new HttpBack<OrderBean>() {
			@Override
			public void onSuccess(String t) {
				dismissProgressDialog();
			}

			// Only the list form of success reaches the view. The string and single-object forms
			// just close the dialog.
			@Override
			public void onSuccess(ArrayList<OrderBean> t) {
				dismissProgressDialog();
				face.setOrderList(t);
			}

			@Override
			public void onSuccess(OrderBean t) {
				dismissProgressDialog();
			}

			@Override
			public void onFailure(String code, String error) {
				makeText(error);
				dismissProgressDialog();
				face.setFailure();
			}
		});
	}

	/**
	 * 订单详情
	 *
	 */
	public void getorderdetail(String orderid) {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().getorderdetail(orderid, new HttpBack<OrderInfoBean>() {
			@Override
			public void onSuccess(String t) {
				dismissProgressDialog();
			}

			@Override
			public void onSuccess(ArrayList<OrderInfoBean> t) {
				dismissProgressDialog();
			}

			// For details, only the single-object reply is forwarded to the view.
			@Override
			public void onSuccess(OrderInfoBean t) {
				dismissProgressDialog();
				face.setOrderDetail(t);
			}

			@Override
			public void onFailure(String code, String error) {
				makeText(error);
				dismissProgressDialog();
				face.setFailure();
			}
		});
	}

	/**
	 * Implemented by the order fragments here, which use the list and failure methods and leave
	 * setOrderDetail empty.
	 */
	public interface Face {
		void setOrderList(List<OrderBean> orderBeans);

		void setOrderDetail(OrderInfoBean orderInfoBean);

		void setFailure();
	}

}
