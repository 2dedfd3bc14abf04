/*
 * Connects the fragment's annotated fields and click methods to views in its inflated layout, and
 * undoes that connection on unbind. The constructor finds each required view by id and casts it to
 * the field's type. For each of the five clickable views, it installs a DebouncingOnClickListener
 * that calls the matching fragment method. Each clickable view is also kept in a field of its own
 * so that unbind can detach its listener. unbind nulls the fragment's view fields, detaches the
 * listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui.dancecircle;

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

public class FindPartnerFragment_ViewBinding<T extends FindPartnerFragment> implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View view2131297215;

  private View view2131297217;

  private View view2131297218;

  private View view2131297251;

  private View view2131296772;

  @UiThread
  public FindPartnerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is missing or has the wrong type makes the lookup fail with the quoted field
    // description, so the layout ids and the fields must match.
    target.xrv_found_dance = Utils.findRequiredViewAsType(source, R.id.xrv_found_dance, "field 'xrv_found_dance'", XRecyclerView.class);
    // A view that is both a field and a click target is found once and then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_found_dance_1, "field 'rl_found_dance_1' and method 'danceOneClick'");
    target.rl_found_dance_1 = Utils.castView(view, R.id.rl_found_dance_1, "field 'rl_found_dance_1'", RelativeLayout.class);
    view2131297215 = view;
    // The debouncing listener ignores rapid repeat taps and forwards a click to danceOneClick.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shuiPing();
      }
    });
    target.tv_shuiping = Utils.findRequiredViewAsType(source, R.id.tv_shuiping, "field 'tv_shuiping'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'iv_publish' and method 'releasePartner'");
    target.iv_publish = Utils.castView(view, R.id.iv_publish, "field 'iv_publish'", ImageView.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releasePartner();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy, so the null check and the clearing use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_found_dance = null;
    target.rl_found_dance_1 = null;
    target.tv_found_dance_1 = null;
    target.rl_found_dance_3 = null;
    target.tv_found_dance_3 = null;
    target.rl_found_dance_4 = null;
    target.tv_found_dance_4 = null;
    target.rl_shuiping = null;
    target.tv_shuiping = null;
    target.iv_publish = null;

    // Each listener must be removed before its field is nulled, because that field is the only
    // reference to the view kept here; the listeners hold target.
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;

    // Clearing target makes any further unbind throw.
    this.target = null;
  }
}
