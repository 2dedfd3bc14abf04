/*
 * Connects a RegisterUI's view fields and click handlers to a source view hierarchy, and later
 * disconnects them. The constructor finds each required view by id, casts it and stores it in the
 * target's fields. Four views also get debouncing click listeners that call the target's code,
 * toagreement, login and complete methods. Those four views are kept here so unbind can detach
 * them. unbind nulls the target's fields, clears the listeners and drops the target, and a second
 * call throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class RegisterUI_ViewBinding<T extends RegisterUI> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null is how unbind detects a repeated call.
     */
    protected T target;

    /**
     * These four hold the views that got click listeners, only so unbind can remove them;
     * tv_register_login and tv_register_complete are never stored on the target, so these are the
     * only references to them.
     */
    private View view2131297901;
    private View view2131297900;
    private View view2131297903;
    private View view2131297902;

    @UiThread
    public RegisterUI_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string names the field in the error Butter Knife raises when the view is
        // absent or has the wrong type, so a layout without one of these ids fails here rather
        // than leaving a null field.
        target.et_register_phone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'et_register_phone'", EditText.class);
        target.et_register_code = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'et_register_code'", EditText.class);
        target.et_register_pwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'et_register_pwd'", EditText.class);
        target.et_register_invitecode = Utils.findRequiredViewAsType(source, R.id.et_register_invitecode, "field 'et_register_invitecode'", EditText.class);
        // A view that is both a field and a click target is looked up once, cast separately for
        // the field, and reused for the listener; the local view variable is reused for each such
        // view.
        View view = Utils.findRequiredView(source, R.id.tv_register_code, "field 'tv_register_code' and method 'code'");
        target.tv_register_code = Utils.castView(view, R.id.tv_register_code, "field 'tv_register_code'", TextView.class);
        view2131297901 = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap calls code() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.code();
            }
        });
        target.cb_register_agreement = Utils.findRequiredViewAsType(source, R.id.cb_register_agreement, "field 'cb_register_agreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_register_agreement, "field 'tv_register_agreement' and method 'toagreement'");
        target.tv_register_agreement = Utils.castView(view, R.id.tv_register_agreement, "field 'tv_register_agreement'", TextView.class);
        view2131297900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toagreement();
            }
        });
        target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
        // This view only triggers a method and gets no field on the target.
        view = Utils.findRequiredView(source, R.id.tv_register_login, "method 'login'");
        view2131297903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_complete, "method 'complete'");
        view2131297902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.complete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, after which target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_register_phone = null;
        target.et_register_code = null;
        target.et_register_pwd = null;
        target.et_register_invitecode = null;
        target.tv_register_code = null;
        target.cb_register_agreement = null;
        target.tv_register_agreement = null;
        target.et_nickname = null;

        // The anonymous listeners capture target, so they are detached so the views stop reaching
        // the target after unbinding.
        view2131297901.setOnClickListener(null);
        view2131297901 = null;
        view2131297900.setOnClickListener(null);
        view2131297900 = null;
        view2131297903.setOnClickListener(null);
        view2131297903 = null;
        view2131297902.setOnClickListener(null);
        view2131297902 = null;

        this.target = null;
    }
}
