/*
 * Binds the views of one SreachDynamicAdapter row holder. The constructor looks up each of the
 * twelve views by id inside the row's root view and stores it in the matching holder field, and
 * unbind sets those same fields back to null. Construction must come first, and unbind may run
 * only once per binding: the first call clears target, and a second call throws instead of
 * clearing again.
 */
package com.elsanix.thousandnight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class SreachDynamicAdapter$ViewHolder_ViewBinding<T extends SreachDynamicAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a later unbind call
   * knows the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public SreachDynamicAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found is not of the given
    // class; the quoted text names the field in that error message.
    target.rv_square_attention = Utils.findRequiredViewAsType(source, R.id.rv_square_attention, "field 'rv_square_attention'", RecyclerView.class);
    target.iv_attention_report = Utils.findRequiredViewAsType(source, R.id.iv_attention_report, "field 'iv_attention_report'", ImageView.class);
    target.iv_attention_icon = Utils.findRequiredViewAsType(source, R.id.iv_attention_icon, "field 'iv_attention_icon'", ImageView.class);
    target.tv_attention_nickname = Utils.findRequiredViewAsType(source, R.id.tv_attention_nickname, "field 'tv_attention_nickname'", TextView.class);
    target.iv_attention_sex = Utils.findRequiredViewAsType(source, R.id.iv_attention_sex, "field 'iv_attention_sex'", ImageView.class);
    target.tv_attention_age = Utils.findRequiredViewAsType(source, R.id.tv_attention_age, "field 'tv_attention_age'", TextView.class);
    target.tv_attention_content = Utils.findRequiredViewAsType(source, R.id.tv_attention_content, "field 'tv_attention_content'", TextView.class);
    target.tv_attention_zan = Utils.findRequiredViewAsType(source, R.id.tv_attention_zan, "field 'tv_attention_zan'", TextView.class);
    target.tv_attention_comment = Utils.findRequiredViewAsType(source, R.id.tv_attention_comment, "field 'tv_attention_comment'", TextView.class);
    target.tv_attention_time = Utils.findRequiredViewAsType(source, R.id.tv_attention_time, "field 'tv_attention_time'", TextView.class);
    target.rl_vedio = Utils.findRequiredViewAsType(source, R.id.rl_vedio, "field 'rl_vedio'", RelativeLayout.class);
    target.iv_videothumb = Utils.findRequiredViewAsType(source, R.id.iv_videothumb, "field 'iv_videothumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind lands here because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the holder's references to the row views, so the holder no longer
    // points at them after unbinding.
    target.rv_square_attention = null;
    target.iv_attention_report = null;
    target.iv_attention_icon = null;
    target.tv_attention_nickname = null;
    target.iv_attention_sex = null;
    target.tv_attention_age = null;
    target.tv_attention_content = null;
    target.tv_attention_zan = null;
    target.tv_attention_comment = null;
    target.tv_attention_time = null;
    target.rl_vedio = null;
    target.iv_videothumb = null;

    this.target = null;
  }
}
