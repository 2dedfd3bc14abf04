/*
 * Wires a WebViewFragment's views. The constructor finds the web view, the signed-out layout, the
 * back view and the progress bar under source, stores them in the target's fields, and gives the
 * login button a debounced click listener that calls target.tologin(). unbind() reverses all of
 * this: it nulls those fields, removes the listener and drops the target, so a second call throws.
 */
package com.elsanix.thousandnight.weimeng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.web.library.groups.webviewsdk.core.WMWebView;

public class WebViewFragment_ViewBinding<T extends WebViewFragment> implements Unbinder {
  protected T target;

  private View viewBtnLogin;

  @UiThread
  public WebViewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup fails at once if the id is missing or the view has another
    // type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WMWebView.class);
    target.lin_nologin = Utils.findRequiredViewAsType(source, R.id.lin_nologin, "field 'lin_nologin'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'tologin'");
    // Kept so unbind() can remove the listener from this exact button.
    viewBtnLogin = view;
    // The debouncing listener ignores further clicks until its re-enabling runs on the main
    // looper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tologin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.lin_nologin = null;
    target.back = null;
    target.pb = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;

    this.target = null;
  }
}
