/*
 * Binds the seven views of a local-music row to the matching fields of a
 * LocalMusicAdapter.ViewHolder, and later clears them. The constructor finds each id under the
 * source view and casts it to the field's type through ButterKnife's required-view lookup, which
 * fails if a view is absent. Calling unbind nulls every bound field and then the target, so the
 * target is cleared exactly once.
 */
package com.elsanix.thousandnight.adapter;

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

public class LocalMusicAdapter$ViewHolder_ViewBinding<T extends LocalMusicAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being bound; it stays set until unbind runs, and null here means the bindings were
   * already cleared.
   */
  protected T target;

  @UiThread
  public LocalMusicAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_item_music_play = Utils.findRequiredViewAsType(source, R.id.iv_item_music_play, "field 'iv_item_music_play'", ImageView.class);
    target.tv_item_music_play = Utils.findRequiredViewAsType(source, R.id.tv_item_music_play, "field 'tv_item_music_play'", TextView.class);
    target.tv_item_music_play_name = Utils.findRequiredViewAsType(source, R.id.tv_item_music_play_name, "field 'tv_item_music_play_name'", TextView.class);
    target.ch_chooses = Utils.findRequiredViewAsType(source, R.id.ch_chooses, "field 'ch_chooses'", CheckBox.class);
    target.rl_chooses = Utils.findRequiredViewAsType(source, R.id.rl_chooses, "field 'rl_chooses'", RelativeLayout.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.iv_vocal = Utils.findRequiredViewAsType(source, R.id.iv_vocal, "field 'iv_vocal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here with an exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_item_music_play = null;
    target.tv_item_music_play = null;
    target.tv_item_music_play_name = null;
    target.ch_chooses = null;
    target.rl_chooses = null;
    target.iv_more = null;
    target.iv_vocal = null;

    // Dropping the reference lets the holder be collected and makes any later unbind call fail the
    // guard above.
    this.target = null;
  }
}
