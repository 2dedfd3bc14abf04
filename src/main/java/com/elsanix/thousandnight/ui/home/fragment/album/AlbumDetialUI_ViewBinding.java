package com.elsanix.thousandnight.ui.home.fragment.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.MyIjkVideoView;
import com.elsanix.thousandnight.views.banner.MZBannerView;

/**
 * target stays referenced from here until unbind clears it.
 */
public class AlbumDetialUI_ViewBinding<T extends AlbumDetialUI> implements Unbinder {
  protected T target;

  /**
   * Each of the nine view fields holds one click-target view only so unbind can remove its
   * listener later.
   */
  private View view2131297559;

  private View view2131297551;

  private View view2131297550;

  private View view2131297548;

  private View view2131296908;

  private View view2131297552;

  private View view2131297984;

  private View view2131297982;

  private View view2131296784;

  @UiThread
  public AlbumDetialUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every required lookup fails with an exception if the id is absent from source or the view
    // has another type, so a layout change surfaces here at bind time rather than as a null field.
    target.mzb_home = Utils.findRequiredViewAsType(source, R.id.mzb_home, "field 'mzb_home'", MZBannerView.class);
    target.rv_course_detial_record = Utils.findRequiredViewAsType(source, R.id.rv_course_detial_record, "field 'rv_course_detial_record'", RecyclerView.class);
    target.rv_course_detial_teacher = Utils.findRequiredViewAsType(source, R.id.rv_course_detial_teacher, "field 'rv_course_detial_teacher'", RecyclerView.class);
    target.ll_buttom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'll_buttom'", LinearLayout.class);
    target.tv_couse_detial_name = Utils.findRequiredViewAsType(source, R.id.tv_couse_detial_name, "field 'tv_couse_detial_name'", TextView.class);
    target.tv_couse_detial_introduce = Utils.findRequiredViewAsType(source, R.id.tv_couse_detial_introduce, "field 'tv_couse_detial_introduce'", TextView.class);
    target.tv_couse_detial_price = Utils.findRequiredViewAsType(source, R.id.tv_couse_detial_price, "field 'tv_couse_detial_price'", TextView.class);
    target.tv_couse_detial_time = Utils.findRequiredViewAsType(source, R.id.tv_couse_detial_time, "field 'tv_couse_detial_time'", TextView.class);
    target.tv_course_detial_grade = Utils.findRequiredViewAsType(source, R.id.tv_course_detial_grade, "field 'tv_course_detial_grade'", TextView.class);
    target.tv_course_detial_name2 = Utils.findRequiredViewAsType(source, R.id.tv_course_detial_name2, "field 'tv_course_detial_name2'", TextView.class);
    target.tv_course_detial_episode = Utils.findRequiredViewAsType(source, R.id.tv_course_detial_episode, "field 'tv_course_detial_episode'", TextView.class);
    target.tv_course_detial_episode_watchAmount = Utils.findRequiredViewAsType(source, R.id.tv_course_detial_episode_watchAmount, "field 'tv_course_detial_episode_watchAmount'", TextView.class);
    target.tv_course_detial_episode_coursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_detial_episode_coursePrice, "field 'tv_course_detial_episode_coursePrice'", TextView.class);
    // Found once as a plain View and then cast, so the field and the listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.tv_course_detial_select, "field 'tv_course_detial_select' and method 'toSelect'");
    target.tv_course_detial_select = Utils.castView(view, R.id.tv_course_detial_select, "field 'tv_course_detial_select'", TextView.class);
    view2131297559 = view;
    // These listeners ignore the clicked view p0, so each target method is tied to exactly one
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelect();
      }
    });
    // The field mPLayer is bound to the id ijk_player, so the field name and the id differ; search
    // by either when changing the layout.
    target.mPLayer = Utils.findRequiredViewAsType(source, R.id.ijk_player, "field 'mPLayer'", MyIjkVideoView.class);
    // tv_ui_detial_speed only displays; the views that change speed, tv_ui_detial_sub and
    // tv_ui_detial_plus, are bound further down as click targets without fields.
    target.tv_ui_detial_speed = Utils.findRequiredViewAsType(source, R.id.tv_ui_detial_speed, "field 'tv_ui_detial_speed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_detial_collect, "field 'tv_course_detial_collect' and method 'collectAndCancle'");
    target.tv_course_detial_collect = Utils.castView(view, R.id.tv_course_detial_collect, "field 'tv_course_detial_collect'", TextView.class);
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectAndCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_detial_buy, "field 'tv_course_detial_buy' and method 'toBuy'");
    target.tv_course_detial_buy = Utils.castView(view, R.id.tv_course_detial_buy, "field 'tv_course_detial_buy'", TextView.class);
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBuy();
      }
    });
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_comment, "field 'tv_course_comment' and method 'tocomment'");
    target.tv_course_comment = Utils.castView(view, R.id.tv_course_comment, "field 'tv_course_comment'", TextView.class);
    view2131297548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tocomment();
      }
    });
    target.tv_dance_type = Utils.findRequiredViewAsType(source, R.id.tv_dance_type, "field 'tv_dance_type'", TextView.class);
    target.tv_dance_type1 = Utils.findRequiredViewAsType(source, R.id.tv_dance_type1, "field 'tv_dance_type1'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    // From here on the views are click targets only, with no target field, so the screen cannot
    // reach them through this binding.
    view = Utils.findRequiredView(source, R.id.ll_course_detial_introduce, "method 'toIntroduce'");
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIntroduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_detial_down, "method 'toDown'");
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_detial_sub, "method 'subSpeed'");
    view2131297984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subSpeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_detial_plus, "method 'plusSpeed'");
    view2131297982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusSpeed();
      }
    });
    // iv_right triggers toshare; the id does not name the action, so look here to find which view
    // shares.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'toshare'");
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toshare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException rather than repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the target from holding views of a hierarchy that may be gone, so
    // target code that runs after unbind will see null.
    target.mzb_home = null;
    target.rv_course_detial_record = null;
    target.rv_course_detial_teacher = null;
    target.ll_buttom = null;
    target.tv_couse_detial_name = null;
    target.tv_couse_detial_introduce = null;
    target.tv_couse_detial_price = null;
    target.tv_couse_detial_time = null;
    target.tv_course_detial_grade = null;
    target.tv_course_detial_name2 = null;
    target.tv_course_detial_episode = null;
    target.tv_course_detial_episode_watchAmount = null;
    target.tv_course_detial_episode_coursePrice = null;
    target.tv_course_detial_select = null;
    target.mPLayer = null;
    target.tv_ui_detial_speed = null;
    target.tv_course_detial_collect = null;
    target.tv_course_detial_buy = null;
    target.iv_vip = null;
    target.tv_course_comment = null;
    target.tv_dance_type = null;
    target.tv_dance_type1 = null;
    target.iv_top = null;

    // Each listener is removed before its reference is dropped, because once the field is null the
    // view cannot be reached; the anonymous listeners capture target, so leaving them in place
    // would keep it reachable from the views.
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131297548.setOnClickListener(null);
    view2131297548 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297984.setOnClickListener(null);
    view2131297984 = null;
    view2131297982.setOnClickListener(null);
    view2131297982 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;

    // Cleared last, so the null check above can detect a repeated call.
    this.target = null;
  }
}
