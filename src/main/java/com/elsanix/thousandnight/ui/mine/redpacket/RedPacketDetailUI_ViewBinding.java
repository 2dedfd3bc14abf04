/*
 * ButterKnife binding for the red packet detail screen. The constructor looks up each annotated
 * view in the source layout and stores it in the matching field of the target. unbind clears those
 * fields and the stored target, and may run only once.
 */
package com.elsanix.thousandnight.ui.mine.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

/**
 * UI:红包详情界面的View绑定
 */
public class RedPacketDetailUI_ViewBinding<T extends RedPacketDetailUI> implements Unbinder {
    protected T target;

    @UiThread
    public RedPacketDetailUI_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the layout has no view with this id, or if the view is
        // not of the given class.
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.tv_redbalance = Utils.findRequiredViewAsType(source, R.id.tv_redbalance, "field 'tv_redbalance'", TextView.class);
        target.tv_aredbalancedes = Utils.findRequiredViewAsType(source, R.id.tv_aredbalancedes, "field 'tv_aredbalancedes'", TextView.class);
        target.rv_redlist = Utils.findRequiredViewAsType(source, R.id.rv_redlist, "field 'rv_redlist'", RecyclerView.class);
        target.tv_hb_username = Utils.findRequiredViewAsType(source, R.id.tv_hb_username, "field 'tv_hb_username'", TextView.class);
        target.tv_redname = Utils.findRequiredViewAsType(source, R.id.tv_redname, "field 'tv_redname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_icon = null;
        target.tv_balance = null;
        target.tv_redbalance = null;
        target.tv_aredbalancedes = null;
        target.rv_redlist = null;
        target.tv_hb_username = null;
        target.tv_redname = null;
        // Clearing target is what makes a repeated unbind throw.
        this.target = null;
    }
}
