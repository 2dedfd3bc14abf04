/*
 * Binds one album page's views to its target: the recycler view and the picture-count, share,
 * download and look text views. tv_album_down is both stored in a field and wired to call down
 * through a debounced listener. unbind clears every field and that listener, then marks the
 * binding cleared so a repeat call throws.
 */
package com.elsanix.thousandnight.ui.found.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class AlbumChildUI_ViewBinding<T extends AlbumChildUI> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_album_down view, the only view here given a click listener, so unbind can remove
   * it.
   */
  private View view2131297467;

  @UiThread
  public AlbumChildUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.xrv_found_album = Utils.findRequiredViewAsType(source, R.id.xrv_found_album, "field 'xrv_found_album'", RecyclerView.class);
    target.tv_album_picno = Utils.findRequiredViewAsType(source, R.id.tv_album_picno, "field 'tv_album_picno'", TextView.class);
    target.tv_album_share = Utils.findRequiredViewAsType(source, R.id.tv_album_share, "field 'tv_album_share'", TextView.class);
    // The view is looked up once as a plain View because it serves two roles. The cast copy goes
    // into the field and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_album_down, "field 'tv_album_down' and method 'down'");
    target.tv_album_down = Utils.castView(view, R.id.tv_album_down, "field 'tv_album_down'", TextView.class);
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.down();
      }
    });
    target.tv_album_look = Utils.findRequiredViewAsType(source, R.id.tv_album_look, "field 'tv_album_look'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching the
    // nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrv_found_album = null;
    target.tv_album_picno = null;
    target.tv_album_share = null;
    target.tv_album_down = null;
    target.tv_album_look = null;

    // Detaching the listener breaks the link from the view back to the target through the
    // anonymous class.
    view2131297467.setOnClickListener(null);
    view2131297467 = null;

    this.target = null;
  }
}
