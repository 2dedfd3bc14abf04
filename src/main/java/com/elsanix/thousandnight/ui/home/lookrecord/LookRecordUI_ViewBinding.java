/*
 * Binds the look-record screen's ViewPager, indicator view and RadioGroup from the source view
 * into a LookRecordUI, and clears them again. Lookups throw if an id is missing or has the wrong
 * type. unbind nulls each field and then the stored target, so a second call throws
 * IllegalStateException.
 */
package com.elsanix.thousandnight.ui.home.lookrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class LookRecordUI_ViewBinding<T extends LookRecordUI> implements Unbinder {
  protected T target;

  @UiThread
  public LookRecordUI_ViewBinding(T target, View source) {
    this.target = target;

    target.vp_look_record = Utils.findRequiredViewAsType(source, R.id.vp_look_record, "field 'vp_look_record'", ViewPager.class);
    // The indicator is bound as a plain View, so it is checked only for existence, with no type
    // check.
    target.v_look_record_indicator = Utils.findRequiredView(source, R.id.v_look_record_indicator, "field 'v_look_record_indicator'");
    target.rg_look_record = Utils.findRequiredViewAsType(source, R.id.rg_look_record, "field 'rg_look_record'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_look_record = null;
    target.v_look_record_indicator = null;
    target.rg_look_record = null;

    this.target = null;
  }
}
