/*
 * Binds PlaceChoiceUI's views from the given root view using ButterKnife helpers and wires two
 * click handlers: the city row calls target.city() and the right-hand text calls target.ok(). If
 * any of these ids is missing or has the wrong view type, the constructor throws. unbind() nulls
 * every bound field, detaches both listeners and may be called only once.
 */
package com.elsanix.thousandnight.ui.found.dance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.elsanix.thousandnight.R;

public class PlaceChoiceUI_ViewBinding<T extends PlaceChoiceUI> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the click listener from the city row.
   */
  private View viewLlCity;

  private View viewTvRight;

  @UiThread
  public PlaceChoiceUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, and the
    // quoted text names the field in that error.
    target.dzSearch = Utils.findRequiredViewAsType(source, R.id.et_dzSearch, "field 'dzSearch'", EditText.class);
    target.lin_address = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'lin_address'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'city'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    viewLlCity = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.city();
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back, "field 'backBtn'", RelativeLayout.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'sendBtn'", LinearLayout.class);
    // tv_right is bound to the field gotoTv, and clicks on it call ok().
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'gotoTv' and method 'ok'");
    target.gotoTv = Utils.castView(view, R.id.tv_right, "field 'gotoTv'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dzSearch = null;
    target.lin_address = null;
    target.ll_city = null;
    target.tv_city = null;
    target.title = null;
    target.backBtn = null;
    target.sendBtn = null;
    target.gotoTv = null;
    target.mMapView = null;

    // The listeners are removed so the views no longer refer to target.
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    this.target = null;
  }
}
