/*
 * Connects SquareDetailUI's annotated view fields and click methods to its layout, and later
 * undoes that link. The constructor looks up each view in source by id, stores it on target, and
 * attaches three DebouncingOnClickListener handlers: tv_attention_zan calls tolike,
 * tv_replay_publish calls publish, and iv_right calls toshare. The three clickable views are also
 * kept in their own fields, so unbind can remove their listeners. unbind can run only once per
 * binding.
 */
package com.elsanix.thousandnight.ui.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;
import com.elsanix.thousandnight.views.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SquareDetailUI_ViewBinding<T extends SquareDetailUI> implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Holds the like view so unbind can detach its click listener; the next two fields do the same
   * for the publish and share views.
   */
  private View view2131297485;

  private View view2131297912;

  private View view2131296784;

  @UiThread
  public SquareDetailUI_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception that names the field when the view is missing
    // or has another type, so a changed layout shows up at bind time.
    target.rv_square_attention = Utils.findRequiredViewAsType(source, R.id.rv_square_attention, "field 'rv_square_attention'", RecyclerView.class);
    target.tv_attention_content = Utils.findRequiredViewAsType(source, R.id.tv_attention_content, "field 'tv_attention_content'", TextView.class);
    target.tv_attention_nickname = Utils.findRequiredViewAsType(source, R.id.tv_attention_nickname, "field 'tv_attention_nickname'", TextView.class);
    target.iv_attention_icon = Utils.findRequiredViewAsType(source, R.id.iv_attention_icon, "field 'iv_attention_icon'", ImageView.class);
    target.iv_attention_sex = Utils.findRequiredViewAsType(source, R.id.iv_attention_sex, "field 'iv_attention_sex'", ImageView.class);
    target.tv_attention_age = Utils.findRequiredViewAsType(source, R.id.tv_attention_age, "field 'tv_attention_age'", TextView.class);
    target.iv_attention_report = Utils.findRequiredViewAsType(source, R.id.iv_attention_report, "field 'iv_attention_report'", ImageView.class);
    // This view is both a field and a click target, so it is found once, then cast, and the
    // description names both.
    View view = Utils.findRequiredView(source, R.id.tv_attention_zan, "field 'tv_attention_zan' and method 'tolike'");
    target.tv_attention_zan = Utils.castView(view, R.id.tv_attention_zan, "field 'tv_attention_zan'", TextView.class);
    view2131297485 = view;
    // Clicks that follow right after a handled one are dropped, so a rapid double tap calls tolike
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tolike();
      }
    });
    target.tv_attention_comment = Utils.findRequiredViewAsType(source, R.id.tv_attention_comment, "field 'tv_attention_comment'", TextView.class);
    target.tv_attention_time = Utils.findRequiredViewAsType(source, R.id.tv_attention_time, "field 'tv_attention_time'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.rv_square_report = Utils.findRequiredViewAsType(source, R.id.rv_square_report, "field 'rv_square_report'", MyRecyclerView.class);
    target.et_replay_content = Utils.findRequiredViewAsType(source, R.id.et_replay_content, "field 'et_replay_content'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_replay_publish, "field 'tv_replay_publish' and method 'publish'");
    target.tv_replay_publish = Utils.castView(view, R.id.tv_replay_publish, "field 'tv_replay_publish'", TextView.class);
    view2131297912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
    target.rl_vedio = Utils.findRequiredViewAsType(source, R.id.rl_vedio, "field 'rl_vedio'", RelativeLayout.class);
    target.iv_videothumb = Utils.findRequiredViewAsType(source, R.id.iv_videothumb, "field 'iv_videothumb'", ImageView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // iv_right has no field on the activity, only the toshare click, so it is found without a
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'toshare'");
    view2131296784 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these drops the activity's references to its views.
    target.rv_square_attention = null;
    target.tv_attention_content = null;
    target.tv_attention_nickname = null;
    target.iv_attention_icon = null;
    target.iv_attention_sex = null;
    target.tv_attention_age = null;
    target.iv_attention_report = null;
    target.tv_attention_zan = null;
    target.tv_attention_comment = null;
    target.tv_attention_time = null;
    target.tv_comment_num = null;
    target.rv_square_report = null;
    target.et_replay_content = null;
    target.tv_replay_publish = null;
    target.rl_vedio = null;
    target.iv_videothumb = null;
    target.refreshlayout = null;

    // Listeners are removed before the view fields are cleared, because these fields are the only
    // route to the views here.
    view2131297485.setOnClickListener(null);
    view2131297485 = null;
    view2131297912.setOnClickListener(null);
    view2131297912 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;

    this.target = null;
  }
}
