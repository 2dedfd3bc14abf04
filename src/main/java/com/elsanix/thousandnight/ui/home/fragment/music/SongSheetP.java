/*
 * Loads a song sheet's details and its songs for a screen that implements SongSheetFace, reading
 * every request parameter from the face at call time instead of storing it. musicSheetList and
 * musicParamDetail both deliver a SheetDetialBean to setSheet. musicList and userMusicList fetch
 * one page of songs and either replace the shown list or append to it, depending on the page
 * number the face reports. getpageNo is read again when the reply arrives, so the page number
 * should stay the same while a request is running.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.MusicListBean;
import com.elsanix.thousandnight.beans.SheetDetialBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.PresenterBase;

import java.util.ArrayList;

public class SongSheetP extends PresenterBase {

	/**
	 * Both the source of request parameters and the receiver of results.
	 */
	private SongSheetFace face;

	public SongSheetP(SongSheetFace face, FragmentActivity activity) {
		super();
		this.face = face;
		this.setActivity(activity);
	}

	/** 乐单内容 */
	public void musicSheetList() {
		showProgressDialog();
		// The sheet id is read from the face on each call, so the screen can switch sheets without
		// a new presenter.
		NetworkUtils.getNetworkUtils().musicSheetDetail(
				face.getSheetId(),
				new HttpBack<SheetDetialBean>() {
					@Override
					public void onSuccess(String data) {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(ArrayList<SheetDetialBean> list) {
						dismissProgressDialog();

					}

					@Override
					public void onSuccess(SheetDetialBean t) {
						dismissProgressDialog();

						face.setSheet(t);
					}

					@Override
					public void onFailure(String error_code, String error_msg) {
						// Null or empty messages are skipped, so a failure with no text just
						// closes the dialog.
						if (!TextUtils.isEmpty(error_msg)) {
							makeText(error_msg);
						}
						dismissProgressDialog();
					}
				});

	}

	/** 独立头部乐单 */
	public void musicParamDetail() {
		// Unlike musicSheetList this request opens no progress dialog, and only the single-bean
		// reply reaches the face.
		NetworkUtils.getNetworkUtils().musicParamDetail(
				face.getSheetId(),
				new HttpBack<SheetDetialBean>() {
					@Override
					public void onSuccess(String data) {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(ArrayList<SheetDetialBean> list) {
						dismissProgressDialog();

					}

					@Override
					public void onSuccess(SheetDetialBean t) {
						face.setSheet(t);
					}

					@Override
					public void onFailure(String error_code, String error_msg) {
						makeText(error_msg);
					}
				});
	}

	/** 乐单歌曲／ */
	public void musicList() {
		showProgressDialog();
		// Sheet id, type, sort order and page number are passed as strings straight from the face.
		NetworkUtils.getNetworkUtils().musicList(
				face.getSheetId(),
				face.getType(),
				face.getOrderSort(),
				face.getpageNo(),
				new HttpBack<MusicListBean>() {
					@Override
					public void onSuccess(String data) {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(ArrayList<MusicListBean> list) {
						dismissProgressDialog();

					}

					@Override
					public void onSuccess(MusicListBean t) {
						dismissProgressDialog();
						// Page "1" replaces the whole list with the bean; any other page appends
						// only its inner list, e.g. page "2" adds its songs after page 1's. The
						// test compares strings, so "01" counts as a later page.
						if (face.getpageNo().equals("1")) {
							face.setLive(t);
						} else {
							face.addLive(t.getList());
						}
					}

					@Override
					public void onFailure(String error_code, String error_msg) {
						if (!TextUtils.isEmpty(error_msg)) {
							makeText(error_msg);
						}
						dismissProgressDialog();
					}
				});
	}

	/** 人下载的列表 */
	public void userMusicList() {
		showProgressDialog();
		// Same paging as musicList, but only the sheet id and page are sent; type and sort order
		// are not.
		NetworkUtils.getNetworkUtils().userMusicList(
				face.getSheetId(),
				face.getpageNo(),
				new HttpBack<MusicListBean>() {

					@Override
					public void onSuccess(String data) {
						dismissProgressDialog();
					}

					@Override
					public void onSuccess(ArrayList<MusicListBean> list) {
						dismissProgressDialog();

					}

					@Override
					public void onSuccess(MusicListBean t) {
						dismissProgressDialog();
						// The page number is read here, when the reply arrives, not when the
						// request was sent.
						if (face.getpageNo().equals("1")) {
							face.setLive(t);
						} else {
							face.addLive(t.getList());
						}
					}

					@Override
					public void onFailure(String error_code, String error_msg) {
						if (!TextUtils.isEmpty(error_msg)) {
							makeText(error_msg);
						}
						dismissProgressDialog();
					}
				});

	}

	/**
	 * Three result receivers plus four getters that supply request parameters as strings.
	 */
	public interface SongSheetFace {
		void setSheet(SheetDetialBean bean);

		void setLive(MusicListBean list);

		void addLive(ArrayList<MusicBean> list);

		String getSheetId();

		String getType();

		String getOrderSort();

		String getpageNo();
	}

}
