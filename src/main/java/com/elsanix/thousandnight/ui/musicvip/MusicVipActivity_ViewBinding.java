/*
 * Binds the MusicVipActivity layout. The constructor finds each required view by id and stores it
 * in the activity's matching field, and four views also get click listeners. ll_onemonth,
 * ll_twelvemonth and tv_pay all forward to onViewClicked, which tells them apart by view id, while
 * tv_right forwards to toPurchaseHistory. unbind reverses this by nulling the fields, removing
 * those four listeners and clearing target, and it throws if called a second time.
 */
package com.elsanix.thousandnight.ui.musicvip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class MusicVipActivity_ViewBinding<T extends MusicVipActivity>
        implements Unbinder {
    /**
     * Becomes null after unbind, and the guard in unbind relies on that.
     */
    protected T target;

    /**
     * Held only so that unbind can detach the listeners. Nothing else reads these fields.
     */
    private View view2131296959;
    private View view2131297016;
    private View view2131297914;
    private View view2131297837;

    @UiThread
    public MusicVipActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.iv_mine_icon = Utils.findRequiredViewAsType(source, R.id.iv_mine_icon, "field 'iv_mine_icon'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_viptime = Utils.findRequiredViewAsType(source, R.id.tv_viptime, "field 'tv_viptime'", TextView.class);
        // ll_clip, ll_beat, ll_vocal and ll_extract are looked up as TextView, so the views in the
        // layout must be of that type or the lookup fails.
        target.ll_clip = Utils.findRequiredViewAsType(source, R.id.ll_clip, "field 'll_clip'", TextView.class);
        target.ll_beat = Utils.findRequiredViewAsType(source, R.id.ll_beat, "field 'll_beat'", TextView.class);
        target.ll_vocal = Utils.findRequiredViewAsType(source, R.id.ll_vocal, "field 'll_vocal'", TextView.class);
        target.ll_extract = Utils.findRequiredViewAsType(source, R.id.ll_extract, "field 'll_extract'", TextView.class);
        // The row is both a field and a click source, so a single lookup serves both the field
        // cast and the listener.
        View view = Utils.findRequiredView(source, R.id.ll_onemonth, "field 'll_onemonth' and method 'onViewClicked'");
        target.ll_onemonth = Utils.castView(view, R.id.ll_onemonth, "field 'll_onemonth'", LinearLayout.class);
        view2131296959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.tv_onemounth = Utils.findRequiredViewAsType(source, R.id.tv_onemounth, "field 'tv_onemounth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_twelvemonth, "field 'll_twelvemonth' and method 'onViewClicked'");
        target.ll_twelvemonth = Utils.castView(view, R.id.ll_twelvemonth, "field 'll_twelvemonth'", LinearLayout.class);
        view2131297016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_twelvemonths = Utils.findRequiredViewAsType(source, R.id.tv_twelvemonths, "field 'tv_twelvemonths'", TextView.class);
        // tv_tuijian must exist in the layout, because the activity changes its visibility
        // whenever a plan row is tapped.
        target.tv_tuijian = Utils.findRequiredViewAsType(source,R.id.tv_tuijian,"field 'tv_tuijian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
        target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        view2131297837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The check boxes and their rows get no listener here; the activity attaches the row
        // listeners itself in setControlBasis.
        target.check_wx = Utils.findRequiredViewAsType(source, R.id.check_wx, "field 'check_wx'", CheckBox.class);
        target.check_zfb = Utils.findRequiredViewAsType(source, R.id.check_zfb, "field 'check_zfb'", CheckBox.class);
        target.lv_wx = Utils.findRequiredViewAsType(source, R.id.lv_wx, "field 'lv_wx'", LinearLayout.class);
        target.lv_zfb = Utils.findRequiredViewAsType(source, R.id.lv_zfb, "field 'lv_zfb'", LinearLayout.class);
        // tv_right has no field in the activity and is looked up here only to call
        // toPurchaseHistory. The activity also finds it by id in setControlBasis to set its text.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'toPurchaseHistory'");
        view2131297914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPurchaseHistory();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_mine_icon = null;
        target.tv_name = null;
        target.tv_viptime = null;
        target.ll_clip = null;
        target.ll_beat = null;
        target.ll_vocal = null;
        target.ll_extract = null;
        target.ll_onemonth = null;
        target.tv_onemounth = null;
        target.ll_twelvemonth = null;
        target.tv_twelvemonths = null;
        target.tv_tuijian = null;
        target.tv_pay = null;
        target.check_wx = null;
        target.check_zfb = null;
        target.lv_wx = null;
        target.lv_zfb = null;
        // Removing the listeners releases the anonymous classes that capture target.
        view2131296959.setOnClickListener(null);
        view2131296959 = null;
        view2131297016.setOnClickListener(null);
        view2131297016 = null;
        view2131297837.setOnClickListener(null);
        view2131297837 = null;
        view2131297914.setOnClickListener(null);
        view2131297914 = null;

        // target is cleared last, which marks this binding as used up.
        this.target = null;
    }
}
