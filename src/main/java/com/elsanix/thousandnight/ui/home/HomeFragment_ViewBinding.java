/*
 * Connects a HomeFragment to its inflated layout by filling its view fields and routing clicks on
 * seven views to the fragment's handler methods. The constructor looks up each view by id in
 * source, assigns the six fields the fragment declares, and gives every clickable view a debounced
 * listener. The clickable views are also kept here, so that unbind can detach their listeners
 * later. Call the constructor once with the inflated root view and unbind once when the views go
 * away; a second unbind throws because target is already null.
 */
package com.elsanix.thousandnight.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.utils.ViewPagerUtil;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  protected T target;

  /**
   * The clickable views are stored only so unbind can remove their listeners; for the search,
   * look-record, download-record and sign-record views, these are the only references kept.
   */
  private View ivHomeSignView;

  private View tvHomeSignView;

  private View llHomeSignView;

  private View tvHomeSearchView;

  private View ivHomeLookRecordView;

  private View ivHomeDownloadRecordView;

  private View tvHomeSignRecordView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails here, at bind time, if the id is missing from the layout or the view
    // has the wrong type, so the fragment never sees a null or wrongly typed field.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", ViewPagerUtil.class);
    // The description string names both the field and the click method so that a lookup failure
    // message shows every use of this id.
    view = Utils.findRequiredView(source, R.id.iv_home_sign, "field 'iv_home_sign' and method 'sign'");
    target.iv_home_sign = Utils.castView(view, R.id.iv_home_sign, "field 'iv_home_sign'", ImageView.class);
    ivHomeSignView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a double tap does not run sign twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    target.tv_home_sign_days = Utils.findRequiredViewAsType(source, R.id.tv_home_sign_days, "field 'tv_home_sign_days'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_sign, "field 'tv_home_sign' and method 'toSign'");
    target.tv_home_sign = Utils.castView(view, R.id.tv_home_sign, "field 'tv_home_sign'", TextView.class);
    tvHomeSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_sign, "field 'll_home_sign' and method 'sign2'");
    target.ll_home_sign = Utils.castView(view, R.id.ll_home_sign, "field 'll_home_sign'", LinearLayout.class);
    llHomeSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign2();
      }
    });
    // This view has no field in the fragment and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_home_search, "method 'search'");
    tvHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_look_record, "method 'lookRecord'");
    ivHomeLookRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_download_record, "method 'downloadRecord'");
    ivHomeDownloadRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sign_record, "method 'signRecord'");
    tvHomeSignRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signRecord();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-cleared listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fragment's view fields so that it does not hold views from a layout that has been
    // torn down.
    target.tablayout = null;
    target.vp_home = null;
    target.iv_home_sign = null;
    target.tv_home_sign_days = null;
    target.tv_home_sign = null;
    target.ll_home_sign = null;

    // Each listener captures target, so the listener is removed before the reference is dropped;
    // otherwise a view that outlives the binding would keep the fragment reachable.
    ivHomeSignView.setOnClickListener(null);
    ivHomeSignView = null;
    tvHomeSignView.setOnClickListener(null);
    tvHomeSignView = null;
    llHomeSignView.setOnClickListener(null);
    llHomeSignView = null;
    tvHomeSearchView.setOnClickListener(null);
    tvHomeSearchView = null;
    ivHomeLookRecordView.setOnClickListener(null);
    ivHomeLookRecordView = null;
    ivHomeDownloadRecordView.setOnClickListener(null);
    ivHomeDownloadRecordView = null;
    tvHomeSignRecordView.setOnClickListener(null);
    tvHomeSignRecordView = null;

    // Marks the binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
