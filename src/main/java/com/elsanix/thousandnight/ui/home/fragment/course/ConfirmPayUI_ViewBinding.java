/*
 * ButterKnife binding for ConfirmPayUI that looks up each annotated view by id and writes it into
 * the activity's fields. It also wires the confirm button to pay() through a debouncing listener.
 * unbind reverses this by nulling the fields and detaching the listener, and a second call throws.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class ConfirmPayUI_ViewBinding<T extends ConfirmPayUI> implements Unbinder {
  /**
   * Held until unbind, which checks it for null to detect a repeated unbind.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View payView;

  @UiThread
  public ConfirmPayUI_ViewBinding(final T target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing or the view is not a TextView; the quoted
    // string names the field in that error.
    target.tv_confirm_pay_order_no = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pay_order_no, "field 'tv_confirm_pay_order_no'", TextView.class);
    target.tv_confirm_pay_good_name = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pay_good_name, "field 'tv_confirm_pay_good_name'", TextView.class);
    target.tv_confirm_pay_good_price = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pay_good_price, "field 'tv_confirm_pay_good_price'", TextView.class);
    target.tv_confirm_pay_qianye = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pay_qianye, "field 'tv_confirm_pay_qianye'", TextView.class);
    target.tv_yprice = Utils.findRequiredViewAsType(source, R.id.tv_yprice, "field 'tv_yprice'", TextView.class);
    target.ll_qianye = Utils.findRequiredViewAsType(source, R.id.ll_qianye, "field 'll_qianye'", LinearLayout.class);
    target.ll_sypay = Utils.findRequiredViewAsType(source, R.id.ll_sypay, "field 'll_sypay'", LinearLayout.class);
    target.et_confirm_pay_qianye = Utils.findRequiredViewAsType(source, R.id.et_confirm_pay_qianye, "field 'et_confirm_pay_qianye'", EditText.class);
    target.rb_confirm_pay_wx = Utils.findRequiredViewAsType(source, R.id.rb_confirm_pay_wx, "field 'rb_confirm_pay_wx'", RadioButton.class);
    target.rb_confirm_pay_ali = Utils.findRequiredViewAsType(source, R.id.rb_confirm_pay_ali, "field 'rb_confirm_pay_ali'", RadioButton.class);
    View view;
    // Found as a plain View because only its click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay_confirm, "method 'pay'");
    payView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so quick double taps on confirm do not
    // call pay() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_confirm_pay_order_no = null;
    target.tv_confirm_pay_good_name = null;
    target.tv_confirm_pay_good_price = null;
    target.tv_confirm_pay_qianye = null;
    target.tv_yprice = null;
    target.ll_qianye = null;
    target.ll_sypay = null;
    target.et_confirm_pay_qianye = null;
    target.rb_confirm_pay_wx = null;
    target.rb_confirm_pay_ali = null;

    // Detaches the listener so the view no longer calls pay() on the cleared target.
    payView.setOnClickListener(null);
    payView = null;

    this.target = null;
  }
}
