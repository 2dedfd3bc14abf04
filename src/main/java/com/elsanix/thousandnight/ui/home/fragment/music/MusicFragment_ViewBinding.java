/*
 * Finds the views of a MusicFragment's layout, stores four of them in the fragment's fields, and
 * sends clicks on seven views to fragment methods, using ButterKnife helpers. The constructor
 * looks up every view by id in source. It keeps each clickable view in a private field so that
 * unbind can reach it again later. unbind may run only once after construction: it nulls the
 * fragment's fields, removes the listeners and clears target, so a second call throws
 * IllegalStateException.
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
import com.elsanix.thousandnight.views.banner.MZBannerView;

public class MusicFragment_ViewBinding<T extends MusicFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the sign that bindings are
   * still live.
   */
  protected T target;

  /**
   * Holds the tv_listentosongs view so unbind can remove its listener; the six fields below do the
   * same for the other clickable views.
   */
  private View view2131297749;

  private View view2131297694;

  private View view2131297786;

  private View view2131297695;

  private View view2131297693;

  private View view2131297692;

  private View view2131297699;

  @UiThread
  public MusicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.mzb_home = Utils.findRequiredViewAsType(source, R.id.mzb_home, "field 'mzb_home'", MZBannerView.class);
    target.mrv_music = Utils.findRequiredViewAsType(source, R.id.mrv_music, "field 'mrv_music'", MyRecyclerView.class);
    target.mrv_music_classify = Utils.findRequiredViewAsType(source, R.id.mrv_music_classify, "field 'mrv_music_classify'", MyRecyclerView.class);
    // This view is both a field and a click target, so it is found as a plain View, cast
    // separately, and the same reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_listentosongs, "field 'tv_listentosongs' and method 'tolistentosongs'");
    target.tv_listentosongs = Utils.castView(view, R.id.tv_listentosongs, "field 'tv_listentosongs'", TextView.class);
    view2131297749 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the main thread
    // has re-enabled clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tolistentosongs();
      }
    });
    // Views bound only for a click get no field on the fragment; the private field is their only
    // stored reference.
    view = Utils.findRequiredView(source, R.id.tv_home_music_mine, "method 'toMine'");
    view2131297694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'toMore'");
    view2131297786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_music_news, "method 'toNews'");
    view2131297695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_music_hot, "method 'toHot'");
    view2131297693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHot();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_music_clip, "method 'toMusicClipActivity'");
    view2131297692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMusicClipActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_music_vipcenter, "method 'toMusicVipActivity'");
    view2131297699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMusicVipActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mzb_home = null;
    target.mrv_music = null;
    target.mrv_music_classify = null;
    target.tv_listentosongs = null;

    // Removing the listeners drops the anonymous listeners that capture target, so these views
    // stop referencing the fragment.
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131297694.setOnClickListener(null);
    view2131297694 = null;
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131297695.setOnClickListener(null);
    view2131297695 = null;
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
    view2131297692.setOnClickListener(null);
    view2131297692 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;

    // Cleared last, so a later call fails at the guard above.
    this.target = null;
  }
}
