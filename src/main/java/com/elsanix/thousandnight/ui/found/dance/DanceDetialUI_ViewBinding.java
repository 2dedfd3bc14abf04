/*
 * Binds the views of a DanceDetialUI to its fields and routes three clicks to its methods, then
 * undoes all of it in unbind. The constructor looks up each required view inside the given source
 * view, checks its type and stores it on the target. It then sets a DebouncingOnClickListener on
 * three more views that call toshare, publish and totalk. Those three views are kept in private
 * fields so unbind can detach their listeners. A binding can be unbound only once, because unbind
 * clears the target reference and checks it on entry.
 */
package com.elsanix.thousandnight.ui.found.dance;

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
import com.elsanix.thousandnight.views.ContainsEmojiEditText;
import com.elsanix.thousandnight.views.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DanceDetialUI_ViewBinding<T extends DanceDetialUI> implements Unbinder {
  /**
   * Holds the bound object while bindings are live; unbind sets it to null, and that null is what
   * marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other two view fields
   * serve the same purpose.
   */
  private View view2131296784;

  private View view2131297912;

  private View view2131296681;

  @UiThread
  public DanceDetialUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error text, naming the field that could not be
    // bound.
    target.iv_dance_detail_icon = Utils.findRequiredViewAsType(source, R.id.iv_dance_detail_icon, "field 'iv_dance_detail_icon'", ImageView.class);
    target.tv_dance_detail_nickanme = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_nickanme, "field 'tv_dance_detail_nickanme'", TextView.class);
    target.ll_dance_detail_sex = Utils.findRequiredViewAsType(source, R.id.ll_dance_detail_sex, "field 'll_dance_detail_sex'", LinearLayout.class);
    target.iv_dance_detail_sex = Utils.findRequiredViewAsType(source, R.id.iv_dance_detail_sex, "field 'iv_dance_detail_sex'", ImageView.class);
    target.tv_dance_detail_age = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_age, "field 'tv_dance_detail_age'", TextView.class);
    target.tv_dance_detail_attention = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_attention, "field 'tv_dance_detail_attention'", TextView.class);
    target.tv_dance_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_title, "field 'tv_dance_detail_title'", TextView.class);
    target.tv_dance_detail_addr = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_addr, "field 'tv_dance_detail_addr'", TextView.class);
    target.tv_dance_detail_distance = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_distance, "field 'tv_dance_detail_distance'", TextView.class);
    target.tv_dance_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_time, "field 'tv_dance_detail_time'", TextView.class);
    target.tv_dance_detail_partner = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_partner, "field 'tv_dance_detail_partner'", TextView.class);
    target.tv_dance_detail_partnernum = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_partnernum, "field 'tv_dance_detail_partnernum'", TextView.class);
    target.tv_dance_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_type, "field 'tv_dance_detail_type'", TextView.class);
    target.tv_dance_detail_grade = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_grade, "field 'tv_dance_detail_grade'", TextView.class);
    target.tv_dance_detail_desc = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_desc, "field 'tv_dance_detail_desc'", TextView.class);
    target.tv_dance_detail_look = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_look, "field 'tv_dance_detail_look'", TextView.class);
    target.tv_dance_detail_message = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_message, "field 'tv_dance_detail_message'", TextView.class);
    target.tv_dance_detail_zan = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_zan, "field 'tv_dance_detail_zan'", TextView.class);
    target.tv_dance_detail_publishtime = Utils.findRequiredViewAsType(source, R.id.tv_dance_detail_publishtime, "field 'tv_dance_detail_publishtime'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.rv_course_comment = Utils.findRequiredViewAsType(source, R.id.rv_course_comment, "field 'rv_course_comment'", MyRecyclerView.class);
    target.et_replay_content = Utils.findRequiredViewAsType(source, R.id.et_replay_content, "field 'et_replay_content'", ContainsEmojiEditText.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // Looked up untyped because only a click listener is attached, with no cast needed.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'toshare'");
    view2131296784 = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not run
    // the target method twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toshare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replay_publish, "method 'publish'");
    view2131297912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dance_detail_message, "method 'totalk'");
    view2131296681 = view;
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
    // Reads the field once, so the null check and the clearing below act on the same reference.
    T target = this.target;
    // A second unbind, or an unbind after clearing, ends here with an exception instead of a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the target's references to the old views; any later use of these
    // fields in the target sees null.
    target.iv_dance_detail_icon = null;
    target.tv_dance_detail_nickanme = null;
    target.ll_dance_detail_sex = null;
    target.iv_dance_detail_sex = null;
    target.tv_dance_detail_age = null;
    target.tv_dance_detail_attention = null;
    target.tv_dance_detail_title = null;
    target.tv_dance_detail_addr = null;
    target.tv_dance_detail_distance = null;
    target.tv_dance_detail_time = null;
    target.tv_dance_detail_partner = null;
    target.tv_dance_detail_partnernum = null;
    target.tv_dance_detail_type = null;
    target.tv_dance_detail_grade = null;
    target.tv_dance_detail_desc = null;
    target.tv_dance_detail_look = null;
    target.tv_dance_detail_message = null;
    target.tv_dance_detail_zan = null;
    target.tv_dance_detail_publishtime = null;
    target.tv_comment_num = null;
    target.rv_course_comment = null;
    target.et_replay_content = null;
    target.refreshlayout = null;

    // The listener is removed before the reference is dropped, so a click on a view that is still
    // attached no longer calls into the target.
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131297912.setOnClickListener(null);
    view2131297912 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;

    // Cleared last, after all fields and listeners, so the guard above stops any repeat call.
    this.target = null;
  }
}
