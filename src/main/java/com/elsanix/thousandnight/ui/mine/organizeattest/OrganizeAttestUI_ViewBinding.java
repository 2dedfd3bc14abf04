/*
 * Connects clicks on the tv_organize_attest view of an OrganizeAttestUI to its attest method, and
 * removes that connection on unbind. Build it on the UI thread after the layout is inflated.
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.elsanix.thousandnight.ui.mine.organizeattest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class OrganizeAttestUI_ViewBinding<T extends OrganizeAttestUI> implements Unbinder {

    protected T target;

    /**
     * Kept here so unbind can detach the listener, since this view is never written to the target.
     */
    private View attestView;

    @UiThread
    public OrganizeAttestUI_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_organize_attest, "method 'attest'");
        attestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attest();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        attestView.setOnClickListener(null);
        attestView = null;

        this.target = null;
    }

}
