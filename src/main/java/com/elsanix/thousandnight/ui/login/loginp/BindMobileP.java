/*
 * Checks the phone number, verification code and password supplied by a Face, then sends a
 * bind-phone request through the shared NetworkUtils instance. A progress dialog is shown before
 * the request and dismissed in every callback. Which success callback runs depends on how the
 * network layer parses the reply: a plain string result finishes the activity, while a UserBean
 * result stores the session and calls SureSuccess.
 */
package com.elsanix.thousandnight.ui.login.loginp;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.UserBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

/**
 * 绑定手机号P层
 */
public class BindMobileP extends PresenterBase {

	/**
	 * Supplies input values and receives the success callback; it is set once in the constructor.
	 */
	private Face face;

	public BindMobileP(Face face, FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}

	/**
	 * The checks run in a fixed order and stop at the first failure, so only one prompt is shown
	 * per tap.
	 */
	public void getbundlingphone() {
		if (TextUtils.isEmpty(face.getTel())) {
			makeTexts("请输入手机号");
			return;
		}
		if (TextUtils.isEmpty(face.getCode())) {
			makeTexts("请输入验证码");
			return;
		}
		if (TextUtils.isEmpty(face.getPWD())) {
			makeTexts("请输入密码");
			return;
		}
		// Length is the only strength rule, so "abc12" (5 characters) is rejected and "abcdef" (6)
		// passes.
		if (face.getPWD().length() < 6) {
			makeTexts("您输入的密码过于简单");
			return;
		}
		showProgressDialog();
		NetworkUtils.getNetworkUtils().bundlingphone(face.getTel(),
				face.getCode(), face.getPWD(), new HttpBack<UserBean>() {
					@Override
					public void onSuccess(String data) {
						dismissProgressDialog();
						makeTexts("绑定成功");
						getActivity().finish();
					}

					@Override
					public void onSuccess(ArrayList<UserBean> result) {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(UserBean result) {
						dismissProgressDialog();
						// Stores the session token and the user in the application object before
						// notifying the Face, so SureSuccess can read them.
						application.setC(result.getC());
						application.setUserBean(result.getUser());
						face.SureSuccess();
					}

					@Override
					public void onFailure(String error_code, String error_msg) {
						// The server's message is shown as is; error_code is not used.
						makeText(error_msg);
						dismissProgressDialog();
					}
				});
	}

	public interface Face {

		public String getTel();// 获取手机号

		public String getCode();// 获取验证码

		public String getPWD();// 获取密码

		public void SureSuccess();//确定绑定之后的回调方法
	}
}
