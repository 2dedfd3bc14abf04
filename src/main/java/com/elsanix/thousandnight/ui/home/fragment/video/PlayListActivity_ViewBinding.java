/*
 * Binds the target's rl field to the RelativeLayout with id R.id.rl in the source view. unbind
 * nulls that field and drops the target, so calling it twice throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.RelativeLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class PlayListActivity_ViewBinding<T extends PlayListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlayListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the target reference is dropped, so the activity keeps no view after
    // unbinding.
    target.rl = null;

    this.target = null;
  }
}
