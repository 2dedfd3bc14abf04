/*
 * Butter Knife binding for RecognitionSuccessActivity: the constructor fills five fields from
 * source (a header image, two header texts, a RecyclerView and a CheckBox), and unbind nulls each
 * of them and the target.
 */
package com.elsanix.thousandnight.ui.listentosongs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class RecognitionSuccessActivity_ViewBinding<T extends RecognitionSuccessActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RecognitionSuccessActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type.
        target.iv_more_head = Utils.findRequiredViewAsType(source, R.id.iv_more_head, "field 'iv_more_head'", ImageView.class);
        target.tv_add_head = Utils.findRequiredViewAsType(source, R.id.tv_add_head, "field 'tv_add_head'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The field play is bound to iv_palyandpause_head as a CheckBox; the id spelling must
        // match the layout as it stands.
        target.play = Utils.findRequiredViewAsType(source, R.id.iv_palyandpause_head, "field 'play'", CheckBox.class);
        target.tv_songname_head = Utils.findRequiredViewAsType(source, R.id.tv_songname_head, "field 'tv_songname_head'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws once target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_more_head = null;
        target.tv_add_head = null;
        target.rv = null;
        target.play = null;
        target.tv_songname_head = null;

        this.target = null;
    }
}
