/*
 * Sign-up page where the user records a video, writes text and submits both for the activity given
 * by the "acid" extra. At start, the background is either a blurred "img" extra or a frame from
 * the "videoPath" extra. The shoot button opens ActivityCameraUI for a result, and a returned path
 * replaces videoPath and the background. Submitting checks the text and the video, saves a frame
 * of the video as an image file, and sends the image, the video and the text through ActivityP. On
 * success it posts RefreshActivityEvent and closes.
 */
package com.elsanix.thousandnight.ui.found.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elsanix.thousandnight.Event.RefreshActivityEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.Activity.ActivityListBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.found.ActivityP;
import com.elsanix.thousandnight.utils.CommonUtils;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布活动页面
 */
public class ReleaseAcitivityUI extends BaseUI implements ActivityP.Face {
	/**
	 * Presenter for the upload. Success comes back through setAddActivityEn.
	 */
	ActivityP activityP;
	@BindView(R.id.et_content)
	ContainsEmojiEditText et_content;
	@BindView(R.id.iv_backimg)
	ImageView iv_backimg;

	@Override
	protected void back() {
		finish();
	}

	/**
	 * Release errors are swallowed so a frame already taken can still be used.
	 */
	private static void releaseRetriever(MediaMetadataRetriever media) {
		try {
			media.release();
		} catch (Exception ignored) {
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.ui_release_acitivy;
	}

	@Override
	protected void setControlBasis() {
		activityP = new ActivityP(this, getActivity());
		acid = getIntent().getStringExtra("acid");
		videoPath = getIntent().getStringExtra("videoPath");
		// An empty path shows the blurred "img" extra. Otherwise a frame from the video becomes
		// the background.
		if (videoPath.equals("")) {
			Glide.with(getActivity()).load(getIntent().getStringExtra("img")).dontAnimate()
					.error(R.drawable.ldefault_live)
					.apply(RequestOptions.bitmapTransform(new BlurTransformation(getActivity(), 14, 3)))
					.into(iv_backimg);
		} else {
			MediaMetadataRetriever media = new MediaMetadataRetriever();
			media.setDataSource(videoPath);
			// With no time argument, the retriever picks the frame itself.
			Bitmap bitmap = media.getFrameAtTime();
			releaseRetriever(media);
			iv_backimg.setImageBitmap(bitmap);
		}
	}

	@Override
	protected void prepareData() {

	}

	@Override
	public void setFailure() {

	}

	@Override
	public void setAddActivityEn(String id) {
		makeText("报名成功！");
		EventBus.getDefault().post(new RefreshActivityEvent());
		// back() finishes this screen after the refresh event is posted.
		back();
	}

	/**
	 * Matches the camera request, so onActivityResult accepts only that result.
	 */
	private static final int REQ_CODE = 10001;

	String acid = "";

	@OnClick(R.id.tv_ok)
	void onClick() {
		// Empty text stops the submit. A null or empty video path only shows a prompt.
		if (et_content.getText().toString().equals("")) {
			makeText("请输入内容！");
			return;
		}
		if (videoPath == null || videoPath.equals("")) {
			makeText("请拍视频！");
		} else {
			MediaMetadataRetriever media = new MediaMetadataRetriever();
			media.setDataSource(videoPath);
			Bitmap bitmap = media.getFrameAtTime();
			releaseRetriever(media);
			// The extracted frame is written to a file by saveBitmap and sent as the cover,
			// together with the video file and the text.
			activityP.addActivityEn(acid, new File(CommonUtils.saveBitmap(this, bitmap)), new File(videoPath),
					et_content.getText().toString());
		}
	}

	// 上传文件的路径
	private String videoPath = null;

	/**
	 * 拍摄视频
	 */
	@OnClick(R.id.tv_photo)
	void choosephoto() {
		Intent intent = new Intent(getActivity(), ActivityCameraUI.class);
		startActivityForResult(intent, REQ_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result of the camera request is used. A cancel keeps the previous video and
		// background.
		if (RESULT_OK == resultCode && requestCode == REQ_CODE) {
			// Replaces the path that the submit in onClick will upload.
			videoPath = data.getStringExtra("videoPath");
			 MediaMetadataRetriever media = new MediaMetadataRetriever();
			 media.setDataSource(videoPath);
			 Bitmap bitmap = media.getFrameAtTime();
			 releaseRetriever(media);
			 iv_backimg.setImageBitmap(bitmap);
		}
	}

	@Override
	public void setActivityList(ArrayList<ActivityListBean> result) {

	}

	@Override
	public void getActivityDetail(ActivityListBean result) {

	}
}
