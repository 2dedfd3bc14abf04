/*
 * Connects a VideoFragment's view fields and three menu click handlers to views found in a source
 * layout, and later disconnects them. The constructor looks up each required view by resource id,
 * assigns five fields on the target, and attaches click listeners that call toMenu1, toMenu2 and
 * toMenu3. unbind nulls those fields, detaches the listeners and clears the target, so a second
 * call throws.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.banner.MZBannerView;

/**
 * VideoFragment的viewBinding
 */
public class VideoFragment_ViewBinding<T extends com.elsanix.thousandnight.ui.home.fragment.video.VideoFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the marker unbind checks to detect bindings
     * that were already cleared.
     */
    protected T target;

    /**
     * Kept so unbind can remove the listener from the same view it was attached to.
     */
    private View view2131297712;
    private View view2131297713;
    private View view2131297714;

    @UiThread
    public VideoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Fails with an error naming this field when the layout lacks the id or the view has the
        // wrong type.
        target.mzb_home = Utils.findRequiredViewAsType(source, R.id.mzb_home, "field 'mzb_home'", MZBannerView.class);
        target.rg_video = Utils.findRequiredViewAsType(source, R.id.rg_video, "field 'rg_video'", RadioGroup.class);
        target.v_video_indicator = Utils.findRequiredView(source, R.id.v_video_indicator, "field 'v_video_indicator'");
        target.vp_home_video = Utils.findRequiredViewAsType(source, R.id.vp_home_video, "field 'vp_home_video'", ViewPager.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        view2131297712 = Utils.findRequiredView(source, R.id.tv_home_video_menu1, "method 'toMenu1'");
        // The debouncing base class filters rapid repeat clicks before doClick forwards to the
        // fragment.
        view2131297712.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMenu1();
            }
        });
        view2131297713 = Utils.findRequiredView(source, R.id.tv_home_video_menu2, "method 'toMenu2'");
        view2131297713.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMenu2();
            }
        });
        view2131297714 = Utils.findRequiredView(source, R.id.tv_home_video_menu3, "method 'toMenu3'");
        view2131297714.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMenu3();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mzb_home = null;
        target.rg_video = null;
        target.v_video_indicator = null;
        target.vp_home_video = null;
        target.tablayout = null;

        // Removing the listener drops the anonymous class's reference to target, so the view no
        // longer holds the fragment.
        view2131297712.setOnClickListener(null);
        view2131297712 = null;

        view2131297713.setOnClickListener(null);
        view2131297713 = null;

        view2131297714.setOnClickListener(null);
        view2131297714 = null;

        // Cleared last, so a repeated unbind fails the check above.
        this.target = null;
    }
}
