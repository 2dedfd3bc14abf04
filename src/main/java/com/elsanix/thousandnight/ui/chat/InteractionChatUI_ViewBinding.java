/*
 * Binds InteractionChatUI's chat list from its id into xrv_chat; unbind clears that field, and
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

public class InteractionChatUI_ViewBinding<T extends InteractionChatUI> implements Unbinder {
  protected T target;

  @UiThread
  public InteractionChatUI_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if xrv_chat is missing from source or is not an XRecyclerView.
    target.xrv_chat = Utils.findRequiredViewAsType(source, R.id.xrv_chat, "field 'xrv_chat'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_chat = null;

    this.target = null;
  }
}
