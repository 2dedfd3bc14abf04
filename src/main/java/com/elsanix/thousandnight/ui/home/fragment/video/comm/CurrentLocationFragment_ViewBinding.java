/*
 * Butter Knife binding for CurrentLocationFragment: the constructor assigns its RecyclerView and
 * SwipeRefreshLayout fields from source, and unbind sets both back to null and drops the target.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class CurrentLocationFragment_ViewBinding<T extends CurrentLocationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CurrentLocationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or holds a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshlayout = null;

    this.target = null;
  }
}
