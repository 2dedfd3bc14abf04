/*
 * Binds an AddSheetUI to its layout. The constructor finds the name input and two clickable
 * containers in the source view, stores the input on the target, and routes their clicks to left()
 * and Right(). unbind() reverses each step.
 */
package com.elsanix.thousandnight.ui.home.fragment.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

public class AddSheetUI_ViewBinding<T extends AddSheetUI> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind() can detach the listener from the ll_left view; the next field does the same
     * for ll_right.
     */
    private View view2131296940;
    private View view2131296991;

    @UiThread
    public AddSheetUI_ViewBinding(final T target, View source) {
        this.target = target;

        // Fails at bind time if the id is missing or the view is not a ContainsEmojiEditText.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ContainsEmojiEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_left, "method 'left'");
        view2131296940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right, "method 'Right'");
        view2131296991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Right();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind(), so a second call fails here instead of
        // dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.et_name = null;

        // Removing listeners stops the views from keeping the target alive through the anonymous
        // classes that capture it.
        view2131296940.setOnClickListener(null);
        view2131296940 = null;
        view2131296991.setOnClickListener(null);
        view2131296991 = null;

        this.target = null;
    }
}
