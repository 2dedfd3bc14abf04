/*
 * Binds the five view fields of a FoundLiveVideoAdapter view holder to views inside a row layout,
 * and clears them again. The constructor looks up each id in the given source view. unbind nulls
 * the same fields and then drops the holder reference, so each binding can be cleared only once.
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
import com.elsanix.thousandnight.views.MeRoundImageView;

public class FoundLiveVideoAdapter$ViewHolder_ViewBinding<T extends FoundLiveVideoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FoundLiveVideoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view found is not of the given
    // class; the quoted text names the field in that error.
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tv_view_count = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tv_view_count'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", MeRoundImageView.class);
    target.live_broadcast_status = Utils.findRequiredViewAsType(source, R.id.live_broadcast_status, "field 'live_broadcast_status'", ImageView.class);
    target.live_pay = Utils.findRequiredViewAsType(source, R.id.live_pay, "field 'live_pay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_thumb = null;
    target.tv_view_count = null;
    target.iv_cover = null;
    target.live_broadcast_status = null;
    target.live_pay = null;

    // Clearing target is what makes a second unbind call hit the exception above.
    this.target = null;
  }
}
