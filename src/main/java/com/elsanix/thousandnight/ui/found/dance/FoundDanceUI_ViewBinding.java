/*
 * Connects a FoundDanceUI to views found under a source view. The constructor looks up a recycler
 * view, three RelativeLayouts with their TextViews, and a publish layout, and stores all of them
 * except the publish layout on the target. It also attaches debounced click listeners that call
 * danceOneClick, danceTwoClick, danceThreeClick and publish. unbind reverses this, and after it
 * the binding cannot be unbound again.
 */
package com.elsanix.thousandnight.ui.found.dance;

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

public class FoundDanceUI_ViewBinding<T extends FoundDanceUI> implements Unbinder {
  protected T target;

  /**
   * These private fields hold the views that have listeners, so unbind can detach them even after
   * the target's fields are nulled.
   */
  private View rlFoundDance1View;

  private View rlFoundDance3View;

  private View rlFoundDance4View;

  private View llFoundDancePublishView;

  @UiThread
  public FoundDanceUI_ViewBinding(final T target, View source) {
    this.target = target;


		// The Required lookups throw when the id is absent from source or the view has the wrong
		// type, so the layout must contain every one of these views.
		target.xrv_found_dance = Utils.findRequiredViewAsType(source, R.id.xrv_found_dance, "field \'xrv_found_dance\'", XRecyclerView.class);
    View view;
    // The view is fetched once and reused for both the field cast and the listener; the
    // description string names field and method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_found_dance_1, "field \'rl_found_dance_1\' and method \'danceOneClick\'");
    target.rl_found_dance_1 = Utils.castView(view, R.id.rl_found_dance_1, "field \'rl_found_dance_1\'", RelativeLayout.class);
    rlFoundDance1View = view;
    // The debouncing listener ignores clicks that come straight after another, so a quick double
    // tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.danceOneClick();
      }
    });
		target.tv_found_dance_1 = Utils.findRequiredViewAsType(source, R.id.tv_found_dance_1, "field \'tv_found_dance_1\'", TextView.class);
    // rl_found_dance_3 goes to danceTwoClick and rl_found_dance_4 to danceThreeClick, so id
    // numbers and method names differ by one.
    view = Utils.findRequiredView(source, R.id.rl_found_dance_3, "field \'rl_found_dance_3\' and method \'danceTwoClick\'");
    target.rl_found_dance_3 = Utils.castView(view, R.id.rl_found_dance_3, "field \'rl_found_dance_3\'", RelativeLayout.class);
    rlFoundDance3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.danceTwoClick();
      }
    });
		target.tv_found_dance_3 = Utils.findRequiredViewAsType(source, R.id.tv_found_dance_3, "field \'tv_found_dance_3\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_found_dance_4, "field \'rl_found_dance_4\' and method \'danceThreeClick\'");
    target.rl_found_dance_4 = Utils.castView(view, R.id.rl_found_dance_4, "field \'rl_found_dance_4\'", RelativeLayout.class);
    rlFoundDance4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.danceThreeClick();
      }
    });
		target.tv_found_dance_4 = Utils.findRequiredViewAsType(source, R.id.tv_found_dance_4, "field \'tv_found_dance_4\'", TextView.class);
    // The publish layout gets no target field; only this binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_found_dance_publish, "method \'publish\'");
    llFoundDancePublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.publish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding already cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



		target.xrv_found_dance = null;

		target.rl_found_dance_1 = null;
		target.tv_found_dance_1 = null;

		target.rl_found_dance_3 = null;
		target.tv_found_dance_3 = null;

		target.rl_found_dance_4 = null;
		target.tv_found_dance_4 = null;


    // Removing each listener drops the anonymous listener's reference to the target.
    rlFoundDance1View.setOnClickListener(null);
    rlFoundDance1View = null;

    rlFoundDance3View.setOnClickListener(null);
    rlFoundDance3View = null;

    rlFoundDance4View.setOnClickListener(null);
    rlFoundDance4View = null;

    llFoundDancePublishView.setOnClickListener(null);
    llFoundDancePublishView = null;


		// Nulling the target last is what makes the guard at the top reject any later call.
		this.target = null;
  }
}
