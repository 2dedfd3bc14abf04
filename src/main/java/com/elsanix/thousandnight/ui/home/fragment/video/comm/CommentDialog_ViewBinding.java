/*
 * Butter Knife binding for CommentDialog: the constructor finds three views in source and stores
 * them in the dialog's fields, and unbind clears those fields and its own target.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class CommentDialog_ViewBinding<T extends CommentDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CommentDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // comment list comes from R.id.recyclerview.
    target.rl_commentList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rl_commentList'", XRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_addcoment = Utils.findRequiredViewAsType(source, R.id.ll_addcoment, "field 'll_addcoment'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_commentList = null;
    target.tvTitle = null;
    target.ll_addcoment = null;

    this.target = null;
  }
}
