/*
 * Connects MusicListActivity's four view fields to the views with matching ids under a root view,
 * and clears them again on unbind.
 */
package com.elsanix.thousandnight.ui.musicclip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class MusicListActivity_ViewBinding<T extends MusicListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MusicListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing or of another class, so the layout must
    // contain all four ids.
    target.rv_musicList = Utils.findRequiredViewAsType(source, R.id.rv_musicList, "field 'rv_musicList'", ListView.class);
    target.all_checks = Utils.findRequiredViewAsType(source, R.id.all_checks, "field 'all_checks'", CheckBox.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_musicList = null;
    target.all_checks = null;
    target.ll_delete = null;
    target.ll_add = null;

    this.target = null;
  }
}
