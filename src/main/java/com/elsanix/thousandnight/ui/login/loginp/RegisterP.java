/*
 * Registers a phone account, then chains two follow-up requests. register() checks the
 * RegisterFace input and sends a registration with type "1". On a UserBean result it stores the
 * session, saves credentials and sets the JPush alias. It then fires pushWelcome with the token
 * and calls rejectHuan. The progress dialog opened by register() stays open through that success
 * path and is closed by rejectHuan's callbacks, which also deliver registerSuccess. pushWelcome
 * runs on its own and shows only errors.
 */
package com.elsanix.thousandnight.ui.login.loginp;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.UserBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;
import com.elsanix.thousandnight.utils.PreferencesUtil;

import java.util.ArrayList;

/**
 * 注册P层
 *
 */
public class RegisterP extends PresenterBase {

	private RegisterFace face;
	private RegisterP presenter;

	public RegisterP(RegisterFace face, FragmentActivity activity) {
		this.face = face;
		setActivity(activity);
	}

	/**
	 * 注册方法
	 */
	public void register() {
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
		// Same rule as elsewhere: a 5-character password is rejected, a 6-character one passes.
		if (face.getPWD().length() < 6) {
			makeTexts("您输入的密码过于简单");
			return;
		}
		// The nickname is checked last, so it is prompted for only once the phone, code and
		// password are valid.
		if (TextUtils.isEmpty(face.getNickName())) {
			makeTexts("请输入昵称");
			return;
		}
		showProgressDialog();
		// The empty strings fill argument positions that this flow does not use.
		NetworkUtils.getNetworkUtils().register("1", face.getTel(),
				face.getPWD(), face.getCode(), face.getInviteCode(), "", "",
				"", face.getNickName(), new HttpBack<UserBean>() {

					@Override
					public void onSuccess(String data) {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(ArrayList<UserBean> result) {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(final UserBean result) {
						// The dialog is not dismissed here on purpose, because rejectHuan's
						// callbacks close it after the follow-up request finishes.
						application.setC(result.getC());
						application.setUserBean(result.getUser());
						PreferencesUtil.getInstance().saveData("account", face.getTel());
						PreferencesUtil.getInstance().saveData("pwd", face.getPWD());
						// Registration is always type "1", matching the phone login type checked
						// in LoginP.
						PreferencesUtil.getInstance().saveData("dtype", "1");
						PreferencesUtil.getInstance().saveData("token", result.getC());
						PreferencesUtil.getInstance().saveData("uid", result.getUser().getUserId());
						// Push is resumed and aliased only when the server returned a non-empty
						// user id.
						if (!TextUtils.isEmpty(result.getUser().getUserId())) {
							JPushInterface.resumePush(getActivity());
							JPushInterface.setAlias(getActivity(), 0, result
									.getUser().getUserId()
									+ "");
						}
						// 推送招呼语
						if (!TextUtils.isEmpty(result.getC())) {
							pushWelcome(result.getC());
						}

						// Called whether or not the user id is empty; registerSuccess depends on
						// this second request.
						rejectHuan(result.getUser().getUserId());
					}

					@Override
					public void onFailure(String error_code, String error_msg) {
						makeText(error_msg);
						dismissProgressDialog();
					}
				});
	}

	public void rejectHuan(String loginName) {
		// The phone number is passed as both the first and third arguments, along with the entered
		// password and the server's user id.
		NetworkUtils.getNetworkUtils().rejectHuan(face.getTel(), face.getPWD(),
				face.getTel(), loginName, new HttpBack<Object>() {

					@Override
					public void onSuccess(String data) {
						dismissProgressDialog();
						face.registerSuccess();
					}

					@Override
					public void onSuccess(ArrayList<Object> result) {

					}

					@Override
					public void onSuccess(Object result) {
						dismissProgressDialog();
						face.registerSuccess();
					}

					@Override
					public void onFailure(String error_code, String error_msg) {
						dismissProgressDialog();
						makeText(error_msg);
					}
				});
	}

	public interface RegisterFace {

		public String getTel();// 获得手机号码

		public String getCode();// 获取验证码

		public String getPWD();// 获取密码

		public String getInviteCode();// 获取邀请码

		public String getNickName();

		public void registerSuccess();// 注册成功
	}

	/**
	 * 推送招呼语
	 */
	public void pushWelcome(String c) {
		NetworkUtils.getNetworkUtils().pushWelcome(c,
				new HttpBack<BaseBean>() {

					@Override
					public void onSuccess(String data) {

					}

					@Override
					public void onSuccess(ArrayList<BaseBean> result) {

					}

					@Override
					public void onSuccess(BaseBean result) {

					}

					@Override
					public void onFailure(String error_code, String error_msg) {
						makeText(error_msg);
					}
				});
	}

}
