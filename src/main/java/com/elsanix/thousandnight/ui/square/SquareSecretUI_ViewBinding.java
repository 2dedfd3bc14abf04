/*
 * Binds a SquareSecretUI's radio group, its four radio buttons and its confirm view to the views
 * found under a source view, and routes clicks on the confirm view to the target's tosure(). The
 * constructor does all the binding. unbind() undoes it exactly once: it clears the target's view
 * fields, removes the click listener and drops the target, so the screen's views are not held
 * after it.
 */
package com.elsanix.thousandnight.ui.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class SquareSecretUI_ViewBinding<T extends SquareSecretUI> implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind() can remove the click listener set on it.
   */
  private View viewTvRight;

  @UiThread
  public SquareSecretUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radioButton3'", RadioButton.class);
    target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radioButton4'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'tosure'");
    viewTvRight = view;
    // Butter Knife's debouncing listener ignores further clicks until the first has been handled,
    // so a fast double tap calls tosure() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tosure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here instead of touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    this.target = null;
  }
}
