/*
 * Binds the views of a VideoDetialUI to its fields and wires its click handlers, then undoes both
 * in unbind. The constructor looks up each view in source by id and casts it to the field's type.
 * For clickable views it installs a debouncing listener that forwards to a method on target, and
 * it keeps that view in a private field. unbind clears the target's fields and those listeners in
 * turn. It must run at most once per binding, because a second call throws.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.MyIjkVideoView;
import com.elsanix.thousandnight.utils.RecyclerViewUtil;
import com.elsanix.thousandnight.utils.XRecyclerViewUtil;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;
import com.elsanix.thousandnight.views.banner.MZBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Works for any VideoDetialUI subtype; T keeps the field assignments typed to the target's own
 * class.
 */
public class VideoDetialUI_ViewBinding<T extends VideoDetialUI> implements Unbinder {
  /**
   * Held until unbind so it can clear the target's fields; null afterward marks the binding as
   * spent.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener. For the
   * click-only views, which have no field on target, this is the only reference kept.
   */
  private View view2131298001;

  private View view2131296690;

  private View view2131296692;

  private View view2131296691;

  private View view2131297982;

  private View view2131296752;

  private View view2131297984;

  private View view2131297786;

  @UiThread
  public VideoDetialUI_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field from the description string. A layout mismatch therefore fails here at bind time
    // instead of showing up later as a null field.
    target.mPLayer = Utils.findRequiredViewAsType(source, R.id.ijk_player, "field 'mPLayer'", MyIjkVideoView.class);
    target.tv_ui_detial_speed = Utils.findRequiredViewAsType(source, R.id.tv_ui_detial_speed, "field 'tv_ui_detial_speed'", TextView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", XRecyclerViewUtil.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    // Views that both fill a field and take a click are found once as a plain View, cast for the
    // field, and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'moreReplay'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    view2131297786 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so a rapid double tap reaches moreReplay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreReplay();
      }
    });
    target.tv_video_name = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tv_video_name'", TextView.class);
    target.tv_video_bfl = Utils.findRequiredViewAsType(source, R.id.tv_video_bfl, "field 'tv_video_bfl'", TextView.class);
    target.tv_video_message_count = Utils.findRequiredViewAsType(source, R.id.tv_video_message_count, "field 'tv_video_message_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detial_collect, "field 'iv_detial_collect' and method 'collectAndCancle'");
    // castView checks the found view against TextView and throws with the field description if it
    // does not match.
    target.iv_detial_collect = Utils.castView(view, R.id.iv_detial_collect, "field 'iv_detial_collect'", TextView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectAndCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detial_download, "field 'iv_detial_download' and method 'toDown'");
    target.iv_detial_download = Utils.castView(view, R.id.iv_detial_download, "field 'iv_detial_download'", TextView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detial_share, "field 'iv_detial_share' and method 'toshare'");
    target.iv_detial_share = Utils.castView(view, R.id.iv_detial_share, "field 'iv_detial_share'", TextView.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toshare();
      }
    });
    target.rv_xgsp = Utils.findRequiredViewAsType(source, R.id.rv_xgsp, "field 'rv_xgsp'", RecyclerViewUtil.class);
    target.emojiEditText = Utils.findRequiredViewAsType(source, R.id.et_video_replay_content, "field 'emojiEditText'", ContainsEmojiEditText.class);
    target.mzb_video = Utils.findRequiredViewAsType(source, R.id.mzb_video, "field 'mzb_video'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.iv_music_extract, "field 'iv_music_extract' and method 'extract'");
    target.iv_music_extract = Utils.castView(view, R.id.iv_music_extract, "field 'iv_music_extract'", TextView.class);
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.extract();
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // tv_ui_detial_sub, tv_ui_detial_plus and tv_video_replay_publish are bound for clicks only,
    // so their descriptions name just the method and no target field is set.
    view = Utils.findRequiredView(source, R.id.tv_ui_detial_sub, "method 'subSpeed'");
    view2131297984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subSpeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ui_detial_plus, "method 'plusSpeed'");
    view2131297982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusSpeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_replay_publish, "method 'commentReplay'");
    view2131298001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentReplay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of dereferencing the view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to the views, so the target no longer keeps
    // the layout reachable.
    target.mPLayer = null;
    target.tv_ui_detial_speed = null;
    target.rv_comment = null;
    target.tv_comment_num = null;
    target.tv_more = null;
    target.tv_video_name = null;
    target.tv_video_bfl = null;
    target.tv_video_message_count = null;
    target.iv_detial_collect = null;
    target.iv_detial_download = null;
    target.iv_detial_share = null;
    target.rv_xgsp = null;
    target.emojiEditText = null;
    target.mzb_video = null;
    target.iv_music_extract = null;
    target.refreshlayout = null;

    // Removing each listener breaks the path from the view back to target through the anonymous
    // listener, which would otherwise let a view keep the target reachable.
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131297984.setOnClickListener(null);
    view2131297984 = null;
    view2131297982.setOnClickListener(null);
    view2131297982 = null;
    view2131298001.setOnClickListener(null);
    view2131298001 = null;

    // Marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
