/*
 * Looks up the views of an AlbumChildFragment inside a given root view and stores them in the
 * fragment's fields. It also makes three views call the fragment's sort method on a debounced
 * click, passing the clicked view. The constructor does all the binding at once. unbind then
 * detaches the listeners and clears every field the constructor set; it may run only once, because
 * a second call finds target null and throws.
 */
package com.elsanix.thousandnight.ui.home.fragment.album;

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

public class AlbumChildFragment_ViewBinding<T extends AlbumChildFragment> implements Unbinder {
  protected T target;

  /**
   * Each of the three view fields keeps one click-target view so unbind can remove its listener;
   * rl_course_price and tv_course_filter are reachable only through these fields.
   */
  private View view2131297546;

  private View view2131297211;

  private View view2131297562;

  @UiThread
  public AlbumChildFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.xrv_course_child = Utils.findRequiredViewAsType(source, R.id.xrv_course_child, "field 'xrv_course_child'", XRecyclerView.class);
    // tv_course_buy is looked up once as a plain View and then cast, so the field and the click
    // listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_course_buy, "field 'tv_course_buy' and method 'sort'");
    target.tv_course_buy = Utils.castView(view, R.id.tv_course_buy, "field 'tv_course_buy'", TextView.class);
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, so sort must tell tv_course_buy,
        // rl_course_price and tv_course_filter apart by that argument.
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
    view = Utils.findRequiredView(source, R.id.rl_course_price, "method 'sort'");
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_filter, "method 'sort'");
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sort(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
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

    // Listeners are removed before their references are dropped, since the views could not be
    // reached afterwards; each anonymous listener captures target.
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;

    this.target = null;
  }
}
