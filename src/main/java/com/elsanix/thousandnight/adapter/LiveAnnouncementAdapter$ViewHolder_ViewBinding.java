/*
 * Connects the live announcement row holder to its two views: the cover and the status image. The
 * constructor looks each one up by id in the row and stores it in the holder, throwing if a view
 * is missing or has the wrong class. unbind clears both fields and then the target, so a second
 * unbind throws.
 */
package com.elsanix.thousandnight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.MeRoundImageView;

public class LiveAnnouncementAdapter$ViewHolder_ViewBinding<T extends LiveAnnouncementAdapter.ViewHolder> implements Unbinder {
    protected T target;
    
    @UiThread
    public LiveAnnouncementAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", MeRoundImageView.class);
        target.live_broadcast_status = Utils.findRequiredViewAsType(source, R.id.live_broadcast_status, "field 'live_broadcast_status'", ImageView.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.iv_cover = null;
        target.live_broadcast_status = null;
        
        // Clearing the target last is what makes the null check above reject a repeat call.
        this.target = null;
    }
}
