/*
 * Binds the HomeVideoUI fields vp_tab, rb_tab_4 and tv_msg_count to their views, and unbind clears
 * them again. A second unbind throws.
 */
package com.elsanix.thousandnight.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.MyViewPager;

public class HomeVideoUI_ViewBinding<T extends HomeVideoUI> implements Unbinder {
  protected T target;

  @UiThread
  public HomeVideoUI_ViewBinding(T target, View source) {
    this.target = target;

    // The field vp_tab is bound to the view id mvp_tab; the field and id names differ.
    target.vp_tab = Utils.findRequiredViewAsType(source, R.id.mvp_tab, "field 'vp_tab'", MyViewPager.class);
    target.rb_tab_4 = Utils.findRequiredViewAsType(source, R.id.rb_tab_4, "field 'rb_tab_4'", RadioButton.class);
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, because the last line of this method nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_tab = null;
    target.rb_tab_4 = null;
    target.tv_msg_count = null;

    this.target = null;
  }
}
