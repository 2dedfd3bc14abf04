/*
 * Looks up the views of a user's home screen under a root view and stores them in the target's
 * fields, then puts debounced click listeners on five views that all forward to the target's
 * single onclick method. The constructor needs the layout already inflated under source. Each
 * required lookup fails at once if an id is missing or a view has the wrong type. unbind undoes
 * both steps: it nulls the fields, detaches the five listeners and drops the target, so a second
 * unbind throws.
 */
package com.elsanix.thousandnight.ui.dancecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;

public class OnlineOtherHome_ViewBinding<T extends OnlineOtherHome> implements Unbinder {
  /**
   * The object whose fields get filled; it stays set until unbind, and null afterwards marks the
   * binding as released.
   */
  protected T target;

  /**
   * Holds a clickable view only so unbind can remove its listener; the four fields below serve the
   * same purpose for the other clickable views.
   */
  private View view2131297681;

  private View view2131297691;

  private View view2131296991;

  private View view2131297212;

  private View view2131297225;

  @UiThread
  public OnlineOtherHome_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup: fetched as a plain View so one reference can be cast into
    // a field, saved for unbind and given a listener.
    View view;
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
    // The description names both the field and the click method, so a failed lookup reports every
    // use of this id.
    view = Utils.findRequiredView(source, R.id.tv_home_attent, "field 'tv_home_attent' and method 'onclick'");
    target.tv_home_attent = Utils.castView(view, R.id.tv_home_attent, "field 'tv_home_attent'", TextView.class);
    view2131297681 = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap does not run
    // onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so onclick must tell the sources apart from the
        // clicked view passed in, for example by its id.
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
    target.xrv_list = Utils.findRequiredViewAsType(source, R.id.xrv_list, "field 'xrv_list'", ListView.class);
    target.xrv_actlist = Utils.findRequiredViewAsType(source, R.id.xrv_actlist, "field 'xrv_actlist'", XRecyclerView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // This view and the two after it are bound only for clicks and get no target field; the holder
    // field is their only reference, kept for unbind.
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

  @CallSuper
  @Override
  public void unbind() {
    // A local copy lets the guard and the field clearing work on one reference while this.target
    // is still set.
    T target = this.target;
    // A repeated unbind fails here rather than calling setOnClickListener on holder fields that
    // are already null.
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

    // The listeners are anonymous classes that hold target, so detaching them stops the views from
    // keeping the target alive.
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

    // Cleared last, after every listener is detached, so a failure part way through still leaves
    // the guard able to see a binding that is not fully released.
    this.target = null;
  }
}
