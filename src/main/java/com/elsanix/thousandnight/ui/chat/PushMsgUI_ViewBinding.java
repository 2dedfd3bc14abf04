/*
 * Binds PushMsgUI's message list from its id into xrv_push_msg; unbind clears that field, and
 * unbinding twice throws.
 */
package com.elsanix.thousandnight.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class PushMsgUI_ViewBinding<T extends PushMsgUI> implements Unbinder {
  protected T target;

  @UiThread
  public PushMsgUI_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if xrv_push_msg is missing from source or is not an XRecyclerView.
    target.xrv_push_msg = Utils.findRequiredViewAsType(source, R.id.xrv_push_msg, "field 'xrv_push_msg'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_push_msg = null;

    this.target = null;
  }
}
