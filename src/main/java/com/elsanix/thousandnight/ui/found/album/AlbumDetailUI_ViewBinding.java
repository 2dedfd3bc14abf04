/*
 * Binds the album detail screen's views and click handlers to its target. The constructor fills
 * the picture-count, look and share labels, the download label and the ViewPager. It wires tv_down
 * to down and tv_album_share to toshare through debounced listeners. unbind clears all five fields
 * and both listeners, then nulls the target so a second unbind throws.
 */
package com.elsanix.thousandnight.ui.found.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class AlbumDetailUI_ViewBinding<T extends AlbumDetailUI> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_album_share view so unbind can remove the listener that calls toshare.
   */
  private View view2131297470;

  /**
   * Holds the tv_down view so unbind can remove the listener that calls down.
   */
  private View view2131297636;

  @UiThread
  public AlbumDetailUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_album_picno = Utils.findRequiredViewAsType(source, R.id.tv_album_picno, "field 'tv_album_picno'", TextView.class);
    // Looked up once as a View so the field and the click listener share the same instance; a
    // missing id fails here with a message naming both roles.
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'down'");
    target.tv_down = Utils.castView(view, R.id.tv_down, "field 'tv_down'", TextView.class);
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.down();
      }
    });
    target.tv_album_look = Utils.findRequiredViewAsType(source, R.id.tv_album_look, "field 'tv_album_look'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The same single-lookup pattern as tv_down: one View serves both the field and the toshare
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_album_share, "field 'tv_album_share' and method 'toshare'");
    target.tv_album_share = Utils.castView(view, R.id.tv_album_share, "field 'tv_album_share'", TextView.class);
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toshare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise reach the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_album_picno = null;
    target.tv_down = null;
    target.tv_album_look = null;
    target.viewPager = null;
    target.tv_album_share = null;

    // The anonymous listeners capture the target, so detaching them stops the views from holding
    // the screen.
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;

    this.target = null;
  }
}
