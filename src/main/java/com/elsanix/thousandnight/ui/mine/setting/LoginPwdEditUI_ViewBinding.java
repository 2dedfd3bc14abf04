/*
 * Wires the password-change screen's views into a LoginPwdEditUI. The constructor looks up the
 * old-password input and the two new-password inputs, then hooks the save button to save();
 * unbind() reverses all of it. Both methods share the target and save-view fields, so unbind must
 * follow construction and can succeed only once.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

/**
 * LoginPwdEditUI_ViewBinding
 */

public class LoginPwdEditUI_ViewBinding<T extends LoginPwdEditUI> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the save button's click listener; the button gets no field on
   * the target.
   */
  private View view2131297867;

  @UiThread
  public LoginPwdEditUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_pwd_edit_old = Utils.findRequiredViewAsType(source, R.id.et_pwd_edit_old, "field 'et_pwd_edit_old'", EditText.class);
    target.et_pwd_edit_new1 = Utils.findRequiredViewAsType(source, R.id.et_pwd_edit_new1, "field 'et_pwd_edit_new1'", EditText.class);
    target.et_pwd_edit_new2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_edit_new2, "field 'et_pwd_edit_new2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_edit_save, "method 'save'");
    view2131297867 = view;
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
    // A second unbind finds target already null and fails here rather than silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_pwd_edit_old = null;
    target.et_pwd_edit_new1 = null;
    target.et_pwd_edit_new2 = null;

    view2131297867.setOnClickListener(null);
    view2131297867 = null;

    this.target = null;
  }
}
