/*
 * Connects HomeUI to its layout: the constructor looks up each view by id, stores it in the
 * matching field of the target, and attaches a click listener that forwards to target.onclick on
 * five of them. It keeps those five views in its own fields so that unbind can detach their
 * listeners. unbind then clears every target field and the target itself, and a second call throws
 * IllegalStateException.
 */
package com.elsanix.thousandnight.ui.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class HomeUI_ViewBinding<T extends HomeUI> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Each of these five fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view2131297681;

  private View view2131297691;

  private View view2131296991;

  private View view2131297212;

  private View view2131297225;

  @UiThread
  public HomeUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.iv_home_icon = Utils.findRequiredViewAsType(source, R.id.iv_home_icon, "field 'iv_home_icon'", ImageView.class);
    target.tv_home_nickname = Utils.findRequiredViewAsType(source, R.id.tv_home_nickname, "field 'tv_home_nickname'", TextView.class);
    target.iv_home_type = Utils.findRequiredViewAsType(source, R.id.iv_home_type, "field 'iv_home_type'", ImageView.class);
    target.iv_home_sex = Utils.findRequiredViewAsType(source, R.id.iv_home_sex, "field 'iv_home_sex'", ImageView.class);
    target.tv_home_age = Utils.findRequiredViewAsType(source, R.id.tv_home_age, "field 'tv_home_age'", TextView.class);
    target.tv_home_signature = Utils.findRequiredViewAsType(source, R.id.tv_home_signature, "field 'tv_home_signature'", TextView.class);
    target.tv_home_attention = Utils.findRequiredViewAsType(source, R.id.tv_home_attention, "field 'tv_home_attention'", TextView.class);
    target.tv_home_fans = Utils.findRequiredViewAsType(source, R.id.tv_home_fans, "field 'tv_home_fans'", TextView.class);
    target.tv_home_zan = Utils.findRequiredViewAsType(source, R.id.tv_home_zan, "field 'tv_home_zan'", TextView.class);
    target.tv_home_criticism = Utils.findRequiredViewAsType(source, R.id.tv_home_criticism, "field 'tv_home_criticism'", TextView.class);
    // The follow button needs both a field and a click handler, so it is found once, cast into the
    // field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_home_attent, "field 'tv_home_attent' and method 'onclick'");
    target.tv_home_attent = Utils.castView(view, R.id.tv_home_attent, "field 'tv_home_attent'", TextView.class);
    view2131297681 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // being handled, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_message, "field 'tv_home_message' and method 'onclick'");
    target.tv_home_message = Utils.castView(view, R.id.tv_home_message, "field 'tv_home_message'", TextView.class);
    view2131297691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_home_title = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tv_home_title'", TextView.class);
    target.tv_dt = Utils.findRequiredViewAsType(source, R.id.tv_dt, "field 'tv_dt'", TextView.class);
    target.tv_hd = Utils.findRequiredViewAsType(source, R.id.tv_hd, "field 'tv_hd'", TextView.class);
    target.v_home_select1 = Utils.findRequiredView(source, R.id.v_home_select1, "field 'v_home_select1'");
    target.v_home_select2 = Utils.findRequiredView(source, R.id.v_home_select2, "field 'v_home_select2'");
    target.xrv_list = Utils.findRequiredViewAsType(source, R.id.xrv_list, "field 'xrv_list'", XRecyclerView.class);
    target.xrv_actlist = Utils.findRequiredViewAsType(source, R.id.xrv_actlist, "field 'xrv_actlist'", XRecyclerView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // ll_right has no field on HomeUI, only the click handler.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onclick'");
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dt, "method 'onclick'");
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hd, "method 'onclick'");
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_home_icon = null;
    target.tv_home_nickname = null;
    target.iv_home_type = null;
    target.iv_home_sex = null;
    target.tv_home_age = null;
    target.tv_home_signature = null;
    target.tv_home_attention = null;
    target.tv_home_fans = null;
    target.tv_home_zan = null;
    target.tv_home_criticism = null;
    target.tv_home_attent = null;
    target.tv_home_message = null;
    target.tv_home_title = null;
    target.tv_dt = null;
    target.tv_hd = null;
    target.v_home_select1 = null;
    target.v_home_select2 = null;
    target.xrv_list = null;
    target.xrv_actlist = null;
    target.iv_right = null;

    // Listeners are detached from the stored views before the references are dropped, so a
    // released HomeUI is no longer held through its click handlers.
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131297691.setOnClickListener(null);
    view2131297691 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
