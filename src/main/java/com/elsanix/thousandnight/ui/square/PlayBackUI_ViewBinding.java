/*
 * Connects a PlayBackUI instance to the views of its layout with ButterKnife: the constructor
 * looks up each view by id in source and stores it in a target field, and unbind clears those
 * fields again. The speed minus and plus views also get click listeners that call target.subSpeed
 * and target.plusSpeed. Construction and unbind pair one to one, since a second unbind throws.
 */
package com.elsanix.thousandnight.ui.square;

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

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.MyIjkVideoView;

public class PlayBackUI_ViewBinding<T extends PlayBackUI> implements Unbinder {
    /**
     * Held so unbind clears the same object's fields; it becomes null once unbind finishes.
     */
    protected T target;
    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View subSpeedView;
    private View plusSpeedView;

    @UiThread
    public PlayBackUI_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.mPLayer = Utils.findRequiredViewAsType(source, R.id.ijk_player, "field 'mPLayer'", MyIjkVideoView.class);
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        target.img_pay_to_watch = Utils.findRequiredViewAsType(source, R.id.img_pay_to_watch, "field 'img_pay_to_watch'", ImageView.class);
        target.tv_ui_detial_speed = Utils.findRequiredViewAsType(source, R.id.tv_ui_detial_speed, "field 'tv_ui_detial_speed'", TextView.class);
        // Looked up as a plain View first so the same object can both be cast into the field and
        // receive the listener.
        View view = Utils.findRequiredView(source, R.id.tv_ui_detial_sub, "field 'tv_ui_detial_sub' and method 'subSpeed'");
        target.tv_ui_detial_sub = Utils.castView(view, R.id.tv_ui_detial_sub, "field 'tv_ui_detial_sub'", TextView.class);
        this.subSpeedView = view;
        // DebouncingOnClickListener ignores a tap that follows another too quickly, so a fast
        // double tap changes the speed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.subSpeed();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ui_detial_plus, "field 'tv_ui_detial_plus' and method 'plusSpeed'");
        target.tv_ui_detial_plus = Utils.castView(view, R.id.tv_ui_detial_plus, "field 'tv_ui_detial_plus'", TextView.class);
        this.plusSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.plusSpeed();
            }
        });
        // The remaining views have no listeners here and are only stored in the target.
        target.xrv_playback_list = Utils.findRequiredViewAsType(source, R.id.xrv_playback_list, "field 'xrv_playback_list'", XRecyclerView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
        target.check_follow = Utils.findRequiredViewAsType(source, R.id.check_follow, "field 'check_follow'", CheckBox.class);
        target.ll_speed = Utils.findRequiredViewAsType(source, R.id.ll_speed, "field 'll_speed'", LinearLayout.class);
        target.text_tips = Utils.findRequiredViewAsType(source, R.id.text_tips, "field 'text_tips'", TextView.class);
        target.img_to_be_broadcast = Utils.findRequiredViewAsType(source, R.id.img_to_be_broadcast, "field 'img_to_be_broadcast'", ImageView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks the bindings as already cleared, so a repeated unbind fails here
        // before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPLayer = null;
        target.ll_pay = null;
        target.img_pay_to_watch = null;
        target.tv_ui_detial_speed = null;
        target.tv_ui_detial_sub = null;
        target.tv_ui_detial_plus = null;
        target.xrv_playback_list = null;
        target.img_head = null;
        target.text_name = null;
        target.check_follow = null;
        target.ll_speed = null;
        target.text_tips = null;
        target.img_to_be_broadcast = null;
        target.share = null;

        // Removing the listeners means the views no longer reach the target through them after
        // unbind.
        subSpeedView.setOnClickListener(null);
        subSpeedView = null;
        plusSpeedView.setOnClickListener(null);
        plusSpeedView = null;

        // Cleared last so the check above catches any later call.
        this.target = null;
    }
}
