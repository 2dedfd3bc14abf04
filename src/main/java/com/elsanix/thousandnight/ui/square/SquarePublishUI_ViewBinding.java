/*
 * Wires views from the inflated layout into a SquarePublishUI target and sends taps on four views
 * to its topaly, getBack, secret and toSend methods through Butter Knife. The constructor looks up
 * each required view and assigns it to the target's field. It keeps each clickable view in a
 * private field so unbind can detach its listener later. unbind works once per binding; a second
 * call throws.
 */
package com.elsanix.thousandnight.ui.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

public class SquarePublishUI_ViewBinding<T extends SquarePublishUI> implements Unbinder {
  /**
   * Held only between construction and unbind; its null state is how unbind detects a repeated
   * call.
   */
  protected T target;

  /**
   * Kept so unbind can clear each listener, including on views the target has no field for:
   * ll_left, ll_publish_secret and tv_right.
   */
  private View viewRlVedio;

  private View viewLlLeft;

  private View viewLlPublishSecret;

  private View viewTvRight;

  @UiThread
  public SquarePublishUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", ContainsEmojiEditText.class);
    target.rv_publish = Utils.findRequiredViewAsType(source, R.id.rv_publish, "field 'rv_publish'", RecyclerView.class);
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    target.iv_videothumb = Utils.findRequiredViewAsType(source, R.id.iv_videothumb, "field 'iv_videothumb'", ImageView.class);
    // rl_vedio is both a field and a click target. It is fetched once as a plain View, cast to
    // RelativeLayout for the field, and the same View receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_vedio, "field 'rl_vedio' and method 'topaly'");
    target.rl_vedio = Utils.castView(view, R.id.rl_vedio, "field 'rl_vedio'", RelativeLayout.class);
    viewRlVedio = view;
    // A DebouncingOnClickListener filters rapid repeat taps, so one gesture does not call topaly
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topaly();
      }
    });
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'getBack'");
    viewLlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_secret, "method 'secret'");
    viewLlPublishSecret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secret();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'toSend'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here instead of calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit_content = null;
    target.rv_publish = null;
    target.tv_publish = null;
    target.iv_videothumb = null;
    target.rl_vedio = null;
    target.bt = null;

    viewRlVedio.setOnClickListener(null);
    viewRlVedio = null;
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewLlPublishSecret.setOnClickListener(null);
    viewLlPublishSecret = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    this.target = null;
  }
}
