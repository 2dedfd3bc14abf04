/*
 * Connects ReleasePartnerActivity's view fields to the views of a layout by id and routes taps on
 * the confirm view to target.release(). The constructor looks up each required view, casting it to
 * TextView or EditText, and keeps the confirm view so unbind can detach its listener. unbind nulls
 * every field it set and the stored target, so a second call throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui.findpartner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class ReleasePartnerActivity_ViewBinding<T extends ReleasePartnerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewConfirmrelease;

  @UiThread
  public ReleasePartnerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with a message naming both the field and the
    // release method.
    view = Utils.findRequiredView(source, R.id.tv_Confirmrelease, "field 'tv_Confirmrelease' and method 'release'");
    target.tv_Confirmrelease = Utils.castView(view, R.id.tv_Confirmrelease, "field 'tv_Confirmrelease'", TextView.class);
    viewConfirmrelease = view;
    // The debouncing listener drops taps that follow too quickly, so one double tap does not run
    // release twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release();
      }
    });
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
    target.tv_dancetime = Utils.findRequiredViewAsType(source, R.id.tv_dancetime, "field 'tv_dancetime'", TextView.class);
    // The two editable fields are bound as EditText; the remaining views are TextViews.
    target.et_school = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'et_school'", EditText.class);
    target.et_explain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'et_explain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_Confirmrelease = null;
    target.tv_age = null;
    target.tv_sex = null;
    target.tv_height = null;
    target.tv_city = null;
    target.tv_level = null;
    target.tv_profession = null;
    target.tv_dancetime = null;
    target.et_school = null;
    target.et_explain = null;

    // Detaching the listener stops the view from keeping the target reachable after unbinding.
    viewConfirmrelease.setOnClickListener(null);
    viewConfirmrelease = null;

    this.target = null;
  }
}
