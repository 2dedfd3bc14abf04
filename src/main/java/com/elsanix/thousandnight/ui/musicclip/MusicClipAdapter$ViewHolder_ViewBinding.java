/*
 * Looks up nine views by id in a MusicClipAdapter row and assigns them to the ViewHolder fields,
 * checking each one's class; unbind sets them back to null. MusicClipAdapter.ViewHolder reaches
 * this through ButterKnife.bind in reflectionView, so every id here must exist in
 * layout_item_musicclip.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class MusicClipAdapter$ViewHolder_ViewBinding<T extends MusicClipAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MusicClipAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Any missing id or wrong view class throws while the row is bound, and the quoted field name
    // is put in the message.
    target.tv_serialnumber = Utils.findRequiredViewAsType(source, R.id.tv_serialnumber, "field 'tv_serialnumber'", TextView.class);
    target.tv_isclip = Utils.findRequiredViewAsType(source, R.id.tv_isclip, "field 'tv_isclip'", TextView.class);
    target.tv_musicname = Utils.findRequiredViewAsType(source, R.id.tv_musicname, "field 'tv_musicname'", TextView.class);
    target.tv_musictime = Utils.findRequiredViewAsType(source, R.id.tv_musictime, "field 'tv_musictime'", TextView.class);
    // ll_pays must be a LinearLayout or a subclass.
    target.ll_pays = Utils.findRequiredViewAsType(source, R.id.ll_pays, "field 'll_pays'", LinearLayout.class);
    // tv_up, tv_down and tv_select are resolved as ImageView despite their tv_ prefix.
    target.tv_up = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tv_up'", ImageView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", ImageView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", ImageView.class);
    target.iv_copy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_serialnumber = null;
    target.tv_isclip = null;
    target.tv_musicname = null;
    target.tv_musictime = null;
    target.ll_pays = null;
    target.tv_up = null;
    target.tv_down = null;
    target.tv_select = null;
    target.iv_copy = null;

    // A null target marks the bindings as cleared for the check above.
    this.target = null;
  }
}
