/*
 * Connects a PersonInfoUI to the views under a source view through Butter Knife, and later takes
 * that connection apart. The constructor looks up each required view by id, stores it in a field
 * of the target and sets debouncing click listeners that call the target's handler methods. The
 * listened-to views are also kept in this object's own fields, which is how unbind reaches them
 * again. unbind works once per binding: after it clears target, a second call throws.
 */
package com.elsanix.thousandnight.ui.mine.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PersonInfoUI_ViewBinding<T extends PersonInfoUI> implements Unbinder {
  /**
   * Set by the constructor and nulled as the last step of unbind, so null here means the bindings
   * are already cleared.
   */
  protected T target;

  /**
   * Each of the seven View fields that follow holds one view that received a click listener, so
   * unbind can detach it without another lookup.
   */
  private View view2131297845;

  private View view2131297417;

  private View view2131296973;

  private View view2131296972;

  private View view2131296991;

  private View view2131296970;

  private View view2131296969;

  @UiThread
  public PersonInfoUI_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that needs a listener, whether or not the target also keeps it in a
    // field.
    View view;
    // Each lookup throws with its description string in the message if the id is absent or the
    // view has a different type, so the layout must contain every one of these views.
    target.iv_personinfo_icon = Utils.findRequiredViewAsType(source, R.id.iv_personinfo_icon, "field 'iv_personinfo_icon'", ImageView.class);
    target.tv_personinfo_account = Utils.findRequiredViewAsType(source, R.id.tv_personinfo_account, "field 'tv_personinfo_account'", TextView.class);
    target.et_personinfo_nickname = Utils.findRequiredViewAsType(source, R.id.et_personinfo_nickname, "field 'et_personinfo_nickname'", ContainsEmojiEditText.class);
    // The view is found once and then cast, so the instance stored in the target field is the same
    // one that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_personinfo_birthday, "field 'tv_personinfo_birthday' and method 'changeBirthday'");
    target.tv_personinfo_birthday = Utils.castView(view, R.id.tv_personinfo_birthday, "field 'tv_personinfo_birthday'", TextView.class);
    view2131297845 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches changeBirthday only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBirthday();
      }
    });
    target.tv_personinfo_sex = Utils.findRequiredViewAsType(source, R.id.tv_personinfo_sex, "field 'tv_personinfo_sex'", TextView.class);
    target.tv_personinfo_pcd = Utils.findRequiredViewAsType(source, R.id.tv_personinfo_pcd, "field 'tv_personinfo_pcd'", TextView.class);
    target.et_personinfo_signature = Utils.findRequiredViewAsType(source, R.id.et_personinfo_signature, "field 'et_personinfo_signature'", ContainsEmojiEditText.class);
    target.ll_personinfo_teacher = Utils.findRequiredViewAsType(source, R.id.ll_personinfo_teacher, "field 'll_personinfo_teacher'", LinearLayout.class);
    // Two views lead to getFeature: the tag layout itself and the ll_personinfo_feature row bound
    // further down.
    view = Utils.findRequiredView(source, R.id.tfl_personinfo_feature, "field 'tfl_personinfo_feature' and method 'getFeature'");
    target.tfl_personinfo_feature = Utils.castView(view, R.id.tfl_personinfo_feature, "field 'tfl_personinfo_feature'", TagFlowLayout.class);
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getFeature();
      }
    });
    target.et_personinfo_address = Utils.findRequiredViewAsType(source, R.id.et_personinfo_address, "field 'et_personinfo_address'", ContainsEmojiEditText.class);
    target.et_personinfo_intro = Utils.findRequiredViewAsType(source, R.id.et_personinfo_intro, "field 'et_personinfo_intro'", ContainsEmojiEditText.class);
    // Only a listener is needed here, so the target gets no field for this row.
    view = Utils.findRequiredView(source, R.id.ll_personinfo_sex, "method 'getSex'");
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personinfo_pcd, "method 'positionAddr'");
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.positionAddr();
      }
    });
    // The save action is bound to the ll_right view rather than to a personinfo id.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onSave'");
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personinfo_icon, "method 'getIcon'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personinfo_feature, "method 'getFeature'");
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getFeature();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards the field access below, because after a first unbind every stored view is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields means the screen object no longer holds views after teardown.
    target.iv_personinfo_icon = null;
    target.tv_personinfo_account = null;
    target.et_personinfo_nickname = null;
    target.tv_personinfo_birthday = null;
    target.tv_personinfo_sex = null;
    target.tv_personinfo_pcd = null;
    target.et_personinfo_signature = null;
    target.ll_personinfo_teacher = null;
    target.tfl_personinfo_feature = null;
    target.et_personinfo_address = null;
    target.et_personinfo_intro = null;

    // Each listener is removed before its reference is dropped, so the view no longer points back
    // at the target through the listener.
    view2131297845.setOnClickListener(null);
    view2131297845 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;

    // Done last, so the null check at the top only fails once every other step has finished.
    this.target = null;
  }
}
