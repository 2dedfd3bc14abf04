/*
 * Fills the nine view fields of a ContinueLiveUI from source and clears them again on unbind. It
 * keeps no view references of its own because it attaches no listeners; ContinueLiveUI sets its
 * click listeners itself. unbind nulls each field and then target, and calling it a second time
 * throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class ContinueLiveUI_ViewBinding<T extends ContinueLiveUI> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public ContinueLiveUI_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes binding fail with
    // the quoted field name in the exception message.
    target.add_cover = Utils.findRequiredViewAsType(source, R.id.add_cover, "field 'add_cover'", ImageView.class);
    target.text_type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'text_type'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_total_times = Utils.findRequiredViewAsType(source, R.id.text_total_times, "field 'text_total_times'", TextView.class);
    target.text_current_times = Utils.findRequiredViewAsType(source, R.id.text_current_times, "field 'text_current_times'", TextView.class);
    target.text_single_price = Utils.findRequiredViewAsType(source, R.id.text_single_price, "field 'text_single_price'", TextView.class);
    target.text_total_price = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'text_total_price'", TextView.class);
    target.ed_current_title = Utils.findRequiredViewAsType(source, R.id.ed_current_title, "field 'ed_current_title'", EditText.class);
    target.start_live = Utils.findRequiredViewAsType(source, R.id.start_live, "field 'start_live'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.add_cover = null;
    target.text_type = null;
    target.text_title = null;
    target.text_total_times = null;
    target.text_current_times = null;
    target.text_single_price = null;
    target.text_total_price = null;
    target.ed_current_title = null;
    target.start_live = null;

    // Clearing target last is what lets the check above reject a repeated unbind.
    this.target = null;
  }
}
