/*
 * Connects the views of CreateaLiveBroadcastUI's layout to its fields and later clears them. The
 * constructor looks up each view id in the given source view and assigns the view, cast to its
 * declared type, to the matching field of the target. unbind later sets those same fields to null,
 * so the screen no longer holds its views.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class CreateaLiveBroadcastUI_ViewBinding<T extends CreateaLiveBroadcastUI> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to detect a second call.
   */
  protected T target;

  @UiThread
  public CreateaLiveBroadcastUI_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.img_switch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'img_switch'", ImageView.class);
    target.text_type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'text_type'", TextView.class);
    target.ed_single_price = Utils.findRequiredViewAsType(source, R.id.ed_single_price, "field 'ed_single_price'", EditText.class);
    target.ed_total_price = Utils.findRequiredViewAsType(source, R.id.ed_total_price, "field 'ed_total_price'", EditText.class);
    target.add_cover = Utils.findRequiredViewAsType(source, R.id.add_cover, "field 'add_cover'", ImageView.class);
    target.start_live = Utils.findRequiredViewAsType(source, R.id.start_live, "field 'start_live'", ImageView.class);
    target.ed_series_title = Utils.findRequiredViewAsType(source, R.id.ed_series_title, "field 'ed_series_title'", EditText.class);
    target.ed_total = Utils.findRequiredViewAsType(source, R.id.ed_total, "field 'ed_total'", EditText.class);
    target.ed_current_title = Utils.findRequiredViewAsType(source, R.id.ed_current_title, "field 'ed_current_title'", EditText.class);
    target.text_liveNumber = Utils.findRequiredViewAsType(source, R.id.text_liveNumber, "field 'text_liveNumber'", TextView.class);
    target.lv_single_price = Utils.findRequiredViewAsType(source, R.id.lv_single_price, "field 'lv_single_price'", LinearLayout.class);
    target.lv_total_price = Utils.findRequiredViewAsType(source, R.id.lv_total_price, "field 'lv_total_price'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_switch = null;
    target.text_type = null;
    target.ed_single_price = null;
    target.ed_total_price = null;
    target.add_cover = null;
    target.start_live = null;
    target.ed_series_title = null;
    target.ed_total = null;
    target.ed_current_title = null;
    target.text_liveNumber = null;
    target.lv_single_price = null;
    target.lv_total_price = null;

    // Cleared last, after every field, so the guard above trips on any later call.
    this.target = null;
  }
}
