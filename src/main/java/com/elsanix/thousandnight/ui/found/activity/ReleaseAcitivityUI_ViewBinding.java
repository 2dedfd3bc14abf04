/*
 * Binds the release screen's views and clicks to its target. The constructor finds the emoji-aware
 * edit text and the image view by id and stores them in the target's fields. It also attaches
 * debounced click listeners that call onClick for tv_ok and choosephoto for tv_photo. unbind
 * reverses all of this and can succeed only once.
 */
package com.elsanix.thousandnight.ui.found.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

public class ReleaseAcitivityUI_ViewBinding<T extends ReleaseAcitivityUI> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_ok view only so unbind can detach its listener, since the target has no field for
   * it.
   */
  private View view2131297822;

  private View view2131297849;

  @UiThread
  public ReleaseAcitivityUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", ContainsEmojiEditText.class);
    target.iv_backimg = Utils.findRequiredViewAsType(source, R.id.iv_backimg, "field 'iv_backimg'", ImageView.class);
    // findRequiredView fails with an error naming "method 'onClick'" when the layout has no tv_ok,
    // so a missing button is caught at bind time, not on click.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view2131297822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'choosephoto'");
    view2131297849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosephoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, before the stored views (already null) would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_content = null;
    target.iv_backimg = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the screen reachable.
    view2131297822.setOnClickListener(null);
    view2131297822 = null;
    view2131297849.setOnClickListener(null);
    view2131297849 = null;

    this.target = null;
  }
}
