/*
 * Binds the views of an OrganizeIntroFragment layout to the fragment's fields and sends clicks on
 * the edit text view to its toedit method. The constructor looks up each view by id in the source
 * view and fails if one is missing or of the wrong type. It keeps the edit view so that unbind can
 * later detach its listener. unbind clears the fields and the listener, and it can run only once
 * per binding.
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

public class OrganizeIntroFragment_ViewBinding<T extends OrganizeIntroFragment>
        implements Unbinder {
    /**
     * Holds the fragment until unbind; once it is null, the bindings count as cleared.
     */
    protected T target;

    /**
     * Kept separately because unbind nulls the fragment's field but still has to reach this view
     * to remove its listener.
     */
    private View tvOrganizeIntroEditView;

    @UiThread
    public OrganizeIntroFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mrv_organize_intro = Utils.findRequiredViewAsType(source, R.id.mrv_organize_intro, "field 'mrv_organize_intro'", MyRecyclerView.class);
        target.tv_companysize = Utils.findRequiredViewAsType(source, R.id.tv_companysize, "field 'tv_companysize'", TextView.class);
        target.tv_companyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tv_companyName'", TextView.class);
        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_concat = Utils.findRequiredViewAsType(source, R.id.tv_concat, "field 'tv_concat'", TextView.class);
        // The view is fetched as a plain View first, so a lookup failure reports both the field
        // and the click method that need it.
        View view = Utils.findRequiredView(source, R.id.tv_organize_intro_edit, "field 'tv_organize_intro_edit' and method 'toedit'");
        target.tv_organize_intro_edit = Utils.castView(view, R.id.tv_organize_intro_edit, "field 'tv_organize_intro_edit'", TextView.class);
        tvOrganizeIntroEditView = view;
        // Debounced, so a quick second tap is dropped and toedit runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toedit();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mrv_organize_intro = null;
        target.tv_companysize = null;
        target.tv_companyName = null;
        target.tv_introduce = null;
        target.tv_address = null;
        target.tv_concat = null;
        target.tv_organize_intro_edit = null;

        // Removing the listener drops the anonymous listener's hold on the fragment.
        tvOrganizeIntroEditView.setOnClickListener(null);
        tvOrganizeIntroEditView = null;

        this.target = null;
    }
}
