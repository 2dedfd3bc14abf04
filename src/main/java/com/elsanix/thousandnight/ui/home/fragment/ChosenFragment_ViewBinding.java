/*
 * Connects a ChosenFragment's view fields and click handlers to views found inside a given root
 * view, and later undoes those links. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target; for clickable views it also keeps the view in a
 * private field and attaches a debouncing listener that forwards to one target method. unbind
 * clears every target field, removes each stored listener and drops the target, so it can succeed
 * only once per binding.
 */
package com.elsanix.thousandnight.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.MyIjkVideoView;
import com.elsanix.thousandnight.views.MyRecyclerView;
import com.elsanix.thousandnight.views.banner.MZBannerView;

public class ChosenFragment_ViewBinding<T extends ChosenFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled and whose methods the listeners call; unbind sets it to
   * null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Holds the tv_Leasetransfer view so unbind can detach its click listener; each private view
   * field below does the same for one other clicked view.
   */
  private View view2131297453;

  private View view2131297452;

  private View view2131297454;

  private View view2131297656;

  private View view2131296716;

  private View view2131296933;

  private View view2131298079;

  private View view2131297786;

  private View view2131296936;

  private View view2131296934;

  private View view2131296930;

  private View view2131297717;

  private View view2131297688;

  /**
   * Every lookup here is required: a view missing from source, or of a type that does not fit the
   * field, makes the call throw rather than leaving a null field.
   */
  @UiThread
  public ChosenFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // These six lookups only fill banner and list fields; none of them gets a listener.
    target.mzb_home = Utils.findRequiredViewAsType(source, R.id.mzb_home, "field 'mzb_home'", MZBannerView.class);
    target.mrv_home_video = Utils.findRequiredViewAsType(source, R.id.mrv_home_video, "field 'mrv_home_video'", MyRecyclerView.class);
    target.mrv_home_music = Utils.findRequiredViewAsType(source, R.id.mrv_home_music, "field 'mrv_home_music'", MyRecyclerView.class);
    target.mrv_home_course = Utils.findRequiredViewAsType(source, R.id.mrv_home_course, "field 'mrv_home_course'", MyRecyclerView.class);
    target.mrv_home_clothes = Utils.findRequiredViewAsType(source, R.id.mrv_home_clothes, "field 'mrv_home_clothes'", MyRecyclerView.class);
    target.mrv_home_shoes = Utils.findRequiredViewAsType(source, R.id.mrv_home_shoes, "field 'mrv_home_shoes'", MyRecyclerView.class);
    // For clicked views the untyped view is found once, cast for the field, kept in a private
    // field and given a listener; the description names both field and method so a failed lookup
    // reports both.
    View view = Utils.findRequiredView(source, R.id.tv_Leasetransfer, "field 'tv_Leasetransfer' and method 'toLeaseTransfer'");
    target.tv_Leasetransfer = Utils.castView(view, R.id.tv_Leasetransfer, "field 'tv_Leasetransfer'", TextView.class);
    view2131297453 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a reset
    // posted by the handled click, so a rapid double tap reaches toLeaseTransfer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLeaseTransfer();
      }
    });
    // tv_Jobsearch and tv_Recruitment forward to two separate methods, toFoundRecruitUI and
    // toFoundRecruitUItwo.
    view = Utils.findRequiredView(source, R.id.tv_Jobsearch, "field 'tv_Jobsearch' and method 'toFoundRecruitUI'");
    target.tv_Jobsearch = Utils.castView(view, R.id.tv_Jobsearch, "field 'tv_Jobsearch'", TextView.class);
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFoundRecruitUI();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Recruitment, "field 'tv_Recruitment' and method 'toFoundRecruitUItwo'");
    target.tv_Recruitment = Utils.castView(view, R.id.tv_Recruitment, "field 'tv_Recruitment'", TextView.class);
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFoundRecruitUItwo();
      }
    });
    // tv_findDancingpartner follows the same find, cast, keep and listen steps, ending in
    // toFindDanceingpartner.
    view = Utils.findRequiredView(source, R.id.tv_findDancingpartner, "field 'tv_findDancingpartner' and method 'toFindDanceingpartner'");
    target.tv_findDancingpartner = Utils.castView(view, R.id.tv_findDancingpartner, "field 'tv_findDancingpartner'", TextView.class);
    view2131297656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFindDanceingpartner();
      }
    });
    // Plain display views for the video card, the course card and a parameter label; the fragment
    // fills them and no listener is attached here.
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.iv_video_cover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
    target.tv_video_viewNum = Utils.findRequiredViewAsType(source, R.id.tv_video_viewNum, "field 'tv_video_viewNum'", TextView.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.iv_home_course_cover = Utils.findRequiredViewAsType(source, R.id.iv_home_course_cover, "field 'iv_home_course_cover'", ImageView.class);
    target.iv_home_course_playcount = Utils.findRequiredViewAsType(source, R.id.iv_home_course_playcount, "field 'iv_home_course_playcount'", TextView.class);
    target.iv_home_course_name = Utils.findRequiredViewAsType(source, R.id.iv_home_course_name, "field 'iv_home_course_name'", TextView.class);
    target.iv_home_course_count = Utils.findRequiredViewAsType(source, R.id.iv_home_course_count, "field 'iv_home_course_count'", TextView.class);
    target.tv_paramName = Utils.findRequiredViewAsType(source, R.id.tv_paramName, "field 'tv_paramName'", TextView.class);
    // Tapping the music image calls play on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_home_music, "field 'iv_home_music' and method 'play'");
    target.iv_home_music = Utils.castView(view, R.id.iv_home_music, "field 'iv_home_music'", ImageView.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    // The live broadcast list gets no listener, while ll_home_livebroadcast below forwards its
    // clicks to toFoundLiveVideoUi.
    target.mrv_home_livebroadcast = Utils.findRequiredViewAsType(source, R.id.mrv_home_livebroadcast, "field 'mrv_home_livebroadcast'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_livebroadcast, "field 'll_home_livebroadcast' and method 'toFoundLiveVideoUi'");
    target.ll_home_livebroadcast = Utils.castView(view, R.id.ll_home_livebroadcast, "field 'll_home_livebroadcast'", LinearLayout.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFoundLiveVideoUi();
      }
    });
    target.hsl = Utils.findRequiredViewAsType(source, R.id.hsl, "field 'hsl'", HorizontalScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The videoview element in the layout must be a MyIjkVideoView or a subclass for the cast to
    // pass; clicks on it go to toFoundLive.
    view = Utils.findRequiredView(source, R.id.videoview, "field 'videoview' and method 'toFoundLive'");
    target.videoview = Utils.castView(view, R.id.videoview, "field 'videoview'", MyIjkVideoView.class);
    view2131298079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFoundLive();
      }
    });
    target.live_broadcast_status = Utils.findRequiredViewAsType(source, R.id.live_broadcast_status, "field 'live_broadcast_status'", ImageView.class);
    // From here on the views have no target field: the description names only the method, and the
    // view is kept solely in a private field so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'toMore'");
    view2131297786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_video_more, "method 'toNews'");
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_music_more, "method 'toMusic'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMusic();
      }
    });
    // ll_home_choice_more forwards to toChoice, the last of the four entries that lead to more
    // content.
    view = Utils.findRequiredView(source, R.id.ll_home_choice_more, "method 'toChoice'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChoice();
      }
    });
    // The two refresh labels call refreshVideo and refreshCourse respectively.
    view = Utils.findRequiredView(source, R.id.tv_home_video_refresh, "method 'refreshVideo'");
    view2131297717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_course_refresh, "method 'refreshCourse'");
    view2131297688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshCourse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and checked first; a second call finds null and throws
    // IllegalStateException instead of failing later on a null view field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the fragment's references to its views, so the view tree can
    // be collected after unbinding even while the fragment object lives on.
    target.mzb_home = null;
    target.mrv_home_video = null;
    target.mrv_home_music = null;
    target.mrv_home_course = null;
    target.mrv_home_clothes = null;
    target.mrv_home_shoes = null;
    target.tv_Leasetransfer = null;
    target.tv_Jobsearch = null;
    target.tv_Recruitment = null;
    target.tv_findDancingpartner = null;
    target.ll_video = null;
    target.iv_video_cover = null;
    target.tv_video_viewNum = null;
    target.tv_video_title = null;
    target.iv_home_course_cover = null;
    target.iv_home_course_playcount = null;
    target.iv_home_course_name = null;
    target.iv_home_course_count = null;
    target.tv_paramName = null;
    target.iv_home_music = null;
    target.mrv_home_livebroadcast = null;
    target.ll_home_livebroadcast = null;
    target.hsl = null;
    target.tv_title = null;
    target.videoview = null;
    target.live_broadcast_status = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // holds target and would otherwise keep the fragment reachable from its view.
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131297656.setOnClickListener(null);
    view2131297656 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131298079.setOnClickListener(null);
    view2131298079 = null;
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
    view2131297688.setOnClickListener(null);
    view2131297688 = null;

    // Clearing target last marks this binding as spent for the check at the start of unbind.
    this.target = null;
  }
}
