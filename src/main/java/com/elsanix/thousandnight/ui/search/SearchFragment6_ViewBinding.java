/*
 * Gives a SearchFragment6 its rv_home_search RecyclerView, found in source by id, and takes it
 * away again on unbind.
 */
package com.elsanix.thousandnight.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class SearchFragment6_ViewBinding<T extends SearchFragment6> implements Unbinder {
  protected T target;

  @UiThread
  public SearchFragment6_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_home_search = Utils.findRequiredViewAsType(source, R.id.rv_home_search, "field 'rv_home_search'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The field is cleared before the target is dropped, so the fragment holds no view after
    // unbinding.
    target.rv_home_search = null;

    this.target = null;
  }
}
