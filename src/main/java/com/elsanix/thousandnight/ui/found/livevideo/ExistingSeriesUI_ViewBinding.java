/*
 * Binds ExistingSeriesUI's list view and sends clicks on the top-right view to its right method
 * through a DebouncingOnClickListener, which ButterKnife uses to drop rapid repeat clicks. The
 * clicked view is kept in llRightView so unbind can remove the listener.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class ExistingSeriesUI_ViewBinding<T extends ExistingSeriesUI> implements Unbinder {
  protected T target;

  private View llRightView;

  @UiThread
  public ExistingSeriesUI_ViewBinding(final T target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'right'");
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_list = null;

    // Removing the listener stops a click that comes after unbind from calling right on a released
    // target.
    llRightView.setOnClickListener(null);
    llRightView = null;

    this.target = null;
  }
}
