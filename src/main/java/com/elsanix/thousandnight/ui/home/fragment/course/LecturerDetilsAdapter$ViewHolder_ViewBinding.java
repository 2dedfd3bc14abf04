/*
 * Binds the five views of one related-course grid cell into a LecturerDetilsAdapter.ViewHolder and
 * releases them in unbind. The holder must not read these fields after unbind, because all five
 * become null.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class LecturerDetilsAdapter$ViewHolder_ViewBinding<T extends LecturerDetilsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LecturerDetilsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The field is named tv_courseName, but the layout id is tv_coursename in lower case. The
        // lookup throws if the item layout ever lacks that exact id.
        target.tv_courseName = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'tv_courseName'", TextView.class);
        target.iv_courseCover = Utils.findRequiredViewAsType(source, R.id.iv_courseCover, "field 'iv_courseCover'", ImageView.class);
        target.tv_Episode = Utils.findRequiredViewAsType(source, R.id.tv_Episode, "field 'tv_Episode'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_paramName = Utils.findRequiredViewAsType(source, R.id.tv_paramName, "field 'tv_paramName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target, so a second call throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tv_courseName = null;
        target.iv_courseCover = null;
        target.tv_Episode = null;
        target.tv_price = null;
        target.tv_paramName = null;

        this.target = null;
    }
}
