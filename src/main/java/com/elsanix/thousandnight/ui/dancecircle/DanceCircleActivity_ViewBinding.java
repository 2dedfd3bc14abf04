/*
 * ButterKnife binding that routes clicks on the lin_tologin view to DanceCircleActivity.tologin
 * and detaches that listener on unbind.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class DanceCircleActivity_ViewBinding<T extends DanceCircleActivity> implements Unbinder {
  protected T target;

  /**
   * The view is kept only so unbind can remove its click listener.
   */
  private View tologinView;

  @UiThread
  public DanceCircleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_tologin, "method 'tologin'");
    tologinView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a quick double tap calls tologin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tologin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    tologinView.setOnClickListener(null);
    tologinView = null;

    this.target = null;
  }
}
