/*
 * Binds a HomeVideoFragment's views by id. The constructor finds the banner, the tab strip and the
 * pager and sets them on the target. It then wires the right text view to search and the back icon
 * to back with debouncing click listeners. unbind reverses this, clearing the fields and the
 * listeners, and works once per binding.
 */
package com.elsanix.thousandnight.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.banner.MZBannerView;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeVideoFragment_ViewBinding<T extends HomeVideoFragment> implements Unbinder {
  protected T target;

  private View viewTvRight;

  private View viewIvBack;

  @UiThread
  public HomeVideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so the layout must hold all three views.
    target.mzb_home = Utils.findRequiredViewAsType(source, R.id.mzb_home, "field 'mzb_home'", MZBannerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vp_home_video = Utils.findRequiredViewAsType(source, R.id.vp_home_video, "field 'vp_home_video'", ViewPager.class);
    viewTvRight = Utils.findRequiredView(source, R.id.tv_right, "method 'search'");
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap runs search once.
    viewTvRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mzb_home = null;
    target.tablayout = null;
    target.vp_home_video = null;

    // The listeners are removed before the references are dropped, so the views no longer reach
    // the target through them.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
