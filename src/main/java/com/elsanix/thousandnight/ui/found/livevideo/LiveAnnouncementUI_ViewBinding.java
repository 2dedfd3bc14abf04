/*
 * Binds the `xrv_live_announcement` RecyclerView of a LiveAnnouncementUI target from its layout,
 * then clears it on unbind. The constructor must run first, and unbind can succeed only once.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class LiveAnnouncementUI_ViewBinding<T extends LiveAnnouncementUI> implements Unbinder {
  protected T target;

  @UiThread
  public LiveAnnouncementUI_ViewBinding(T target, View source) {
    this.target = target;

    target.xrv_live_announcement = Utils.findRequiredViewAsType(source, R.id.xrv_live_announcement, "field 'xrv_live_announcement'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // `target` is nulled at the end of the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_live_announcement = null;

    this.target = null;
  }
}
