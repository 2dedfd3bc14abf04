/*
 * Looks up seven views by id in the given view and assigns each to the matching MusicClipActivity
 * field, with its type checked; unbind sets all seven back to null and drops the target.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class MusicClipActivity_ViewBinding<T extends MusicClipActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MusicClipActivity_ViewBinding(T target, View source) {
    this.target = target;

    // tv_selectlocal_music is resolved as an ImageView, so the layout must hold an ImageView or a
    // subclass under this id, despite the tv_ prefix.
    target.tv_selectlocal_music = Utils.findRequiredViewAsType(source, R.id.tv_selectlocal_music, "field 'tv_selectlocal_music'", ImageView.class);
    // Each lookup throws if the id is missing or the view is of another class, and names the field
    // in the message.
    target.tv_carryout = Utils.findRequiredViewAsType(source, R.id.tv_carryout, "field 'tv_carryout'", TextView.class);
    target.tv_cliptotaltime = Utils.findRequiredViewAsType(source, R.id.tv_cliptotaltime, "field 'tv_cliptotaltime'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    // The view must be a SeekBar or a subclass of it.
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_selectlocal_music = null;
    target.tv_carryout = null;
    target.tv_cliptotaltime = null;
    target.tv_total_time = null;
    target.tv_total = null;
    target.iv_play = null;
    target.sb = null;

    // A null target marks the bindings as cleared for the check above.
    this.target = null;
  }
}
