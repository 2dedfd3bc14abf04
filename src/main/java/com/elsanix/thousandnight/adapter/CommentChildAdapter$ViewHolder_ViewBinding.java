/*
 * Binds one CommentChildAdapter row: the constructor stores the row's tv_comment_child TextView in
 * the holder, failing if the id is missing or the view has another type, and unbind clears it.
 */
package com.elsanix.thousandnight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class CommentChildAdapter$ViewHolder_ViewBinding<T extends CommentChildAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentChildAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_comment_child = Utils.findRequiredViewAsType(source, R.id.tv_comment_child, "field 'tv_comment_child'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, as target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_comment_child = null;

    this.target = null;
  }
}
