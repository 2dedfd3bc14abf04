/*
 * Binds HomeSignRecordUI's views into the target's fields and routes clicks on tv_home_sign to
 * target.onsign. unbind clears the same fields and detaches the listener. It must follow the
 * constructor, and a second call throws.
 */
package com.elsanix.thousandnight.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.SignCalendarView;

public class HomeSignRecordUI_ViewBinding<T extends HomeSignRecordUI> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewTvHomeSign;

  @UiThread
  public HomeSignRecordUI_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_home_sign_continue = Utils.findRequiredViewAsType(source, R.id.tv_home_sign_continue, "field 'tv_home_sign_continue'", TextView.class);
    target.tv_home_sign_current = Utils.findRequiredViewAsType(source, R.id.tv_home_sign_current, "field 'tv_home_sign_current'", TextView.class);
    target.tv_home_sign_is = Utils.findRequiredViewAsType(source, R.id.tv_home_sign_is, "field 'tv_home_sign_is'", TextView.class);
    target.tv_home_sign_time = Utils.findRequiredViewAsType(source, R.id.tv_home_sign_time, "field 'tv_home_sign_time'", TextView.class);
    target.scv_sign = Utils.findRequiredViewAsType(source, R.id.scv_sign, "field 'scv_sign'", SignCalendarView.class);
    // Fetched as a plain View first so the same reference can be cast for the field and also
    // receive the click listener. Required lookups throw, naming the field and method, if the id
    // is absent.
    View view = Utils.findRequiredView(source, R.id.tv_home_sign, "field 'tv_home_sign' and method 'onsign'");
    target.tv_home_sign = Utils.castView(view, R.id.tv_home_sign, "field 'tv_home_sign'", TextView.class);
    viewTvHomeSign = view;
    // DebouncingOnClickListener drops a click that comes hard on the heels of another, so quick
    // double taps call onsign once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onsign(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_home_sign_continue = null;
    target.tv_home_sign_current = null;
    target.tv_home_sign_is = null;
    target.tv_home_sign_time = null;
    target.scv_sign = null;
    target.tv_home_sign = null;

    // Removing the listener drops its reference to the target along with the view reference.
    viewTvHomeSign.setOnClickListener(null);
    viewTvHomeSign = null;

    this.target = null;
  }
}
