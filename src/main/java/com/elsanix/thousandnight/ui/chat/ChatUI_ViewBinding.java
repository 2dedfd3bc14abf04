/*
 * Binds ChatUI's views. The constructor finds each view by id in source and stores it in the
 * target's field, and it routes clicks on the send button to target.onClick. unbind clears those
 * fields and the click listener, and it may run only once: a second call throws because target is
 * already null.
 */
package com.elsanix.thousandnight.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

public class ChatUI_ViewBinding<T extends ChatUI> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can take the listener off the send button.
   */
  private View viewBtnSend;

  @UiThread
  public ChatUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or its view is not of the given type.
    target.v_bottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'v_bottom'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.xrv_chat = Utils.findRequiredViewAsType(source, R.id.xrv_chat, "field 'xrv_chat'", XRecyclerView.class);
    target.et_replay_content = Utils.findRequiredViewAsType(source, R.id.et_replay_content, "field 'et_replay_content'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    viewBtnSend = view;
    // Drops further taps until clicks are enabled again on the next main-thread pass, so a quick
    // double tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.v_bottom = null;
    target.ll_root = null;
    target.xrv_chat = null;
    target.et_replay_content = null;

    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;

    this.target = null;
  }
}
