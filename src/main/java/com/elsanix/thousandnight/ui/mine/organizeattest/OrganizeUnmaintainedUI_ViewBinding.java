/*
 * Binds two click targets for an OrganizeUnmaintainedUI: ll_right calls info and
 * tv_unmaintained_go calls maintenance. The constructor reuses one local view variable for both
 * lookups, saving each result in its own field first so unbind can detach both listeners. If the
 * second id is missing, the constructor throws after the first listener is already set.
 */
package com.elsanix.thousandnight.ui.mine.organizeattest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class OrganizeUnmaintainedUI_ViewBinding<T extends OrganizeUnmaintainedUI> implements Unbinder {

    protected T target;

    private View rightView;
    private View goView;

    @UiThread
    public OrganizeUnmaintainedUI_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_right, "method 'info'");
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.info();
            }
        });
        // Reusing the local is only sound because rightView already holds the first lookup.
        view = Utils.findRequiredView(source, R.id.tv_unmaintained_go, "method 'maintenance'");
        goView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.maintenance();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Both listeners are cleared before target is nulled, so neither view can call info or
        // maintenance on an unbound screen.
        rightView.setOnClickListener(null);
        rightView = null;
        goView.setOnClickListener(null);
        goView = null;

        this.target = null;
    }

}
