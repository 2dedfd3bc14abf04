/*
 * Shows one activity entry: its details, a comment list, and controls to play its video, like,
 * follow, comment, share and delete. setControlBasis asks ActivityPlayP for the details and the
 * comments. Results come back through the Face callbacks, which fill the views. After a like or a
 * follow succeeds, the details are fetched again, and after a comment succeeds, the comment list
 * is fetched again, so the screen shows what the server holds rather than a local guess. The video
 * is handed to MyIjkVideoView. A MediaPlayer drawing on the SurfaceView is also started and paused
 * by taps. It shares the `position` field with pause, onPause and surfaceDestroyed, so the next
 * play resumes from where it stopped.
 */
package com.elsanix.thousandnight.ui.found.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.elsanix.thousandnight.Event.RefreshActivityEvent;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.ActivityCommentAdapter;
import com.elsanix.thousandnight.beans.ActivityCommentBean;
import com.elsanix.thousandnight.beans.ActivityEnrollDetailsBean;
import com.elsanix.thousandnight.pop.SharePopUtils;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.MyIjkVideoView;
import com.elsanix.thousandnight.ui.home.fragment.course.StandardVideoController;
import com.elsanix.thousandnight.ui.login.LoginUI;
import com.elsanix.thousandnight.utils.GlideRoundTransform;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 千夜视频
 * 
 */
public class ActivityplayUI extends BaseUI implements ActivityPlayP.Face, TextView.OnEditorActionListener {

	/**
	 * Created in setControlBasis. Every network action goes through it, and its results return
	 * through the Face methods below.
	 */
	private ActivityPlayP activityPlayP;
	/**
	 * Read from the "EnrollId" extra. It keys the detail, comment, like and comment-add requests
	 * and the share URL.
	 */
	private String enrollId;
	private ActivityCommentAdapter<ActivityCommentBean> commentAdapter;
	@BindView(R.id.rv_live_play_comment)
	RecyclerView rv_live_play_comment;
	@BindView(R.id.iv_thumb)
	ImageView iv_thumb;
	@BindView(R.id.tv_nickName)
	TextView tv_nickName;

	@BindView(R.id.rb_sexbg)
	RelativeLayout rb_sexbg;

	@BindView(R.id.tv_age)
	TextView tv_age;

	@BindView(R.id.tv_isFocus)
	TextView tv_isFocus;

	@BindView(R.id.tv_content)
	TextView tv_content;

	// 评论
	@BindView(R.id.edit_comment)
	ContainsEmojiEditText edit_comment;

	// 点赞
	@BindView(R.id.iv_isLike)
	ImageView iv_isLike;
	@BindView(R.id.tv_likeNum)
	TextView tv_likeNum;

	@BindView(R.id.video_view)
	SurfaceView surfaceView;

	@BindView(R.id.playImageView)
	ImageView mPlayImageView;

	@BindView(R.id.thumbnailImageView)
	ImageView mThumbnailImageView;

	private SharePopUtils sharePopUtils;

	@BindView(R.id.iv_delete)
	ImageView iv_delete;
	@BindView(R.id.ijk_player)
	MyIjkVideoView ijk_player;
	/**
	 * 0 means not followed. Any other value shows as followed, as getActivityDetail decides.
	 */
	private int isFocus;
	/**
	 * The author's id from the details. It is sent to getFans when the follow text is tapped, and
	 * stays 0 until the details arrive.
	 */
	private int userId;

	/**
	 * Created in prepareData, then released and set to null in onDestroy.
	 */
	private MediaPlayer mediaPlayer;
	private String mediaPath;
	/**
	 * Playback offset in milliseconds, saved on pause and when the surface is destroyed. For
	 * example, pausing at 12000 stores 12000, and the next play() seeks there once the player is
	 * prepared.
	 */
	private int position;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected int getLayout() {
		return R.layout.ui_activity_play;
	}

	@Override
	protected void setControlBasis() {
		enrollId = getIntent().getStringExtra("EnrollId");
		activityPlayP = new ActivityPlayP(this, getActivity());
		// Both requests go out at start. Their results arrive in getActivityDetail and
		// setcommentList, in whatever order they complete.
		activityPlayP.getActivityEnrollDetail(enrollId);
		activityPlayP.getActivityEnrollCommentList(enrollId);
		edit_comment.setOnEditorActionListener(this);
		// The popup is anchored to the comment list. Its share content is set later in
		// getActivityDetail, once the details exist.
		sharePopUtils = new SharePopUtils(rv_live_play_comment, getActivity(), R.layout.pop_share);
	}

	@Override
	protected void prepareData() {
		mediaPlayer = new MediaPlayer();
		surfaceView.getHolder().setKeepScreenOn(true);
		surfaceView.getHolder().addCallback(callback);
		initAdapter();
	}

	private void initAdapter() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		commentAdapter = new ActivityCommentAdapter<ActivityCommentBean>();
		commentAdapter.setActivity(getActivity());
		rv_live_play_comment.setLayoutManager(linearLayoutManager);
		rv_live_play_comment.setAdapter(commentAdapter);
	}

	@Override
	public void setFailure() {

	}

	@Override
	public void setcommentList(ArrayList<ActivityCommentBean> result) {
		// Replaces the whole list each time, so the reload after a new comment shows it.
		commentAdapter.setList(result);
	}

	@Override
	public void getActivityDetail(final ActivityEnrollDetailsBean result) {
		// A null result leaves every view as it was. Otherwise the share popup is set up first,
		// using the link service host + share path + "?id=" + enrollId both as the link and in the
		// last URL slot, with the entry content as text.
		if (result == null)
			return;
		/**
		 * 分享提示框
		 */
		sharePopUtils.setShare(getActivity(), "1", getString(R.string.service_host_address)
				+ getString(R.string.shareactivity) + "?id=" + enrollId, result.getContent(),
				getString(R.string.service_host_address) + getString(R.string.shareactivity) + "?id=" + enrollId, "",
				umShareListener);

		tv_age.setText(result.getAgeStr());
		tv_content.setText(result.getContent());
		tv_nickName.setText(result.getNickName());
		// Appending "" makes the value a String, so the text overload of setText is used.
		tv_likeNum.setText(result.getLikeNum() + "");
		userId = result.getUserId();

		// The delete icon shows only on the viewer's own entry.
		if (result.isIsme()) {
			iv_delete.setVisibility(View.VISIBLE);
			iv_delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// An empty getC() is treated as not logged in. The login screen opens and no
					// request is sent; the follow and like taps use the same check.
					if (TextUtils.isEmpty(application.getC())) {
						Intent intent = new Intent(ActivityplayUI.this, LoginUI.class);
						startActivity(intent);
						return;
					}
					// On success, dedelActivityEnroll posts a refresh event and closes this
					// screen.
					activityPlayP.delActivityEnroll(result.getEnrollId() + "");
				}
			});
		} else {
			iv_delete.setVisibility(View.GONE);
		}

		/**
		 * 头像
		 */
		Glide.with(getActivity()).load(result.getThumb()).transform(new GlideRoundTransform(getActivity()))
				.error(R.drawable.default_icon).placeholder(R.drawable.default_icon).into(iv_thumb);
		/**
		 * 是否关注
		 */
		isFocus = result.getIsFocus();
		if (isFocus == 0) {
			tv_isFocus.setText("关注");
		} else {
			tv_isFocus.setText("已关注");
		}

		/**
		 * 是否点赞
		 */
		int isLike = result.getIsLike();
		if (isLike == 0) {
			iv_isLike.setImageResource(R.drawable.like_false);
		} else {
			iv_isLike.setImageResource(R.drawable.img_love);

		}
		/**
		 * 性别
		 */
		int gender = result.getGender();
		// 1 gives the blue background, 2 the pink one, and any other value falls back to blue.
		if (gender == 1) {
			rb_sexbg.setBackgroundResource(R.drawable.sp_blue_bg_cor);
		} else if (gender == 2) {
			rb_sexbg.setBackgroundResource(R.drawable.sp_pink_bg_cor);
		} else {
			rb_sexbg.setBackgroundResource(R.drawable.sp_blue_bg_cor);

		}
		
		// Kept for play(), which refuses an empty path. The same path is also handed to ijk_player
		// below.
		mediaPath = result.getMediaPath();
		Glide.with(getActivity()).load(result.getImg())
		.error(R.drawable.ldefault_live)
		.placeholder(R.drawable.ldefault_live)
		.into(mThumbnailImageView);
		
		/**
		 * 播放
		 */
		StandardVideoController controller = new StandardVideoController(this);
		// The ijk player gets a fresh controller, which shows the entry image as its cover until
		// playback starts.
		ijk_player.setPlayerConfig(new PlayerConfig.Builder()
				.autoRotate()

				.build());
		ijk_player.setVideoController(controller);
		controller.setCoverImg(result.getImg());
		ijk_player.setUrl(mediaPath);

	}

	@Override
	public void setCommentSuccess() {
		makeText("评论成功!");
		// Clears the input and then refetches the list so the new comment appears.
		edit_comment.setText("");
		activityPlayP.getActivityEnrollCommentList(enrollId);
	}

	@Override
	public void setLikeSuccess() {
		// The like is not toggled locally. Refetching the details updates both the icon and the
		// count.
		activityPlayP.getActivityEnrollDetail(enrollId);
	}

	@Override
	public void setfansSuccess() {
		// Refetches the details so the follow text reflects the new state.
		activityPlayP.getActivityEnrollDetail(enrollId);
	}

	@Override
	public void dedelActivityEnroll() {
		makeText("删除成功！");
		// Listeners for RefreshActivityEvent can reload their lists before this screen closes.
		EventBus.getDefault().post(new RefreshActivityEvent());
		finish();
	}

	@OnClick({ R.id.video_view, R.id.playImageView, R.id.tv_isFocus, R.id.iv_isLike, R.id.iv_close,
			R.id.iv_activityshare })
	public void onclick(View v) {
		switch (v.getId()) {
		case R.id.playImageView:
			// Starting playback hides the play button and thumbnail. Tapping the video surface
			// pauses and shows them again.
			play();
			mPlayImageView.setVisibility(View.GONE);
			mThumbnailImageView.setVisibility(View.GONE);
			break;
		case R.id.video_view:
			pause();
			mPlayImageView.setVisibility(View.VISIBLE);
			mThumbnailImageView.setVisibility(View.VISIBLE);
			break;
		case R.id.tv_isFocus:
			if (TextUtils.isEmpty(application.getC())) {
				Intent intent = new Intent(ActivityplayUI.this, LoginUI.class);
				startActivity(intent);
				return;
			}
			// Requires login, like the like action below.
			activityPlayP.getFans(userId + "");
			break;

		case R.id.iv_isLike:
			if (TextUtils.isEmpty(application.getC())) {
				Intent intent = new Intent(ActivityplayUI.this, LoginUI.class);
				startActivity(intent);
				return;
			}
			activityPlayP.getActivityEnrollLike(enrollId);
			break;
		case R.id.iv_close:
			finish();
			break;
		case R.id.iv_activityshare:
			sharePopUtils.showAtLocation();
			break;
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the Send action is handled and consumed (returns true). Any other action returns
		// false so the default handling runs.
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			// Only an exactly empty string is rejected, so text of spaces alone is still sent.
			if (edit_comment.getText().toString().equals("")) {
				makeText("评价内容不能为空!");
			} else {
				activityPlayP.getAddActivityEnrollComment(enrollId, edit_comment.getText().toString());
			}
			// The keyboard is hidden whether or not a comment was sent.
			InputMethodManager imm = (InputMethodManager) edit_comment.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			return true;
		}
		return false;
	}

	/**
	 * Umeng 分享回调方法
	 */
	UMShareListener umShareListener = new UMShareListener() {
		/**
		 * @descrption 分享开始的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onStart(SHARE_MEDIA platform) {
			// The share callbacks only log, apart from the login check on success.
			Log.d("platks", "platform" + platform);
		}

		/**
		 * @descrption 分享成功的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Log.d("platcg", "platform" + platform);
			if (TextUtils.isEmpty(application.getC()))
				return;
		}

		/**
		 * @descrption 分享失败的回调
		 * @param platform 平台类型
		 * @param t 错误原因
		 */
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			// The error is logged only when a Throwable is supplied.
			if (t != null) {
				Log.d("throw", "throw:" + t.getMessage());
			}
		}

		/**
		 * @descrption 分享取消的回调
		 * @param platform 平台类型
		 */
		@Override
		public void onCancel(SHARE_MEDIA platform) {
		}
	};

	/**
	 * 播放视频
	 */
	public void play() {
		// A null or empty path shows the toast and never touches the player.
		if (TextUtils.isEmpty(mediaPath)) {
			Toast.makeText(this, "路径错误", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			// Reset runs on every call; the saved position is applied once the source is prepared.
			mediaPlayer.reset();// 重置media player;
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 设置播放类型：音乐
			mediaPlayer.setDisplay(surfaceView.getHolder());
			Uri uri = Uri.parse(mediaPath);
			// May throw IOException, which the catch below turns into the same toast as an empty
			// path.
			mediaPlayer.setDataSource(this, uri); // 设置播放资源
			// prepareAsync() returns at once; playback starts from the saved position when ready.
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					// position is 0 until a pause, so the first play starts from the beginning.
					mp.seekTo(position);
					mp.start();
				}
			});
			mediaPlayer.prepareAsync();

		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "路径错误", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 开始播放视频
	 */
	public void start() {
		// Simply delegates, so it also resets and prepares again from the saved position.
		play();
	}

	/**
	 * 暂停播放视频
	 */
	public void pause() {
		// Does nothing unless playing, so an earlier saved position is kept.
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			position = mediaPlayer.getCurrentPosition();
		}
	}

	/**
	 * Stops without saving the position, unlike pause and surfaceDestroyed.
	 */
	public void stop() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
	}

	private SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// Attaches the new holder each time the surface is created. Prepare failures are only
			// printed.
			mediaPlayer.setDisplay(holder);
			try {
				mediaPlayer.prepare();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// The position is saved before stopping, so a later play() resumes there.
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				position = mediaPlayer.getCurrentPosition();
				mediaPlayer.stop();
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Both players are paused when the screen leaves the foreground. The ijk player resumes in
		// onResume.
		ijk_player.pause();
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			position = mediaPlayer.getCurrentPosition();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			// Frees the player's native resources. Setting the field to null makes the null check
			// here skip a second release.
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ijk_player.resume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results to the Umeng share SDK so it can complete a share that went through
		// another app's screen.
		UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
	}
}
