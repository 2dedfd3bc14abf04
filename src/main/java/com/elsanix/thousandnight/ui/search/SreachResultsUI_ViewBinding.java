/*
 * Connects SreachResultsUI to its layout: the constructor finds the tab strip, pager and text box
 * by id and stores them in the activity's fields, and routes clicks on the cancel view to oncanel.
 * A missing view makes the lookup throw. unbind clears those fields and the click listener;
 * calling it twice throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

public class SreachResultsUI_ViewBinding<T extends SreachResultsUI> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the cancel listener.
   */
  private View view2131297702;

  @UiThread
  public SreachResultsUI_ViewBinding(final T target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vp_home_sreach = Utils.findRequiredViewAsType(source, R.id.vp_home_sreach, "field 'vp_home_sreach'", ViewPager.class);
    target.edit_sreach = Utils.findRequiredViewAsType(source, R.id.edit_sreach, "field 'edit_sreach'", ContainsEmojiEditText.class);
    view2131297702 = Utils.findRequiredView(source, R.id.tv_home_search_cancel, "method 'oncanel'");
    // Debouncing drops repeat clicks arriving in quick succession, so the screen is closed once.
    view2131297702.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncanel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.vp_home_sreach = null;
    target.edit_sreach = null;

    view2131297702.setOnClickListener(null);
    view2131297702 = null;

    this.target = null;
  }
}
