/*
 * Connects a DownloadUI to its layout. It binds two recycler views, the header views and the
 * delete panel. tv_course and tv_video are both fields and click targets, calling tocourse() and
 * tovideo(), and ll_right calls delete(). unbind nulls every field, detaches the three listeners
 * and clears target, so it may run only once.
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

public class DownloadUI_ViewBinding<T extends DownloadUI> implements Unbinder {
  protected T target;

  /**
   * The three view fields keep the clicked views so unbind can detach their listeners.
   */
  private View view2131297543;

  private View view2131297992;

  private View view2131296991;

  @UiThread
  public DownloadUI_ViewBinding(final T target, View source) {
    this.target = target;

    target.xrv_download = Utils.findRequiredViewAsType(source, R.id.xrv_download, "field 'xrv_download'", XRecyclerView.class);
    target.xrv_download_vedio = Utils.findRequiredViewAsType(source, R.id.xrv_download_vedio, "field 'xrv_download_vedio'", XRecyclerView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.ll_download_delete = Utils.findRequiredViewAsType(source, R.id.ll_download_delete, "field 'll_download_delete'", LinearLayout.class);
    // The view is looked up once, then cast into the field and also given a listener, because it
    // is both a field and a click target.
    view2131297543 = Utils.findRequiredView(source, R.id.tv_course, "field 'tv_course' and method 'tocourse'");
    target.tv_course = Utils.castView(view2131297543, R.id.tv_course, "field 'tv_course'", TextView.class);
    view2131297543.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tocourse();
      }
    });
    view2131297992 = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'tovideo'");
    target.tv_video = Utils.castView(view2131297992, R.id.tv_video, "field 'tv_video'", TextView.class);
    view2131297992.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tovideo();
      }
    });
    // ll_right is only a click target, so it is stored here and not assigned to the activity.
    view2131296991 = Utils.findRequiredView(source, R.id.ll_right, "method 'delete'");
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
    // Calling unbind twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_download = null;
    target.xrv_download_vedio = null;
    target.iv_right = null;
    target.tv_right = null;
    target.ll_download_delete = null;
    target.tv_course = null;
    target.tv_video = null;

    // Each listener is removed before the reference is dropped, so none of the views keeps the
    // activity reachable.
    view2131297543.setOnClickListener(null);
    view2131297543 = null;
    view2131297992.setOnClickListener(null);
    view2131297992 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;

    this.target = null;
  }
}
