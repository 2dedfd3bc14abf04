/*
 * Connects a DownloadListUI to its layout: each bound field is looked up in the source view and
 * cast to its declared type. A click listener on ll_right calls delete(). unbind reverses all of
 * this and may run only once.
 */
package com.elsanix.thousandnight.ui.home.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class DownloadListUI_ViewBinding<T extends DownloadListUI> implements Unbinder {
  protected T target;

  /**
   * Holds the ll_right view only so unbind can detach its listener, since the activity keeps no
   * field for it.
   */
  private View view2131296991;

  @UiThread
  public DownloadListUI_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here instead of leaving
    // a null field.
    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_titles'", TextView.class);
    target.xrv_download = Utils.findRequiredViewAsType(source, R.id.xrv_download, "field 'xrv_download'", XRecyclerView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.ll_download_delete = Utils.findRequiredViewAsType(source, R.id.ll_download_delete, "field 'll_download_delete'", LinearLayout.class);
    view2131296991 = Utils.findRequiredView(source, R.id.ll_right, "method 'delete'");
    // The debouncing listener drops further clicks until the main thread re-enables it, so a
    // double tap calls delete() once.
    view2131296991.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_course = null;
    target.tv_titles = null;
    target.xrv_download = null;
    target.iv_right = null;
    target.tv_course = null;
    target.tv_video = null;
    target.tv_right = null;
    target.ll_download_delete = null;

    // Detaching the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    view2131296991.setOnClickListener(null);
    view2131296991 = null;

    this.target = null;
  }
}
