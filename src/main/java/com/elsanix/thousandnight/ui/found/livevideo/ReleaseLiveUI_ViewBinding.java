/*
 * Connects a ReleaseLiveUI to its layout. Three views are stored in target fields, and four
 * clickable views get debouncing listeners that call getCover, left, confirm and selectCategory.
 * The cover image is the only view that is both a field and a click source; the other three are
 * looked up just to attach listeners. All four are kept in private fields so unbind can detach
 * them. unbind nulls the fields and listeners once and throws if it is called again.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

public class ReleaseLiveUI_ViewBinding<T extends ReleaseLiveUI> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  private View view2131296781;

  private View view2131296940;

  private View view2131297905;

  private View view2131296898;

  @UiThread
  public ReleaseLiveUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_release_title = Utils.findRequiredViewAsType(source, R.id.et_release_title, "field 'et_release_title'", ContainsEmojiEditText.class);
    target.tv_release_live_category = Utils.findRequiredViewAsType(source, R.id.tv_release_live_category, "field 'tv_release_live_category'", TextView.class);
    // The cover view is looked up once, cast for the field and reused as the click source, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_release_live_cover, "field 'iv_release_live_cover' and method 'getCover'");
    target.iv_release_live_cover = Utils.castView(view, R.id.iv_release_live_cover, "field 'iv_release_live_cover'", ImageView.class);
    view2131296781 = view;
    // Debouncing drops a rapid second tap, so one burst of taps starts the photo picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCover();
      }
    });
    // ll_left has no field in the target, so this class holds the only stored reference to it,
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'left'");
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release_live_confirm, "method 'confirm'");
    view2131297905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category, "method 'selectCategory'");
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCategory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of clearing references twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_release_title = null;
    target.tv_release_live_category = null;
    target.iv_release_live_cover = null;

    // Removing each listener drops the captured target from the view before the reference to the
    // view is released.
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131297905.setOnClickListener(null);
    view2131297905 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;

    this.target = null;
  }
}
