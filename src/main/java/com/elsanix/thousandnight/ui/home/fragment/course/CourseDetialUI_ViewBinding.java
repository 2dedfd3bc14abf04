/*
 * Connects a CourseDetialUI instance to the views inside a given root view. The constructor finds
 * each required view, casts it to its expected type and stores it in the target's fields. It also
 * attaches debounced click listeners to ten views, and each listener calls one target method.
 * Those ten views are also kept in private fields so unbind can later detach their listeners.
 * unbind clears every target field, removes the listeners and nulls the target. It may run only
 * once after the constructor.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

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

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.MyIjkVideoView;
import com.elsanix.thousandnight.views.banner.MZBannerView;

/**
 * Bounding T by CourseDetialUI lets the binding write the target's view fields and call its click
 * methods directly.
 */
public class CourseDetialUI_ViewBinding<T extends CourseDetialUI> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind. Its null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Keeps the clicked view only so unbind can remove its listener. The other nine view fields
   * below do the same.
   */
  private View view2131297559;

  private View view2131296800;

  private View view2131297551;

  private View view2131297550;

  private View view2131297548;

  private View view2131296908;

  private View view2131297552;

  private View view2131297984;

  private View view2131297982;

  private View view2131296784;

  @UiThread
  public CourseDetialUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source or the view is not of the given class. The
    // quoted text names the field in that error.
    target.mzb_home = Utils.findRequiredViewAsType(source, R.id.mzb_home, "field 'mzb_home'", MZBannerView.class);
    target.rv_course_detial_record = Utils.findRequiredViewAsType(source, R.id.rv_course_detial_record, "field 'rv_course_detial_record'", RecyclerView.class);
    target.rv_course_comment = Utils.findRequiredViewAsType(source, R.id.rv_course_comment, "field 'rv_course_comment'", XRecyclerView.class);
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
    // Lookup and cast are split because this view needs both a typed field and a click listener.
    // The message names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_course_detial_select, "field 'tv_course_detial_select' and method 'toSelect'");
    target.tv_course_detial_select = Utils.castView(view, R.id.tv_course_detial_select, "field 'tv_course_detial_select'", TextView.class);
    view2131297559 = view;
    // Debounced clicks ignore a second tap that comes before the first has reset, so a quick
    // double tap calls toSelect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_teacher_cover, "field 'iv_teacher_cover' and method 'tomian'");
    target.iv_teacher_cover = Utils.castView(view, R.id.iv_teacher_cover, "field 'iv_teacher_cover'", ImageView.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomian();
      }
    });
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_teacher_video_count = Utils.findRequiredViewAsType(source, R.id.tv_teacher_video_count, "field 'tv_teacher_video_count'", TextView.class);
    target.tv_teacher_content = Utils.findRequiredViewAsType(source, R.id.tv_teacher_content, "field 'tv_teacher_content'", TextView.class);
    target.tv_teacher_video_rate = Utils.findRequiredViewAsType(source, R.id.tv_teacher_video_rate, "field 'tv_teacher_video_rate'", TextView.class);
    // The field name differs from the id it binds, so renaming either one means changing this
    // line.
    target.mPLayer = Utils.findRequiredViewAsType(source, R.id.ijk_player, "field 'mPLayer'", MyIjkVideoView.class);
    target.tv_ui_detial_speed = Utils.findRequiredViewAsType(source, R.id.tv_ui_detial_speed, "field 'tv_ui_detial_speed'", TextView.class);
    // Clicks here call collectAndCancle on the target.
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
    // The comment label is both stored in a field and wired to tocomment.
    view = Utils.findRequiredView(source, R.id.tv_course_comment, "field 'tv_course_comment' and method 'tocomment'");
    target.tv_course_comment = Utils.castView(view, R.id.tv_course_comment, "field 'tv_course_comment'", TextView.class);
    view2131297548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tocomment();
      }
    });
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    // Method-only binding: the view is not stored on the target, only kept here so unbind can
    // detach it.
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
    // The two speed controls are method-only. They call subSpeed and plusSpeed, and the speed
    // label itself is bound as a plain field.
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
    // iv_right is looked up in the same source, so the layout must contain it even though the
    // target has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'toshare'");
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toshare();
      }
    });
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to these views, so they are not held
    // through the target.
    target.mzb_home = null;
    target.rv_course_detial_record = null;
    target.rv_course_comment = null;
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
    target.iv_teacher_cover = null;
    target.tv_teacher_name = null;
    target.tv_teacher_video_count = null;
    target.tv_teacher_content = null;
    target.tv_teacher_video_rate = null;
    target.mPLayer = null;
    target.tv_ui_detial_speed = null;
    target.tv_course_detial_collect = null;
    target.tv_course_detial_buy = null;
    target.iv_vip = null;
    target.tv_course_comment = null;
    target.tv_comment_num = null;

    // Each listener is removed before its field is nulled. Reversing the order would throw a
    // NullPointerException, and leaving listeners in place would keep the target reachable from
    // the views.
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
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

    // Done last, so the guard above trips on any later call.
    this.target = null;
  }
}
