/*
 * Binds ActivityInrUI's tv_content field to the layout's tv_content TextView; unbind clears that
 * field and the stored target, and a second unbind throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui.found.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class ActivityInrUI_ViewBinding<T extends ActivityInrUI> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityInrUI_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_content = null;

    this.target = null;
  }
}
