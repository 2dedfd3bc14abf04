/*
 * Finds the views of an OtherHomeUI screen inside a source view, stores them in the target's
 * fields, and sends clicks from three of them to the target's onclick method. The constructor must
 * run before the target reads any of these fields. unbind reverses every step: it nulls each
 * field, detaches the three listeners and finally clears target, so a second unbind call throws
 * IllegalStateException.
 */
package com.elsanix.thousandnight.ui.mine.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

/**
 * The type parameter lets the same binding fill in a subclass of OtherHomeUI, since only the
 * fields and onclick inherited from OtherHomeUI are used.
 */
public class OtherHomeUI_ViewBinding<T extends OtherHomeUI> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Keeps the tv_home_attent view so unbind can remove the click listener it set.
   */
  private View view2131297681;

  /**
   * Keeps the tv_home_message view so unbind can remove its click listener.
   */
  private View view2131297691;

  /**
   * Keeps the ll_right view; the target has no field for it, so this is the only reference unbind
   * can use to detach its listener.
   */
  private View view2131296991;

  @UiThread
  public OtherHomeUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws, and the quoted text names the field in the
    // error message.
    target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", ViewPager.class);
    target.v_home_indicator = Utils.findRequiredView(source, R.id.v_home_indicator, "field 'v_home_indicator'");
    target.rg_home = Utils.findRequiredViewAsType(source, R.id.rg_home, "field 'rg_home'", RadioGroup.class);
    target.rg_home_other = Utils.findRequiredViewAsType(source, R.id.rg_home_other, "field 'rg_home_other'", RadioGroup.class);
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
    // The view is looked up once and used both for the field and for the listener, so its message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_home_attent, "field 'tv_home_attent' and method 'onclick'");
    target.tv_home_attent = Utils.castView(view, R.id.tv_home_attent, "field 'tv_home_attent'", TextView.class);
    view2131297681 = view;
    // The debouncing listener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onclick, so the target has to tell them apart by
        // the clicked view p0.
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
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // Only a listener is bound here and no field, so a layout without ll_right still fails
    // construction.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onclick'");
    view2131296991 = view;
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
    // Guards against unbinding twice, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_home = null;
    target.v_home_indicator = null;
    target.rg_home = null;
    target.rg_home_other = null;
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
    target.iv_right = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep it reachable.
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131297691.setOnClickListener(null);
    view2131297691 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;

    // Cleared last so that any later unbind call hits the guard above.
    this.target = null;
  }
}
