/*
 * Binds OrderCommentUI's views and its comment button to a layout, and releases them again. The
 * constructor looks up each required view by id, casts it to the field's type and wires the
 * comment button to orderComment through a debouncing listener. unbind must follow the
 * constructor. It clears the same fields, the button listener and the stored target, after which a
 * second unbind throws.
 */
package com.elsanix.thousandnight.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;
import com.elsanix.thousandnight.views.RatingBar;

/**
 * 订单评论
 *
 */
public class OrderCommentUI_ViewBinding<T extends OrderCommentUI> implements Unbinder {
	/**
	 * Held until unbind; null afterwards marks the bindings as cleared.
	 */
	protected T target;

	/**
	 * Kept so that unbind can detach the click listener it installed.
	 */
	private View tvOrderCommentView;

	@UiThread
	public OrderCommentUI_ViewBinding(final T target, View source) {
		this.target = target;
		// findRequiredViewAsType fails if the id is missing or the view has the wrong type, and
		// the description string names the field in that error.
		target.rb_plscore = Utils.findRequiredViewAsType(source, R.id.rb_plscore, "field 'rb_plscore'", RatingBar.class);
		target.tv_startnum = Utils.findRequiredViewAsType(source, R.id.tv_startnum, "field 'tv_startnum'", TextView.class);

		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
		target.tv_order_course_episode = Utils.findRequiredViewAsType(source, R.id.tv_order_course_episode, "field 'tv_order_course_episode'", TextView.class);
		target.et_scontent = Utils.findRequiredViewAsType(source, R.id.et_scontent, "field 'et_scontent'", ContainsEmojiEditText.class);
		target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", ImageView.class);

		View view = Utils.findRequiredView(source, R.id.tv_order_comment, "method 'orderComment'");
		tvOrderCommentView = view;
		// The debouncing listener drops rapid repeat taps, so orderComment is not triggered
		// several times by one burst of clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.orderComment(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind, because target is nulled at the end of the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.rb_plscore = null;
		target.tv_startnum = null;

		target.tv_name = null;
		target.tv_cname = null;
		target.tv_order_course_episode = null;
		target.et_scontent = null;
		target.im_head = null;

		// The listener is removed before the reference is dropped, so the view no longer calls
		// back into the target.
		tvOrderCommentView.setOnClickListener(null);
		tvOrderCommentView = null;

		this.target = null;
	}
}
