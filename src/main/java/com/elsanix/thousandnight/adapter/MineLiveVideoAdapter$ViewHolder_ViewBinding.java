/*
 * Binds the five views of a live-video row to the matching fields of a
 * MineLiveVideoAdapter.ViewHolder and later clears them. The constructor finds each id under the
 * source view and casts it to the field's type with ButterKnife's required-view lookup, which
 * fails if a view is absent. Calling unbind nulls each field and then the target, so a second
 * unbind throws.
 */
package com.elsanix.thousandnight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class MineLiveVideoAdapter$ViewHolder_ViewBinding<T extends MineLiveVideoAdapter.ViewHolder> implements Unbinder {
  /**
   * Null once unbind has run; any non-null value is the holder whose fields are currently bound.
   */
  protected T target;

  @UiThread
  public MineLiveVideoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_live_video_status = Utils.findRequiredViewAsType(source, R.id.tv_live_video_status, "field 'tv_live_video_status'", TextView.class);
    target.tv_live_num = Utils.findRequiredViewAsType(source, R.id.tv_live_num, "field 'tv_live_num'", TextView.class);
    target.tv_live_name = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tv_live_name'", TextView.class);
    target.iv_live_cover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'iv_live_cover'", ImageView.class);
    target.lin_live = Utils.findRequiredViewAsType(source, R.id.lin_live, "field 'lin_live'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_live_video_status = null;
    target.tv_live_num = null;
    target.tv_live_name = null;
    target.iv_live_cover = null;
    target.lin_live = null;

    // Releasing the holder here is what makes the guard above reject a repeated unbind.
    this.target = null;
  }
}
