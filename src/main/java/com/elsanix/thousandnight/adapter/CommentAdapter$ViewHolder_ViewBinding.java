/*
 * Attaches a comment row holder's avatar, nickname, time, content and nested reply list to the
 * views of its inflated row, and releases them on unbind. Each field is looked up by id under the
 * source view. unbind nulls the same five fields and then the target, so it works once per
 * binding.
 */
package com.elsanix.thousandnight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.views.MyRecyclerView;

public class CommentAdapter$ViewHolder_ViewBinding<T extends CommentAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CommentAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.iv_comment_icon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'iv_comment_icon'", ImageView.class);
        target.tv_comment_nickname = Utils.findRequiredViewAsType(source, R.id.tv_comment_nickname, "field 'tv_comment_nickname'", TextView.class);
        target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
        target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);

        // The nested list is bound as the app's own MyRecyclerView type, so the row layout must
        // use that class for this id or the lookup fails.
        target.rv_childlist = Utils.findRequiredViewAsType(source,R.id.rv_childlist,"field 'rv_childlist'", MyRecyclerView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_comment_icon = null;
        target.tv_comment_nickname = null;
        target.tv_comment_time = null;
        target.tv_comment_content = null;

        target.rv_childlist=null;

        this.target = null;
    }
}
