/*
 * Binds VideoPlayUI's ijk_player field from the layout and sends debounced taps on iv_back to its
 * toback method. The back view is kept only so unbind can remove its listener. unbind clears the
 * field and the listener, and throws if called a second time.
 */
package com.elsanix.thousandnight.ui.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.MyIjkVideoView;

public class VideoPlayUI_ViewBinding<T extends VideoPlayUI> implements Unbinder {
  protected T target;

  private View viewIvBack;

  @UiThread
  public VideoPlayUI_ViewBinding(final T target, View source) {
    this.target = target;

    target.ijk_player = Utils.findRequiredViewAsType(source, R.id.ijk_player, "field 'ijk_player'", MyIjkVideoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'toback'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled last, so a repeated call fails here before touching viewIvBack, which is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ijk_player = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
