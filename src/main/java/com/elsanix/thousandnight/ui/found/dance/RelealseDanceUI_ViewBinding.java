/*
 * Looks up each required child view of a RelealseDanceUI layout, stores typed references in the
 * target's fields, and hooks six of those views to the target's danceType, levelType,
 * addressClick, startDateClick, endDateClick and onOk methods through debounced click listeners.
 * Those six views are also kept in this object's own fields so that unbind can detach their
 * listeners after it has cleared the target's fields. The constructor runs on the UI thread before
 * the target reads any bound field. unbind reverses the binding once, and a second call throws
 * IllegalStateException.
 */
package com.elsanix.thousandnight.ui.found.dance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

public class RelealseDanceUI_ViewBinding<T extends RelealseDanceUI> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * This field and the five below keep the views that carry click listeners, so unbind can still
   * reach them. tv_ok has no target field, and the other five target fields are nulled before the
   * listeners are removed.
   */
  private View view2131690508;

  private View view2131690521;

  private View view2131690570;

  private View view2131690562;

  private View view2131690564;

  private View view2131690565;

  @UiThread
  public RelealseDanceUI_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception whose message quotes the given field description
    // if the id is missing from source or the view is not of the requested class. A layout change
    // that drops any of these views therefore breaks binding at once.
    target.rg_sex_id = Utils.findRequiredViewAsType(source, R.id.rg_sex_id, "field 'rg_sex_id'", RadioGroup.class);
    target.rb_girl_id = Utils.findRequiredViewAsType(source, R.id.rb_girl_id, "field 'rb_girl_id'", RadioButton.class);
    target.rb_boy_id = Utils.findRequiredViewAsType(source, R.id.rb_boy_id, "field 'rb_boy_id'", RadioButton.class);
    target.rb_both_id = Utils.findRequiredViewAsType(source, R.id.rb_both_id, "field 'rb_both_id'", RadioButton.class);
    // Looked up as a plain View first, so the one reference can be cast into danceTypeTv and also
    // given the listener.
    view2131690508 = Utils.findRequiredView(source, R.id.tv_dance_type, "field 'danceTypeTv' and method 'danceType'");
    target.danceTypeTv = Utils.castView(view2131690508, R.id.tv_dance_type, "field 'danceTypeTv'", TextView.class);
    // DebouncingOnClickListener ignores taps that arrive before its posted reset runs, so a quick
    // double tap calls danceType only once.
    view2131690508.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.danceType();
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_mtitle = Utils.findRequiredViewAsType(source, R.id.tv_mtitle, "field 'tv_mtitle'", ContainsEmojiEditText.class);
    target.tv_jj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tv_jj'", ContainsEmojiEditText.class);
    view2131690521 = Utils.findRequiredView(source, R.id.tv_level_type, "field 'levelType' and method 'levelType'");
    target.levelType = Utils.castView(view2131690521, R.id.tv_level_type, "field 'levelType'", TextView.class);
    view2131690521.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.levelType();
      }
    });
    view2131690570 = Utils.findRequiredView(source, R.id.ll_address, "field 'address' and method 'addressClick'");
    // The whole address row is the tap target, while addressTv, bound separately below, holds its
    // text.
    target.address = Utils.castView(view2131690570, R.id.ll_address, "field 'address'", LinearLayout.class);
    view2131690570.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressClick();
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    view2131690562 = Utils.findRequiredView(source, R.id.tv_startDate, "field 'startDate' and method 'startDateClick'");
    target.startDate = Utils.castView(view2131690562, R.id.tv_startDate, "field 'startDate'", TextView.class);
    view2131690562.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDateClick();
      }
    });
    view2131690564 = Utils.findRequiredView(source, R.id.tv_endDate, "field 'endDate' and method 'endDateClick'");
    target.endDate = Utils.castView(view2131690564, R.id.tv_endDate, "field 'endDate'", TextView.class);
    view2131690564.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endDateClick();
      }
    });
    // tv_ok is bound only for its click and has no target field, so unbind clears just this
    // private reference.
    view2131690565 = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOk'");
    view2131690565.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rg_sex_id = null;
    target.rb_girl_id = null;
    target.rb_boy_id = null;
    target.rb_both_id = null;
    target.danceTypeTv = null;
    target.tv_num = null;
    target.tv_mtitle = null;
    target.tv_jj = null;
    target.levelType = null;
    target.address = null;
    target.addressTv = null;
    target.startDate = null;
    target.endDate = null;

    // Each anonymous listener captures target. Removing the listener before dropping the view
    // means the views no longer refer to the activity.
    view2131690508.setOnClickListener(null);
    view2131690508 = null;
    view2131690521.setOnClickListener(null);
    view2131690521 = null;
    view2131690570.setOnClickListener(null);
    view2131690570 = null;
    view2131690562.setOnClickListener(null);
    view2131690562 = null;
    view2131690564.setOnClickListener(null);
    view2131690564 = null;
    view2131690565.setOnClickListener(null);
    view2131690565 = null;

    this.target = null;
  }
}
