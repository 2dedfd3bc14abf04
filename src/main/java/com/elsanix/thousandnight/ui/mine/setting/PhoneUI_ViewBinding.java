/*
 * Binds a PhoneUI's number label to tv_mobile and routes taps on the change-number view to
 * changePhone(); unbind() undoes both and clears the target, throwing if called again.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

/**
 * PhoneUI_ViewBinding
 */

public class PhoneUI_ViewBinding<T extends PhoneUI> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener; the change view has no field on the target.
   */
  private View view2131297848;

  @UiThread
  public PhoneUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_change, "method 'changePhone'");
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_mobile = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    view2131297848.setOnClickListener(null);
    view2131297848 = null;

    this.target = null;
  }
}
