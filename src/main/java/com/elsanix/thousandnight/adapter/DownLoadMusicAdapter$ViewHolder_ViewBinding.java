/*
 * Binds the eight views of a downloaded-music row to the view holder's fields by id, and clears
 * them on unbind. The constructor looks up each id under source, checks its type and stores it in
 * the target. unbind nulls every field and then the target reference, so it works exactly once and
 * a second call throws.
 */
package com.elsanix.thousandnight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class DownLoadMusicAdapter$ViewHolder_ViewBinding<T extends DownLoadMusicAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled; null after unbind, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public DownLoadMusicAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the stated type; the quoted text names the
    // field in that error.
    target.iv_item_music_play = Utils.findRequiredViewAsType(source, R.id.iv_item_music_play, "field 'iv_item_music_play'", ImageView.class);
    target.tv_item_music_play = Utils.findRequiredViewAsType(source, R.id.tv_item_music_play, "field 'tv_item_music_play'", TextView.class);
    target.tv_item_music_play_name = Utils.findRequiredViewAsType(source, R.id.tv_item_music_play_name, "field 'tv_item_music_play_name'", TextView.class);
    target.ch_chooses = Utils.findRequiredViewAsType(source, R.id.ch_chooses, "field 'ch_chooses'", CheckBox.class);
    target.rl_chooses = Utils.findRequiredViewAsType(source, R.id.rl_chooses, "field 'rl_chooses'", RelativeLayout.class);
    target.lin_item = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'lin_item'", LinearLayout.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tv_exports = Utils.findRequiredViewAsType(source, R.id.tv_exports, "field 'tv_exports'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_item_music_play = null;
    target.tv_item_music_play = null;
    target.tv_item_music_play_name = null;
    target.ch_chooses = null;
    target.rl_chooses = null;
    target.lin_item = null;
    target.iv_more = null;
    target.tv_exports = null;

    // Cleared last, after the fields, so the null check above only trips once all views are
    // released.
    this.target = null;
  }
}
