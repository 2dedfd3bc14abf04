/*
 * Butter Knife binding for VideoFragment: the constructor sets its xrv_common RecyclerView from
 * source and throws if the id is missing or holds another type; unbind nulls it.
 */
package com.elsanix.thousandnight.ui.home.lookrecord.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.xrv_common = Utils.findRequiredViewAsType(source, R.id.xrv_common, "field 'xrv_common'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_common = null;

    this.target = null;
  }
}
