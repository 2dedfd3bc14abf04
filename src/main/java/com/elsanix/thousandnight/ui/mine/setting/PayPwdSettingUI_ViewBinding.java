/*
 * Binds a PayPwdSettingUI to its layout. The phone, code and password inputs become fields, the
 * code button becomes both a field and the trigger for code(), and the save button triggers
 * save(). unbind() clears every field it set, detaches both listeners and then drops the target,
 * so a repeat call throws.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

/**
 * PayPwdSettingUI_ViewBinding
 */

public class PayPwdSettingUI_ViewBinding<T extends PayPwdSettingUI> implements Unbinder {
  protected T target;

  private View view2131297838;
  private View view2131297839;

  @UiThread
  public PayPwdSettingUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_pay_pwd_phone = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd_phone, "field 'et_pay_pwd_phone'", EditText.class);
    target.et_pay_pwd_code = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd_code, "field 'et_pay_pwd_code'", EditText.class);
    // This one view has two roles, so it is fetched once untyped, cast to TextView for the field,
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_pwd_code, "field 'tv_pay_pwd_code' and method 'code'");
    target.tv_pay_pwd_code = Utils.castView(view, R.id.tv_pay_pwd_code, "field 'tv_pay_pwd_code'", TextView.class);
    view2131297838 = view;
    // The debouncing listener ignores taps that arrive before the previous click has been
    // dispatched, so a quick double tap calls code() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    target.et_pay_pwd_pwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd_pwd, "field 'et_pay_pwd_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_pwd_save, "method 'save'");
    view2131297839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_pay_pwd_phone = null;
    target.et_pay_pwd_code = null;
    target.tv_pay_pwd_code = null;
    target.et_pay_pwd_pwd = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // target through the anonymous listeners.
    view2131297838.setOnClickListener(null);
    view2131297838 = null;
    view2131297839.setOnClickListener(null);
    view2131297839 = null;

    this.target = null;
  }
}
