/*
 * Binds a ReplayUI to its layout by finding views in a source view. It stores the reply list and
 * the emoji-aware text input in the target's fields. It also attaches a debounced click on the
 * publish view that calls target.publish(). The constructor must run before unbind, which reverses
 * every step, and a second unbind throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

public class ReplayUI_ViewBinding<T extends ReplayUI> implements Unbinder {
  protected T target;

  private View view2131297912;

  @UiThread
  public ReplayUI_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type; the quoted text only names
    // the field in that error.
    target.xrv_replay = Utils.findRequiredViewAsType(source, R.id.xrv_replay, "field 'xrv_replay'", XRecyclerView.class);
    target.et_replay_content = Utils.findRequiredViewAsType(source, R.id.et_replay_content, "field 'et_replay_content'", ContainsEmojiEditText.class);
    // Kept in a field only so unbind can remove its listener, since the target holds no reference
    // to it.
    view2131297912 = Utils.findRequiredView(source, R.id.tv_replay_publish, "method 'publish'");
    view2131297912.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_replay = null;
    target.et_replay_content = null;

    // Detaching first stops a late click from calling publish on a target whose fields are already
    // null.
    view2131297912.setOnClickListener(null);
    view2131297912 = null;

    this.target = null;
  }
}
