/*
 * Attaches the five views of one comment row to a CommentVideoAdapter.ViewHolder by finding each
 * id under the given root view and storing it in the holder's matching field. unbind reverses
 * this: it nulls every field, then drops the held target, so a second unbind throws instead of
 * doing nothing.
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

public class CommentVideoAdapter$ViewHolder_ViewBinding<T extends CommentVideoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentVideoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is absent or the view has another type, the lookup fails with an exception that
    // names the quoted field. The same applies to each of the lookups below.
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
    // A null target can only mean unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_comment_icon = null;
    target.tv_comment_nickname = null;
    target.tv_comment_time = null;
    target.tv_comment_content = null;
    target.rv_childlist = null;

    // Dropping the reference last is what marks this binding as spent for the check above.
    this.target = null;
  }
}
