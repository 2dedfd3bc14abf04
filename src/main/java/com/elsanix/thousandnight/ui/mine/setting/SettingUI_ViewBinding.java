/*
 * Connects SettingUI to its inflated layout. The constructor looks up the three text views by id
 * and assigns them to the activity's fields. It then finds each clickable row and attaches a
 * listener that calls the matching SettingUI handler, keeping each row view in a field. unbind
 * clears the text-view fields, removes every listener, drops the stored views and the target, and
 * throws on a second call.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class SettingUI_ViewBinding<T extends SettingUI> implements Unbinder {
    /**
     * The screen being bound; it becomes null once unbind has run, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * Views that received click listeners, held only so that unbind can remove them; each one
     * pairs with one handler set in the constructor.
     */
    private View view2131297003;
    private View view2131297001;
    private View view2131297002;
    private View view2131296997;
    private View view2131297000;
    private View view2131296996;
    private View view2131297929;
    private View view2131297004;
    private View view2131296998;

    @UiThread
    public SettingUI_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups: a missing or mistyped view raises an error whose message uses the
        // quoted description.
        target.tv_setting_phone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tv_setting_phone'", TextView.class);
        target.tv_setting_version = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tv_setting_version'", TextView.class);
        target.tv_setting_cache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'tv_setting_cache'", TextView.class);
        // One local variable is reused for every row, and the field assignment after each lookup
        // keeps the reference for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_setting_phone, "method 'phone'");
        view2131297003 = view;
        // DebouncingOnClickListener ignores a further click that arrives before the first has been
        // handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.phone();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_login_pwd, "method 'loginPwd'");
        view2131297001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginPwd();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_pay_pwd, "method 'payPwd'");
        view2131297002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payPwd();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_bind, "method 'accountBind'");
        view2131296997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accountBind();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_feedback, "method 'feedback'");
        view2131297000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_aboutus, "method 'aboutus'");
        view2131296996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutus();
            }
        });
        // The logout target is a text view rather than a row, but it is wired the same way.
        view = Utils.findRequiredView(source, R.id.tv_setting_exit, "method 'exitLogin'");
        view2131297929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_version, "method 'toversion'");
        view2131297004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toversion();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_cache, "method 'tocache'");
        view2131296998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tocache();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, after which target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields lets the activity drop its references to views from the old
        // layout.
        target.tv_setting_phone = null;
        target.tv_setting_version = null;
        target.tv_setting_cache = null;


        // Each listener is removed before its field is cleared; the anonymous listeners hold
        // target, so the views would otherwise keep the activity reachable.
        view2131297003.setOnClickListener(null);
        view2131297003 = null;
        view2131297001.setOnClickListener(null);
        view2131297001 = null;
        view2131297002.setOnClickListener(null);
        view2131297002 = null;
        view2131296997.setOnClickListener(null);
        view2131296997 = null;
        view2131297000.setOnClickListener(null);
        view2131297000 = null;
        view2131296996.setOnClickListener(null);
        view2131296996 = null;
        view2131297929.setOnClickListener(null);
        view2131297929 = null;
        view2131297004.setOnClickListener(null);
        view2131297004 = null;
        view2131296998.setOnClickListener(null);
        view2131296998 = null;

        // Setting target to null last marks the binding as cleared.
        this.target = null;
    }
}
