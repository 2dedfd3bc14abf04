/*
 * Connects a RecruitPostUI screen to its layout. Seven text views and one edit text for the post
 * details, two video containers and a video thumbnail are looked up in the source view and stored
 * on the target. Taps on the no-video container call uploadVideo, and taps on the post button call
 * post. The two clicked views are kept here so unbind can clear all eleven target fields, detach
 * both listeners and drop its own references. A second unbind throws, because target is already
 * null.
 */
package com.elsanix.thousandnight.ui.found.recruit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class RecruitPostUI_ViewBinding<T extends RecruitPostUI> implements Unbinder {
	protected T target;

	/**
	 * Kept apart from the target fields so the listeners can still be removed after those fields
	 * are nulled.
	 */
	private View rlRecruitPostNovideoView;
	private View tvRecruitPostPostView;

	@UiThread
	public RecruitPostUI_ViewBinding(final T target, View source) {
		this.target = target;

		target.tv_recruit_post_name = Utils.findRequiredViewAsType(source, R.id.tv_recruit_post_name,
				"field 'tv_recruit_post_name'", TextView.class);
		target.tv_recruit_post_type = Utils.findRequiredViewAsType(source, R.id.tv_recruit_post_type,
				"field 'tv_recruit_post_type'", TextView.class);
		target.tv_recruit_post_salary = Utils.findRequiredViewAsType(source, R.id.tv_recruit_post_salary,
				"field 'tv_recruit_post_salary'", TextView.class);
		target.tv_recruit_post_desc = Utils.findRequiredViewAsType(source, R.id.tv_recruit_post_desc,
				"field 'tv_recruit_post_desc'", TextView.class);
		target.tv_recruit_post_addr = Utils.findRequiredViewAsType(source, R.id.tv_recruit_post_addr,
				"field 'tv_recruit_post_addr'", TextView.class);
		target.tv_recruit_post_years = Utils.findRequiredViewAsType(source, R.id.tv_recruit_post_years,
				"field 'tv_recruit_post_years'", TextView.class);
		target.tv_recruit_post_grade = Utils.findRequiredViewAsType(source, R.id.tv_recruit_post_grade,
				"field 'tv_recruit_post_grade'", TextView.class);
		target.et_recruit_post_info = Utils.findRequiredViewAsType(source, R.id.et_recruit_post_info,
				"field 'et_recruit_post_info'", EditText.class);
		View view;
		// This view is both a field and a click source. It is found once and cast to
		// RelativeLayout for the field, and the same instance gets the listener. If the id is
		// missing or the view has the wrong type, the exception names both the field and the
		// method.
		view = Utils.findRequiredView(source, R.id.rl_recruit_post_novideo, "field 'rl_recruit_post_novideo' and method 'uploadVideo'");
		target.rl_recruit_post_novideo = Utils.castView(view, R.id.rl_recruit_post_novideo,
				"field 'rl_recruit_post_novideo'", RelativeLayout.class);
		rlRecruitPostNovideoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.uploadVideo();
			}
		});
		target.rl_recruit_post_video = Utils.findRequiredViewAsType(source, R.id.rl_recruit_post_video,
				"field 'rl_recruit_post_video'", RelativeLayout.class);
		target.iv_recruit_post_video = Utils.findRequiredViewAsType(source, R.id.iv_recruit_post_video,
				"field 'iv_recruit_post_video'", ImageView.class);
		// The post button is only a click source, so no target field is set for it.
		view = Utils.findRequiredView(source, R.id.tv_recruit_post_post, "method 'post'");
		tvRecruitPostPostView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.post();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.tv_recruit_post_name = null;
		target.tv_recruit_post_type = null;
		target.tv_recruit_post_salary = null;
		target.tv_recruit_post_desc = null;
		target.tv_recruit_post_addr = null;
		target.tv_recruit_post_years = null;
		target.tv_recruit_post_grade = null;
		target.et_recruit_post_info = null;
		target.rl_recruit_post_novideo = null;
		target.rl_recruit_post_video = null;
		target.iv_recruit_post_video = null;

		// Detaching the listeners stops these views from holding the target through the anonymous
		// classes.
		rlRecruitPostNovideoView.setOnClickListener(null);
		rlRecruitPostNovideoView = null;
		tvRecruitPostPostView.setOnClickListener(null);
		tvRecruitPostPostView = null;

		this.target = null;
	}
}
