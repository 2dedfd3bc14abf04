/*
 * Attaches the five views of one comment row to a Squarecommentadapter.ViewHolder by their ids,
 * and detaches them again in unbind. The constructor fills every field at once, so the holder can
 * be used as soon as it returns. unbind undoes exactly that set of fields and can run only once
 * for each binding.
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

public class Squarecommentadapter$ViewHolder_ViewBinding<T extends Squarecommentadapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Squarecommentadapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.iv_comment_icon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'iv_comment_icon'", ImageView.class);
    target.tv_comment_nickname = Utils.findRequiredViewAsType(source, R.id.tv_comment_nickname, "field 'tv_comment_nickname'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.rv_childlist = Utils.findRequiredViewAsType(source, R.id.rv_childlist, "field 'rv_childlist'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, a second call lands here and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_comment_icon = null;
    target.tv_comment_nickname = null;
    target.tv_comment_time = null;
    target.tv_comment_content = null;
    target.rv_childlist = null;

    // Dropping the reference releases the holder and marks this binding as used up.
    this.target = null;
  }
}
