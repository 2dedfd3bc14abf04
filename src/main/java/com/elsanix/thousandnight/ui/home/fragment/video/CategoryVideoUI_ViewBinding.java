/*
 * Connects a CategoryVideoUI's radio group, view pager and indicator view to the views with the
 * matching ids inside source. unbind sets those three fields back to null and drops target.
 * Because target is then null, a second unbind throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui.home.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class CategoryVideoUI_ViewBinding<T extends CategoryVideoUI> implements Unbinder {
    protected T target;

    @UiThread
    public CategoryVideoUI_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source. The
        // first two lookups also check the view's type; v_video_indicator is taken as a plain
        // View.
        target.rg_video= Utils.findRequiredViewAsType(source, R.id.rg_video, "field 'rg_video'", RadioGroup.class);
        target.vp_video= Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vp_video'", ViewPager.class);
        target.v_video_indicator= Utils.findRequiredView(source, R.id.v_video_indicator, "field 'v_video_indicator'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rg_video= null;
        target.vp_video= null;
        target.v_video_indicator=null;

        this.target = null;
    }
}
