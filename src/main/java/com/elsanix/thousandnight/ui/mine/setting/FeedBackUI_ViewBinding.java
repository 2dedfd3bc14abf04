/*
 * ButterKnife binding for the feedback screen. The constructor fills the target's text field and
 * counter from the layout, and routes clicks on the submit view to target.onclick. unbind clears
 * the fields, detaches that click listener and drops the target, and a second call throws.
 */
package com.elsanix.thousandnight.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

/**
 * UI:意见反馈界面的View绑定
 */
public class FeedBackUI_ViewBinding<T extends FeedBackUI> implements Unbinder {
    protected T target;
    /**
     * The submit view is kept so that unbind can remove its listener.
     */
    private View tvSumit;

    @UiThread
    public FeedBackUI_ViewBinding(final T target, View source) {
        this.target = target;
        target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", ContainsEmojiEditText.class);
        target.edt_num = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edt_num'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sumit, "method 'onclick'");
        this.tvSumit = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
        // handled the first one, which guards against double submission from quick repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.edt_content = null;
        target.edt_num = null;
        // Removing the listener stops the view from calling a screen that has already been
        // unbound.
        this.tvSumit.setOnClickListener(null);
        this.tvSumit = null;
        this.target = null;
    }
}
