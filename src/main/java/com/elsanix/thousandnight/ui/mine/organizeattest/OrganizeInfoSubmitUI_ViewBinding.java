/*
 * Routes clicks on the tv_organize_info_submit view to the target's submit method. It follows the
 * same once-only unbind rule as the other bindings: a second unbind throws because target is
 * already null.
 */
package com.elsanix.thousandnight.ui.mine.organizeattest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class OrganizeInfoSubmitUI_ViewBinding<T extends OrganizeInfoSubmitUI> implements Unbinder {

    protected T target;

    private View submitView;

    @UiThread
    public OrganizeInfoSubmitUI_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_organize_info_submit, "method 'submit'");
        submitView = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread
        // re-enables it, so a quick double tap calls submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removing the listener breaks the reference from the view to the anonymous class that
        // captures target.
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }

}
