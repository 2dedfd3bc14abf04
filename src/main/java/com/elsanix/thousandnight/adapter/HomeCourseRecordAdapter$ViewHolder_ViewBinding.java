/*
 * Looks up the six row views of a HomeCourseRecordAdapter.ViewHolder inside the inflated item view
 * and stores them in the holder's fields. unbind later sets those fields and the stored holder to
 * null, so a second unbind call fails.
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

public class HomeCourseRecordAdapter$ViewHolder_ViewBinding<T extends HomeCourseRecordAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled. Null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public HomeCourseRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view is
    // not of the given class. The quoted field name appears in that error message.
    target.tv_course_episode = Utils.findRequiredViewAsType(source, R.id.tv_course_episodeSt, "field 'tv_course_episode'", TextView.class);
    target.tv_course_buy = Utils.findRequiredViewAsType(source, R.id.tv_course_buySt, "field 'tv_course_buy'", TextView.class);
    target.tv_course_price = Utils.findRequiredViewAsType(source, R.id.tv_course_priceSt, "field 'tv_course_price'", TextView.class);
    target.iv_course_cover = Utils.findRequiredViewAsType(source, R.id.iv_course_coverSt, "field 'iv_course_cover'", ImageView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_nameSt, "field 'tv_course_name'", TextView.class);
    target.lin_item = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'lin_item'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_course_episode = null;
    target.tv_course_buy = null;
    target.tv_course_price = null;
    target.iv_course_cover = null;
    target.tv_course_name = null;
    target.lin_item = null;

    // Dropping the reference lets the holder be collected.
    this.target = null;
  }
}
