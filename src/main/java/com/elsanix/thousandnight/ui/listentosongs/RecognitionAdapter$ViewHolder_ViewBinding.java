/*
 * Butter Knife binding for RecognitionAdapter.ViewHolder: the constructor finds the five row views
 * in the item view and assigns them to the holder's fields. unbind nulls those fields and the
 * target reference.
 */
package com.elsanix.thousandnight.ui.listentosongs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class RecognitionAdapter$ViewHolder_ViewBinding<T extends RecognitionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecognitionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or has another view type,
    // so layout and field types must match.
    target.tv_songname = Utils.findRequiredViewAsType(source, R.id.tv_songname, "field 'tv_songname'", TextView.class);
    target.iv_palyandpause = Utils.findRequiredViewAsType(source, R.id.iv_palyandpause, "field 'iv_palyandpause'", CheckBox.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    // rl_item is bound to the view with id rl.
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl_item'", RelativeLayout.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_songname = null;
    target.iv_palyandpause = null;
    target.iv_more = null;
    target.rl_item = null;
    target.tv_add = null;

    this.target = null;
  }
}
