/*
 * Binds the exchange-result layout's views onto a CoinExchangeResultUI with ButterKnife and
 * releases them again. The constructor looks up five views in source by id and assigns them to the
 * target's fields. It throws if any view is missing or has the wrong type. unbind clears the same
 * fields and the target reference, so it can run once per binding.
 */
package com.elsanix.thousandnight.ui.mine.coin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

/**
 * @CoinExchangeResultUI's ViewBinding.
 */

public class CoinExchangeResultUI_ViewBinding<T extends CoinExchangeResultUI> implements Unbinder {
  protected T target;

  @UiThread
  public CoinExchangeResultUI_ViewBinding(T target, View source) {
    this.target = target;

      // The quoted string names the field in the error raised when the view is absent or has the
      // wrong type.
      target.ll_exchange_result_success= Utils.findRequiredViewAsType(source, R.id.ll_exchange_result_success, "field 'll_exchange_result_success'", LinearLayout.class);
      target.tv_exchange_result_fail = Utils.findRequiredViewAsType(source, R.id.tv_exchange_result_fail, "field 'tv_exchange_result_fail'", TextView.class);
      target.tv_code=Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
      target.tv_money=Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
      target.tv_ok=Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_exchange_result_success =null;
      target.tv_exchange_result_fail =null;
      target.tv_code =null;
      target.tv_money =null;
      target.tv_ok =null;

    this.target = null;
  }
}
