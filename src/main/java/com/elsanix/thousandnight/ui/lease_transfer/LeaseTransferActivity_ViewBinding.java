/*
 * Binds the activity's views and click handlers by resource id and releases them again. The
 * constructor looks up each required view in source, casts it to its field type and stores it on
 * target. For the four filter headers it also keeps the view and attaches a
 * DebouncingOnClickListener that calls the matching target method. unbind clears those fields,
 * detaches the four listeners and drops target, so it can succeed only once per binding.
 */
package com.elsanix.thousandnight.ui.lease_transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class LeaseTransferActivity_ViewBinding<T extends LeaseTransferActivity> implements Unbinder {
  protected T target;

  /**
   * Header view for rl_found_dance_1, kept so unbind can remove its click listener; the next three
   * fields do the same for rl_found_dance_3, rl_found_dance_4 and rl_shuiping.
   */
  private View view2131297215;

  private View view2131297217;

  private View view2131297218;

  private View view2131297251;

  @UiThread
  public LeaseTransferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, between its lookup and the listener setup.
    View view;
    // findRequiredViewAsType fails at bind time when the view is absent or of another type; the
    // description string names the field in that error.
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.xrv_found_dance = Utils.findRequiredViewAsType(source, R.id.xrv_found_dance, "field 'xrv_found_dance'", XRecyclerView.class);
    // For clickable views the lookup and the cast are split so the raw View can be stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rl_found_dance_1, "field 'rl_found_dance_1' and method 'danceOneClick'");
    target.rl_found_dance_1 = Utils.castView(view, R.id.rl_found_dance_1, "field 'rl_found_dance_1'", RelativeLayout.class);
    view2131297215 = view;
    // Routes clicks to danceOneClick, which opens the rent-mode menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.danceOneClick();
      }
    });
    target.tv_found_dance_1 = Utils.findRequiredViewAsType(source, R.id.tv_found_dance_1, "field 'tv_found_dance_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_found_dance_3, "field 'rl_found_dance_3' and method 'danceTwoClick'");
    target.rl_found_dance_3 = Utils.castView(view, R.id.rl_found_dance_3, "field 'rl_found_dance_3'", RelativeLayout.class);
    view2131297217 = view;
    // rl_found_dance_3 calls danceTwoClick, which opens the price menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.danceTwoClick();
      }
    });
    target.tv_found_dance_3 = Utils.findRequiredViewAsType(source, R.id.tv_found_dance_3, "field 'tv_found_dance_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_found_dance_4, "field 'rl_found_dance_4' and method 'danceThreeClick'");
    target.rl_found_dance_4 = Utils.castView(view, R.id.rl_found_dance_4, "field 'rl_found_dance_4'", RelativeLayout.class);
    view2131297218 = view;
    // rl_found_dance_4 calls danceThreeClick, which opens the category menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.danceThreeClick();
      }
    });
    target.tv_found_dance_4 = Utils.findRequiredViewAsType(source, R.id.tv_found_dance_4, "field 'tv_found_dance_4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shuiping, "field 'rl_shuiping' and method 'shuiPing'");
    target.rl_shuiping = Utils.castView(view, R.id.rl_shuiping, "field 'rl_shuiping'", RelativeLayout.class);
    view2131297251 = view;
    // rl_shuiping calls shuiPing, which opens the delivery menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shuiPing();
      }
    });
    target.tv_shuiping = Utils.findRequiredViewAsType(source, R.id.tv_shuiping, "field 'tv_shuiping'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_right = null;
    target.xrv_found_dance = null;
    target.rl_found_dance_1 = null;
    target.tv_found_dance_1 = null;
    target.rl_found_dance_3 = null;
    target.tv_found_dance_3 = null;
    target.rl_found_dance_4 = null;
    target.tv_found_dance_4 = null;
    target.rl_shuiping = null;
    target.tv_shuiping = null;

    // Detaching the listeners stops the stored views from keeping a reference to target after
    // unbinding.
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;

    // Nulling target last marks the binding as cleared for the check above.
    this.target = null;
  }
}
