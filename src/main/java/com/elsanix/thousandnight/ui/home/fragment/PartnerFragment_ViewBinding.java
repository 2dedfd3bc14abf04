/*
 * Connects PartnerFragment's annotated fields to views found in the inflated layout by id, and
 * routes clicks on the three filter rows to danceOneClick, danceTwoClick and danceThreeClick. The
 * constructor does all lookups and listener setup at once. unbind() reverses both steps so the
 * fragment keeps no view references, and it can run only once per binding.
 */
package com.elsanix.thousandnight.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class PartnerFragment_ViewBinding<T extends PartnerFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View rlFoundDance1View;

  private View rlFoundDance3View;

  private View rlFoundDance4View;

  @UiThread
  public PartnerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or has another type.
    target.xrv_found_dance = Utils.findRequiredViewAsType(source, R.id.xrv_found_dance, "field 'xrv_found_dance'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_found_dance_1, "field 'rl_found_dance_1' and method 'danceOneClick'");
    target.rl_found_dance_1 = Utils.castView(view, R.id.rl_found_dance_1, "field 'rl_found_dance_1'", RelativeLayout.class);
    rlFoundDance1View = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.danceOneClick();
      }
    });
    target.tv_found_dance_1 = Utils.findRequiredViewAsType(source, R.id.tv_found_dance_1, "field 'tv_found_dance_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_found_dance_3, "field 'rl_found_dance_3' and method 'danceTwoClick'");
    target.rl_found_dance_3 = Utils.castView(view, R.id.rl_found_dance_3, "field 'rl_found_dance_3'", RelativeLayout.class);
    rlFoundDance3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.danceTwoClick();
      }
    });
    target.tv_found_dance_3 = Utils.findRequiredViewAsType(source, R.id.tv_found_dance_3, "field 'tv_found_dance_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_found_dance_4, "field 'rl_found_dance_4' and method 'danceThreeClick'");
    target.rl_found_dance_4 = Utils.castView(view, R.id.rl_found_dance_4, "field 'rl_found_dance_4'", RelativeLayout.class);
    rlFoundDance4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.danceThreeClick();
      }
    });
    target.tv_found_dance_4 = Utils.findRequiredViewAsType(source, R.id.tv_found_dance_4, "field 'tv_found_dance_4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_found_dance = null;
    target.rl_found_dance_1 = null;
    target.tv_found_dance_1 = null;
    target.rl_found_dance_3 = null;
    target.tv_found_dance_3 = null;
    target.rl_found_dance_4 = null;
    target.tv_found_dance_4 = null;

    // Clearing the listeners drops the anonymous classes' references to target held by the views.
    rlFoundDance1View.setOnClickListener(null);
    rlFoundDance1View = null;
    rlFoundDance3View.setOnClickListener(null);
    rlFoundDance3View = null;
    rlFoundDance4View.setOnClickListener(null);
    rlFoundDance4View = null;

    this.target = null;
  }
}
