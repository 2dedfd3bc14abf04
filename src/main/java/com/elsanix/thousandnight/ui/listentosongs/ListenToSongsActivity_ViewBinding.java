/*
 * Butter Knife binding for ListenToSongsActivity: the constructor sets tv_right from source,
 * throwing if that id is missing or not a TextView, and unbind clears it and the target.
 */
package com.elsanix.thousandnight.ui.listentosongs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class ListenToSongsActivity_ViewBinding<T extends ListenToSongsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ListenToSongsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding a second time throws, because target is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_right = null;

        this.target = null;
    }
}
