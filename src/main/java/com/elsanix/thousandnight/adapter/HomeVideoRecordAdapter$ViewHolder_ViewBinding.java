/*
 * Copies the four row views of a HomeVideoRecordAdapter row into the holder's fields, and later
 * clears them. The constructor looks up each id under the given root view and checks its type, so
 * a layout that lacks one of the ids fails at bind time rather than on first use. unbind nulls the
 * fields and drops the target.
 */
package com.elsanix.thousandnight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class HomeVideoRecordAdapter$ViewHolder_ViewBinding<T extends HomeVideoRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeVideoRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
    // view has another type.
    target.iv_video_record_cover = Utils.findRequiredViewAsType(source, R.id.iv_video_record_cover, "field 'iv_video_record_cover'", ImageView.class);
    target.tv_video_record_name = Utils.findRequiredViewAsType(source, R.id.tv_video_record_name, "field 'tv_video_record_name'", TextView.class);
    target.tv_video_record_look = Utils.findRequiredViewAsType(source, R.id.tv_video_record_look, "field 'tv_video_record_look'", TextView.class);
    target.lin_item = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'lin_item'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_video_record_cover = null;
    target.tv_video_record_name = null;
    target.tv_video_record_look = null;
    target.lin_item = null;

    // Dropping the target is what makes a second unbind throw in the check above, so each binding
    // can be unbound only once.
    this.target = null;
  }
}
