/*
 * Looks up the nine views of the publish screen under a root view and stores them in the target's
 * fields, then nulls them in unbind; no click listeners are bound here, so the target must wire
 * any input itself.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
  /**
   * Set for the binding's whole life; null only after unbind, which is how a repeat call is
   * detected.
   */
  protected T target;

  @UiThread
  public PublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.tv_Confirmrelease = Utils.findRequiredViewAsType(source, R.id.tv_Confirmrelease, "field 'tv_Confirmrelease'", TextView.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    // The lookup also checks the view's class, so the layout must use ContainsEmojiEditText at
    // this id, not a plain EditText, or binding fails.
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", ContainsEmojiEditText.class);
    target.edt_num = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edt_num'", TextView.class);
    target.rv_publish = Utils.findRequiredViewAsType(source, R.id.rv_publish, "field 'rv_publish'", RecyclerView.class);
    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", RelativeLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.video = null;
    target.iv_video = null;
    target.tv_Confirmrelease = null;
    target.tv_prompt = null;
    target.edt_content = null;
    target.edt_num = null;
    target.rv_publish = null;
    target.item_view = null;
    target.ll_delete = null;

    // With no listeners to detach, clearing the fields and this reference is all the release
    // needed.
    this.target = null;
  }
}
