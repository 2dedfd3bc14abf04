/*
 * ButterKnife binding for ControllerView. The constructor looks up each bound field's view by id
 * in source and assigns it after a type check, and unbind sets all those fields back to null.
 * findRequiredViewAsType throws if an id is missing or its view has the wrong type, and it names
 * the field from the description string. CircleImageView and IconFontTextView resolve from this
 * same package, so they need no import.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.utils.AutoLinkTextView;

public class ControllerView_ViewBinding<T extends ControllerView> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public ControllerView_ViewBinding(T target, View source) {
    this.target = target;

    target.autoLinkTextView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'autoLinkTextView'", AutoLinkTextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.lottie_anim, "field 'animationView'", LottieAnimationView.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", IconFontTextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", IconFontTextView.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivHeadAnim = Utils.findRequiredViewAsType(source, R.id.iv_head_anim, "field 'ivHeadAnim'", CircleImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", IconFontTextView.class);
    target.tvLikecount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tvLikecount'", TextView.class);
    target.tvCommentcount = Utils.findRequiredViewAsType(source, R.id.tv_commentcount, "field 'tvCommentcount'", TextView.class);
    target.tvSharecount = Utils.findRequiredViewAsType(source, R.id.tv_sharecount, "field 'tvSharecount'", TextView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.total_time = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'total_time'", TextView.class);
    target.curr_time = Utils.findRequiredViewAsType(source, R.id.curr_time, "field 'curr_time'", TextView.class);
    target.ll_collection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'll_collection'", LinearLayout.class);
    target.tv_collection_title = Utils.findRequiredViewAsType(source, R.id.tv_collection_title, "field 'tv_collection_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.autoLinkTextView = null;
    target.ivHead = null;
    target.animationView = null;
    target.rlLike = null;
    target.ivComment = null;
    target.ivShare = null;
    target.ivRecord = null;
    target.rlRecord = null;
    target.tvNickname = null;
    target.ivHeadAnim = null;
    target.ivLike = null;
    target.tvLikecount = null;
    target.tvCommentcount = null;
    target.tvSharecount = null;
    target.ivFocus = null;
    target.seekBar = null;
    target.total_time = null;
    target.curr_time = null;
    target.ll_collection = null;
    target.tv_collection_title = null;

    // Clearing the reference last makes any later unbind hit the check above.
    this.target = null;
  }
}
