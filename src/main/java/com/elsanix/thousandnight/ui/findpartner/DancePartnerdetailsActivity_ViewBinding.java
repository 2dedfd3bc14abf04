/*
 * Connects DancePartnerdetailsActivity's @BindView fields and its two click handlers to the views
 * under a given root, using ButterKnife's helpers. The constructor looks up each view by id and
 * fails if one is missing or has the wrong type. The two clickable views are kept so that unbind
 * can detach their listeners. unbind nulls every field and may run only once.
 */
package com.elsanix.thousandnight.ui.findpartner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class DancePartnerdetailsActivity_ViewBinding<T extends DancePartnerdetailsActivity> implements Unbinder {
    /**
     * Cleared in unbind; null afterwards marks the bindings as released.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the confirm button's listener.
     */
    private View confirmReleaseView;
    private View deletesView;

    @UiThread
    public DancePartnerdetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // The string names the field in the exception thrown when the id is missing or the view
        // has another type.
        target.iv_dance_icon = Utils.findRequiredViewAsType(source, R.id.iv_dance_icon, "field 'iv_dance_icon'", ImageView.class);
        target.tv_dance_nickname = Utils.findRequiredViewAsType(source, R.id.tv_dance_nickname, "field 'tv_dance_nickname'", TextView.class);
        target.tv_dance_dancnname = Utils.findRequiredViewAsType(source, R.id.tv_dance_dancnname, "field 'tv_dance_dancnname'", TextView.class);
        // Field ll_dance_sex is filled from R.id.tv_dance_sex.
        target.ll_dance_sex = Utils.findRequiredViewAsType(source, R.id.tv_dance_sex, "field 'll_dance_sex'", TextView.class);
        target.tv_dance_age = Utils.findRequiredViewAsType(source, R.id.tv_dance_age, "field 'tv_dance_age'", TextView.class);
        target.tv_dance_hight = Utils.findRequiredViewAsType(source, R.id.tv_dance_hight, "field 'tv_dance_hight'", TextView.class);
        target.tv_dance_level = Utils.findRequiredViewAsType(source, R.id.tv_dance_level, "field 'tv_dance_level'", TextView.class);
        target.tv_dance_dancesName = Utils.findRequiredViewAsType(source, R.id.tv_dance_dancesName, "field 'tv_dance_dancesName'", TextView.class);
        target.tv_dance_danceTime = Utils.findRequiredViewAsType(source, R.id.tv_dance_danceTime, "field 'tv_dance_danceTime'", TextView.class);
        target.tv_dance_region = Utils.findRequiredViewAsType(source, R.id.tv_dance_region, "field 'tv_dance_region'", TextView.class);
        target.tv_dance_explain = Utils.findRequiredViewAsType(source, R.id.tv_dance_explain, "field 'tv_dance_explain'", TextView.class);
        target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
        // Looked up as a plain View first so one reference serves both the field cast and the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.tv_Confirmrelease, "field 'tv_Confirmrelease' and method 'toChatUI'");
        target.tv_Confirmrelease = Utils.castView(view, R.id.tv_Confirmrelease, "field 'tv_Confirmrelease'", TextView.class);
        confirmReleaseView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not call
        // toChatUI twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toChatUI();
            }
        });
        // Reuses the local view variable for the delete icon.
        view = Utils.findRequiredView(source, R.id.iv_deletes, "field 'iv_deletes' and method 'delete'");
        target.iv_deletes = Utils.castView(view, R.id.iv_deletes, "field 'iv_deletes'", ImageView.class);
        deletesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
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
        target.ll_right = null;
        target.tv_Confirmrelease = null;
        target.iv_deletes = null;

        // Removing the listeners drops the views' references back to the activity held by the
        // anonymous listeners.
        confirmReleaseView.setOnClickListener(null);
        confirmReleaseView = null;
        deletesView.setOnClickListener(null);
        deletesView = null;

        // Cleared last so the check above catches any later call.
        this.target = null;
    }
}
