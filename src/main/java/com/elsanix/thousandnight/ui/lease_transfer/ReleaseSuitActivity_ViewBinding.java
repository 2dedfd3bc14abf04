/*
 * Connects ReleaseSuitActivity's annotated fields and click handlers to the views under the given
 * source view, and undoes that in unbind. The constructor finds each view by id with required
 * lookups and stores it in the target. For the four clickable views it also keeps the view in a
 * private field and attaches a debouncing listener that calls the matching target method. unbind
 * clears the target's fields, detaches those four listeners and drops every reference; a second
 * call throws.
 */
package com.elsanix.thousandnight.ui.lease_transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

public class ReleaseSuitActivity_ViewBinding<T extends ReleaseSuitActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View view2131297448;

  private View view2131298022;

  private View view2131297742;

  private View view2131297449;

  @UiThread
  public ReleaseSuitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the layout lacks the id. The
    // typed variants also fail when the view has a different type.
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    target.rv_publish = Utils.findRequiredViewAsType(source, R.id.rv_publish, "field 'rv_publish'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Confirmrelease, "field 'tv_Confirmrelease' and method 'toSubmit'");
    target.tv_Confirmrelease = Utils.castView(view, R.id.tv_Confirmrelease, "field 'tv_Confirmrelease'", TextView.class);
    view2131297448 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a rapid
    // double tap on confirm runs toSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmit();
      }
    });
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", ContainsEmojiEditText.class);
    target.exit_miaoshu = Utils.findRequiredViewAsType(source, R.id.exit_miaoshu, "field 'exit_miaoshu'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_xingshi, "field 'tv_xingshi' and method 'toXingShi'");
    target.tv_xingshi = Utils.castView(view, R.id.tv_xingshi, "field 'tv_xingshi'", TextView.class);
    view2131298022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toXingShi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leibie, "field 'tv_leibie' and method 'toLeiBie'");
    target.tv_leibie = Utils.castView(view, R.id.tv_leibie, "field 'tv_leibie'", TextView.class);
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLeiBie();
      }
    });
    target.exit_price = Utils.findRequiredViewAsType(source, R.id.exit_price, "field 'exit_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Delivery, "field 'tv_Delivery' and method 'toDelivery'");
    target.tv_Delivery = Utils.castView(view, R.id.tv_Delivery, "field 'tv_Delivery'", TextView.class);
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDelivery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when every reference would already be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.tv_photo = null;
    target.rv_publish = null;
    target.tv_Confirmrelease = null;
    target.edit_title = null;
    target.exit_miaoshu = null;
    target.tv_xingshi = null;
    target.tv_leibie = null;
    target.exit_price = null;
    target.tv_Delivery = null;

    // Each listener is removed while the view reference is still available, and only then dropped.
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131298022.setOnClickListener(null);
    view2131298022 = null;
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;

    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
