/*
 * Binds XgspVideoAdapter.ViewHolder's three ButterKnife fields. The constructor looks up each id
 * in source and casts it. unbind clears the fields and the target, so a second unbind throws.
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

public class XgspVideoAdapter$ViewHolder_ViewBinding<T extends XgspVideoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public XgspVideoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.iv_xgsp_cover = Utils.findRequiredViewAsType(source, R.id.iv_xgsp_cover, "field 'iv_xgsp_cover'", ImageView.class);
    target.tv_xgsp_name = Utils.findRequiredViewAsType(source, R.id.tv_xgsp_name, "field 'tv_xgsp_name'", TextView.class);
    target.tv_xgsp_look = Utils.findRequiredViewAsType(source, R.id.tv_xgsp_look, "field 'tv_xgsp_look'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_xgsp_cover = null;
    target.tv_xgsp_name = null;
    target.tv_xgsp_look = null;

    this.target = null;
  }
}
