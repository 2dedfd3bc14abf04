/*
 * Wires a CourseChildFragment to its inflated layout. The constructor looks up nine required views
 * by resource id and stores them in the fragment's fields. It also attaches debounced click
 * listeners to three views, and each of them calls the fragment's sort method with the clicked
 * view. The three clickable views are kept in private fields so unbind can detach their listeners.
 * unbind nulls the fragment fields and then clears target, so it may run only once, after the
 * constructor.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class CourseChildFragment_ViewBinding<T extends CourseChildFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the next two fields follow
   * the same pattern.
   */
  private View tvCourseBuyView;

  private View rlCoursePriceView;

  private View tvCourseFilterView;

  @UiThread
  public CourseChildFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.xrv_course_child = Utils.findRequiredViewAsType(source, R.id.xrv_course_child, "field 'xrv_course_child'", XRecyclerView.class);
    View view;
    // Looked up as a plain View first because it serves both as a typed field and as a click
    // source; the description string names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_course_buy, "field 'tv_course_buy' and method 'sort'");
    target.tv_course_buy = Utils.castView(view, R.id.tv_course_buy, "field 'tv_course_buy'", TextView.class);
    tvCourseBuyView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach sort.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
    target.tv_course_price = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tv_course_price'", TextView.class);
    target.tv_newset = Utils.findRequiredViewAsType(source, R.id.tv_newset, "field 'tv_newset'", TextView.class);
    target.tv_newheat = Utils.findRequiredViewAsType(source, R.id.tv_newheat, "field 'tv_newheat'", TextView.class);
    target.tv_dance = Utils.findRequiredViewAsType(source, R.id.tv_dance, "field 'tv_dance'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.ll_query = Utils.findRequiredViewAsType(source, R.id.ll_query, "field 'll_query'", LinearLayout.class);
    // This view is stored only here and not on the fragment, since it is bound solely for its
    // click.
    view = Utils.findRequiredView(source, R.id.rl_course_price, "method 'sort'");
    rlCoursePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_filter, "method 'sort'");
    tvCourseFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and fails fast instead of touching listeners that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_course_child = null;
    target.tv_course_buy = null;
    target.tv_course_price = null;
    target.tv_newset = null;
    target.tv_newheat = null;
    target.tv_dance = null;
    target.tv_level = null;
    target.tv_teacher = null;
    target.ll_query = null;

    tvCourseBuyView.setOnClickListener(null);
    tvCourseBuyView = null;
    rlCoursePriceView.setOnClickListener(null);
    rlCoursePriceView = null;
    tvCourseFilterView.setOnClickListener(null);
    tvCourseFilterView = null;

    // Cleared last, which is what lets the guard above detect repeat calls.
    this.target = null;
  }
}
