/*
 * Binds the detail activity's fields to views in its layout and wires the chat and delete clicks
 * to toChatUI and delete. The constructor looks up every field as a required view and keeps the
 * two clicked views, so unbind can later remove their listeners. unbind nulls all fields, detaches
 * both listeners and clears the target, after which a second unbind throws.
 */
package com.elsanix.thousandnight.ui.lease_transfer;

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

public class LeaseTransferDetailsActivity_ViewBinding<T extends LeaseTransferDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The chat view, kept so unbind can detach its click listener.
   */
  private View view2131297675;

  /**
   * The delete view, kept for the same reason.
   */
  private View view2131296689;

  @UiThread
  public LeaseTransferDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click method.
    View view;
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.tvnickName = Utils.findRequiredViewAsType(source, R.id.tvnickName, "field 'tvnickName'", TextView.class);
    target.tvfocusNo = Utils.findRequiredViewAsType(source, R.id.tvfocusNo, "field 'tvfocusNo'", TextView.class);
    target.tvfansNo = Utils.findRequiredViewAsType(source, R.id.tvfansNo, "field 'tvfansNo'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.tv_costumeTitle = Utils.findRequiredViewAsType(source, R.id.tv_costumeTitle, "field 'tv_costumeTitle'", TextView.class);
    target.tv_costumePrice = Utils.findRequiredViewAsType(source, R.id.tv_costumePrice, "field 'tv_costumePrice'", TextView.class);
    target.tv_costumeSorty = Utils.findRequiredViewAsType(source, R.id.tv_costumeSorty, "field 'tv_costumeSorty'", TextView.class);
    target.tv_rentMode = Utils.findRequiredViewAsType(source, R.id.tv_rentMode, "field 'tv_rentMode'", TextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    target.tv_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    // Views with a click method are found first and cast afterwards, so the error for a missing
    // view names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_haveachat, "field 'tv_haveachat' and method 'toChatUI'");
    target.tv_haveachat = Utils.castView(view, R.id.tv_haveachat, "field 'tv_haveachat'", TextView.class);
    view2131297675 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChatUI();
      }
    });
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_deletes, "field 'iv_deletes' and method 'delete'");
    target.iv_deletes = Utils.castView(view, R.id.iv_deletes, "field 'iv_deletes'", ImageView.class);
    view2131296689 = view;
    // The same debounced wiring for the delete icon, which calls delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_thumb = null;
    target.tvnickName = null;
    target.tvfocusNo = null;
    target.tvfansNo = null;
    target.iv_one = null;
    target.tv_costumeTitle = null;
    target.tv_costumePrice = null;
    target.tv_costumeSorty = null;
    target.tv_rentMode = null;
    target.tv_delivery = null;
    target.tv_miaoshu = null;
    target.rv_images = null;
    target.tv_haveachat = null;
    target.ll_right = null;
    target.iv_deletes = null;

    // Listeners are removed before the views are dropped, so a click after unbind no longer
    // reaches the activity.
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;

    this.target = null;
  }
}
