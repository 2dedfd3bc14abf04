/*
 * Asks the server, through the NetworkUtils instance, to add songs to a sheet, list the user's
 * sheets or create a new sheet, and hands each result to the Face callback. Each public method
 * shows the progress dialog before its request, and every reply branch closes it. Failures show
 * only the server's message through makeText.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.beans.MySheetBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class SheetInfoP extends PresenterBase {
	/**
	 * Receives the results this presenter forwards; set once in the constructor.
	 */
	private Face face;

	public SheetInfoP(Face face, FragmentActivity activity) {
		super();
		this.face = face;
		// Hands the activity to PresenterBase before any request can be started.
		this.setActivity(activity);
	}

	/**
	 * Implemented by the owning screen; each method receives the raw reply of one request kind.
	 */
	public interface Face {
		void setAddMusic(String data);

		void setMySheetList(ArrayList<MySheetBean> list);

		void addMusicSheet(String data);
	}

	/** 添加乐曲 */
	public void addMusic(String sheetId, String musicids) {
		// Shown before the call so the dialog covers the whole request; every callback branch
		// below dismisses it.
		showProgressDialog();
		NetworkUtils.getNetworkUtils().addMusic(sheetId, musicids,
				new HttpBack<Object>() {

					@Override
					public void onSuccess(String data) {
						dismissProgressDialog();
						face.setAddMusic(data);

					}

					@Override
					public void onSuccess(ArrayList<Object> list) {
						dismissProgressDialog();

					}

					@Override
					public void onSuccess(Object t) {
						dismissProgressDialog();

					}

					@Override
					public void onFailure(String error_code, String error_msg) {
						// The error code is ignored; the message is shown before the dialog
						// closes.
						makeText(error_msg);
						dismissProgressDialog();
					}

				});
	}

	/** 我的乐单列表 */
	public void mySheetList() {
		showProgressDialog();
		NetworkUtils.getNetworkUtils().mySheetList(
				new HttpBack<MySheetBean>() {
					@Override
					public void onSuccess(String data) {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(ArrayList<MySheetBean> list) {
						dismissProgressDialog();
						face.setMySheetList(list);
					}

					@Override
					public void onSuccess(MySheetBean t) {
						dismissProgressDialog();

					}

					@Override
					public void onFailure(String error_code, String error_msg) {
						makeText(error_msg);
						dismissProgressDialog();
					}

				});
	}

	/** 添加乐单 */
	public void addMusicSheet(String name, String musicids) {
		showProgressDialog();
		// The sheet name and musicids go to the request unchanged, and the String reply goes to
		// Face.addMusicSheet.
		NetworkUtils.getNetworkUtils().addMusicSheet(name, musicids,
				new HttpBack<Object>() {

					@Override
					public void onSuccess(String data) {
						dismissProgressDialog();
						face.addMusicSheet(data);

					}

					@Override
					public void onSuccess(ArrayList<Object> list) {
						dismissProgressDialog();

					}

					@Override
					public void onSuccess(Object t) {
						dismissProgressDialog();

					}

					@Override
					public void onFailure(String error_code, String error_msg) {
						makeText(error_msg);
						dismissProgressDialog();
					}

				});

	}

}
