/*
 * Connects the home video row holder to its layout. The constructor looks up fifteen views by id
 * inside the inflated row, checks each one's class and stores it in the matching holder field.
 * unbind later clears those same fields and may run only once per binding.
 */
package com.elsanix.thousandnight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.banner.MZBannerView;

public class HomeVideoChildAdapter$ViewHolder_ViewBinding<T extends HomeVideoChildAdapter.ViewHolder> implements Unbinder {
    protected T target;
    
    /**
     * Must run on the main thread with source as the row's root view. ButterKnife's
     * findRequiredViewAsType throws IllegalStateException naming the field when an id is absent
     * from source or the view has another class, so a layout that lacks any of these ids fails
     * when the holder is created, not later when data is bound.
     */
    @UiThread
    public HomeVideoChildAdapter$ViewHolder_ViewBinding(T target, View source) {
        // Kept so that unbind can reach the same holder later.
        this.target = target;
        
        target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
        target.tv_home_video_menu1 = Utils.findRequiredViewAsType(source, R.id.tv_home_video_menu1, "field 'tv_home_video_menu1'", TextView.class);
        target.tv_home_video_menu2 = Utils.findRequiredViewAsType(source, R.id.tv_home_video_menu2, "field 'tv_home_video_menu2'", TextView.class);
        target.tv_home_video_menu3 = Utils.findRequiredViewAsType(source, R.id.tv_home_video_menu3, "field 'tv_home_video_menu3'", TextView.class);
        target.tv_home_video_menu4 = Utils.findRequiredViewAsType(source, R.id.tv_home_video_menu4, "field 'tv_home_video_menu4'", TextView.class);
        target.tv_home_video_menu5 = Utils.findRequiredViewAsType(source, R.id.tv_home_video_menu5, "field 'tv_home_video_menu5'", TextView.class);
        target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
        target.iv_video_cover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'iv_video_cover'", ImageView.class);
        target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
        target.tv_video_viewNum = Utils.findRequiredViewAsType(source, R.id.tv_video_viewNum, "field 'tv_video_viewNum'", TextView.class);
        target.ll_videoSp = Utils.findRequiredViewAsType(source, R.id.ll_videoSp, "field 'll_videoSp'", LinearLayout.class);
        target.iv_video_coverSp = Utils.findRequiredViewAsType(source, R.id.iv_video_coverSp, "field 'iv_video_coverSp'", ImageView.class);
        target.tv_video_viewNumSp = Utils.findRequiredViewAsType(source, R.id.tv_video_viewNumSp, "field 'tv_video_viewNumSp'", TextView.class);
        target.tv_video_titleSp = Utils.findRequiredViewAsType(source, R.id.tv_video_titleSp, "field 'tv_video_titleSp'", TextView.class);
        target.mzb_home = Utils.findRequiredViewAsType(source, R.id.mzb_home, "field 'mzb_home'", MZBannerView.class);
    }
    
    /**
     * Subclasses that override this must call super so the fields below are still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        // Dropping every view reference lets the row's views be collected even while the holder
        // object itself is still reachable.
        target.ll_head = null;
        target.tv_home_video_menu1 = null;
        target.tv_home_video_menu2 = null;
        target.tv_home_video_menu3 = null;
        target.tv_home_video_menu4 = null;
        target.tv_home_video_menu5 = null;
        target.ll_item = null;
        target.iv_video_cover = null;
        target.tv_video_title = null;
        target.tv_video_viewNum = null;
        target.ll_videoSp = null;
        target.iv_video_coverSp = null;
        target.tv_video_viewNumSp = null;
        target.tv_video_titleSp = null;
        target.mzb_home = null;
        
        // Clearing the target last marks this binding as used, which the check above relies on.
        this.target = null;
    }
}
