/*
 * Binds the music play screen's views to fields on the target and wires their clicks to its
 * handler methods, following ButterKnife's generated pattern. The constructor looks up each view
 * by id in source and stores it on target. For each clickable view it also keeps a private
 * reference so unbind can remove the listener later. unbind must run once, after the constructor:
 * it nulls the target's view fields, detaches every listener and clears target, and a second call
 * throws.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class MusicPlayUI_ViewBinding<T extends MusicPlayUI> implements Unbinder {
  /**
   * The bound screen; it is set to null at the end of unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These private copies of the clickable views exist only so unbind can clear their listeners.
   * For next, back and right, which have no field on target, this is the only reference kept.
   */
  private View tvMusicVocalbeatView;

  private View ivMusicBeatView;

  private View tvVolumeView;

  private View ivPayView;

  private View ivMusicChangeView;

  private View ivMusicPlayShowView;

  private View ivNextView;

  private View ivBackView;

  private View ivRightView;

  /**
   * Touches views and sets listeners, so it must run on the UI thread. Any id missing from source
   * makes findRequiredView throw with the field and method named in the message, so the layout and
   * the target must match.
   */
  @UiThread
  public MusicPlayUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_music_vocalbeat, "field 'tv_music_vocalbeat' and method 'vocalbeat'");
    target.tv_music_vocalbeat = Utils.castView(view, R.id.tv_music_vocalbeat, "field 'tv_music_vocalbeat'", TextView.class);
    tvMusicVocalbeatView = view;
    // A DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // a quick double tap calls vocalbeat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vocalbeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_beat, "field 'iv_music_beat' and method 'beat'");
    // The view with id iv_music_beat is cast to TextView, so the layout must hold a TextView or a
    // subclass there or castView throws.
    target.iv_music_beat = Utils.castView(view, R.id.iv_music_beat, "field 'iv_music_beat'", TextView.class);
    ivMusicBeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volume, "field 'tv_volume' and method 'volume'");
    target.tv_volume = Utils.castView(view, R.id.tv_volume, "field 'tv_volume'", TextView.class);
    tvVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.volume();
      }
    });
    // Views with no click handler use findRequiredViewAsType and keep no private reference,
    // because unbind only has to null the target field for them.
    target.iv_music_play_img = Utils.findRequiredViewAsType(source, R.id.iv_music_play_img, "field 'iv_music_play_img'", ImageView.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", TextView.class);
    target.iv_download = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'iv_download'", TextView.class);
    target.iv_music_play_cover = Utils.findRequiredViewAsType(source, R.id.iv_music_play_cover, "field 'iv_music_play_cover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pay, "field 'iv_pay' and method 'onPay'");
    target.iv_pay = Utils.castView(view, R.id.iv_pay, "field 'iv_pay'", ImageView.class);
    ivPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onPay is the only handler here that receives the clicked view.
        target.onPay(p0);
      }
    });
    target.sb_music = Utils.findRequiredViewAsType(source, R.id.sb_music, "field 'sb_music'", SeekBar.class);
    target.tv_music_duration = Utils.findRequiredViewAsType(source, R.id.tv_music_duration, "field 'tv_music_duration'", TextView.class);
    target.tv_music_current = Utils.findRequiredViewAsType(source, R.id.tv_music_current, "field 'tv_music_current'", TextView.class);
    target.tv_as = Utils.findRequiredViewAsType(source, R.id.tv_as, "field 'tv_as'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_js = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tv_js'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_music_change, "field 'iv_music_change' and method 'tochange'");
    target.iv_music_change = Utils.castView(view, R.id.iv_music_change, "field 'iv_music_change'", ImageView.class);
    ivMusicChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tochange();
      }
    });
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SeekBar.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_music_play_show, "field 'iv_music_play_show' and method 'show'");
    target.iv_music_play_show = Utils.castView(view, R.id.iv_music_play_show, "field 'iv_music_play_show'", ImageView.class);
    ivMusicPlayShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show();
      }
    });
    // This binding is for the click only: the view is not stored on target, so unbind only clears
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'next'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backM'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backM();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'toshare'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toshare();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the screen drop its views once it is unbound.
    target.tv_music_vocalbeat = null;
    target.iv_music_beat = null;
    target.tv_volume = null;
    target.iv_music_play_img = null;
    target.iv_zan = null;
    target.iv_download = null;
    target.iv_music_play_cover = null;
    target.iv_pay = null;
    target.sb_music = null;
    target.tv_music_duration = null;
    target.tv_music_current = null;
    target.tv_as = null;
    target.tv_speed = null;
    target.tv_js = null;
    target.iv_music_change = null;
    target.sb = null;
    target.tv_reset = null;
    target.iv_music_play_show = null;

    // Removing each listener breaks the chain from view to listener to target, so the views no
    // longer keep the screen reachable.
    tvMusicVocalbeatView.setOnClickListener(null);
    tvMusicVocalbeatView = null;
    ivMusicBeatView.setOnClickListener(null);
    ivMusicBeatView = null;
    tvVolumeView.setOnClickListener(null);
    tvVolumeView = null;
    ivPayView.setOnClickListener(null);
    ivPayView = null;
    ivMusicChangeView.setOnClickListener(null);
    ivMusicChangeView = null;
    ivMusicPlayShowView.setOnClickListener(null);
    ivMusicPlayShowView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    this.target = null;
  }
}
