/*
 * Finds the title text and grid of a DanceAdapter.ViewHolder under the row's root view and stores
 * them in the holder. unbind clears both fields and the held target, and throws if called a second
 * time.
 */
package com.elsanix.thousandnight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.MyGridView;

public class DanceAdapter$ViewHolder_ViewBinding<T extends DanceAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DanceAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_dancetitle = Utils.findRequiredViewAsType(source, R.id.tv_dancetitle, "field 'tv_dancetitle'", TextView.class);
    // A missing or wrongly typed view fails with an exception naming field 'gv'.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_dancetitle = null;
    target.gv = null;

    this.target = null;
  }
}
