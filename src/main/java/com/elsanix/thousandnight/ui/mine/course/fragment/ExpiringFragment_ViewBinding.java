/*
 * ButterKnife binding for ExpiringFragment. The constructor finds the required view xrv_common in
 * the given root and stores it in the fragment's field. unbind clears that field and the target,
 * and a second unbind throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui.mine.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class ExpiringFragment_ViewBinding<T extends ExpiringFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExpiringFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an XRecyclerView.
    target.xrv_common = Utils.findRequiredViewAsType(source, R.id.xrv_common, "field 'xrv_common'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_common = null;

    this.target = null;
  }
}
