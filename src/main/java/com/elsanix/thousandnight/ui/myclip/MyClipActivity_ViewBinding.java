/*
 * Binds views from a source layout onto the fields of a MyClipActivity and attaches debounced
 * click listeners that forward taps to its onPay, toshare, next and backM methods. The constructor
 * does all binding in one pass. unbind reverses it by clearing the activity's view fields,
 * detaching the four listeners and dropping the target. A second unbind throws
 * IllegalStateException because target is null by then.
 */
package com.elsanix.thousandnight.ui.myclip;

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

public class MyClipActivity_ViewBinding<T extends MyClipActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * These four fields keep each view that got a click listener so unbind can detach it: this one
   * holds iv_pay, then iv_right, iv_music_back and iv_music_next below.
   */
  private View view2131296767;

  private View view2131296784;

  private View view2131296749;

  private View view2131296753;

  @UiThread
  public MyClipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent from source or the
    // view has another class.
    target.ll_menu_bottom = Utils.findRequiredViewAsType(source, R.id.ll_menu_bottom, "field 'll_menu_bottom'", LinearLayout.class);
    target.iv_showmusic = Utils.findRequiredViewAsType(source, R.id.iv_showmusic, "field 'iv_showmusic'", ImageView.class);
    target.rv_local_music = Utils.findRequiredViewAsType(source, R.id.rv_local_music, "field 'rv_local_music'", XRecyclerView.class);
    target.tv_music_bottom_name = Utils.findRequiredViewAsType(source, R.id.tv_music_bottom_name, "field 'tv_music_bottom_name'", TextView.class);
    target.tv_music_bottom_singer = Utils.findRequiredViewAsType(source, R.id.tv_music_bottom_singer, "field 'tv_music_bottom_singer'", TextView.class);
    target.sb_music = Utils.findRequiredViewAsType(source, R.id.sb_music, "field 'sb_music'", SeekBar.class);
    // iv_pay is both a field and a click target, so it is looked up once as a plain View, cast for
    // the field, and kept uncast for the listener.
    View view = Utils.findRequiredView(source, R.id.iv_pay, "field 'iv_pay' and method 'onPay'");
    target.iv_pay = Utils.castView(view, R.id.iv_pay, "field 'iv_pay'", ImageView.class);
    view2131296767 = view;
    // The debouncing listener keeps rapid repeated taps from calling onPay several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay(p0);
      }
    });
    target.iv_list = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'iv_list'", ImageView.class);
    target.lin_operate = Utils.findRequiredViewAsType(source, R.id.lin_operate, "field 'lin_operate'", LinearLayout.class);
    // iv_right gets no field; only its click is bound, and toshare takes no view argument.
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
    // Works on a local copy so the null check and the clearing below use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_menu_bottom = null;
    target.iv_showmusic = null;
    target.rv_local_music = null;
    target.tv_music_bottom_name = null;
    target.tv_music_bottom_singer = null;
    target.sb_music = null;
    target.iv_pay = null;
    target.iv_list = null;
    target.lin_operate = null;

    // Listeners are detached before their views are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from the views.
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;

    // Cleared last; from here on any further unbind call throws.
    this.target = null;
  }
}
