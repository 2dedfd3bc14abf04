/*
 * Looks up the mrv_organize_info_edit recycler view in the source hierarchy and stores it in the
 * target's field. unbind clears that field and then the target, so a second unbind throws.
 */
package com.elsanix.thousandnight.ui.mine.organizeattest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.MyRecyclerView;

public class OrganizeInfoEditUI_ViewBinding<T extends OrganizeInfoEditUI> implements Unbinder {
    protected T target;

    @UiThread
    public OrganizeInfoEditUI_ViewBinding(T target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is missing or the view is not a MyRecyclerView,
        // so a layout mismatch fails at bind time rather than on first use.
        target.mrv_organize_info_edit = Utils.findRequiredViewAsType(source, R.id.mrv_organize_info_edit, "field 'mrv_organize_info_edit'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mrv_organize_info_edit = null;

        this.target = null;
    }
}
