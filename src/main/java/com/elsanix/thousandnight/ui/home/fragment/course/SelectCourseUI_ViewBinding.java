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

import com.elsanix.thousandnight.R;

/**
 * Connects SelectCourseUI to its layout in the ButterKnife manner. The constructor looks up the
 * required views in the source and assigns the course list, VIP icon, menu container and two menu
 * TextViews to fields on the target. It routes clicks on four views to selectAll, noselectAll,
 * right and downLoad through debouncing listeners. unbind nulls those target fields, removes the
 * four listeners and drops the target, and a second call throws IllegalStateException.
 */
public class SelectCourseUI_ViewBinding<T extends SelectCourseUI> implements Unbinder {
  protected T target;

  /**
   * The four click views are kept so unbind can detach their listeners; ll_right and tv_down are
   * kept only here and are not fields on the target.
   */
  private View selectAllView;
  private View noselectAllView;
  private View rightView;
  private View downLoadView;

  @UiThread
  public SelectCourseUI_ViewBinding(final T target, View source) {
    this.target = target;

    target.rv_select_course = Utils.findRequiredViewAsType(source, R.id.rv_select_course, "field 'rv_select_course'", RecyclerView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.ll_select_course_menu = Utils.findRequiredViewAsType(source, R.id.ll_select_course_menu, "field 'll_select_course_menu'", LinearLayout.class);
    View view;
    // This view is found once and used twice: cast to a TextView for the target field, and given
    // the selectAll click handler.
    view = Utils.findRequiredView(source, R.id._select_course_menu_all, "field '_select_course_menu_all' and method 'selectAll'");
    target._select_course_menu_all = Utils.castView(view, R.id._select_course_menu_all, "field '_select_course_menu_all'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectAll();
      }
    });
    // The deselect view follows the same pattern as the select-all view, with its click going to
    // noselectAll.
    view = Utils.findRequiredView(source, R.id.noselect_course_menu_all, "field 'noselect_course_menu_all' and method 'noselectAll'");
    target.noselect_course_menu_all = Utils.castView(view, R.id.noselect_course_menu_all, "field 'noselect_course_menu_all'", TextView.class);
    noselectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.noselectAll();
      }
    });
    // ll_right and tv_down have click handlers only, so no type cast is needed.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'right'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.right();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "method 'downLoad'");
    downLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.downLoad();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end, so reaching here twice means the bindings were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rv_select_course = null;
    target.iv_vip = null;
    target.ll_select_course_menu = null;
    target._select_course_menu_all = null;
    target.noselect_course_menu_all = null;

    // Listeners are removed before the references are dropped so the views stop calling into a
    // screen whose bindings are gone.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    noselectAllView.setOnClickListener(null);
    noselectAllView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    downLoadView.setOnClickListener(null);
    downLoadView = null;

    this.target = null;
  }
}
