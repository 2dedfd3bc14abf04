/*
 * Binds the five views of a comment row to the view holder's fields by id, and clears them again
 * on unbind. The constructor looks up each id under source, checks the view's type and stores it
 * in the target; unbind nulls the same fields and then the target itself, so the binding can be
 * cleared only once.
 */
package com.elsanix.thousandnight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.MyRecyclerView;

public class DanceCommentadapter$ViewHolder_ViewBinding<T extends DanceCommentadapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public DanceCommentadapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.iv_comment_icon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'iv_comment_icon'", ImageView.class);
    target.tv_comment_nickname = Utils.findRequiredViewAsType(source, R.id.tv_comment_nickname, "field 'tv_comment_nickname'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.rv_childlist = Utils.findRequiredViewAsType(source, R.id.rv_childlist, "field 'rv_childlist'", MyRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_comment_icon = null;
    target.tv_comment_nickname = null;
    target.tv_comment_time = null;
    target.tv_comment_content = null;
    target.rv_childlist = null;

    this.target = null;
  }
}
