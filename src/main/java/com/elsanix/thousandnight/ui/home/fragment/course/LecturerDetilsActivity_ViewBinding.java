/*
 * Binds LecturerDetilsActivity's banner image, related-courses list and introduction text from
 * source into its @BindView fields, and clears them in unbind. With no click bindings, unbind only
 * nulls the fields and then the target. Calling unbind twice throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui.home.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class LecturerDetilsActivity_ViewBinding<T extends LecturerDetilsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LecturerDetilsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another class, so
        // these must stay in step with activity_lecturer_detils.
        target.iv_coursecover = Utils.findRequiredViewAsType(source, R.id.iv_coursecover, "field 'iv_coursecover'", ImageView.class);
        target.rv_relatedcourses = Utils.findRequiredViewAsType(source, R.id.rv_relatedcourses, "field 'rv_relatedcourses'", RecyclerView.class);
        target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind, target is null, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.iv_coursecover = null;
        target.rv_relatedcourses = null;
        target.tv_point = null;

        this.target = null;
    }
}
