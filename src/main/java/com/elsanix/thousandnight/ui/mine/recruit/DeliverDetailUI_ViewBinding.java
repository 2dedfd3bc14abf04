/*
 * Binds eleven views of a DeliverDetailUI into the target's fields: eight recruit-detail text
 * views, two image views and the apply layout. It also wires tv_deliver_detial_post to toPost and
 * tv_deliver_detial_message to toMessage. All field lookups happen before the click wiring, so a
 * missing or mistyped view throws before any listener is attached. unbind reverses both steps and
 * then nulls target, after which any further call throws.
 */
package com.elsanix.thousandnight.ui.mine.recruit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class DeliverDetailUI_ViewBinding<T extends DeliverDetailUI> implements Unbinder {
  protected T target;

  /**
   * These two views are looked up only for their click handlers. They are kept here rather than
   * written to the target, so unbind can still reach them.
   */
  private View postView;
  private View messageView;

  @UiThread
  public DeliverDetailUI_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field, and findRequiredViewAsType puts it in the
    // exception message when the id is absent or the view has another type.
    target.tv_recruit_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_recruit_detail_name, "field 'tv_recruit_detail_name'", TextView.class);
    target.tv_recruit_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_recruit_detail_type, "field 'tv_recruit_detail_type'", TextView.class);
    target.tv_recruit_detail_salary = Utils.findRequiredViewAsType(source, R.id.tv_recruit_detail_salary, "field 'tv_recruit_detail_salary'", TextView.class);
    target.tv_recruit_detail_addr = Utils.findRequiredViewAsType(source, R.id.tv_recruit_detail_addr, "field 'tv_recruit_detail_addr'", TextView.class);
    target.tv_recruit_detail_years = Utils.findRequiredViewAsType(source, R.id.tv_recruit_detail_years, "field 'tv_recruit_detail_years'", TextView.class);
    target.tv_recruit_detail_grade = Utils.findRequiredViewAsType(source, R.id.tv_recruit_detail_grade, "field 'tv_recruit_detail_grade'", TextView.class);
    target.iv_recruit_detail_icon = Utils.findRequiredViewAsType(source, R.id.iv_recruit_detail_icon, "field 'iv_recruit_detail_icon'", ImageView.class);
    target.tv_recruit_detail_nickname = Utils.findRequiredViewAsType(source, R.id.tv_recruit_detail_nickname, "field 'tv_recruit_detail_nickname'", TextView.class);
    target.iv_recruit_detail_level = Utils.findRequiredViewAsType(source, R.id.iv_recruit_detail_level, "field 'iv_recruit_detail_level'", ImageView.class);
    target.tv_recruit_detail_desc = Utils.findRequiredViewAsType(source, R.id.tv_recruit_detail_desc, "field 'tv_recruit_detail_desc'", TextView.class);
    target.ll_recruit_detail_apply = Utils.findRequiredViewAsType(source, R.id.ll_recruit_detail_apply, "field 'll_recruit_detail_apply'", LinearLayout.class);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_deliver_detial_post, "method 'toPost'");
    postView = view;
    // The anonymous listener captures the final target parameter and calls toPost on each click
    // the debouncer lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver_detial_message, "method 'toMessage'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the views be collected even while the DeliverDetailUI
    // object is still referenced.
    target.tv_recruit_detail_name = null;
    target.tv_recruit_detail_type = null;
    target.tv_recruit_detail_salary = null;
    target.tv_recruit_detail_addr = null;
    target.tv_recruit_detail_years = null;
    target.tv_recruit_detail_grade = null;
    target.iv_recruit_detail_icon = null;
    target.tv_recruit_detail_nickname = null;
    target.iv_recruit_detail_level = null;
    target.tv_recruit_detail_desc = null;
    target.ll_recruit_detail_apply = null;

    // Clearing the listeners stops the views from calling toPost or toMessage on a target that has
    // been unbound.
    postView.setOnClickListener(null);
    postView = null;
    messageView.setOnClickListener(null);
    messageView = null;

    this.target = null;
  }
}
