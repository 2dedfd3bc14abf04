/*
 * Binds SelectMusicActivity's view fields by id to views under a root view. These cover text
 * labels, buttons, a DoubleHeadedDragonBar, and the image controls and labels for the start and
 * end times. unbind nulls them all and can run only once per binder.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.musicclip.bar.DoubleHeadedDragonBar;

/**
 * The type parameter lets the same binder fill a subclass of SelectMusicActivity. Fields are
 * assigned directly, so none of them can be private.
 */
public class SelectMusicActivity_ViewBinding<T extends SelectMusicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectMusicActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view has another class, so the
    // layout must supply every id below.
    target.tv_carryout = Utils.findRequiredViewAsType(source, R.id.tv_carryout, "field 'tv_carryout'", TextView.class);
    target.tv_editduration = Utils.findRequiredViewAsType(source, R.id.tv_editduration, "field 'tv_editduration'", TextView.class);
    target.bt_fade_in = Utils.findRequiredViewAsType(source, R.id.bt_fade_in, "field 'bt_fade_in'", Button.class);
    target.bt_fade_out = Utils.findRequiredViewAsType(source, R.id.bt_fade_out, "field 'bt_fade_out'", Button.class);
    target.bt_blank = Utils.findRequiredViewAsType(source, R.id.bt_blank, "field 'bt_blank'", Button.class);
    // The bar is looked up as DoubleHeadedDragonBar, so the view with id bar must be that class or
    // a subclass.
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", DoubleHeadedDragonBar.class);
    target.tv_musicname = Utils.findRequiredViewAsType(source, R.id.tv_musicname, "field 'tv_musicname'", TextView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.iv_music_play_img = Utils.findRequiredViewAsType(source, R.id.iv_music_play_img, "field 'iv_music_play_img'", ImageView.class);
    target.iv_start_addfen = Utils.findRequiredViewAsType(source, R.id.iv_start_addfen, "field 'iv_start_addfen'", ImageView.class);
    target.iv_start_addmiao = Utils.findRequiredViewAsType(source, R.id.iv_start_addmiao, "field 'iv_start_addmiao'", ImageView.class);
    // These two fields take the ids iv_start_jiafen and iv_start_jiamiao, not ids matching their
    // own names. Renaming either id in the layout means changing these lines.
    target.iv_start_jianfen = Utils.findRequiredViewAsType(source, R.id.iv_start_jiafen, "field 'iv_start_jianfen'", ImageView.class);
    target.iv_start_jianmiao = Utils.findRequiredViewAsType(source, R.id.iv_start_jiamiao, "field 'iv_start_jianmiao'", ImageView.class);
    target.tv_yixuan = Utils.findRequiredViewAsType(source, R.id.tv_yixuan, "field 'tv_yixuan'", TextView.class);
    target.tv_end_fen = Utils.findRequiredViewAsType(source, R.id.tv_end_fen, "field 'tv_end_fen'", TextView.class);
    target.tv_end_miao = Utils.findRequiredViewAsType(source, R.id.tv_end_miao, "field 'tv_end_miao'", TextView.class);
    target.tv_start_fen = Utils.findRequiredViewAsType(source, R.id.tv_start_fen, "field 'tv_start_fen'", TextView.class);
    target.tv_start_miao = Utils.findRequiredViewAsType(source, R.id.tv_start_miao, "field 'tv_start_miao'", TextView.class);
    target.iv_endjianfen = Utils.findRequiredViewAsType(source, R.id.iv_endjianfen, "field 'iv_endjianfen'", ImageView.class);
    target.iv_endjianmiao = Utils.findRequiredViewAsType(source, R.id.iv_endjianmiao, "field 'iv_endjianmiao'", ImageView.class);
    target.iv_end_addfen = Utils.findRequiredViewAsType(source, R.id.iv_end_addfen, "field 'iv_end_addfen'", ImageView.class);
    target.iv_end_addmiao = Utils.findRequiredViewAsType(source, R.id.iv_end_addmiao, "field 'iv_end_addmiao'", ImageView.class);
    // If this last lookup fails, construction throws after all the earlier fields were already
    // assigned.
    target.iv_audition = Utils.findRequiredViewAsType(source, R.id.iv_audition, "field 'iv_audition'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views, so the activity must not
    // use any of them after unbind.
    target.tv_carryout = null;
    target.tv_editduration = null;
    target.bt_fade_in = null;
    target.bt_fade_out = null;
    target.bt_blank = null;
    target.bar = null;
    target.tv_musicname = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.iv_music_play_img = null;
    target.iv_start_addfen = null;
    target.iv_start_addmiao = null;
    target.iv_start_jianfen = null;
    target.iv_start_jianmiao = null;
    target.tv_yixuan = null;
    target.tv_end_fen = null;
    target.tv_end_miao = null;
    target.tv_start_fen = null;
    target.tv_start_miao = null;
    target.iv_endjianfen = null;
    target.iv_endjianmiao = null;
    target.iv_end_addfen = null;
    target.iv_end_addmiao = null;
    target.iv_audition = null;

    // Clearing target last is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
