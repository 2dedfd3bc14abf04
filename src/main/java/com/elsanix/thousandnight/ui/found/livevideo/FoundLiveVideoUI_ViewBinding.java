/*
 * Binds FoundLiveVideoUI's view fields to views found by id under the given root and routes clicks
 * on ll_right to the target's right() method. unbind undoes this by nulling each field and
 * detaching the listener, and it may be called only once.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class FoundLiveVideoUI_ViewBinding<T extends FoundLiveVideoUI> implements Unbinder {
  protected T target;

  /**
   * The ll_right view is kept in a field so that unbind can remove the click listener it was
   * given.
   */
  private View llRight;

  @UiThread
  public FoundLiveVideoUI_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is absent from the layout, and its description
    // string is used in that error message.
    target.xrv_found_live_video = Utils.findRequiredViewAsType(source, R.id.xrv_found_live_video, "field 'xrv_found_live_video'", XRecyclerView.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.live_list_whole = Utils.findRequiredViewAsType(source, R.id.live_list_whole, "field 'live_list_whole'", TextView.class);
    target.live_list_in = Utils.findRequiredViewAsType(source, R.id.live_list_in, "field 'live_list_in'", TextView.class);
    target.live_list_tobebroadcast = Utils.findRequiredViewAsType(source, R.id.live_list_tobebroadcast, "field 'live_list_tobebroadcast'", TextView.class);
    target.live_list_playback = Utils.findRequiredViewAsType(source, R.id.live_list_playback, "field 'live_list_playback'", TextView.class);
    llRight = Utils.findRequiredView(source, R.id.ll_right, "method 'right'");
    // The debouncing listener ignores a rapid second tap, so right() is not run twice for one
    // burst of taps.
    llRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_found_live_video = null;
    target.v_line = null;
    target.live_list_whole = null;
    target.live_list_in = null;
    target.live_list_tobebroadcast = null;
    target.live_list_playback = null;

    // Removing the listener drops the anonymous class's reference to the target.
    llRight.setOnClickListener(null);
    llRight = null;

    this.target = null;
  }
}
