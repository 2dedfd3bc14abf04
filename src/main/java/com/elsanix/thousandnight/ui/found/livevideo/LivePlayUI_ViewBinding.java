/*
 * Connects a LivePlayUI instance to its inflated layout. The constructor looks up twenty views
 * under the source view and stores each one in a field of the target. It gives seven of them
 * debouncing click listeners that call the target's handler methods. Those seven views are also
 * kept in private fields so that unbind can detach their listeners later. Construction runs on the
 * UI thread once the layout exists, and unbind reverses all of this one time, throwing if it is
 * called again.
 */
package com.elsanix.thousandnight.ui.found.livevideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.LockableScrollView;
import com.tencent.ilivesdk.view.AVRootView;
import com.youth.banner.Banner;

public class LivePlayUI_ViewBinding<T extends LivePlayUI> implements Unbinder {
  /**
   * The bound screen. unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the camera-switch view so unbind can clear its listener. The view fields below do the
   * same for the views wired to toclose, sendgift, liveExit, tomain, tofocus and toshare.
   */
  private View view2131296737;

  private View view2131296669;

  private View view2131296786;

  private View view2131297752;

  private View view2131296801;

  private View view2131297727;

  private View view2131296740;

  @UiThread
  public LivePlayUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // class. The quoted string is the description used in that error message.
    target.rv_live_play_audience = Utils.findRequiredViewAsType(source, R.id.rv_live_play_audience, "field 'rv_live_play_audience'", RecyclerView.class);
    target.rv_live_play_comment = Utils.findRequiredViewAsType(source, R.id.rv_live_play_comment, "field 'rv_live_play_comment'", RecyclerView.class);
    target.iv_live_play_cover = Utils.findRequiredViewAsType(source, R.id.iv_live_play_cover, "field 'iv_live_play_cover'", ImageView.class);
    // A view that has both a field and a click method is looked up once as a plain View and then
    // cast for the field. The same instance therefore gets the listener and is remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_live_play_change_camara, "field 'iv_live_play_change_camara' and method 'changeCamara'");
    target.iv_live_play_change_camara = Utils.castView(view, R.id.iv_live_play_change_camara, "field 'iv_live_play_change_camara'", ImageView.class);
    view2131296737 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has finished dispatching, so a quick double tap calls changeCamara only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCamara();
      }
    });
    target.av_root_view = Utils.findRequiredViewAsType(source, R.id.av_root_view, "field 'av_root_view'", AVRootView.class);
    target.tv_live_play_title = Utils.findRequiredViewAsType(source, R.id.tv_live_play_title, "field 'tv_live_play_title'", TextView.class);
    target.tv_view_count = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tv_view_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'toclose'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toclose();
      }
    });
    target.et_live_play_send = Utils.findRequiredViewAsType(source, R.id.et_live_play_send, "field 'et_live_play_send'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sendgift, "field 'iv_sendgift' and method 'sendgift'");
    target.iv_sendgift = Utils.castView(view, R.id.iv_sendgift, "field 'iv_sendgift'", ImageView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendgift();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_play_exit, "field 'tv_live_play_exit' and method 'liveExit'");
    target.tv_live_play_exit = Utils.castView(view, R.id.tv_live_play_exit, "field 'tv_live_play_exit'", TextView.class);
    view2131297752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'iv_thumb' and method 'tomain'");
    target.iv_thumb = Utils.castView(view, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomain();
      }
    });
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.rb_sexbg = Utils.findRequiredViewAsType(source, R.id.rb_sexbg, "field 'rb_sexbg'", RelativeLayout.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    // Same pattern as the camera view: the field, the remembered view and the tofocus listener all
    // refer to one looked-up instance.
    view = Utils.findRequiredView(source, R.id.tv_isFocus, "field 'tv_isFocus' and method 'tofocus'");
    target.tv_isFocus = Utils.castView(view, R.id.tv_isFocus, "field 'tv_isFocus'", TextView.class);
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tofocus();
      }
    });
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_liveshare, "field 'iv_liveshare' and method 'toshare'");
    target.iv_liveshare = Utils.castView(view, R.id.iv_liveshare, "field 'iv_liveshare'", ImageView.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toshare();
      }
    });
    target.img_advertising_position = Utils.findRequiredViewAsType(source, R.id.img_advertising_position, "field 'img_advertising_position'", Banner.class);
    // Only the class of the view is checked here; scrolling behaviour belongs to
    // LockableScrollView itself.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LockableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected even if the target lives longer than its
    // layout. After this the target must not use these fields.
    target.rv_live_play_audience = null;
    target.rv_live_play_comment = null;
    target.iv_live_play_cover = null;
    target.iv_live_play_change_camara = null;
    target.av_root_view = null;
    target.tv_live_play_title = null;
    target.tv_view_count = null;
    target.iv_close = null;
    target.et_live_play_send = null;
    target.iv_sendgift = null;
    target.tv_live_play_exit = null;
    target.iv_thumb = null;
    target.tv_nickName = null;
    target.rb_sexbg = null;
    target.tv_age = null;
    target.tv_isFocus = null;
    target.rl_left = null;
    target.iv_liveshare = null;
    target.img_advertising_position = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so a view that kept one would keep the target reachable.
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131297752.setOnClickListener(null);
    view2131297752 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;

    // Marks the binding as spent; the null check at the top of unbind tests this value.
    this.target = null;
  }
}
