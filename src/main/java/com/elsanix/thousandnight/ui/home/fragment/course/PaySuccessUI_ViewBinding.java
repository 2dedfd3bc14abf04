/*
 * Connects PaySuccessUI to its layout in the ButterKnife manner. The constructor finds the
 * required price TextView and the back button in the source view. A click on the back button is
 * routed through a debouncing listener to backHome. unbind clears the field and the listener, and
 * calling it a second time throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class PaySuccessUI_ViewBinding<T extends PaySuccessUI> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View tvPaySuccessBackView;

  @UiThread
  public PaySuccessUI_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_pay_success_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_price, "field 'tv_pay_success_price'", TextView.class);
    View view;
    // The back view is bound for its click only and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_pay_success_back, "method 'backHome'");
    tvPaySuccessBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backHome();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_pay_success_price = null;

    tvPaySuccessBackView.setOnClickListener(null);
    tvPaySuccessBackView = null;

    this.target = null;
  }
}
