/*
 * Binds the my-music screen's views to fields on the target and routes clicks on eight views to
 * its navigation and action methods, following ButterKnife's generated pattern. Five views become
 * target fields. Of these, the list view mrv_my_music and the count label tv_mycount take no
 * clicks. The local, late, collect, add_menu and down views are bound only for clicks. unbind
 * clears the fields, removes every listener and drops the target, and it throws if called twice.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.MyRecyclerView;

public class MyMusicUI_ViewBinding<T extends MyMusicUI> implements Unbinder {
  /**
   * The bound screen; it is null once unbind has run.
   */
  protected T target;

  /**
   * Private references to the eight clickable views, kept so unbind can detach their listeners.
   * Some of these views, such as local and late, are not stored on target at all.
   */
  private View tvMyMusicBuyView;

  private View tvMyMusicClipsView;

  private View tvMyMusicExtractView;

  private View tvMyMusicCollectView;

  private View tvMyMusicLateView;

  private View tvMyMusicLocalView;

  private View addMenuView;

  private View tvMyMusicDownView;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is absent from source, naming
   * the field or method, so every id below must exist in the inflated layout.
   */
  @UiThread
  public MyMusicUI_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The buy view is both stored on target as a TextView and made clickable, so it needs a
    // private reference as well.
    view = Utils.findRequiredView(source, R.id.tv_my_music_buy, "field 'tv_my_music_buy' and method 'toPurchaseHistory'");
    target.tv_my_music_buy = Utils.castView(view, R.id.tv_my_music_buy, "field 'tv_my_music_buy'", TextView.class);
    tvMyMusicBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPurchaseHistory();
      }
    });
    // The layout view at mrv_my_music must be a MyRecyclerView or a subclass, or the typed lookup
    // throws.
    target.mrv_my_music = Utils.findRequiredViewAsType(source, R.id.mrv_my_music, "field 'mrv_my_music'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_music_clips, "field 'tv_my_music_clips' and method 'toMyClipActivity'");
    target.tv_my_music_clips = Utils.castView(view, R.id.tv_my_music_clips, "field 'tv_my_music_clips'", TextView.class);
    tvMyMusicClipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyClipActivity();
      }
    });
    target.tv_mycount = Utils.findRequiredViewAsType(source, R.id.tv_mycount, "field 'tv_mycount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_music_extract, "field 'tv_my_music_extract' and method 'toExtractListActivity'");
    target.tv_my_music_extract = Utils.castView(view, R.id.tv_my_music_extract, "field 'tv_my_music_extract'", TextView.class);
    tvMyMusicExtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExtractListActivity();
      }
    });
    // This view is bound only for its click: no target field is set, and this private reference is
    // the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.tv_my_music_local, "method 'toLocal'");
    tvMyMusicLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_music_late, "method 'toLate'");
    tvMyMusicLateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_music_collect, "method 'toCollect'");
    tvMyMusicCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_menu, "method 'toAddmenu'");
    addMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddmenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_music_down, "method 'onMusicDown'");
    tvMyMusicDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMusicDown();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_my_music_buy = null;
    target.mrv_my_music = null;
    target.tv_my_music_clips = null;
    target.tv_mycount = null;
    target.tv_my_music_extract = null;

    // Listeners are cleared for all eight views, including the click-only ones, so none of the
    // views keeps the target reachable.
    tvMyMusicBuyView.setOnClickListener(null);
    tvMyMusicBuyView = null;
    tvMyMusicClipsView.setOnClickListener(null);
    tvMyMusicClipsView = null;
    tvMyMusicExtractView.setOnClickListener(null);
    tvMyMusicExtractView = null;
    tvMyMusicLocalView.setOnClickListener(null);
    tvMyMusicLocalView = null;
    tvMyMusicLateView.setOnClickListener(null);
    tvMyMusicLateView = null;
    tvMyMusicCollectView.setOnClickListener(null);
    tvMyMusicCollectView = null;
    addMenuView.setOnClickListener(null);
    addMenuView = null;
    tvMyMusicDownView.setOnClickListener(null);
    tvMyMusicDownView = null;

    // Clearing target last marks the binding as spent for the guard above.
    this.target = null;
  }
}
