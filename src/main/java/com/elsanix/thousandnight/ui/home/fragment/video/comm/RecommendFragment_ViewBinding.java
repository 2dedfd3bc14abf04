/*
 * Butter Knife binding for RecommendFragment: its SwipeRefreshLayout and RecyclerView fields are
 * filled from source in the constructor and nulled again by unbind.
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

public class RecommendFragment_ViewBinding<T extends RecommendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, makes these lookups throw while the fragment's
    // view is bound.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshlayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
