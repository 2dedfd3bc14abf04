/*
 * Binds the list row holder's fields to views in an inflated row and releases them again. The
 * constructor needs a row view that holds every listed id, because each lookup is required. unbind
 * clears the same fields and then the target, so a second unbind throws.
 */
package com.elsanix.thousandnight.ui.lease_transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.MeRoundImageView;

public class LeaseTransferAdapter$ViewHolder_ViewBinding<T extends LeaseTransferAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields get filled. It is null after unbind, which is how a repeated unbind is
   * caught.
   */
  protected T target;

  @UiThread
  public LeaseTransferAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when source lacks the id or the
    // view has another type.
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", MeRoundImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_costumePrice = Utils.findRequiredViewAsType(source, R.id.tv_costumePrice, "field 'tv_costumePrice'", TextView.class);
    // The tv_costumeSort field is bound to the tv_costumeSorty id, the same id the holder's
    // annotation uses.
    target.tv_costumeSort = Utils.findRequiredViewAsType(source, R.id.tv_costumeSorty, "field 'tv_costumeSort'", TextView.class);
    target.tv_rentMode = Utils.findRequiredViewAsType(source, R.id.tv_rentMode, "field 'tv_rentMode'", TextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
    target.tv_costumeTitle = Utils.findRequiredViewAsType(source, R.id.tv_costumeTitle, "field 'tv_costumeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_thumb = null;
    target.iv_cover = null;
    target.tv_nickName = null;
    target.tv_costumePrice = null;
    target.tv_costumeSort = null;
    target.tv_rentMode = null;
    target.tv_delivery = null;
    target.tv_costumeTitle = null;

    this.target = null;
  }
}
