/*
 * Copies the fragment's chat list and not-logged-in views into its fields and routes clicks on
 * lin_tologin to tologin through a debouncing listener; unbind reverses all of this, and a second
 * call throws.
 */
package com.elsanix.thousandnight.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

/**
 * ChatFragment的ViewBinding
 */

public class ChatFragment_ViewBinding<T extends ChatFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View view2131296858;

  @UiThread
  public ChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source, so a layout without these
    // views fails at bind time.
    target.xrv_chat = Utils.findRequiredViewAsType(source, R.id.xrv_chat, "field 'xrv_chat'", XRecyclerView.class);
    target.lin_nologin = Utils.findRequiredViewAsType(source, R.id.lin_nologin, "field 'lin_nologin'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_tologin, "method 'tologin'");
    view2131296858 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.xrv_chat = null;
    target.lin_nologin = null;

    view2131296858.setOnClickListener(null);
    view2131296858 = null;

    this.target = null;
  }
}
