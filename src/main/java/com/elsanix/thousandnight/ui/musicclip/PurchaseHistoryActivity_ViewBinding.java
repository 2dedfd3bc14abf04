/*
 * Butter Knife binding for PurchaseHistoryActivity: the constructor sets rv_puchasehistory to the
 * required ListView in source, and unbind() clears both the field and the target.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class PurchaseHistoryActivity_ViewBinding<T extends PurchaseHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PurchaseHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_puchasehistory = Utils.findRequiredViewAsType(source, R.id.rv_puchasehistory, "field 'rv_puchasehistory'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_puchasehistory = null;

    this.target = null;
  }
}
