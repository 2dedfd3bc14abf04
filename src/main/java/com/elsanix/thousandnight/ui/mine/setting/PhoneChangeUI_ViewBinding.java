/*
 * Connects a PhoneChangeUI to its layout. The old-number label, the password, new-number and code
 * inputs, and the send-code label become fields. The send-code label also calls tosend(), and the
 * save view calls tosave(). unbind() nulls those fields, removes both click listeners and clears
 * the target, so it can succeed only once per binding.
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
 * PhoneChangeUI_ViewBinding
 */

public class PhoneChangeUI_ViewBinding<T extends PhoneChangeUI> implements Unbinder {
  protected T target;

  private View view2131297926;
  private View view2131297917;

  @UiThread
  public PhoneChangeUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_oldmobile = Utils.findRequiredViewAsType(source, R.id.tv_oldmobile, "field 'tv_oldmobile'", TextView.class);
    target.edit_loginpwd = Utils.findRequiredViewAsType(source, R.id.edit_loginpwd, "field 'edit_loginpwd'", EditText.class);
    target.edit_newmobile = Utils.findRequiredViewAsType(source, R.id.edit_newmobile, "field 'edit_newmobile'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    // The send-code view is needed both as a field and as a click source, so it is found once,
    // cast for the field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tv_sendcode' and method 'tosend'");
    target.tv_sendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tv_sendcode'", TextView.class);
    view2131297926 = view;
    // Debounced so rapid repeat taps trigger one tosend() rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tosend();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'tosave'");
    view2131297917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tosave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind, since the fields and listeners were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_oldmobile = null;
    target.edit_loginpwd = null;
    target.edit_newmobile = null;
    target.edit_code = null;
    target.tv_sendcode = null;

    view2131297926.setOnClickListener(null);
    view2131297926 = null;
    view2131297917.setOnClickListener(null);
    view2131297917 = null;

    this.target = null;
  }
}
