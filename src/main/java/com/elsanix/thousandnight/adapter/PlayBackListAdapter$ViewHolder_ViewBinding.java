/*
 * Looks up the four views of a playback list row by resource id and stores them in the holder's
 * fields, then clears those fields on unbind. Each binding may be unbound only once.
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

public class PlayBackListAdapter$ViewHolder_ViewBinding<T extends PlayBackListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayBackListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, naming the field in
    // the message, so a layout mismatch fails when the row is bound.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", MeRoundImageView.class);
    target.live_broadcast_status = Utils.findRequiredViewAsType(source, R.id.live_broadcast_status, "field 'live_broadcast_status'", ImageView.class);
    target.tv_view_title = Utils.findRequiredViewAsType(source, R.id.tv_view_title, "field 'tv_view_title'", TextView.class);
    target.tv_view_count = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tv_view_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null from the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.iv_cover = null;
    target.live_broadcast_status = null;
    target.tv_view_title = null;
    target.tv_view_count = null;

    this.target = null;
  }
}
