/*
 * Binds fourteen views of a MineDeliverDetailUI into its @BindView fields and sends clicks on
 * tv_deliver_detial_message to totalk. The views are the shared recruit-detail views plus the post
 * button, the apply description and the ijk_player video view. setControlBasis, setResult and the
 * lifecycle callbacks use these fields directly, so the binding must run before them. unbind nulls
 * every field and then target, and a second call throws.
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
import com.elsanix.thousandnight.ui.MyIjkVideoView;

public class MineDeliverDetailUI_ViewBinding<T extends MineDeliverDetailUI> implements Unbinder {
  protected T target;

  /**
   * Only the message button is kept here; the post button goes to a target field instead and gets
   * no click handler.
   */
  private View totalkView;

  @UiThread
  public MineDeliverDetailUI_ViewBinding(final T target, View source) {
    this.target = target;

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
    // Bound only as a field, because setControlBasis restyles this view and no handler is attached
    // to it.
    target.tv_deliver_detial_post = Utils.findRequiredViewAsType(source, R.id.tv_deliver_detial_post, "field 'tv_deliver_detial_post'", TextView.class);
    target.tv_recruit_detail_apply_desc = Utils.findRequiredViewAsType(source, R.id.tv_recruit_detail_apply_desc, "field 'tv_recruit_detail_apply_desc'", TextView.class);
    // The field is named mPLayer while the layout id is ijk_player; the lookup throws if that view
    // is not a MyIjkVideoView.
    target.mPLayer = Utils.findRequiredViewAsType(source, R.id.ijk_player, "field 'mPLayer'", MyIjkVideoView.class);

    View view;
    // totalk is package-private in the activity, which is why this class must sit in the same
    // package to call it.
    view = Utils.findRequiredView(source, R.id.tv_deliver_detial_message, "method 'totalk'");
    totalkView = view;
    // Each click that passes the debouncer calls totalk, which reads userId at that moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totalk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All fourteen fields are cleared in the same order as the lookups above.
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
    target.tv_deliver_detial_post = null;
    target.tv_recruit_detail_apply_desc = null;
    target.mPLayer = null;

    // The listener is removed before target is cleared, so nothing can call totalk on an unbound
    // screen.
    totalkView.setOnClickListener(null);
    totalkView = null;

    this.target = null;
  }
}
