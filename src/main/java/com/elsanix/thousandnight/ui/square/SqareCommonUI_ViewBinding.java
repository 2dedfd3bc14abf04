/*
 * Connects a SqareCommonUI instance to its layout's views with ButterKnife: the constructor stores
 * the reply field, publish button, comment list and reply bar in target fields and makes a click
 * on the publish button call target.publish, and unbind clears them. A second unbind throws
 * IllegalStateException.
 */
package com.elsanix.thousandnight.ui.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

public class SqareCommonUI_ViewBinding<T extends SqareCommonUI> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the publish listener.
     */
    private View publishView;

    @UiThread
    public SqareCommonUI_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws when the id is missing or the view is not a ContainsEmojiEditText; the quoted
        // text names the field in that error.
        target.et_replay_content = Utils.findRequiredViewAsType(source, R.id.et_replay_content, "field 'et_replay_content'", ContainsEmojiEditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_replay_publish, "field 'tv_replay_publish' and method 'publish'");
        target.tv_replay_publish = Utils.castView(view, R.id.tv_replay_publish, "field 'tv_replay_publish'", TextView.class);
        this.publishView = view;
        // Debouncing drops a tap that comes right after another, so a quick double tap calls
        // publish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publish();
            }
        });
        target.xrv_comment = Utils.findRequiredViewAsType(source, R.id.xrv_comment, "field 'xrv_comment'", XRecyclerView.class);
        target.ll_replay_comment = Utils.findRequiredViewAsType(source, R.id.ll_replay_comment, "field 'll_replay_comment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_replay_content = null;
        target.tv_replay_publish = null;
        target.xrv_comment = null;
        target.ll_replay_comment = null;

        // Clearing the listener means the button no longer reaches the target after unbind.
        this.publishView.setOnClickListener(null);
        this.publishView = null;

        this.target = null;
    }
}
