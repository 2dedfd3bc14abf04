/*
 * Wires SongSheetUI's views and click handlers to a root view using ButterKnife's helpers, and
 * undoes that wiring in unbind. The constructor finds each required view by id, stores nine of
 * them in fields of the target, and attaches debouncing click listeners to six views that call the
 * target's handler methods. Each clicked view is also kept in a private field so unbind can remove
 * its listener. unbind can succeed only once: it throws if the target is already cleared, and
 * afterwards the target holds none of these view references.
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

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class SongSheetUI_ViewBinding<T extends SongSheetUI> implements Unbinder {
  /**
   * The screen whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the five view fields
   * below.
   */
  private View view2131296767;

  private View view2131297943;

  private View view2131297637;

  private View view2131296784;

  private View view2131296753;

  private View view2131296749;

  /**
   * Must run on the UI thread; each findRequired call throws, naming the field or method, if its
   * id is missing from source, so the layout must contain every id used here.
   */
  @UiThread
  public SongSheetUI_ViewBinding(final T target, View source) {
    this.target = target;

    target.rv_local_music = Utils.findRequiredViewAsType(source, R.id.rv_local_music, "field 'rv_local_music'", XRecyclerView.class);
    View view;
    // iv_pay is both a field and a click target, so it is found once as a plain View, then cast to
    // ImageView and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_pay, "field 'iv_pay' and method 'onPay'");
    target.iv_pay = Utils.castView(view, R.id.iv_pay, "field 'iv_pay'", ImageView.class);
    view2131296767 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls onPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only onPay receives the clicked view; the other handlers take no arguments.
        target.onPay(p0);
      }
    });
    target.iv_showmusic = Utils.findRequiredViewAsType(source, R.id.iv_showmusic, "field 'iv_showmusic'", ImageView.class);
    target.tv_music_bottom_name = Utils.findRequiredViewAsType(source, R.id.tv_music_bottom_name, "field 'tv_music_bottom_name'", TextView.class);
    target.tv_music_bottom_singer = Utils.findRequiredViewAsType(source, R.id.tv_music_bottom_singer, "field 'tv_music_bottom_singer'", TextView.class);
    target.sb_music = Utils.findRequiredViewAsType(source, R.id.sb_music, "field 'sb_music'", SeekBar.class);
    target.iv_list = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'iv_list'", ImageView.class);
    target.lin_operate = Utils.findRequiredViewAsType(source, R.id.lin_operate, "field 'lin_operate'", LinearLayout.class);
    target.ll_menu_bottom = Utils.findRequiredViewAsType(source, R.id.ll_menu_bottom, "field 'll_menu_bottom'", LinearLayout.class);
    // The next five views are found only to attach listeners; the target keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_song_sheet_add, "method 'addSheet'");
    view2131297943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSheet();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onDownLoad'");
    view2131297637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownLoad();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'toshare'");
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toshare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_next, "method 'next'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_back, "method 'backM'");
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Guards against a second call, when this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets these views be released while the screen object itself lives on.
    target.rv_local_music = null;
    target.iv_pay = null;
    target.iv_showmusic = null;
    target.tv_music_bottom_name = null;
    target.tv_music_bottom_singer = null;
    target.sb_music = null;
    target.iv_list = null;
    target.lin_operate = null;
    target.ll_menu_bottom = null;

    // Each listener holds target, so it is removed before the view reference is dropped.
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131297943.setOnClickListener(null);
    view2131297943 = null;
    view2131297637.setOnClickListener(null);
    view2131297637 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;

    // Cleared last, so the null check above fails on any later call.
    this.target = null;
  }
}
