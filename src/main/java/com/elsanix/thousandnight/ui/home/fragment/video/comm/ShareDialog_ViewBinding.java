/*
 * ButterKnife binding that assigns ShareDialog's two RecyclerView fields from source by id and
 * sets them back to null on unbind. A missing id or a wrong view type makes the constructor throw.
 */
package com.elsanix.thousandnight.ui.home.fragment.video.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ShareDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.rvPrivateLetter = Utils.findRequiredViewAsType(source, R.id.rv_private_letter, "field 'rvPrivateLetter'", RecyclerView.class);
    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPrivateLetter = null;
    target.rvShare = null;

    this.target = null;
  }
}
