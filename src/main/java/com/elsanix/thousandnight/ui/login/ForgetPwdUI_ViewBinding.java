/*
 * Copies ForgetPwdUI's phone, code and two password inputs, plus its code button, from a root view
 * into the target's fields. Clicks on the code and confirm views are sent to target.code() and
 * target.confirm(). unbind() nulls those fields, detaches both listeners and clears target. A
 * second unbind() therefore fails with IllegalStateException instead of touching views that are
 * already released.
 */
package com.elsanix.thousandnight.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class ForgetPwdUI_ViewBinding<T extends ForgetPwdUI> implements Unbinder {
  /**
   * Becomes null after unbind(). The check at the top of unbind() relies on this to detect a
   * repeated call.
   */
  protected T target;

  private View tvForgetPwdCodeView;

  /**
   * The confirm view has no target field, so this reference is the only way to remove its listener
   * later.
   */
  private View tvForgetPwdConfirmView;

  @UiThread
  public ForgetPwdUI_ViewBinding(final T target, View source) {
    this.target = target;

    target.et_forget_pwd_phone = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_phone, "field 'et_forget_pwd_phone'", EditText.class);
    target.et_forget_pwd_code = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_code, "field 'et_forget_pwd_code'", EditText.class);
    target.et_forget_pwd_pwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_pwd, "field 'et_forget_pwd_pwd'", EditText.class);
    target.et_forget_pwd_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_pwd2, "field 'et_forget_pwd_pwd2'", EditText.class);
    // A single lookup feeds both the target's TextView field and the listener registration. If the
    // id is absent from the layout, the required-view helper throws with this description.
    View view = Utils.findRequiredView(source, R.id.tv_forget_pwd_code, "field 'tv_forget_pwd_code' and method 'code'");
    target.tv_forget_pwd_code = Utils.castView(view, R.id.tv_forget_pwd_code, "field 'tv_forget_pwd_code'", TextView.class);
    tvForgetPwdCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    // Only the click handler is bound here. A missing confirm view still fails loudly because the
    // lookup is required.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd_confirm, "method 'confirm'");
    tvForgetPwdConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_forget_pwd_phone = null;
    target.et_forget_pwd_code = null;
    target.et_forget_pwd_pwd = null;
    target.et_forget_pwd_pwd2 = null;
    target.tv_forget_pwd_code = null;

    // The listeners are removed from the stored views, not from the target fields, because those
    // fields were nulled just above.
    tvForgetPwdCodeView.setOnClickListener(null);
    tvForgetPwdCodeView = null;
    tvForgetPwdConfirmView.setOnClickListener(null);
    tvForgetPwdConfirmView = null;

    this.target = null;
  }
}
