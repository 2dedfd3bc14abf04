/*
 * Binds the search screen's RecyclerView, TextView and emoji-aware edit box into HomeSearchUI
 * fields. Clicks on tv_home_search go to show() and clicks on tv_home_search_cancel go to
 * cancel(). The constructor keeps both clicked views so unbind can detach their listeners. unbind
 * then clears the fields and target, and a second unbind throws IllegalStateException.
 */
package com.elsanix.thousandnight.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

public class HomeSearchUI_ViewBinding<T extends HomeSearchUI>
        implements Unbinder {
    protected T target;

    private View view2131297701;

    private View view2131297702;

    @UiThread
    public HomeSearchUI_ViewBinding(final T target, View source) {
        this.target = target;

        target.rv_home_search = Utils.findRequiredViewAsType(source, R.id.rv_home_search, "field 'rv_home_search'", RecyclerView.class);
        // tv_home_search is both a field and a click target, so one lookup feeds the cast and the
        // listener.
        View view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'tv_home_search' and method 'show'");
        target.tv_home_search = Utils.castView(view, R.id.tv_home_search, "field 'tv_home_search'", TextView.class);
        view2131297701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.show();
            }
        });
        target.edit_sreach = Utils.findRequiredViewAsType(source, R.id.edit_sreach, "field 'edit_sreach'", ContainsEmojiEditText.class);
        // The cancel view has no field on the activity; this binding holds the only reference,
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_home_search_cancel, "method 'cancel'");
        view2131297702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv_home_search = null;
        target.tv_home_search = null;
        target.edit_sreach = null;

        // Each listener is cleared before its reference, so the views stop holding anonymous
        // listeners that capture target.
        view2131297701.setOnClickListener(null);
        view2131297701 = null;
        view2131297702.setOnClickListener(null);
        view2131297702 = null;

        this.target = null;
    }

}
