/*
 * Binds SquareFragment's view fields to its layout and its take method to clicks on
 * iv_square_take. It uses the same pattern: required lookups in the constructor, and an unbind
 * that clears the fields, detaches the click listener and throws if called a second time.
 */
package com.elsanix.thousandnight.ui.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class SquareFragment_ViewBinding<T extends SquareFragment> implements Unbinder {
  protected T target;

  private View view2131296791;

  @UiThread
  public SquareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.vp_square = Utils.findRequiredViewAsType(source, R.id.vp_square, "field 'vp_square'", ViewPager.class);
    // v_square_indicator is looked up as a plain View, with no type check.
    target.v_square_indicator = Utils.findRequiredView(source, R.id.v_square_indicator, "field 'v_square_indicator'");
    target.rg_square = Utils.findRequiredViewAsType(source, R.id.rg_square, "field 'rg_square'", RadioGroup.class);
    target.rb_square_attention = Utils.findRequiredViewAsType(source, R.id.rb_square_attention, "field 'rb_square_attention'", RadioButton.class);
    target.rb_square_nearby = Utils.findRequiredViewAsType(source, R.id.rb_square_nearby, "field 'rb_square_nearby'", RadioButton.class);
    // iv_square_take has no field, only the take click. It is kept in view2131296791 so unbind can
    // remove its listener.
    View view = Utils.findRequiredView(source, R.id.iv_square_take, "method 'take'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.take();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_square = null;
    target.v_square_indicator = null;
    target.rg_square = null;
    target.rb_square_attention = null;
    target.rb_square_nearby = null;

    view2131296791.setOnClickListener(null);
    view2131296791 = null;

    this.target = null;
  }
}
