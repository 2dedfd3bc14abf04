/*
 * Binds the views of ActivityplayUI to its fields and routes clicks to its onclick method. The
 * constructor finds each view by id in the source view and stores it, cast, into the target's
 * field. It attaches a debouncing click listener to the follow, like, video surface, play, close
 * and share views, and keeps each of those six views in its own field. unbind then clears every
 * target field, removes those listeners and drops the target, so a second unbind fails.
 */
package com.elsanix.thousandnight.ui.found.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.MyIjkVideoView;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

public class ActivityplayUI_ViewBinding<T extends ActivityplayUI> implements Unbinder {
	/**
	 * Held until unbind. null afterwards marks the bindings as cleared.
	 */
	protected T target;

	/**
	 * Each of these six fields holds a view that got a click listener, kept only so unbind can
	 * remove it.
	 */
	private View view2131297727;

	private View view2131296729;

	private View view2131298077;

	private View view2131297112;

	private View view2131296669;

	private View view2131296654;

	@UiThread
	public ActivityplayUI_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The required lookup fails with the given description text when the id is missing or the
		// view has a different type.
		target.rv_live_play_comment = Utils.findRequiredViewAsType(source, R.id.rv_live_play_comment, "field 'rv_live_play_comment'", RecyclerView.class);
		target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
		target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
		target.rb_sexbg = Utils.findRequiredViewAsType(source, R.id.rb_sexbg, "field 'rb_sexbg'", RelativeLayout.class);
		target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
		// This view is both a field and a click source. It is looked up once, cast for the field,
		// and then given the listener.
		view = Utils.findRequiredView(source, R.id.tv_isFocus, "field 'tv_isFocus' and method 'onclick'");
		target.tv_isFocus = Utils.castView(view, R.id.tv_isFocus, "field 'tv_isFocus'", TextView.class);
		view2131297727 = view;
		// The debouncing listener ignores a rapid repeat click, then passes the view to onclick,
		// which switches on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
		target.edit_comment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'edit_comment'", ContainsEmojiEditText.class);
		view = Utils.findRequiredView(source, R.id.iv_isLike, "field 'iv_isLike' and method 'onclick'");
		target.iv_isLike = Utils.castView(view, R.id.iv_isLike, "field 'iv_isLike'", ImageView.class);
		view2131296729 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		target.tv_likeNum = Utils.findRequiredViewAsType(source, R.id.tv_likeNum, "field 'tv_likeNum'", TextView.class);
		view = Utils.findRequiredView(source, R.id.video_view, "field 'surfaceView' and method 'onclick'");
		target.surfaceView = Utils.castView(view, R.id.video_view, "field 'surfaceView'", SurfaceView.class);
		view2131298077 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.playImageView, "field 'mPlayImageView' and method 'onclick'");
		target.mPlayImageView = Utils.castView(view, R.id.playImageView, "field 'mPlayImageView'", ImageView.class);
		view2131297112 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		target.mThumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnailImageView, "field 'mThumbnailImageView'", ImageView.class);
		target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
		target.ijk_player = Utils.findRequiredViewAsType(source, R.id.ijk_player, "field 'ijk_player'", MyIjkVideoView.class);
		// The close view has no field. It is looked up only to attach the click listener.
		view = Utils.findRequiredView(source, R.id.iv_close, "method 'onclick'");
		view2131296669 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		// The share view, like close, only gets a click listener.
		view = Utils.findRequiredView(source, R.id.iv_activityshare, "method 'onclick'");
		view2131296654 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind after target was cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the view fields means the activity no longer holds its views after unbind.
		target.rv_live_play_comment = null;
		target.iv_thumb = null;
		target.tv_nickName = null;
		target.rb_sexbg = null;
		target.tv_age = null;
		target.tv_isFocus = null;
		target.tv_content = null;
		target.edit_comment = null;
		target.iv_isLike = null;
		target.tv_likeNum = null;
		target.surfaceView = null;
		target.mPlayImageView = null;
		target.mThumbnailImageView = null;
		target.iv_delete = null;
		target.ijk_player = null;

		// Each listener is removed before the stored view reference is dropped.
		view2131297727.setOnClickListener(null);
		view2131297727 = null;
		view2131296729.setOnClickListener(null);
		view2131296729 = null;
		view2131298077.setOnClickListener(null);
		view2131298077 = null;
		view2131297112.setOnClickListener(null);
		view2131297112 = null;
		view2131296669.setOnClickListener(null);
		view2131296669 = null;
		view2131296654.setOnClickListener(null);
		view2131296654 = null;

		// Marks the bindings as cleared, which the check above relies on.
		this.target = null;
	}
}
