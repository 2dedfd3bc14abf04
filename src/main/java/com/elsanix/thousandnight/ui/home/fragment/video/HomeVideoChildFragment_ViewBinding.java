/*
 * Binds the target's xrv_video_child to the XRecyclerView with id R.id.xrv_video_child in the
 * source view. unbind nulls that field and drops the target, so a second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class HomeVideoChildFragment_ViewBinding<T extends HomeVideoChildFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeVideoChildFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the view is absent from the layout or is of
    // another type.
    target.xrv_video_child = Utils.findRequiredViewAsType(source, R.id.xrv_video_child, "field 'xrv_video_child'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_video_child = null;

    this.target = null;
  }
}
