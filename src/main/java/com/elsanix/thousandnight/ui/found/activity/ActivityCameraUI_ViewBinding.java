/*
 * Butter Knife binder for ActivityCameraUI. The constructor finds the view with id jcameraview in
 * source and stores it as the target's mjCameraView, and unbind clears that field and the target
 * reference.
 */
package com.elsanix.thousandnight.ui.found.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.elsanix.thousandnight.R;

public class ActivityCameraUI_ViewBinding<T extends ActivityCameraUI> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityCameraUI_ViewBinding(T target, View source) {
    this.target = target;

    target.mjCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'mjCameraView'", JCameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mjCameraView = null;

    this.target = null;
  }
}
