/*
 * Binds CoinRechargeUI's views with Butter Knife. The constructor fills tv_money and tv_qianyebi
 * and routes tv_confirm clicks to confirm, and unbind undoes all three.
 */
package com.elsanix.thousandnight.ui.mine.coin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

/**
 * Butter Knife binding for CoinRechargeUI.
 */
public class CoinRechargeUI_ViewBinding<T extends CoinRechargeUI> implements Unbinder {
  protected T target;

  private View tvConfirmView;

  @UiThread
  public CoinRechargeUI_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view isn't a TextView, so a layout
    // without these views fails at bind time.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_qianyebi = Utils.findRequiredViewAsType(source, R.id.tv_qianyebi, "field 'tv_qianyebi'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    tvConfirmView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs, so a quick double tap
    // calls confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.confirm();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_money = null;
    target.tv_qianyebi = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
