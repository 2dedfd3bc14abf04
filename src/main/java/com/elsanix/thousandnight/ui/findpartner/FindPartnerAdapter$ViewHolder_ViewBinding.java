/*
 * Binds the view holder's eleven view fields to views looked up by id in an item view, and clears
 * them again on unbind. The constructor fills each field from `source`, cast to ImageView or
 * TextView. `unbind` nulls the same fields and then its own `target`, so it can run once per
 * binding.
 */
package com.elsanix.thousandnight.ui.findpartner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class FindPartnerAdapter$ViewHolder_ViewBinding<T extends FindPartnerAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being filled; set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;


    @UiThread
    public FindPartnerAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing from `source` or the
        // view is not of the requested class, so a layout mismatch fails at bind time rather than
        // later.
        target.iv_dance_icon = Utils.findRequiredViewAsType(source, R.id.iv_dance_icon, "field 'iv_dance_icon'", ImageView.class);
        target.tv_dance_nickname = Utils.findRequiredViewAsType(source, R.id.tv_dance_nickname, "field 'tv_dance_nickname'", TextView.class);
        target.tv_dance_dancnname = Utils.findRequiredViewAsType(source, R.id.tv_dance_dancnname, "field 'tv_dance_dancnname'", TextView.class);
        // The field `ll_dance_sex` is filled from the id `tv_dance_sex`, matching the holder's
        // annotation.
        target.ll_dance_sex = Utils.findRequiredViewAsType(source, R.id.tv_dance_sex, "field 'll_dance_sex'", TextView.class);
        target.tv_dance_age = Utils.findRequiredViewAsType(source, R.id.tv_dance_age, "field 'tv_dance_age'", TextView.class);
        target.tv_dance_hight = Utils.findRequiredViewAsType(source, R.id.tv_dance_hight, "field 'tv_dance_hight'", TextView.class);
        target.tv_dance_level = Utils.findRequiredViewAsType(source, R.id.tv_dance_level, "field 'tv_dance_level'", TextView.class);
        target.tv_dance_dancesName = Utils.findRequiredViewAsType(source, R.id.tv_dance_dancesName, "field 'tv_dance_dancesName'", TextView.class);
        target.tv_dance_danceTime = Utils.findRequiredViewAsType(source, R.id.tv_dance_danceTime, "field 'tv_dance_danceTime'", TextView.class);
        target.tv_dance_region = Utils.findRequiredViewAsType(source, R.id.tv_dance_region, "field 'tv_dance_region'", TextView.class);
        target.tv_dance_explain = Utils.findRequiredViewAsType(source, R.id.tv_dance_explain, "field 'tv_dance_explain'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated call fails here because the first call nulled `this.target` below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_dance_icon = null;
        target.tv_dance_nickname = null;
        target.tv_dance_dancnname = null;
        target.ll_dance_sex = null;
        target.tv_dance_age = null;
        target.tv_dance_hight = null;
        target.tv_dance_level = null;
        target.tv_dance_dancesName = null;
        target.tv_dance_danceTime = null;
        target.tv_dance_region = null;
        target.tv_dance_explain = null;

        this.target = null;
    }
}
