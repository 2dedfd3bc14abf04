/*
 * Finds views under a source view, stores them in the target's fields, and attaches debounced
 * click listeners that call the target's pay, next and back methods. unbind reverses this work.
 * The constructor must run first. unbind works only once, because it clears target and a later
 * call throws IllegalStateException. The three view fields keep the clickable views only so that
 * unbind can detach their listeners.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class LocalMusicUI_ViewBinding<T extends LocalMusicUI> implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  private View view2131296767;

  private View view2131296753;

  private View view2131296749;

  @UiThread
  public LocalMusicUI_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong class. The
    // quoted string names the field in that error.
    target.rv_local_music = Utils.findRequiredViewAsType(source, R.id.rv_local_music, "field 'rv_local_music'", RecyclerView.class);
    target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
    target.sb_music = Utils.findRequiredViewAsType(source, R.id.sb_music, "field 'sb_music'", SeekBar.class);
    // The pay view is both a field and a click target. It is looked up once, kept for unbind, then
    // cast for the field.
    view2131296767 = Utils.findRequiredView(source, R.id.iv_pay, "field 'iv_pay' and method 'onPay'");
    target.iv_pay = Utils.castView(view2131296767, R.id.iv_pay, "field 'iv_pay'", ImageView.class);
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onPay only
    // once.
    view2131296767.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay(p0);
      }
    });
    target.iv_showmusic = Utils.findRequiredViewAsType(source, R.id.iv_showmusic, "field 'iv_showmusic'", ImageView.class);
    target.tv_music_bottom_name = Utils.findRequiredViewAsType(source, R.id.tv_music_bottom_name, "field 'tv_music_bottom_name'", TextView.class);
    target.tv_music_bottom_singer = Utils.findRequiredViewAsType(source, R.id.tv_music_bottom_singer, "field 'tv_music_bottom_singer'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.ll_menu_bottom = Utils.findRequiredViewAsType(source, R.id.ll_menu_bottom, "field 'll_menu_bottom'", LinearLayout.class);
    // Next and back have click handlers but no target fields. The kept view reference is the only
    // thing that lets unbind detach them.
    view2131296753 = Utils.findRequiredView(source, R.id.iv_music_next, "method 'next'");
    view2131296753.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view2131296749 = Utils.findRequiredView(source, R.id.iv_music_back, "method 'backM'");
    view2131296749.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backM();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of touching a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_local_music = null;
    target.tv_play = null;
    target.sb_music = null;
    target.iv_pay = null;
    target.iv_showmusic = null;
    target.tv_music_bottom_name = null;
    target.tv_music_bottom_singer = null;
    target.editText = null;
    target.ll_menu_bottom = null;

    // Listeners are removed before the references are dropped, so the views stop holding listener
    // objects that capture target.
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;

    // Cleared last so that the guard above passes only once.
    this.target = null;
  }
}
