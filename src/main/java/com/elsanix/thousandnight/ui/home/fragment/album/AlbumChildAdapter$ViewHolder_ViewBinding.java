/*
 * Looks up each view that the album row holder uses from the row's root view and stores it in the
 * holder's fields, then clears those fields again on unbind. The constructor fills all twelve
 * fields at once. unbind nulls the same twelve and drops the holder reference, so a binding can be
 * released once only.
 */
package com.elsanix.thousandnight.ui.home.fragment.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class AlbumChildAdapter$ViewHolder_ViewBinding<T extends AlbumChildAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AlbumChildAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the row layout or the view is not of the given class. So a layout change that drops or
    // retypes one of these ids fails here, when the row is created.
    target.ll_One = Utils.findRequiredViewAsType(source, R.id.ll_One, "field 'll_One'", LinearLayout.class);
    target.iv_course_coverSt = Utils.findRequiredViewAsType(source, R.id.iv_course_coverSt, "field 'iv_course_coverSt'", ImageView.class);
    target.tv_course_nameSt = Utils.findRequiredViewAsType(source, R.id.tv_course_nameSt, "field 'tv_course_nameSt'", TextView.class);
    target.tv_course_priceSt = Utils.findRequiredViewAsType(source, R.id.tv_course_priceSt, "field 'tv_course_priceSt'", TextView.class);
    target.tv_course_episodeSt = Utils.findRequiredViewAsType(source, R.id.tv_course_episodeSt, "field 'tv_course_episodeSt'", TextView.class);
    target.tv_course_buySt = Utils.findRequiredViewAsType(source, R.id.tv_course_buySt, "field 'tv_course_buySt'", TextView.class);
    target.ll_Two = Utils.findRequiredViewAsType(source, R.id.ll_Two, "field 'll_Two'", LinearLayout.class);
    target.iv_course_cover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'iv_course_cover'", ImageView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_course_price = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tv_course_price'", TextView.class);
    target.tv_course_episode = Utils.findRequiredViewAsType(source, R.id.tv_course_episode, "field 'tv_course_episode'", TextView.class);
    target.tv_course_buy = Utils.findRequiredViewAsType(source, R.id.tv_course_buy, "field 'tv_course_buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already released, so a second unbind throws instead
    // of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_One = null;
    target.iv_course_coverSt = null;
    target.tv_course_nameSt = null;
    target.tv_course_priceSt = null;
    target.tv_course_episodeSt = null;
    target.tv_course_buySt = null;
    target.ll_Two = null;
    target.iv_course_cover = null;
    target.tv_course_name = null;
    target.tv_course_price = null;
    target.tv_course_episode = null;
    target.tv_course_buy = null;

    // Dropping the holder reference releases it and arms the check above for any later call.
    this.target = null;
  }
}
