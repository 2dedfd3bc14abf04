/*
 * Butter Knife view binding for CourseActivity. The constructor looks up the download list and the
 * delete bar in the source view and assigns them to the activity's fields, and it fails if either
 * id is missing or has the wrong type. unbind clears both fields and the target reference; a
 * second call throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class CourseActivity_ViewBinding<T extends CourseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.xrv_download = Utils.findRequiredViewAsType(source, R.id.xrv_download, "field 'xrv_download'", XRecyclerView.class);
    target.ll_download_delete = Utils.findRequiredViewAsType(source, R.id.ll_download_delete, "field 'll_download_delete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_download = null;
    target.ll_download_delete = null;

    this.target = null;
  }
}
