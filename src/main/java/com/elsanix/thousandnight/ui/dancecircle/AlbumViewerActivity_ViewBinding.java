/*
 * Binds AlbumViewerActivity's pager and its count text from their ids; unbind clears both fields,
 * and unbinding twice throws.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class AlbumViewerActivity_ViewBinding<T extends AlbumViewerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AlbumViewerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The layout id viewpager is bound to the field viewPager; the lookup throws if the view is
    // missing or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tv_count = null;

    this.target = null;
  }
}
