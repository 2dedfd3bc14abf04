/*
 * Connects a CoinExchangeUI to its layout through ButterKnife. Two fields receive the name label
 * and the input box, and the confirm button is wired to target.confirm(). The button view is kept
 * in a field so that unbind can detach its listener. unbind then clears the fields and the target,
 * and it throws if called a second time.
 */
package com.elsanix.thousandnight.ui.mine.coin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

/**
 * @CoinExchangeUI's ViewBinding.
 */

public class CoinExchangeUI_ViewBinding<T extends CoinExchangeUI> implements Unbinder {
  protected T target;

    private View tvCoinConfirm;


    @UiThread
  public CoinExchangeUI_ViewBinding(final T target, View source) {
    this.target = target;

      target.tv_coin_name = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tv_coin_name'", TextView.class);
      target.et_coin_content= Utils.findRequiredViewAsType(source, R.id.et_coin_content, "field 'et_coin_content'", EditText.class);

      tvCoinConfirm=Utils.findRequiredView(source, R.id.tv_coin_confirm, "method 'confirm'");
      // The debouncing listener ignores further clicks until the main thread has moved past the
      // current one, so a double tap calls confirm once.
      tvCoinConfirm.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.confirm();
          }
      });

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_coin_name =null;
      target.et_coin_content =null;

      // Removing the listener drops its reference to target before the view field itself is
      // cleared.
      tvCoinConfirm.setOnClickListener(null);
      tvCoinConfirm = null;

    this.target = null;
  }
}
