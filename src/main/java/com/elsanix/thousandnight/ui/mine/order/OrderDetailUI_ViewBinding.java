/*
 * Connects an OrderDetailUI to the views of its inflated layout with ButterKnife. The constructor
 * looks up each view by id, stores it in a field of the target, and hooks the comment text view's
 * click to target.comment(). unbind() undoes all of this by clearing every field and the click
 * listener. It may be called only once per binding, because it throws when the target is already
 * gone.
 */
package com.elsanix.thousandnight.ui.mine.order;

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
import com.elsanix.thousandnight.views.MyRecyclerView;

public class OrderDetailUI_ViewBinding<T extends OrderDetailUI> implements Unbinder {
  /**
   * The bound screen. It is null after unbind(), and that is how a second unbind() is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind() can remove the click listener set in the constructor.
   */
  private View view2131297830;

  /**
   * Must run on the UI thread. Each lookup throws if source lacks the id or the view has another
   * type, and the error names the field from its description string. A layout edit that drops one
   * of these ids therefore fails here, at bind time.
   */
  @UiThread
  public OrderDetailUI_ViewBinding(final T target, View source) {
    this.target = target;

    target.mrv_order_detail = Utils.findRequiredViewAsType(source, R.id.mrv_order_detail, "field 'mrv_order_detail'", MyRecyclerView.class);
    target.ll_order_detail_pay1 = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_pay1, "field 'll_order_detail_pay1'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.tv_order_course_episode = Utils.findRequiredViewAsType(source, R.id.tv_order_course_episode, "field 'tv_order_course_episode'", TextView.class);
    target.ll_order_detail_pay2 = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_pay2, "field 'll_order_detail_pay2'", LinearLayout.class);
    target.ll_paytype = Utils.findRequiredViewAsType(source, R.id.ll_paytype, "field 'll_paytype'", LinearLayout.class);
    target.tv_order_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_type, "field 'tv_order_detail_type'", TextView.class);
    target.tv_qianyebi = Utils.findRequiredViewAsType(source, R.id.tv_qianyebi, "field 'tv_qianyebi'", TextView.class);
    target.tv_order_course_price = Utils.findRequiredViewAsType(source, R.id.tv_order_course_price, "field 'tv_order_course_price'", TextView.class);
    target.tv_atime = Utils.findRequiredViewAsType(source, R.id.tv_atime, "field 'tv_atime'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // Fetched as a plain View first because this one view serves both a field and the click
    // method. castView then checks its type for the field.
    View view = Utils.findRequiredView(source, R.id.tv_order_detail_comment, "field 'tv_order_detail_comment' and method 'comment'");
    target.tv_order_detail_comment = Utils.castView(view, R.id.tv_order_detail_comment, "field 'tv_order_detail_comment'", TextView.class);
    view2131297830 = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap runs comment() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here rather than working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be freed while the screen object lives on.
    target.mrv_order_detail = null;
    target.ll_order_detail_pay1 = null;
    target.tv_num = null;
    target.tv_time = null;
    target.im_head = null;
    target.tv_name = null;
    target.tv_cname = null;
    target.tv_order_course_episode = null;
    target.ll_order_detail_pay2 = null;
    target.ll_paytype = null;
    target.tv_order_detail_type = null;
    target.tv_qianyebi = null;
    target.tv_order_course_price = null;
    target.tv_atime = null;
    target.tv_money = null;
    target.tv_order_detail_comment = null;

    // The listener's closure holds target, so it is removed before the reference is dropped.
    view2131297830.setOnClickListener(null);
    view2131297830 = null;

    this.target = null;
  }
}
