/*
 * Binds the views of a TeacherIntroFragment layout to the fragment's fields and wires two click
 * handlers, then undoes both in unbind. The constructor runs on the UI thread with the inflated
 * root as source, and each required lookup throws if the id is absent from that layout. The views
 * that received listeners are kept in fields so that unbind can detach them. unbind may run only
 * once, because it nulls the target and a second call throws.
 */
package com.elsanix.thousandnight.ui.mine.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.MyRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 描述:我的-达人介绍
 */

public class TeacherIntroFragment_ViewBinding<T extends TeacherIntroFragment> implements Unbinder {
    /**
     * Fragment being bound; it is cleared at the end of unbind, and that null is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener again.
     */
    private View tvEditView;
    private View llTeacherIntroCourseView;

    @UiThread
    public TeacherIntroFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mrv_teacher_intro = Utils.findRequiredViewAsType(source, R.id.mrv_teacher_intro, "field 'mrv_teacher_intro'", MyRecyclerView.class);
        target.tfl_teacher_intro_feature =Utils.findRequiredViewAsType(source, R.id.tfl_teacher_intro_feature, "field 'tfl_teacher_intro_feature'", TagFlowLayout.class);
        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        target.tv_coursesize = Utils.findRequiredViewAsType(source, R.id.tv_coursesize, "field 'tv_coursesize'", TextView.class);
        // The tv_edit field is found under the id tv_bj, so the layout must contain tv_bj; the
        // description string only appears in the exception message when the view is missing.
        View view = Utils.findRequiredView(source, R.id.tv_bj, "field 'tv_edit' and method 'onclick'");
        target.tv_edit = Utils.castView(view, R.id.tv_bj, "field 'tv_edit'", TextView.class);
        tvEditView = view;
        // Taps go through ButterKnife's debouncing listener before reaching target.onclick().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick();
            }
        });
        // This view has no field on the fragment; it is looked up only to attach the course()
        // click handler.
        view = Utils.findRequiredView(source, R.id.ll_teacher_intro_course, "method 'course'");
        llTeacherIntroCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.course();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mrv_teacher_intro = null;
        target.tfl_teacher_intro_feature=null;
        target.tv_introduce=null;
        target.tv_coursesize=null;
        target.tv_edit = null;

        // Listeners are removed before the references are dropped, because the anonymous listeners
        // capture the target and would otherwise stay attached to the views.
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        llTeacherIntroCourseView.setOnClickListener(null);
        llTeacherIntroCourseView = null;
        this.target = null;
    }
}
