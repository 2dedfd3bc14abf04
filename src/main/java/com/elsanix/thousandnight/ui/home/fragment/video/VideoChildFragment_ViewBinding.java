/*
 * Binds a VideoChildFragment to its layout: the list and three sort-related text views go into the
 * target's fields. Clicks on the look label, the comment label and the time row all go to
 * target.sort, which receives the clicked view. Each clickable view is also kept privately so
 * unbind can detach its debounced listener. unbind nulls the fields, removes the listeners and
 * clears target, so calling it twice throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class VideoChildFragment_ViewBinding<T extends VideoChildFragment> implements Unbinder {
  protected T target;

  private View view2131297996;

  private View view2131297994;

  private View view2131297260;

  @UiThread
  public VideoChildFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.xrv_video_child = Utils.findRequiredViewAsType(source, R.id.xrv_video_child, "field 'xrv_video_child'", XRecyclerView.class);
    // One local is reused for each lookup that needs both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_video_look, "field 'tv_video_look' and method 'sort'");
    // castView checks the type of the view already found instead of searching the layout again; a
    // mismatch throws.
    target.tv_video_look = Utils.castView(view, R.id.tv_video_look, "field 'tv_video_look'", TextView.class);
    view2131297996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_comment, "field 'tv_video_comment' and method 'sort'");
    target.tv_video_comment = Utils.castView(view, R.id.tv_video_comment, "field 'tv_video_comment'", TextView.class);
    view2131297994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
    // This label only gets a field; its click is handled by the separate rl_video_time view below,
    // which has no field.
    target.tv_video_time = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tv_video_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_time, "method 'sort'");
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so there is nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_video_child = null;
    target.tv_video_look = null;
    target.tv_video_comment = null;
    target.tv_video_time = null;

    // Each listener is removed before its holder is nulled; once nulled, that view can no longer
    // be reached to detach it.
    view2131297996.setOnClickListener(null);
    view2131297996 = null;
    view2131297994.setOnClickListener(null);
    view2131297994 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;

    this.target = null;
  }
}
