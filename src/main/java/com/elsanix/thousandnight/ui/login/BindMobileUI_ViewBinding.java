/*
 * Copies BindMobileUI's three input fields and its code button from the given root view into the
 * target's fields, and sends clicks on the code and confirm views to target.code() and
 * target.complete(). The constructor runs on the UI thread after the layout exists. unbind()
 * reverses that work by nulling the fields and detaching both listeners. The null target it leaves
 * behind marks the binding as spent, so a second unbind() throws IllegalStateException.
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

public class BindMobileUI_ViewBinding<T extends BindMobileUI> implements Unbinder {
  /**
   * Set to null by unbind(). That null is the only record that the bindings have been cleared.
   */
  protected T target;

  /**
   * Kept apart from the target field so unbind() can still reach the view after the field has been
   * nulled.
   */
  private View tvBindMobileCodeView;

  private View tvBindMobileConfirmView;

  @UiThread
  public BindMobileUI_ViewBinding(final T target, View source) {
    this.target = target;

    target.et_bind_mobile_phone = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile_phone, "field 'et_bind_mobile_phone'", EditText.class);
    target.et_bind_mobile_code = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile_code, "field 'et_bind_mobile_code'", EditText.class);
    target.et_bind_mobile_pwd = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile_pwd, "field 'et_bind_mobile_pwd'", EditText.class);
    // One lookup serves both as the target's TextView field and as the click source. A missing id
    // throws, and the quoted description names both uses.
    View view = Utils.findRequiredView(source, R.id.tv_bind_mobile_code, "field 'tv_bind_mobile_code' and method 'code'");
    target.tv_bind_mobile_code = Utils.castView(view, R.id.tv_bind_mobile_code, "field 'tv_bind_mobile_code'", TextView.class);
    tvBindMobileCodeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls code() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_mobile_confirm, "method 'complete'");
    tvBindMobileConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_bind_mobile_phone = null;
    target.et_bind_mobile_code = null;
    target.et_bind_mobile_pwd = null;
    target.tv_bind_mobile_code = null;

    // Listeners are detached through the saved views because the target fields are already null
    // and the confirm view never had a field.
    tvBindMobileCodeView.setOnClickListener(null);
    tvBindMobileCodeView = null;
    tvBindMobileConfirmView.setOnClickListener(null);
    tvBindMobileConfirmView = null;

    this.target = null;
  }
}
