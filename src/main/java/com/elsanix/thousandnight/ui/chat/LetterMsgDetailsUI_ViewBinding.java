/*
 * Wires the two TextViews of LetterMsgDetailsUI to their fields by id in the constructor and
 * clears them in unbind. findRequiredViewAsType fails if a view is missing or of another type. A
 * second unbind throws IllegalStateException because the first one sets target to null.
 */
package com.elsanix.thousandnight.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class LetterMsgDetailsUI_ViewBinding<T extends LetterMsgDetailsUI> implements Unbinder {
  protected T target;

  @UiThread
  public LetterMsgDetailsUI_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    target.tv_dcontent = Utils.findRequiredViewAsType(source, R.id.tv_dcontent, "field 'tv_dcontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_createtime = null;
    target.tv_dcontent = null;

    this.target = null;
  }
}
