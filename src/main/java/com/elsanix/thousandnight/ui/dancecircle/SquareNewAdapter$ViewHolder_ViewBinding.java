/*
 * Binds the views of one square-list row onto a SquareNewAdapter.ViewHolder and later releases
 * them. The constructor looks up each view by its resource id in the inflated row and stores it in
 * the matching holder field. unbind nulls those same fields and then drops the holder reference,
 * so it works exactly once per binding.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

/**
 * Links a holder to its row views; T lets the same binding serve any subtype of the holder.
 */
public class SquareNewAdapter$ViewHolder_ViewBinding<T extends SquareNewAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; null once unbind has run, which is what unbind checks to refuse a second
   * call.
   */
  protected T target;

  /**
   * Runs on the UI thread; source is the row root, and all sixteen ids must exist under it.
   */
  @UiThread
  public SquareNewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the field if the id is absent or the view is
    // of another type, so a layout edit shows up here rather than as a later null.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_liketotal = Utils.findRequiredViewAsType(source, R.id.tv_liketotal, "field 'tv_liketotal'", TextView.class);
    target.tv_pingjiatotal = Utils.findRequiredViewAsType(source, R.id.tv_pingjiatotal, "field 'tv_pingjiatotal'", TextView.class);
    target.tv_sharetotal = Utils.findRequiredViewAsType(source, R.id.tv_sharetotal, "field 'tv_sharetotal'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.ll_dianzan = Utils.findRequiredViewAsType(source, R.id.ll_dianzan, "field 'll_dianzan'", LinearLayout.class);
    target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    target.ll_zhuanfa = Utils.findRequiredViewAsType(source, R.id.ll_zhuanfa, "field 'll_zhuanfa'", LinearLayout.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.check_follow = Utils.findRequiredViewAsType(source, R.id.check_follow, "field 'check_follow'", ImageView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    target.rl_vedio = Utils.findRequiredViewAsType(source, R.id.rl_vedio, "field 'rl_vedio'", RelativeLayout.class);
    target.iv_videothumb = Utils.findRequiredViewAsType(source, R.id.iv_videothumb, "field 'iv_videothumb'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it, as marked by CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_head = null;
    target.text_name = null;
    target.tv_content = null;
    target.tv_liketotal = null;
    target.tv_pingjiatotal = null;
    target.tv_sharetotal = null;
    target.tv_time = null;
    target.rv_image = null;
    target.ll_dianzan = null;
    target.ll_pinglun = null;
    target.ll_zhuanfa = null;
    target.rv_comment = null;
    target.check_follow = null;
    target.img_delete = null;
    target.rl_vedio = null;
    target.iv_videothumb = null;

    // Cleared last, after every field is nulled, so the holder no longer points at the row views.
    this.target = null;
  }
}
