/*
 * ButterKnife binding that fills the seven @BindView fields of CreateGroupChatActivity from the
 * inflated layout and sets them back to null on unbind.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class CreateGroupChatActivity_ViewBinding<T extends CreateGroupChatActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreateGroupChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type, and names the field in the message.
    target.tv_Confirmrelease = Utils.findRequiredViewAsType(source, R.id.tv_Confirmrelease, "field 'tv_Confirmrelease'", TextView.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.et_chatdes = Utils.findRequiredViewAsType(source, R.id.et_chatdes, "field 'et_chatdes'", TextView.class);
    target.et_chatname = Utils.findRequiredViewAsType(source, R.id.et_chatname, "field 'et_chatname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once: the first call sets target to null at the end, so a second call
    // throws here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_Confirmrelease = null;
    target.ll_delete = null;
    target.iv_img = null;
    target.item_view = null;
    target.image = null;
    target.et_chatdes = null;
    target.et_chatname = null;

    this.target = null;
  }
}
