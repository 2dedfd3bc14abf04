/*
 * Binds a chat row holder's eight view fields to the views of its inflated row, and later clears
 * them. The constructor looks up each id under the source view and assigns the result to the
 * matching field on the target. unbind sets those fields back to null and then drops the target
 * itself. Each binding supports one bind and one unbind, in that order, on the UI thread.
 */
package com.elsanix.thousandnight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class ChatUserNameAdapter$ViewHolder_ViewBinding<T extends ChatUserNameAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ChatUserNameAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches only under source and fails if the id is missing or the view has
        // another class. The quoted text names the field in that failure message.
        target.lin_right = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'lin_right'", LinearLayout.class);
        target.lin_left = Utils.findRequiredViewAsType(source, R.id.lin_left, "field 'lin_left'", LinearLayout.class);
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);

        target.tv_l_time = Utils.findRequiredViewAsType(source, R.id.tv_l_time, "field 'tv_l_time'", TextView.class);
        target.tv_r_time = Utils.findRequiredViewAsType(source, R.id.tv_r_time, "field 'tv_r_time'", TextView.class);

        target.tv_rightcontent = Utils.findRequiredViewAsType(source, R.id.tv_rightcontent, "field 'tv_rightcontent'", TextView.class);
        target.tv_leftcontent = Utils.findRequiredViewAsType(source, R.id.tv_leftcontent, "field 'tv_leftcontent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.lin_right = null;
        target.lin_left = null;
        target.iv_left = null;
        target.iv_right = null;
        target.tv_l_time = null;
        target.tv_r_time = null;
        target.tv_rightcontent = null;
        target.tv_leftcontent = null;

        // Cleared after the fields so that any later unbind hits the guard above.
        this.target = null;
    }
}
